package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.geometry.PointD;

/**
 * One piece of a segment path. Positions along it are given as a fraction of its length.
 */
abstract class PathSegment implements IGenericCloneable {
    public abstract double getLength();

    public abstract PathSegment copy();

    /**
     * The segment moved sideways by the given distance.
     */
    public abstract PathSegment offset(double len);

    public abstract PointD getPointAt(double offset);

    /**
     * The normal at the given position, scaled to the given length, on the inner or outer side.
     */
    public abstract PointD getTangentAt(double offset, double length, boolean inside);
}
