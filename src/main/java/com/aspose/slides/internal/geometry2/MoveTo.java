package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * A straight segment from the current point to a fixed point (GeometryPath2.lineTo adds it
 * through PathBuilder.addMoveTo).
 */
final class MoveTo extends GeometryTransform2 {
    private final double x;
    private final double y;

    public MoveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public GeometryTransform2 copy() {
        return new MoveTo(x, y);
    }

    @Override
    PointD transform(PathFigureBuilder builder, PointD current) {
        builder.addLineCoords(current.getX(), current.getY(), x, y);
        return new PointD(x, y);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
