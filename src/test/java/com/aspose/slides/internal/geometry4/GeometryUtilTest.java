/*
 * Tests for the static helpers of GeometryUtil and for Line: real roots of a quadratic,
 * circle-segment crossings, triangle containment, line intersection and point-to-line distance.
 * The cases cover degenerate input such as a zero leading coefficient, a double root, parallel
 * lines and a line given by two equal points. Several results come back as null when there is
 * nothing to return.
 */
package com.aspose.slides.internal.geometry4;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.drawing2.PointD;
import org.junit.jupiter.api.Test;

class GeometryUtilTest {
    @Test
    void quadraticRoots() {
        // x^2 - 3x + 2 = (x - 1)(x - 2). Negating every coefficient gives the same roots, still in
        // ascending order.
        assertArrayEquals(new double[] { 1, 2 }, GeometryUtil.solveQuadratic(1, -3, 2), 1e-12);
        assertArrayEquals(new double[] { 1, 2 }, GeometryUtil.solveQuadratic(-1, 3, -2), 1e-12);
        // A double root is returned once, and x^2 + 1, which has no real roots, gives null.
        assertArrayEquals(new double[] { 1 }, GeometryUtil.solveQuadratic(1, -2, 1), 1e-12);
        assertNull(GeometryUtil.solveQuadratic(1, 0, 1));
        // With a = 0 the equation is linear, so 2x - 4 = 0 gives 2. With a = b = 0 and c nonzero
        // there is no solution, so the result is null.
        assertArrayEquals(new double[] { 2 }, GeometryUtil.solveQuadratic(0, 2, -4), 1e-12);
        assertNull(GeometryUtil.solveQuadratic(0, 0, 1));
    }

    @Test
    void circleSegmentCrossings() {
        // Arguments read as radius, centre, then the two segment ends. The unit circle and a
        // segment from x = -2 to 2 cross at x = -1 then 1, in order from the first end.
        PointD[] both = GeometryUtil.intersectCircleSegment(1, 0, 0, -2, 0, 2, 0);
        assertEquals(2, both.length);
        assertEquals(new PointD(-1, 0), both[0]);
        assertEquals(new PointD(1, 0), both[1]);
        // A segment starting at the centre reaches the circle on one side only.
        PointD[] one = GeometryUtil.intersectCircleSegment(1, 0, 0, 0, 0, 2, 0);
        assertArrayEquals(new PointD[] { new PointD(1, 0) }, one);
        PointD[] onLine = GeometryUtil.intersectCircleSegment(1, 0, 0, 0, 0, 0.5f, 0);
        assertEquals(2, onLine.length);
        assertArrayEquals(new PointD[] { new PointD(3, 5) }, GeometryUtil.intersectCircleSegment(1, 0, 0, -3, 5, 3, 5));
    }

    @Test
    void triangleContainmentIncludesEdgesInEitherWinding() {
        PointD a = new PointD(0, 0), b = new PointD(4, 0), c = new PointD(0, 4);
        // The legs lie on the axes and the hypotenuse on x + y = 4. (1, 1) is inside in both
        // windings, (2, 2) on the hypotenuse counts as inside, and (3, 3) beyond it does not.
        assertTrue(GeometryUtil.triangleContains(a, b, c, 1, 1));
        assertTrue(GeometryUtil.triangleContains(a, c, b, 1, 1));
        assertTrue(GeometryUtil.triangleContains(a, b, c, 2, 2));
        assertFalse(GeometryUtil.triangleContains(a, b, c, 3, 3));
        assertFalse(GeometryUtil.triangleContains(a, c, b, -1, 1));
    }

    @Test
    void linesAndDistances() {
        Line diagonal = new Line(new PointD(0, 0), new PointD(2, 2));
        Line anti = new Line(new PointD(0, 2), new PointD(2, 0));
        // y = x and x + y = 2 meet at (1, 1), while the parallel line y = x + 1 gives null.
        assertEquals(new PointD(1, 1), diagonal.intersection(anti));
        assertNull(diagonal.intersection(new Line(new PointD(0, 1), new PointD(1, 2))));
        // yAt(3) reads y on y = x at x = 3, beyond the two defining points.
        assertEquals(3, diagonal.yAt(3), 1e-6f);
        // The distance from (0, 2) to the x axis is 2. When both line points are equal, the
        // expected distance is to that point: 5 for (3, 4) from the origin.
        assertEquals(2, GeometryUtil.distanceToLine(new PointD(0, 2), new PointD(-5, 0), new PointD(5, 0)), 1e-12);
        assertEquals(5, GeometryUtil.distanceToLine(new PointD(3, 4), new PointD(0, 0), new PointD(0, 0)), 1e-12);
        assertTrue(GeometryUtil.intersectTangents(1, 0, -2, 0));
        assertFalse(GeometryUtil.intersectTangents(1, 0, 2, 0));
        assertFalse(GeometryUtil.intersectTangents(1, 0, 0, 1));
    }
}
