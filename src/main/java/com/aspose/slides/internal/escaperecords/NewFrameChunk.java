package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The NEWFRAME escape: the application has finished writing a page.
 */
public class NewFrameChunk extends ShapeContext
{
    public NewFrameChunk(InputNode container)
    {
        super(container);
    }
}
