/*
 * Checks that BezierConverter turns a quadratic into the same curve as a cubic, and that it splits
 * a circle into four joined cubic quarters.
 */
package com.aspose.slides.internal.geometry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.Collections.Generic.List;
import org.junit.jupiter.api.Test;

class BezierConverterTest {
    /**
     * Evaluates a cubic at t in Bernstein form; c holds four x,y control points.
     */
    private static float[] cubicAt(float[] c, double t) {
        double u = 1 - t;
        double b0 = u * u * u, b1 = 3 * u * u * t, b2 = 3 * u * t * t, b3 = t * t * t;
        return new float[] {
                (float) (b0 * c[0] + b1 * c[2] + b2 * c[4] + b3 * c[6]),
                (float) (b0 * c[1] + b1 * c[3] + b2 * c[5] + b3 * c[7]) };
    }

    @Test
    void quadraticBecomesSameCurve() {
        float[] cubic = BezierConverter.quadraticToCubic(new float[] { 0, 0, 3, 6, 6, 0 });
        // Inner points lie two thirds toward the control point: (0,0) + 2/3·(3,6) = (2,4), and
        // (6,0) + 2/3·(-3,6) = (4,4).
        assertArrayEquals(new float[] { 0, 0, 2, 4, 4, 4, 6, 0 }, cubic, 1e-5f);
        // The quadratic at t = 0.5 is 0.25·P0 + 0.5·P1 + 0.25·P2 = (3,3), so the cubic must pass
        // there too.
        assertArrayEquals(new float[] { 3, 3 }, cubicAt(cubic, 0.5), 1e-5f);
    }

    @Test
    void circleQuartersRunClockwiseOnTheCircle() {
        List<float[]> curves = BezierConverter.circleToCurves(10, 5, 5);
        assertEquals(4, curves.size());
        // The quarters go from (15,5) to (5,15), (-5,5), (5,-5) and back; with y growing downward
        // this runs clockwise.
        float[][] ends = { { 5, 15 }, { -5, 5 }, { 5, -5 }, { 15, 5 } };
        float[] previous = { 15, 5 };
        for (int i = 0; i < 4; i++) {
            float[] c = curves.get(i);
            // Each quarter must start where the previous one ended.
            assertArrayEquals(previous, new float[] { c[0], c[1] }, 1e-5f);
            assertArrayEquals(ends[i], new float[] { c[6], c[7] }, 1e-5f);
            float[] mid = cubicAt(c, 0.5);
            // Cubic quarters only approximate the circle, so the midpoint is allowed to be off by
            // up to 0.01.
            assertEquals(10, Math.hypot(mid[0] - 5, mid[1] - 5), 0.01);
            previous = ends[i];
        }
    }
}
