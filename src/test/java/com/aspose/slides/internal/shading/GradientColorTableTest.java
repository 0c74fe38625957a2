/*
 * GradientColorTable builds a table of the given size from the stops in a PathData: weights hold
 * positions and segments hold colours. colorAt looks up a position. A plain table holds the end
 * colours outside the stops, and a cyclic table blends from the last stop round to the first.
 */
package com.aspose.slides.internal.shading;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2d.PathData;
import org.junit.jupiter.api.Test;

class GradientColorTableTest {
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;
    private static final int PURPLE = 0xFF800080;

    /**
     * Red sits at 0.25 and blue at 0.75.
     */
    private static PathData stops() {
        PathData stops = new PathData(2);
        stops.setWeights(new float[] { 0.25f, 0.75f });
        stops.setSegments(new ArgbColor[] { ArgbColor.fromArgb(RED), ArgbColor.fromArgb(BLUE) });
        return stops;
    }

    /**
     * Compares each of the four bytes with a tolerance of 1, since the colour comes from a sampled
     * table.
     */
    private static void assertColor(int expected, ArgbColor actual) {
        int value = actual.toArgb();
        for (int shift = 0; shift <= 24; shift += 8)
            assertEquals((expected >>> shift) & 0xFF, (value >>> shift) & 0xFF, 1, Integer.toHexString(value));
    }

    @Test
    void plainGradientHoldsEndColorsOutsideTheStops() {
        GradientColorTable table = new GradientColorTable(200, stops(), false);
        assertColor(RED, table.colorAt(0));
        assertColor(RED, table.colorAt(0.25));
        // Halfway between the stops, red and blue are each about 0x80.
        assertColor(PURPLE, table.colorAt(0.5));
        assertColor(BLUE, table.colorAt(0.75));
        assertColor(BLUE, table.colorAt(1));
        // Out-of-range positions clamp to the nearest end, and NaN gives the first colour.
        assertColor(RED, table.colorAt(-3));
        assertColor(BLUE, table.colorAt(7));
        assertColor(RED, table.colorAt(Double.NaN));
    }

    @Test
    void cyclicGradientBlendsLastColorRoundToFirst() {
        GradientColorTable table = new GradientColorTable(200, stops(), true);
        // The cyclic gap runs from 0.75 round to 1.25, and 0 and 1 sit at its midpoint.
        assertColor(PURPLE, table.colorAt(0));
        assertColor(PURPLE, table.colorAt(1));
        assertColor(RED, table.colorAt(0.25));
        assertColor(PURPLE, table.colorAt(0.5));
        assertColor(BLUE, table.colorAt(0.75));
        // 0.875 is a quarter of the way through the gap: red about 0x40 and blue about 0xBF.
        assertColor(0xFF4000BF, table.colorAt(0.875));
        // 0.125 is three quarters of the way through: red about 0xBF and blue about 0x40.
        assertColor(0xFFBF0040, table.colorAt(0.125));
    }
}
