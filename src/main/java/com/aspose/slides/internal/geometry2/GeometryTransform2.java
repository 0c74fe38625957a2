package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.geometry.PointD;

/**
 * One step of a path builder's figure: it adds its drawing to the figure, starting from the
 * given current point, and returns the point the figure ends at.
 */
abstract class GeometryTransform2 implements IGenericCloneable {
    public abstract GeometryTransform2 copy();

    abstract PointD transform(PathFigureBuilder builder, PointD current);
}
