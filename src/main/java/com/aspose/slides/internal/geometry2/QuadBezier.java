package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * A quadratic Bezier segment from the current point; the figure stores it as the equivalent cubic.
 */
final class QuadBezier extends GeometryTransform2 {
    private final PointD control;
    private final PointD end;

    public QuadBezier(PointD control, PointD end) {
        this.control = control;
        this.end = end;
    }

    @Override
    public GeometryTransform2 copy() {
        return new QuadBezier(control.copy(), end.copy());
    }

    @Override
    PointD transform(PathFigureBuilder builder, PointD current) {
        // Degree elevation: each cubic control point lies two thirds of the way from an end point
        // towards the quadratic control point.
        double c1x = current.getX() + 2.0 / 3.0 * (control.getX() - current.getX());
        double c1y = current.getY() + 2.0 / 3.0 * (control.getY() - current.getY());
        double c2x = end.getX() + 2.0 / 3.0 * (control.getX() - end.getX());
        double c2y = end.getY() + 2.0 / 3.0 * (control.getY() - end.getY());
        builder.addBezierCoords(current.getX(), current.getY(), c1x, c1y, c2x, c2y, end.getX(), end.getY());
        return end.copy();
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
