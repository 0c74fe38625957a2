package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The EXTTEXTOUT escape: draws text with the current font.
 */
public class ExtTextOutChunk extends ShapeContext
{
    public ExtTextOutChunk(InputNode container)
    {
        super(container);
    }
}
