package com.aspose.slides;

import java.awt.geom.Point2D;

/**
 * Defines Geometry path information.
 */
public final class GeometryPath implements IGeometryPath {
    /**
     * These defaults apply to the public constructor; the package constructor overrides both.
     */
    private byte fillMode = 1;
    private boolean stroke = true;

    public GeometryPath() {

    }

    /**
     * Stays null until the first segment is added or getPathData is called.
     */
    private com.aspose.slides.Collections.Generic.List<PathSegment> pathSegments;

    /**
     * Gets path data points
     */
    @Override
    public final IPathSegment[] getPathData() {
        // The list is created on demand so that an unused path returns an empty array instead of
        // null. The returned array is new each call, so editing the array does not change the
        // path.
        if (pathSegments == null) {
            pathSegments = new com.aspose.slides.Collections.Generic.List<>();
        }

        return pathSegments.toArray(new PathSegment[0]);
    }

    /**
     * Removes path segment at position
     */
    @Override
    public final void removeAt(int index) {
        // A null list or an index outside [0, size) raises InvalidOperationException, not
        // ArgumentOutOfRangeException.
        if (pathSegments != null && index < pathSegments.size() && index >= 0) {
            pathSegments.removeAt(index);
        } else {
            throw new com.aspose.slides.exceptions.InvalidOperationException("Index out of bounds");
        }
    }

