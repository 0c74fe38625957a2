/*
 * Checks that WmfRegion turns rectangles into bands. Each scan lists its top and bottom, then
 * pairs of x start and end. Overlapping spans merge, adjacent bands with equal spans join, and
 * empty rectangles are dropped.
 */
package com.aspose.slides.internal.ho;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import org.junit.jupiter.api.Test;

class RegionTest {

    @Test
    void rectanglesBecomeMergedAndJoinedBands() {
        WmfRegion region = new WmfRegion(new Rectangle[] {
            new Rectangle(0, 0, 10, 10),
            new Rectangle(5, 0, 10, 10),
            new Rectangle(0, 10, 15, 5),
            new Rectangle(20, 5, 5, 5),
            new Rectangle(0, 15, 15, 5),
            new Rectangle(100, 100, 0, 50),
        });
        // The first two squares merge to x 0 to 15 over y 0 to 10, split at y 5 by the small
        // square at x 20 to 25. The two 15-wide strips below join into one band from 10 to 20.
        assertArrayEquals(new int[][] {
            {0, 5, 0, 15},
            {5, 10, 0, 15, 20, 25},
            {10, 20, 0, 15},
        }, region.getScans());
        assertEquals(new Rectangle(0, 0, 25, 20), region.getBounds());
        // One rectangle per x pair across the three bands: 1 + 2 + 1 = 4.
        assertEquals(4, region.getRectangles().length);

        // A zero-height rectangle yields no scans, and an empty array gives empty bounds.
        assertEquals(0, new WmfRegion(new Rectangle[] {new Rectangle(0, 0, 5, 0)}).getScans().length);
        assertEquals(new Rectangle(), new WmfRegion(new Rectangle[0]).getBounds());
    }
}
