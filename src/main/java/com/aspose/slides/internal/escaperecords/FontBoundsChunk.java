package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.internal.imaging.Point2;

/**
 * An escape holding the bounds of a font: a minimum and a maximum point and two 16-bit values.
 */
public class FontBoundsChunk extends ShapeContext
{
    private Point2 minPoint;
    private Point2 maxPoint;
    private int firstValue;
    private int secondValue;

    public FontBoundsChunk(InputNode container)
    {
        super(container);
    }

    public final void setMinPoint(Point2 value)
    {
        minPoint = value;
    }

    public final void setMaxPoint(Point2 value)
    {
        maxPoint = value;
    }

    public final void setFirstValue(int value)
    {
        firstValue = value;
    }

    public final void setSecondValue(int value)
    {
        secondValue = value;
    }
}
