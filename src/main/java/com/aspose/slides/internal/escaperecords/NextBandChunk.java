package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The NEXTBAND escape: the application has finished writing a band.
 */
public class NextBandChunk extends ShapeContext
{
    public NextBandChunk(InputNode container)
    {
        super(container);
    }
}
