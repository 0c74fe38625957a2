/*
 * Tests for point location in a triangle mesh, segment intersection and the cocircularity check. A
 * unit square is split along its diagonal into a lower and an upper triangle that share one Edge2
 * object. The search starts from the lower triangle, so it must cross that shared edge to reach
 * points in the upper one. A one-element int array acts as an out parameter and reports where in
 * the found triangle the point lies.
 */
package com.aspose.slides.internal.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TriangleSearchTest {

    @Test
    void walkReachesTheTriangleHoldingThePoint() {
        Point2D2 a = new Point2D2(0, 0);
        Point2D2 b = new Point2D2(1, 0);
        Point2D2 c = new Point2D2(1, 1);
        Point2D2 d = new Point2D2(0, 1);
        Edge2 ab = new Edge2(a, b);
        Edge2 bc = new Edge2(b, c);
        Edge2 diagonal = new Edge2(a, c);
        Edge2 cd = new Edge2(c, d);
        Edge2 da = new Edge2(d, a);
        Triangle lower = new Triangle(a, b, c, ab, bc, diagonal);
        Triangle upper = new Triangle(a, c, d, diagonal, cd, da);
        // Out parameter read after each call. After a failed locateInTriangle it is expected to
        // hold -1.
        int[] where = new int[1];

        // (0.2, 0.8) lies above the diagonal y = x, so the walk must move from lower to upper. The
        // test pairs code 0 with this strictly interior point.
        assertSame(upper, TriangleSearch.locateTriangle(new Point2D2(0.2, 0.8), lower, 2, where));
        assertEquals(0, where[0]);
        // (0.5, 0.5) lies on the shared diagonal. The expected answer is the start triangle with
        // code 1.
        assertSame(lower, TriangleSearch.locateTriangle(new Point2D2(0.5, 0.5), lower, 2, where));
        assertEquals(1, where[0]);
        // (0, 1) is vertex d, which only the upper triangle holds, and it gives code 2.
        assertSame(upper, TriangleSearch.locateTriangle(new Point2D2(0, 1), lower, 2, where));
        assertEquals(2, where[0]);

        // (0.8, 0.2) lies below the diagonal, so it is outside upper.
        assertFalse(Geometry.locateInTriangle(new Point2D2(0.8, 0.2), upper, where));
        assertEquals(-1, where[0]);
    }

    @Test
    void segmentsIntersectWithinTheirEnds() {
        // Out slot for the crossing point.
        Point2D2[] at = new Point2D2[1];
        // The diagonals of the 2 by 2 square cross at (1, 1), giving result 1 with the point
        // stored.
        assertEquals(1, Geometry.intersectSegments(new Point2D2(0, 0), new Point2D2(2, 2),
                new Point2D2(0, 2), new Point2D2(2, 0), at));
        assertEquals(1.0, at[0].getX(), 1e-12);
        assertEquals(1.0, at[0].getY(), 1e-12);
        // Segments that only touch at a shared end, (1, 0), still count as intersecting.
        assertEquals(1, Geometry.intersectSegments(new Point2D2(0, 0), new Point2D2(1, 0),
                new Point2D2(1, 0), new Point2D2(1, 1), at));
        // The line x = 2 meets the first segment's line past its end at x = 1. The expected result
        // is -1, and the out slot is cleared to null.
        assertEquals(-1, Geometry.intersectSegments(new Point2D2(0, 0), new Point2D2(1, 0),
                new Point2D2(2, -1), new Point2D2(2, 1), at));
        assertNull(at[0]);
        // Parallel horizontal segments at y = 0 and y = 1 give 0.
        assertEquals(0, Geometry.intersectSegments(new Point2D2(0, 0), new Point2D2(1, 0),
                new Point2D2(0, 1), new Point2D2(1, 1), at));
    }

    @Test
    void diagonalIsLegalWhileOppositeAnglesSumToAtMostHalfATurn() {
        Point2D2 a = new Point2D2(0, 0);
        Point2D2 b = new Point2D2(1, 0);
        Point2D2 d = new Point2D2(0, 1);
        // The circle through a, b and d has centre (0.5, 0.5) and radius about 0.707. (1, 1) lies
        // on it and (2, 2) lies outside it, and both are expected true, so the boundary case
        // counts as legal.
        assertTrue(Geometry.isCocircular(a, b, new Point2D2(1, 1), d));
        assertTrue(Geometry.isCocircular(a, b, new Point2D2(2, 2), d));
        // (0.6, 0.6) is only about 0.14 from the centre, inside the circle, so it is expected
        // false.
        assertFalse(Geometry.isCocircular(a, b, new Point2D2(0.6, 0.6), d));
    }
}
