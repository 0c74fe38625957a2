package com.aspose.slides.internal.outline;

/**
 * The directions of path segments at their ends, as { start dx, start dy, end dx, end dy }: the
 * direction in which a segment leaves its start point and in which it arrives at its end point.
 * Where a control point coincides with an end point the next distinct point gives the direction.
 */
public class SegmentOffsets {

    public float[] lineOffsets(float x0, float y0, float x1, float y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        return new float[] { dx, dy, dx, dy };
    }

    public float[] quadOffsets(float x0, float y0, float x1, float y1, float x2, float y2) {
        float[] result = new float[4];
        direction(result, 0, x0, y0, x1, y1, x0, y0, x2, y2);
        direction(result, 2, x1, y1, x2, y2, x0, y0, x2, y2);
        return result;
    }

    public float[] cubicOffsets(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        float[] result = new float[4];
        if (!direction(result, 0, x0, y0, x1, y1, x0, y0, x2, y2)) {
            direction(result, 0, x0, y0, x3, y3, x0, y0, x3, y3);
        }
        if (!direction(result, 2, x2, y2, x3, y3, x1, y1, x3, y3)) {
            direction(result, 2, x0, y0, x3, y3, x0, y0, x3, y3);
        }
        return result;
    }

    /**
     * Stores the direction from a to b, or from c to d when a and b coincide; false when both are
     * zero.
     */
    private static boolean direction(float[] result, int index, float ax, float ay, float bx, float by,
            float cx, float cy, float dx, float dy) {
        float x = bx - ax;
        float y = by - ay;
        if (x == 0 && y == 0) {
            x = dx - cx;
            y = dy - cy;
        }
        result[index] = x;
        result[index + 1] = y;
        return x != 0 || y != 0;
    }
}
