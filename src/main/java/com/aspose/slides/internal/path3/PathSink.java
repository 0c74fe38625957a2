package com.aspose.slides.internal.path3;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * An interface to provide stroking of an abstract shaped object.
 */
public interface PathSink {
    /**
     * Insert a move to the specified location in front of the items of the first contour that are emitted in forward
     * order.
     *
     * @param x abscissa of destination
     * @param y ordinate of destination
     */
    void moveTo(float x, float y);

    /**
     * Insert a line to the specified location in front of the items of the first contour that are emitted in reverse
     * order.
     *
     * @param x abscissa for the end of a line
     * @param y ordinate for the end of a line
     */
    void lineTo(float x, float y);

    /**
     * Append a move to the specified location to the items of the current contour that are emitted in forward order.
     *
     * @param x abscissa of destination
     * @param y ordinate of destination
     */
    void addMoveTo(float x, float y);

    /**
     * Append a line to the specified location to the items of the current contour that are emitted in forward order.
     *
     * @param x abscissa of destination
     * @param y ordinate of destination
     */
    void addLineTo(float x, float y);

    /**
     * Append a quadratic Bezier curve to the items of the current contour that are emitted in forward order.
     *
     * @param x0 abscissa of begin
     * @param y0 ordinate of begin
     * @param x1 abscissa of control point
     * @param y1 ordinate of control point
     * @param x2 abscissa of destination
     * @param y2 ordinate of destination
     */
    void quadTo(float x0, float y0, float x1, float y1, float x2, float y2);

    /**
     * Append a cubic Bezier curve with two control points to the items of the current contour that are emitted in
     * forward order.
     *
     * @param x0 abscissa of begin
     * @param y0 ordinate of begin
     * @param x1 first control point abscissa
     * @param y1 first control point ordinate
     * @param x2 second control point abscissa
     * @param y2 second control point ordinate
     * @param x3 abscissa of destination
     * @param y3 ordinate of destination
     */
    void cubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3);

    /**
     * Append a line to the specified location to the items of the current contour that are emitted in reverse order.
     *
     * @param x abscissa of destination
     * @param y ordinate of destination
     */
    void addPoint(float x, float y);

    /**
     * Append a quadratic Bezier curve, running back to its first point, to the items of the current contour that are
     * emitted in reverse order.
     *
     * @param x0 abscissa of first point of curve
     * @param y0 ordinate of first point of curve
     * @param x1 abscissa of control point
     * @param y1 ordinate of control point
     * @param x2 abscissa of last point of curve
     * @param y2 ordinate of last point of curve
     */
    void quadToPrev(float x0, float y0, float x1, float y1, float x2, float y2);

    /**
     * Append a cubic Bezier curve with two control points, running back to its first point, to the items of the
     * current contour that are emitted in reverse order.
     *
     * @param x0 abscissa of first point of curve
     * @param y0 ordinate of first point of curve
     * @param x1 first control point abscissa
     * @param y1 first control point ordinate
     * @param x2 second control point abscissa
     * @param y2 second control point ordinate
     * @param x3 abscissa of last point of curve
     * @param y3 ordinate of last point of curve
     */
    void cubicToPrev(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3);

    /**
     * Begin a new contour.
     */
    void beginNewContour();

    /**
     * Build the stroke parts for the given points and write all contours to the output.
     */
    void stroke(PointD firstPoint, PointD secondPoint, PointD thirdPoint, PointD fourthPoint, PointD fifthPoint,
                PointD sixthPoint);

    /**
     * Return the first contour of path.
     *
     * @return reference to the first contour of path.
     */
    Contour firstContour();

    /**
     * Return the last contour of path.
     *
     * @return reference to the last contour of path.
     */
    Contour lastContour();
}
