/*
 * Checks CurveSplitter.subdivide, which splits a Bézier curve at parameter t into left and right
 * control points, each written at its own offset in its own array.
 */
package com.aspose.slides.internal.curves;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class CurveSplitterTest {
    @Test
    void cubicHalvesMeetAtCurvePoint() {
        float[] left = new float[8];
        float[] right = new float[8];
        // At t=0.25 the cubic (0,0),(0,4),(4,4),(4,0) splits at (0.625, 2.25), which is both the
        // last left point and the first right point.
        CurveSplitter.subdivide(0.25f, new float[] { 0, 0, 0, 4, 4, 4, 4, 0 }, 0, left, 0, right, 0);
        assertArrayEquals(new float[] { 0, 0, 0, 1, 0.25f, 1.75f, 0.625f, 2.25f }, left, 1e-6f);
        assertArrayEquals(new float[] { 0.625f, 2.25f, 1.75f, 3.75f, 4, 3, 4, 0 }, right, 1e-6f);
    }

    @Test
    void quadraticWithOffsets() {
        float[] left = new float[7];
        float[] right = new float[9];
        // Source offset 2 skips the two 9s, leaving (0,0),(2,4),(4,0). At t=0.5 the split point is
        // (2,2), and the slots before each output offset stay zero.
        CurveSplitter.subdivide(0.5f, new float[] { 9, 9, 0, 0, 2, 4, 4, 0 }, 2, left, 1, right, 3);
        assertArrayEquals(new float[] { 0, 0, 0, 1, 2, 2, 2 }, left, 1e-6f);
        assertArrayEquals(new float[] { 0, 0, 0, 2, 2, 3, 2, 4, 0 }, right, 1e-6f);
    }
}
