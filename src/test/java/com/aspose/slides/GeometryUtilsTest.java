/*
 * Checks three GeometryUtils helpers against hand-computed numbers: the offsets that move a box
 * back inside a container, whether a segment crosses a circle's edge, and the bounding union of
 * rectangles. The offsets come back through one-element float arrays used as out parameters.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import org.junit.jupiter.api.Test;

class GeometryUtilsTest {

    @Test
    void overlapOffsetsMoveABoxBackInsideItsContainer() {
        FloatRectangle container = new FloatRectangle(0, 0, 100, 50);
        // Seeded with 7 so that the first call shows a box already inside resets both offsets to 0
        // rather than leaving them.
        float[] dx = {7};
        float[] dy = {7};
        assertFalse(GeometryUtils.getOverlapOffsets(container, new FloatRectangle(10, 10, 20, 20), dx, dy));
        assertEquals(0f, dx[0]);
        assertEquals(0f, dy[0]);

        // The box spans x 90..110 and y -5..15 in a 100 x 50 container: its right edge is 10 past
        // and its top 5 above, giving dx -10 and dy +5.
        assertTrue(GeometryUtils.getOverlapOffsets(container, new FloatRectangle(90, -5, 20, 20), dx, dy));
        assertEquals(-10f, dx[0]);
        assertEquals(5f, dy[0]);

        // A box wider than its container is pulled in by its right side.
        assertTrue(GeometryUtils.getOverlapOffsets(container, new FloatRectangle(-10, 0, 130, 10), dx, dy));
        // The box spans x -10..120; the pull of -20 for its right overhang is taken, not the +10
        // its left side would need.
        assertEquals(-20f, dx[0]);
    }

    @Test
    void onlySegmentsThatCrossTheCircleEdgeIntersectIt() {
        PointD center = new PointD(0, 0);
        assertTrue(GeometryUtils.segmentIntersectsCircle(new PointD(-10, 0), new PointD(10, 0), center, 5));
        // From the centre out to x 10 the segment crosses the radius-5 edge once, and that counts.
        // Below, one segment lies wholly inside, one passes 6 from the centre, and one lies wholly
        // outside.
        assertTrue(GeometryUtils.segmentIntersectsCircle(new PointD(0, 0), new PointD(10, 0), center, 5));
        assertFalse(GeometryUtils.segmentIntersectsCircle(new PointD(-1, 0), new PointD(1, 0), center, 5));
        assertFalse(GeometryUtils.segmentIntersectsCircle(new PointD(-10, 6), new PointD(10, 6), center, 5));
        assertFalse(GeometryUtils.segmentIntersectsCircle(new PointD(6, 0), new PointD(10, 0), center, 5));
    }

    @Test
    void unionCoversEveryRectangle() {
        FloatRectangle union = GeometryUtils.unionRects(new FloatRectangle[] {
                new FloatRectangle(0, 0, 10, 10), new FloatRectangle(5, 5, 10, 10), new FloatRectangle(-3, 2, 1, 1)});
        // Left comes from (-3, 2, 1, 1); top comes from the first box; right and bottom come from
        // (5, 5, 10, 10), which reaches 15.
        assertEquals(-3f, union.getLeft());
        assertEquals(0f, union.getTop());
        assertEquals(15f, union.getRight());
        assertEquals(15f, union.getBottom());
    }
}
