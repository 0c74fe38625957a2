package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The ABORTDOC escape: stops the current print job; it has no data.
 */
public class AbortDocChunk extends ShapeContext
{
    public AbortDocChunk(InputNode container)
    {
        super(container);
    }
}
