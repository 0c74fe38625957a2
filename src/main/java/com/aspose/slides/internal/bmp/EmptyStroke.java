package com.aspose.slides.internal.bmp;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * The stroke of a null pen: outlines nothing.
 */
final class EmptyStroke implements Stroke
{
    @Override
    public Shape createStrokedShape(Shape p)
    {
        return new GeneralPath();
    }
}
