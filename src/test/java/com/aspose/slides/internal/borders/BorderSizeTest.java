/*
 * Checks BorderSize as a value holding left, center and right sizes. Stretch is right minus center
 * and shrink is center minus left. The with and intersect methods return new values, and equality
 * compares the three numbers.
 */
package com.aspose.slides.internal.borders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BorderSizeTest {
    @Test
    void stretchAndShrinkAreMeasuredFromTheOptimum() {
        BorderSize size = BorderSize.create(10, 25, 40);
        // With 10, 25 and 40, stretch is 40 - 25 = 15 and shrink is 25 - 10 = 15.
        assertEquals(15, size.getStretch());
        assertEquals(15, size.getShrink());
        BorderSize lopsided = BorderSize.of(0, 30, 100);
        // of(0, 30, 100) gives stretch 70 and shrink 30. Since the two differ, the range is not
        // fixed.
        assertEquals(70, lopsided.getStretch());
        assertEquals(30, lopsided.getShrink());
        assertFalse(lopsided.isFixed());
        BorderSize fixed = BorderSize.fixed(12);
        assertTrue(fixed.isFixed());
        assertEquals(0, fixed.getStretch());
        assertEquals(0, fixed.getShrink());
    }

    @Test
    void editsReturnNewRangesAndLeaveTheOriginal() {
        BorderSize size = BorderSize.create(10, 20, 30);
        assertEquals(BorderSize.create(5, 20, 30), size.withLeft(5));
        assertEquals(BorderSize.create(10, 25, 30), size.withCenter(25));
        assertEquals(BorderSize.create(10, 20, 50), size.withRight(50));
        // The original still equals its first value after the three edits above.
        assertEquals(BorderSize.create(10, 20, 30), size);
        assertTrue(BorderSize.EMPTY.equals(BorderSize.create(0, 0, 0)));
    }

    @Test
    void intersectingNarrowsTheRangeAndKeepsItOrdered() {
        BorderSize size = BorderSize.create(10, 20, 30);
        // intersectWidth(25) lowers the right from 30 to 25, and intersectHeight(15) raises the
        // left from 10 to 15, while the center stays at 20.
        assertEquals(BorderSize.create(15, 20, 25), size.intersectWidth(25).intersectHeight(15));
        // Bounds lying outside the current range leave it unchanged.
        assertEquals(size, size.intersectWidth(40).intersectHeight(5));
        // A width below the left collapses the range to fixed(5), and a height above the right
        // collapses it to fixed(35), so left never exceeds right.
        assertEquals(BorderSize.fixed(5), size.intersectWidth(5));
        assertEquals(BorderSize.fixed(35), size.intersectHeight(35));
    }
}