    /**
     * Adds segment to geometry path.
     */
    @Override
    public final void lineTo(Point2D.Float point) {
        lineTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point));
    }

    void lineTo(com.aspose.slides.internal.drawing2.PointD point) {
        lineTo(point.getX(), point.getY());
    }

    /**
     * Adds segment to geometry path.
     */
    @Override
    public final void lineTo(float x, float y) {
        addSegment((byte) 2, new float[]{x, y});
    }

    /**
     * adds segment to position in geometry path
     */
    @Override
    public final void lineTo(Point2D.Float point, long index) {
        lineTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point), index);
    }

    void lineTo(com.aspose.slides.internal.drawing2.PointD point, long index) {
        lineTo(point.getX(), point.getY(), index);
    }

    /**
     * adds segment to position in geometry path
     */
    @Override
    public final void lineTo(float x, float y, long index) {
        insertSegment((byte) 2, new float[]{x, y}, index);
    }

    /**
     * Adds segment to geometry path.
     */
    @Override
    public final void cubicBezierTo(Point2D.Float point1, Point2D.Float point2, Point2D.Float point3) {
        cubicBezierTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point1), com.aspose.slides.internal.drawing2.PointD.fromPointF(point2), com.aspose.slides.internal.drawing2.PointD.fromPointF(point3));
    }

    void cubicBezierTo(com.aspose.slides.internal.drawing2.PointD point1, com.aspose.slides.internal.drawing2.PointD point2, com.aspose.slides.internal.drawing2.PointD point3) {
        cubicBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), point3.getX(), point3.getY());
    }

    /**
     * Adds segment to geometry path.
     */
    @Override
    public final void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        addSegment((byte) 5, new float[]{x1, y1, x2, y2, x3, y3});
    }

    /**
     * adds segment to position in geometry path
     */
    @Override
    public final void cubicBezierTo(Point2D.Float point1, Point2D.Float point2, Point2D.Float point3, long index) {
        cubicBezierTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point1), com.aspose.slides.internal.drawing2.PointD.fromPointF(point2), com.aspose.slides.internal.drawing2.PointD.fromPointF(point3), index);
    }

    void cubicBezierTo(com.aspose.slides.internal.drawing2.PointD point1, com.aspose.slides.internal.drawing2.PointD point2, com.aspose.slides.internal.drawing2.PointD point3, long index) {
        cubicBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), point3.getX(), point3.getY(), index);
    }

    /**
     * adds segment to position in geometry path
     */
    @Override
    public final void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3, long index) {
        insertSegment((byte) 5, new float[]{x1, y1, x2, y2, x3, y3}, index);
    }

    /**
     * Adds segment to geometry path.
     */
    @Override
    public final void quadraticBezierTo(Point2D.Float point1, Point2D.Float point2) {
        quadraticBezierTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point1), com.aspose.slides.internal.drawing2.PointD.fromPointF(point2));
    }

    void quadraticBezierTo(com.aspose.slides.internal.drawing2.PointD point1, com.aspose.slides.internal.drawing2.PointD point2) {
        quadraticBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY());
    }

    /**
     * Adds segment to geometry path.
     */
    @Override
    public final void quadraticBezierTo(float x1, float y1, float x2, float y2) {
        addSegment((byte) 4, new float[]{x1, y1, x2, y2});
    }

    /**
     * adds segment to position in geometry path
     */
    @Override
    public final void quadraticBezierTo(Point2D.Float point1, Point2D.Float point2, long index) {
        quadraticBezierTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point1), com.aspose.slides.internal.drawing2.PointD.fromPointF(point2), index);
    }

    void quadraticBezierTo(com.aspose.slides.internal.drawing2.PointD point1, com.aspose.slides.internal.drawing2.PointD point2, long index) {
        quadraticBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), index);
    }

    /**
     * adds segment to position in geometry path
     */
    @Override
    public final void quadraticBezierTo(float x1, float y1, float x2, float y2, long index) {
        insertSegment((byte) 4, new float[]{x1, y1, x2, y2}, index);
    }

    /**
     * Close current figure in geometry path
     */
    @Override
    public final void closeFigure() {
        // Close has no data, so validation always passes.
        addSegment((byte) 0, new float[]{});
    }

    /**
     * Move gemetry pointer to new figure and starts it.
     */
    @Override
    public final void moveTo(Point2D.Float point) {
        moveTo(com.aspose.slides.internal.drawing2.PointD.fromPointF(point));
    }

    void moveTo(com.aspose.slides.internal.drawing2.PointD point) {
        moveTo(point.getX(), point.getY());
    }

    /**
     * The same as moveTo, lineTo and cubicBezierTo, for points of the drawing package.
     */
    final void moveTo2(com.aspose.slides.internal.drawing2.PointD point) {
        moveTo(point.getX(), point.getY());
    }

    final void lineTo3(com.aspose.slides.internal.drawing2.PointD point) {
        lineTo(point.getX(), point.getY());
    }

    final void cubicBezierTo3(com.aspose.slides.internal.drawing2.PointD point1, com.aspose.slides.internal.drawing2.PointD point2,
            com.aspose.slides.internal.drawing2.PointD point3) {
        cubicBezierTo(point1.getX(), point1.getY(), point2.getX(), point2.getY(), point3.getX(), point3.getY());
    }

    /**
     * Move gemetry pointer to new figure and starts it.
     */
    @Override
    public final void moveTo(float x, float y) {
        addSegment((byte) 1, new float[]{x, y});
    }

    /**
     * Add arc (ellipse segment) to geometry path.
     *
     * @param width      The width of an ellipse.
     * @param heigth     The height of an ellipse.
     * @param startAngle The start angle of the arc.
     * @param sweepAngle The sweep angle of the arc.
     */
    @Override
    public final void arcTo(float width, float heigth, float startAngle, float sweepAngle) {
        // The arc stores its ellipse size and angles, not an end point.
        addSegment((byte) 3, new float[]{width, heigth, startAngle, sweepAngle});
    }

    /**
     * Gets how the interior of this path is filled.
     */
    @Override
    public final byte getFillMode() {
        return fillMode;
    }

    /**
     * Sets how the interior of this path is filled.
     */
    @Override
    public final void setFillMode(byte value) {
        fillMode = value;
    }

    /**
     * Indicates whether the current  object is outlined.
     */
    @Override
    public final boolean getStroke() {
        return stroke;
    }

    /**
     * Indicates whether the current  object is outlined.
     */
    @Override
    public final void setStroke(boolean value) {
        stroke = value;
    }

    /**
     * Initializes a new instance of GeometryPath class.
     */
    GeometryPath(byte fillMode, boolean stroke) {
        this.fillMode = fillMode;
        this.stroke = stroke;
    }

    /**
     * Only NaN is rejected; infinities are accepted.
     */
    private void validateData(float[] values) {
        for (float value : values) {
            if (com.aspose.slides.ms.System.FloatHelper.isNaN(value)) {
                throw new com.aspose.slides.exceptions.ArgumentException("Path data can't be NaN");
            }
        }
    }

    /**
     * The type code fixes the data length: move and line take 2 floats, quadratic and arc take 4,
     * cubic takes 6, close takes 0. Data is validated before the list is created, so rejected
     * input leaves the path untouched.
     */
    private PathSegment addSegment(byte segmentType, float[] data) {
        validateData(data);
        if (pathSegments == null) {
            pathSegments = new com.aspose.slides.Collections.Generic.List<>();
        }

        PathSegment segment = new PathSegment(segmentType, data);
        pathSegments.addItem(segment);
        return segment;
    }

    private PathSegment insertSegment(byte segmentType, float[] data, long position) {
        // Insertion works only at an existing position. An index equal to size throws, so
        // appending must use the non-indexed overloads. Every insert into an empty path throws.
        // For example, -1 masks to 4294967295, which is never below size.
        validateData(data);

        // the position is treated as an unsigned 32-bit value
        if (pathSegments == null || (position & 0xffffffffL) >= pathSegments.size()) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("Segment index is out of PathData range");
        } else {
            PathSegment segment = new PathSegment(segmentType, data);
            // The check above keeps the masked value below size, so the int cast gives the
            // intended position.
            pathSegments.insertItem((int) position, segment);
            return segment;
        }
    }
}
