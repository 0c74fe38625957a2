package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The OPEN_CHANNEL escape: starts a print job.
 */
public class OpenChannelChunk extends ShapeContext
{
    public OpenChannelChunk(InputNode container)
    {
        super(container);
    }
}
