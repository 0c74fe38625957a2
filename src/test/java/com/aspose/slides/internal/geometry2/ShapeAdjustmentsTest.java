/*
 * Tests for the static guide formulas of ShapeAdjustments and for its adjustment set. The formulas
 * are checked on small numbers, with angles in sixty-thousandths of a degree, so 5400000 is 90
 * degrees. A Preset subclass counts setDefaults calls to show that defaults are applied once and
 * that later edits to the set persist.
 */
package com.aspose.slides.internal.geometry2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ShapeAdjustmentsTest {
    private static final double EPS = 1e-9;

    /**
     * Minimal subclass whose setDefaults defines the single adjustment adj = 25000 and counts how
     * often it runs.
     */
    private static final class Preset extends ShapeAdjustments {
        int defaultsCalls;

        @Override
        protected void setDefaults(AdjustmentSet adjustments) {
            defaultsCalls++;
            adjustments.set("adj", 25000);
        }
    }

    @Test
    void arithmeticGuides() {
        // 3 * 4 / 2 = 6, then 5 + 3 - 2 = 6, then (1 + 5) / 3 = 2.
        assertEquals(6, ShapeAdjustments.multiplyDivide(3, 4, 2), EPS);
        assertEquals(6, ShapeAdjustments.addSub(5, 3, 2), EPS);
        assertEquals(2, ShapeAdjustments.addDivide(1, 5, 3), EPS);
    }

    @Test
    void pinAndConditionalGuides() {
        // pin(0, x, 10) clamps x into 0 to 10: -5 becomes 0, 15 becomes 10, and 5 stays.
        assertEquals(0, ShapeAdjustments.pin(0, -5, 10), EPS);
        assertEquals(10, ShapeAdjustments.pin(0, 15, 10), EPS);
        assertEquals(5, ShapeAdjustments.pin(0, 5, 10), EPS);
        // ifElse picks the second argument only for a positive first one. Zero and negative both
        // pick the third.
        assertEquals(7, ShapeAdjustments.ifElse(1, 7, 9), EPS);
        assertEquals(9, ShapeAdjustments.ifElse(0, 7, 9), EPS);
        assertEquals(9, ShapeAdjustments.ifElse(-1, 7, 9), EPS);
    }

    @Test
    void trigonometricGuidesUseSixtyThousandthsOfADegree() {
        // sqrt(2^2 + 3^2 + 6^2) = sqrt(49) = 7.
        assertEquals(7, ShapeAdjustments.magnitude(2, 3, 6), EPS);
        // Arguments are x then y. (0, 1) points up at 90 degrees, (-1, 0) at 180, and (1, -1) at
        // -45 degrees, so results can be negative.
        assertEquals(5400000, ShapeAdjustments.atan2Angle(0, 1), 1e-6);
        assertEquals(10800000, ShapeAdjustments.atan2Angle(-1, 0), 1e-6);
        assertEquals(-2700000, ShapeAdjustments.atan2Angle(1, -1), 1e-6);
        // 3600000 is 60 degrees with cos 0.5, so 10 * 0.5 = 5. 1800000 is 30 degrees with sin 0.5,
        // and 16200000 is 270 degrees with sin -1.
        assertEquals(5, ShapeAdjustments.scaledCos(10, 3600000), EPS);
        assertEquals(5, ShapeAdjustments.scaledSin(10, 1800000), EPS);
        assertEquals(-10, ShapeAdjustments.scaledSin(10, 16200000), EPS);
        // With a 3-4-5 triangle the expected values are 10 * 3/5 = 6 and 10 * 4/5 = 8.
        assertEquals(6, ShapeAdjustments.ellipseX(10, 3, 4), EPS);
        assertEquals(8, ShapeAdjustments.ellipseY(10, 3, 4), EPS);
    }

    @Test
    void adjustmentsGetDefaultsOnceAndRejectUnknownNames() {
        Preset preset = new Preset();
        AdjustmentSet set = preset.getAdjustments();
        assertEquals(25000, set.get("adj"), EPS);
        set.set("adj", 40000);
        // The same set object comes back, so the edit to 40000 survives and setDefaults has run
        // only once.
        assertSame(set, preset.getAdjustments());
        assertEquals(40000, preset.getAdjustments().get("adj"), EPS);
        assertEquals(1, preset.defaultsCalls);
        // Only names defined in setDefaults can be read; any other name throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> set.get("adj2"));
    }
}
