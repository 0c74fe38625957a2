/*
 * Builds a stroke part from points offset by half the line width around one end of a segment.
 * computeOffsets sets the four corner fields, updateStart picks the segment end from the closed
 * flag, and render draws the corners as one outline whose order also depends on that flag. Neither
 * update step passes items to trimItems or merges them.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a border part from the points offset by half the line width around a segment end.
 */
public class OffsetCurve extends AbstractStrokePart {
    private boolean closed;

    protected PointD
            startOuter, endOuter, startInner, endInner;

    public OffsetCurve(boolean closed, float lineWidth, PathSink path, PointD origStart, PointD origEnd,
                       PointD leftOuter,
                       PointD rightOuter) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);
        this.closed = closed;
    }

    @Override
    public void updateStart() {
        // When closed the offsets sit at startPoint, seen from startNeighbor; otherwise they sit
        // at endPoint, seen from endNeighbor, and each outer point is paired with its inner point
        // in swapPoints.
        if (closed) {
            computeOffsets(startNeighbor, startPoint);
        } else {
            computeOffsets(endNeighbor, endPoint);

            swapPoints(startOuter, startInner);
            swapPoints(endOuter, endInner);
        }
    }

    @Override
    public void updateEnd() {
    }

    @Override
    public void render() {

        if (closed) {
            sink.addMoveTo(startInner.getX(), startInner.getY());
            sink.addLineTo(endInner.getX(), endInner.getY());

            sink.addLineTo(endOuter.getX(), endOuter.getY());
            sink.addLineTo(startOuter.getX(), startOuter.getY());
        } else {
            sink.addMoveTo(startOuter.getX(), startOuter.getY());
            sink.addLineTo(endOuter.getX(), endOuter.getY());

            sink.addLineTo(endInner.getX(), endInner.getY());
            sink.addLineTo(startInner.getX(), startInner.getY());
        }
    }

    protected void computeOffsets(PointD src, PointD dst) {
        float k = lineWidth / (float) 2;

        float dx = Math.abs(src.getY() - dst.getY());
        float dy = Math.abs(src.getX() - dst.getX());

        // If src equals dst, d is 0 and float 0/0 makes cosa and sina NaN, which reaches every
        // offset point.
        float d = (float) Math.sqrt(dy * dy + dx * dx);

        float cosa = dx / d;
        float sina = dy / d;

        float ax = k * cosa;
        float by = k * sina;

        float ex = dst.getX();
        float ey = dst.getY();

        // With src (0, 0), dst (4, 3) and lineWidth 2: k = 1, dx = 3, dy = 4, d = 5, ax = 0.6, by
        // = 0.8, so the point one k back along the segment is (3.2, 2.4) and the one one k beyond
        // dst is (4.8, 3.6).
        float x1d = src.getX() < dst.getX() ? ex - by : ex + by;
        float y1d = src.getY() < dst.getY() ? ey - ax : ey + ax;

        float x2d = src.getX() < dst.getX() ? ex + by : ex - by;
        float y2d = src.getY() < dst.getY() ? ey + ax : ey - ax;

        // origin is dst minus the back point, (0.8, 0.6) in the example, and perp is perpendicular
        // to it, (1, -1.33); a horizontal segment (origin y = 0) gets (0, 1) instead of dividing
        // by zero.
        PointD origin = new PointD(ex - x1d, ey - y1d);
        PointD perp = origin.getY() == 0 ? new PointD(-origin.getY() / origin.getX(), 1)
                : new PointD(1, -origin.getX() / origin.getY());

        perp = scaleToLength(perp, k);

        float dxf = Math.abs(perp.getX());
        float dyf = Math.abs(perp.getY());

        if (origin.getX() > 0) {
            if (origin.getY() > 0) {
                startOuter = new PointD(x1d - dxf, y1d + dyf);
                endOuter = new PointD(x2d - dxf, y2d + dyf);

                startInner = new PointD(x1d + dxf, y1d - dyf);
                endInner = new PointD(x2d + dxf, y2d - dyf);
            } else {
                startOuter = new PointD(x1d + dxf, y1d + dyf);
                endOuter = new PointD(x2d + dxf, y2d + dyf);

                startInner = new PointD(x1d - dxf, y1d - dyf);
                endInner = new PointD(x2d - dxf, y2d - dyf);
            }
        } else {
            if (origin.getY() > 0) {
                startOuter = new PointD(x1d - dxf, y1d - dyf);
                endOuter = new PointD(x2d - dxf, y2d - dyf);

                startInner = new PointD(x1d + dxf, y1d + dyf);
                endInner = new PointD(x2d + dxf, y2d + dyf);
            } else {
                startOuter = new PointD(x1d + dxf, y1d - dyf);
                endOuter = new PointD(x2d + dxf, y2d - dyf);

                startInner = new PointD(x1d - dxf, y1d + dyf);
                endInner = new PointD(x2d - dxf, y2d + dyf);
            }
        }
    }
}
