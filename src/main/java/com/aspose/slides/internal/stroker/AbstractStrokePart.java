package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Base of the stroke parts: the line width, the sink the outline goes to, the first and last
 * points of the stroked path and, for each of them, the neighbouring path point that gives the
 * direction there.
 */
public abstract class AbstractStrokePart implements StrokePart {
    protected final float lineWidth;
    protected final PathSink sink;
    protected final PointD startPoint;
    protected final PointD endPoint;
    protected final PointD startNeighbor;
    protected final PointD endNeighbor;

    protected AbstractStrokePart(float lineWidth, PathSink path, PointD origStart, PointD origEnd,
                                 PointD leftOuter, PointD rightOuter) {
        this.lineWidth = lineWidth;
        this.sink = path;
        this.startPoint = origStart;
        this.endPoint = origEnd;
        this.startNeighbor = leftOuter;
        this.endNeighbor = rightOuter;
    }

    /**
     * Exchanges the coordinates of the two points in place, so every reference to either point
     * sees the swap.
     */
    protected static void swapPoints(PointD first, PointD second) {
        float x = first.getX();
        float y = first.getY();
        first.setX(second.getX());
        first.setY(second.getY());
        second.setX(x);
        second.setY(y);
    }

    /**
     * Returns a new vector with the direction of v and the given length; a zero vector stays zero.
     * Example: (3,4) scaled to 10 gives (6,8).
     */
    protected static PointD scaleToLength(PointD v, float length) {
        float current = (float) Math.sqrt(v.getX() * v.getX() + v.getY() * v.getY());
        if (current == 0)
            return new PointD(0, 0);
        float k = length / current;
        return new PointD(v.getX() * k, v.getY() * k);
    }
}
