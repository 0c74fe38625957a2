/*
 * Checks Intersector: segment crossings count only inside both spans, normalised points map to
 * viewport pixels with y flipped, colours are clamped into bytes, and computeScale gives fixed
 * values for three inputs.
 */
package com.aspose.slides.internal.geometry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IntersectorTest {
    private static Vector2 v(float x, float y) {
        return new Vector2(x, y);
    }

    @Test
    void segmentsCrossOnlyWithinBothSpans() {
        // The crossing point is returned through slot 0 of this array.
        Vector2[] hit = new Vector2[1];
        assertTrue(Intersector.intersect(v(0, 0), v(4, 4), v(0, 4), v(4, 0), hit));
        assertEquals(2, hit[0].getX(), 1e-5f);
        assertEquals(2, hit[0].getY(), 1e-5f);
        // A touch at one segment's end still counts as a crossing.
        assertTrue(Intersector.intersect(v(0, 0), v(4, 0), v(4, -1), v(4, 3), hit));
        assertEquals(4, hit[0].getX(), 1e-5f);
        assertEquals(0, hit[0].getY(), 1e-5f);
        Vector2[] none = new Vector2[1];
        assertFalse(Intersector.intersect(v(0, 0), v(4, 0), v(0, 1), v(4, 1), none));
        // Parallel lines and collinear overlapping segments both report no crossing.
        assertFalse(Intersector.intersect(v(0, 0), v(4, 0), v(2, 0), v(6, 0), none));
        // The lines cross at (2,2), which lies outside the short segment; the check is repeated
        // with the arguments swapped.
        assertFalse(Intersector.intersect(v(0, 0), v(1, 1), v(0, 4), v(4, 0), none));
        assertFalse(Intersector.intersect(v(0, 4), v(4, 0), v(0, 0), v(1, 1), none));
        // The out slot stays null when there is no crossing.
        assertNull(none[0]);
    }

    @Test
    void viewportFlipsYAndPixelsClamp() {
        // x maps from -1..1 to 0..width, and y from 1..-1 to 0..height, so (-1, 1) lands at the
        // top-left corner.
        Vector2 corner = Intersector.toViewport(new Vector4(-1, 1, 0, 1), 200, 100);
        assertEquals(0, corner.getX(), 0);
        assertEquals(0, corner.getY(), 0);
        Vector2 other = Intersector.toViewport(new Vector4(1, -1, 0, 1), 200, 100);
        assertEquals(200, other.getX(), 0);
        assertEquals(100, other.getY(), 0);
        byte[] pixels = new byte[6];
        // The components land in bytes 2 to 5: 1.5 clamps to 255, -0.5 clamps to 0, 0.5 gives 128,
        // and 1 gives 255.
        Intersector.writePixel(new Vector4(1.5f, -0.5f, 0.5f, 1), pixels, 2);
        assertArrayEquals(new byte[] { 0, 0, (byte) 255, 0, (byte) 128, (byte) 255 }, pixels);
        // With 3 and 1 fixed, an input of -1 gives 3, 0 gives 1 and 0.5 gives 2.
        assertEquals(3, Intersector.computeScale(3, 1, -1), 1e-6f);
        assertEquals(1, Intersector.computeScale(3, 1, 0), 1e-6f);
        assertEquals(2, Intersector.computeScale(3, 1, 0.5f), 1e-6f);
    }
}
