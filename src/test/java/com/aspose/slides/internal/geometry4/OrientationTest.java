/*
 * Checks that Orientation.of names the turn from a through b to c. Points left of the directed
 * segment give LEFT, points right give RIGHT, and points on its line, on either side beyond the
 * ends, give STRAIGHT.
 */
package com.aspose.slides.internal.geometry4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.Orientation.TurnDirection;
import org.junit.jupiter.api.Test;

class OrientationTest {
    @Test
    void signOfTheCrossProductGivesTheTurn() {
        PointD a = new PointD(0, 0), b = new PointD(4, 0);
        assertEquals(TurnDirection.LEFT, Orientation.of(a, b, new PointD(2, 1)));
        assertEquals(TurnDirection.RIGHT, Orientation.of(a, b, new PointD(2, -1)));
        assertEquals(TurnDirection.STRAIGHT, Orientation.of(a, b, new PointD(8, 0)));
        assertEquals(TurnDirection.STRAIGHT, Orientation.of(a, b, new PointD(-3, 0)));
        // Swapping a and b flips the result for the same point.
        assertEquals(TurnDirection.RIGHT, Orientation.of(b, a, new PointD(2, 1)));
        // Floats near 1e6 still hold unit steps exactly, and the small cross product of 1 must
        // survive rounding at that magnitude.
        assertEquals(TurnDirection.LEFT, Orientation.of(new PointD(1e6f, 1e6f), new PointD(1e6f + 1, 1e6f),
                new PointD(1e6f, 1e6f + 1)));
    }
}
