package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The SETLINECAP escape: sets the PostScript line cap, a LineCap value.
 */
public class SetLineCapChunk extends ShapeContext
{
    private int lineCap;

    public SetLineCapChunk(InputNode container)
    {
        super(container);
    }

    public final void setLineCap(int value)
    {
        lineCap = value;
    }
}
