package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The CLOSE_CHANNEL escape: ends a print job started by OPEN_CHANNEL.
 */
public class CloseChannelRecord extends ShapeContext
{
    public CloseChannelRecord(InputNode container)
    {
        super(container);
    }
}
