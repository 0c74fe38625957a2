package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * Flattens a cubic Bezier curve into points by halving it (de Casteljau) until each piece lies
 * within a quarter unit of its chord. The end point is always added; the start point only when
 * include-first is set.
 */
final class CurveSegmenter {
    // Largest distance of a control point from the chord that still counts as flat.
    private static final double FLATNESS = 0.25;
    // Depth limit, so degenerate input cannot recurse without end (at most 65536 pieces).
    private static final int MAX_DEPTH = 16;

    private boolean includeFirst = true;

    public void setIncludeFirst(boolean value) {
        includeFirst = value;
    }

    /**
     * Appends the flattened curve to buffer[0], creating the list when it is null. The start point
     * is added when include-first is set.
     */
    public void subdivide(PointD p0, PointD p1, PointD p2, PointD p3, List[] buffer) {
        if (buffer[0] == null) {
            buffer[0] = new List<PointD>();
        }
        List<PointD> result = buffer[0];
        if (includeFirst) {
            result.addItem(p0.copy());
        }
        flatten(p0.getX(), p0.getY(), p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), 0, result);
    }

    /**
     * Appends every sample of the curve, start point included, to buffer[0], creating the list
     * when it is null.
     */
    public void segment(PointD p0, PointD p1, PointD p2, PointD p3, List[] buffer) {
        boolean saved = includeFirst;
        includeFirst = true;
        try {
            subdivide(p0, p1, p2, p3, buffer);
        } finally {
            includeFirst = saved;
        }
    }

    private static void flatten(double x0, double y0, double x1, double y1, double x2, double y2,
            double x3, double y3, int depth, List<PointD> result) {
        if (depth >= MAX_DEPTH || isFlat(x0, y0, x1, y1, x2, y2, x3, y3)) {
            result.addItem(new PointD((float) x3, (float) y3));
            return;
        }
        double x01 = (x0 + x1) / 2, y01 = (y0 + y1) / 2;
        double x12 = (x1 + x2) / 2, y12 = (y1 + y2) / 2;
        double x23 = (x2 + x3) / 2, y23 = (y2 + y3) / 2;
        double x012 = (x01 + x12) / 2, y012 = (y01 + y12) / 2;
        double x123 = (x12 + x23) / 2, y123 = (y12 + y23) / 2;
        double xm = (x012 + x123) / 2, ym = (y012 + y123) / 2;
        flatten(x0, y0, x01, y01, x012, y012, xm, ym, depth + 1, result);
        flatten(xm, ym, x123, y123, x23, y23, x3, y3, depth + 1, result);
    }

    /** Both control points lie within FLATNESS of the chord (or of the start, for a zero chord). */
    private static boolean isFlat(double x0, double y0, double x1, double y1, double x2, double y2,
            double x3, double y3) {
        double dx = x3 - x0, dy = y3 - y0;
        double len = Math.sqrt(dx * dx + dy * dy);
        if (len < 1e-12) {
            return Math.hypot(x1 - x0, y1 - y0) <= FLATNESS && Math.hypot(x2 - x0, y2 - y0) <= FLATNESS;
        }
        double d1 = Math.abs((x1 - x0) * dy - (y1 - y0) * dx) / len;
        double d2 = Math.abs((x2 - x0) * dy - (y2 - y0) * dx) / len;
        return d1 <= FLATNESS && d2 <= FLATNESS;
    }
}
