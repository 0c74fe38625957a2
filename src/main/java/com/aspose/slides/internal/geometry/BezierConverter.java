package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * Builds cubic Bézier curves for quadratic curves, circles and ellipses. A cubic curve is eight
 * floats: start x, y, first control x, y, second control x, y, end x, y.
 */
public final class BezierConverter
{
    /**
     * The distance of the control points from the ends of a quarter-circle curve, as a fraction
     * of the radius: 4/3 (sqrt(2) - 1).
     */
    private static final float KAPPA = (float) (4.0 * (Math.sqrt(2.0) - 1.0) / 3.0);

    private BezierConverter()
    {
    }

    /**
     * The cubic curve equal to the quadratic one given as start x, y, control x, y, end x, y: the
     * cubic controls lie two thirds of the way from each end to the quadratic control.
     */
    public static float[] quadraticToCubic(float[] quad)
    {
        float x0 = quad[0], y0 = quad[1], cx = quad[2], cy = quad[3], x1 = quad[4], y1 = quad[5];
        return new float[] {
            x0, y0,
            x0 + 2f / 3f * (cx - x0), y0 + 2f / 3f * (cy - y0),
            x1 + 2f / 3f * (cx - x1), y1 + 2f / 3f * (cy - y1),
            x1, y1 };
    }

    /**
     * Four quarter curves of the circle, starting at (cx + r, cy) and turning towards +y.
     */
    public static List<float[]> circleToCurves(float r, float cx, float cy)
    {
        return ellipseToCurves(cx - r, cy - r, 2 * r, 2 * r);
    }

    /**
     * Four quarter curves of the ellipse inscribed in the box, starting at the middle of its right
     * side and turning towards +y: right, bottom, left, top.
     */
    public static List<float[]> ellipseToCurves(float x, float y, float width, float height)
    {
        float rx = width / 2, ry = height / 2;
        float cx = x + rx, cy = y + ry;
        float kx = KAPPA * rx, ky = KAPPA * ry;
        List<float[]> curves = new List<float[]>(4);
        curves.addItem(new float[] { cx + rx, cy, cx + rx, cy + ky, cx + kx, cy + ry, cx, cy + ry });
        curves.addItem(new float[] { cx, cy + ry, cx - kx, cy + ry, cx - rx, cy + ky, cx - rx, cy });
        curves.addItem(new float[] { cx - rx, cy, cx - rx, cy - ky, cx - kx, cy - ry, cx, cy - ry });
        curves.addItem(new float[] { cx, cy - ry, cx + kx, cy - ry, cx + rx, cy - ky, cx + rx, cy });
        return curves;
    }
}
