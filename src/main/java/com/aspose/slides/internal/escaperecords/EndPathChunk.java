package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The END_PATH escape: ends a PostScript path.
 */
public class EndPathChunk extends ShapeContext
{
    public EndPathChunk(InputNode container)
    {
        super(container);
    }
}
