package com.aspose.slides.internal.numerics;

/**
 * Float geometry helpers.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * An angle in degrees in radians.
     */
    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    /**
     * Whether a and b differ by at most epsilon.
     */
    public static boolean nearlyEqual(float a, float b, float epsilon) {
        return Math.abs(a - b) <= epsilon;
    }

    /**
     * The intersection of the line through (x0, y0) and (x1, y1) with the line through (x2, y2)
     * and (x3, y3), stored at result[offset] (x) and result[offset + 1] (y). Parallel lines give
     * non-finite values.
     */
    public static void solveControlPoints(float x0, float y0, float x1, float y1, float x2, float y2,
                                          float x3, float y3, float[] result, int offset) {
        float x10 = x1 - x0;
        float y10 = y1 - y0;
        float x32 = x3 - x2;
        float y32 = y3 - y2;
        float den = x10 * y32 - x32 * y10;
        float t = (x32 * (y0 - y2) - y32 * (x0 - x2)) / den;
        result[offset] = x0 + t * x10;
        result[offset + 1] = y0 + t * y10;
    }
}
