package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

/**
 * The SETLINEJOIN escape: sets the PostScript line join, a LineJoin value.
 */
public class SetLineJoinRecord extends ShapeContext
{
    private int lineJoin;

    public SetLineJoinRecord(InputNode container)
    {
        super(container);
    }

    public final void setLineJoin(int value)
    {
        lineJoin = value;
    }
}
