/*
 * Checks equality and hash codes of the EMF+ point types. Coordinates count only within the same
 * type, relative points also compare size and resolved position, and path point entries compare
 * their stored bits.
 */
package com.aspose.slides.internal.emfplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class PointDataTest {

    @Test
    void pointsAreEqualOnlyWithinTheSameEncoding() {
        assertEquals(new FloatPoint(1.5f, 2f), new FloatPoint(1.5f, 2f));
        assertEquals(new FloatPoint(1.5f, 2f).hashCode(), new FloatPoint(1.5f, 2f).hashCode());
        // NaN must equal NaN, so the comparison cannot be plain float ==.
        assertEquals(new FloatPoint(Float.NaN, 0f), new FloatPoint(Float.NaN, 0f));
        assertNotEquals(new FloatPoint(1f, 2f), new FloatPoint(2f, 1f));
        assertEquals(new ShortPoint((short) 1, (short) -2), new ShortPoint((short) 1, (short) -2));
        // The same coordinates in a different point class are not equal.
        assertNotEquals(new FloatPoint(1f, 2f), new ShortPoint((short) 1, (short) 2));
        assertNotEquals(new FloatPoint(1f, 2f), null);
    }

    @Test
    void relativePointsCompareOffsetsSizeAndResolvedLocation() {
        RelativePoint first = new RelativePoint(3, 4, 2, null);
        // The location resolves by adding the offset to the previous point: (3, 4) + (-1, 2) = (2,
        // 6).
        RelativePoint next = new RelativePoint(-1, 2, 2, first);
        assertEquals(2f, next.getPoint().getX());
        assertEquals(6f, next.getPoint().getY());

        assertEquals(new RelativePoint(-1, 2, 2, first), next);
        // The third constructor argument takes part in equality.
        assertNotEquals(new RelativePoint(-1, 2, 4, first), next);
        // With no previous point the resolved location differs, so the two are unequal even with
        // the same offsets.
        assertNotEquals(new RelativePoint(-1, 2, 2, null), next);
    }

    @Test
    void pathPointEntriesCompareTheirStoredBits() {
        PathPointData rle = new PathPointData();
        rle.setData(0x810D);
        PathPointData same = new PathPointData();
        same.setData(0x810D);
        assertEquals(rle, same);
        assertEquals(rle.hashCode(), same.hashCode());
        same.setData(0x810C);
        assertNotEquals(rle, same);

        PathPointType type = rle.getPointType();
        // The high byte 0x81 of 0x810D is the point type.
        assertEquals(0x81, type.getPointType());
        PathPointType closedLine = new PathPointType();
        closedLine.setType(1);
        closedLine.setFlags(8);
        // Type 1 with flags 8 composes to the same 0x81, so the type and flags land in separate
        // nibbles: 8 << 4 | 1.
        assertEquals(closedLine, type);
        closedLine.setFlags(0);
        assertNotEquals(closedLine, type);
    }
}
