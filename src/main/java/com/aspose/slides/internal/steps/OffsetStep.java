package com.aspose.slides.internal.steps;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.outline.NormalPair;
import com.aspose.slides.internal.stroking.GradientPath;
import com.aspose.slides.internal.stroking.StrokeSegment;

/**
 * Shared work of the steps: each segment's alignment gives the two offset normals of a direction;
 * the first side goes to the segment's forward list, the second side to its backward list, both
 * in travel order. The state's startPoint is the figure start, its endPoint the current point.
 */
abstract class OffsetStep implements PathStep {
    protected final GradientPath path;

    protected OffsetStep(GradientPath path) {
        this.path = path;
    }

    protected PointD start() {
        return path.getState().startPoint;
    }

    protected PointD current() {
        return path.getState().endPoint;
    }

    protected static void set(PointD point, float x, float y) {
        point.setX(x);
        point.setY(y);
    }

    @Override
    public void moveTo(float x, float y) {
        set(start(), x, y);
        set(current(), x, y);
    }

    /**
     * Adds the offset points of the current point for the direction (dx, dy): as the figure's
     * first points when begin is true, else as a straight join from the previous segment.
     */
    protected void addStartPoints(float dx, float dy, boolean begin) {
        float x = current().getX();
        float y = current().getY();
        for (StrokeSegment segment : path.getSegments()) {
            NormalPair n = segment.alignment.getNormalVector(dx, dy);
            if (begin)
                path.setPointF(segment, x + n.firstX, y + n.firstY);
            else
                path.lineToPoint(segment, x + n.firstX, y + n.firstY);
            path.moveToPoint(segment, x + n.secondX, y + n.secondY);
        }
    }

    protected void addLine(float x, float y, boolean begin) {
        float dx = x - current().getX();
        float dy = y - current().getY();
        if (dx == 0 && dy == 0)
            return;
        addStartPoints(dx, dy, begin);
        for (StrokeSegment segment : path.getSegments()) {
            NormalPair n = segment.alignment.getNormalVector(dx, dy);
            path.addPoint(segment, x + n.firstX, y + n.firstY, false);
            path.addPoint(segment, x + n.secondX, y + n.secondY, true);
        }
        set(current(), x, y);
    }

    /**
     * The control point is moved by the mean of the two legs' normals, the ends by their own leg's
     * normal.
     */
    protected void addQuad(float x1, float y1, float x2, float y2, boolean begin) {
        float x0 = current().getX();
        float y0 = current().getY();
        float[] d1 = direction(x1 - x0, y1 - y0, x2 - x0, y2 - y0);
        float[] d2 = direction(x2 - x1, y2 - y1, x2 - x0, y2 - y0);
        if (d1 == null)
            return;
        addStartPoints(d1[0], d1[1], begin);
        for (StrokeSegment segment : path.getSegments()) {
            NormalPair n1 = segment.alignment.getNormalVector(d1[0], d1[1]);
            NormalPair n2 = segment.alignment.getNormalVector(d2[0], d2[1]);
            path.addQuadPoints(segment, x1 + (n1.firstX + n2.firstX) / 2, y1 + (n1.firstY + n2.firstY) / 2,
                    x2 + n2.firstX, y2 + n2.firstY, false);
            path.addQuadPoints(segment, x1 + (n1.secondX + n2.secondX) / 2, y1 + (n1.secondY + n2.secondY) / 2,
                    x2 + n2.secondX, y2 + n2.secondY, true);
        }
        set(current(), x2, y2);
    }

    /**
     * Each control point is moved by the normal of the leg at its end of the curve.
     */
    protected void addCubic(float x1, float y1, float x2, float y2, float x3, float y3, boolean begin) {
        float x0 = current().getX();
        float y0 = current().getY();
        float[] d1 = direction(x1 - x0, y1 - y0, x2 - x0, y2 - y0);
        if (d1 == null)
            d1 = direction(x3 - x0, y3 - y0, 0, 0);
        float[] d3 = direction(x3 - x2, y3 - y2, x3 - x1, y3 - y1);
        if (d3 == null)
            d3 = direction(x3 - x0, y3 - y0, 0, 0);
        if (d1 == null || d3 == null)
            return;
        addStartPoints(d1[0], d1[1], begin);
        for (StrokeSegment segment : path.getSegments()) {
            NormalPair n1 = segment.alignment.getNormalVector(d1[0], d1[1]);
            NormalPair n3 = segment.alignment.getNormalVector(d3[0], d3[1]);
            path.addCurvePoints(segment, x1 + n1.firstX, y1 + n1.firstY, x2 + n3.firstX, y2 + n3.firstY,
                    x3 + n3.firstX, y3 + n3.firstY, false);
            path.addCurvePoints(segment, x1 + n1.secondX, y1 + n1.secondY, x2 + n3.secondX, y2 + n3.secondY,
                    x3 + n3.secondX, y3 + n3.secondY, true);
        }
        set(current(), x3, y3);
    }

    // The first non-zero of the two vectors, or null when both are zero.
    private static float[] direction(float dx, float dy, float altX, float altY) {
        if (dx != 0 || dy != 0)
            return new float[]{dx, dy};
        if (altX != 0 || altY != 0)
            return new float[]{altX, altY};
        return null;
    }

    // A figure without drawn segments has nothing to close: the current point returns to the start.
    protected void resetToStart() {
        set(current(), start().getX(), start().getY());
    }
}
