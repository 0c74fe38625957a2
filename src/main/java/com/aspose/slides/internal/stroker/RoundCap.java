/*
 * Draws a round cap as a half circle of two cubic quarter arcs; the update steps do nothing.
 * clockwise caps startPoint using the negated startDir, otherwise endPoint is capped, shifted
 * sideways by position.
 */
package com.aspose.slides.internal.stroker;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.path3.PathSink;

/**
 * Class to make a border with round cap.
 */
public class RoundCap extends AbstractStrokePart {
    private boolean clockwise;
    private PointD startDir, endDir;
    private int position;

    public RoundCap(boolean clockwise, float lineWidth, PathSink path, PointD origStart, PointD origEnd,
                    PointD leftOuter, PointD rightOuter, PointD startDir, PointD endDir, int position) {
        super(lineWidth, path, origStart, origEnd, leftOuter, rightOuter);

        this.clockwise = clockwise;
        this.startDir = startDir;
        this.endDir = endDir;
        this.position = position;
    }

    @Override
    public void updateStart() {
    }

    @Override
    public void updateEnd() {
    }

    @Override
    public void render() {
        if (clockwise) {
            drawCapArc(startPoint.getX(), startPoint.getY(), -startDir.getX(), -startDir.getY());

        } else {
            // shift of the cap along the end direction
            float k = 0;

            // Positions 0, 1 and unlisted values keep k at 0; the centre moves by k times
            // (endDir.y, -endDir.x), so endPoint (10, 10), endDir (1, 0) and position 3 give
            // centre (10, 8).
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    k = 1;
                    break;
                case 3:
                    k = 2;
                    break;
            }

            drawCapArc(endPoint.getX() + k * endDir.getY(), endPoint.getY() - k * endDir.getX(),
                    endDir.getX(),
                    endDir.getY());
        }
    }

    /**
     * The arc runs from a + b through a + (-by, bx) to a - b, with radius the length of b: a = (0,
     * 0), b = (1, 0) passes (1, 0), (0, 1), (-1, 0), and flush closes it along the diameter.
     */
    private void drawCapArc(float ax, float ay, float bx, float by) {
        // factor for approximating a quarter circle with a cubic Bezier curve
        float k = 0.5522848f;

        sink.addMoveTo(ax + bx, ay + by);
        sink.addLineTo(ax + bx, ay + by);
        sink.cubicTo(ax + bx, ay + by, ax + bx - k * by, ay + by + k * bx, ax - by + k * bx, ay + bx + k * by,
                ax - by,
                ay + bx);
        sink.cubicTo(ax - by, ay + bx, ax - by - k * bx, ay + bx - k * by, ax - bx - k * by, ay - by + k * bx,
                ax - bx,
                ay - by);
    }
}
