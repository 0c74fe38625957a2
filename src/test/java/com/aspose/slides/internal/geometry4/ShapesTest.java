/*
 * Tests three geometry helpers. Quadrilaterals.isQuadrilateral is expected to accept only a single
 * closed, axis-aligned, four-sided straight path. ArcShape is an elliptical arc built from centre,
 * radii, rotation, start and end angles. Segment is checked for its length and nearness test. The
 * polygon helper builds test paths, and the arc test walks the PathIterator both raw and
 * flattened, checking where it starts and ends and that flattened points lie on the rotated
 * ellipse.
 */
package com.aspose.slides.internal.geometry4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.drawing2.PointD;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class ShapesTest {
    /**
     * Builds a straight path from x, y pairs. The close flag adds an explicit close segment, which
     * the rectangle tests treat differently from simply ending at the start.
     */
    private static Path2D polygon(boolean close, double... xy) {
        Path2D path = new Path2D.Double();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2)
            path.lineTo(xy[i], xy[i + 1]);
        if (close)
            path.closePath();
        return path;
    }

    @Test
    void onlyClosedAxisAlignedFourSidedPathsAreRectangles() {
        // A Rectangle2D, a closed path in either winding, and an open path that returns to its
        // start all count.
        assertTrue(Quadrilaterals.isQuadrilateral(new Rectangle2D.Double(1, 2, 30, 40)));
        assertTrue(Quadrilaterals.isQuadrilateral(polygon(true, 0, 0, 10, 0, 10, 5, 0, 5)));
        assertTrue(Quadrilaterals.isQuadrilateral(polygon(false, 0, 0, 0, 5, 10, 5, 10, 0, 0, 0)));
        // An x of 10.005 against 10 is still accepted, so small deviations from axis alignment are
        // tolerated.
        assertTrue(Quadrilaterals.isQuadrilateral(polygon(true, 0, 0, 10.005, 0, 10, 5, 0, 5)));
        // The same four corners without a return to the start or closePath are rejected.
        assertFalse(Quadrilaterals.isQuadrilateral(polygon(false, 0, 0, 10, 0, 10, 5, 0, 5)));
        // A diamond, a path with an extra collinear vertex, an L shape, a path with two subpaths
        // and one with a curve are all rejected.
        assertFalse(Quadrilaterals.isQuadrilateral(polygon(true, 5, 0, 10, 5, 5, 10, 0, 5)));
        assertFalse(Quadrilaterals.isQuadrilateral(polygon(true, 0, 0, 5, 0, 10, 0, 10, 5, 0, 5)));
        assertFalse(Quadrilaterals.isQuadrilateral(polygon(true, 0, 0, 10, 0, 10, 5, 5, 5, 5, 10, 0, 10)));
        Path2D twoRects = polygon(true, 0, 0, 10, 0, 10, 5, 0, 5);
        twoRects.append(new Rectangle2D.Double(20, 20, 1, 1), false);
        assertFalse(Quadrilaterals.isQuadrilateral(twoRects));
        Path2D curved = polygon(false, 0, 0, 10, 0, 10, 5);
        curved.quadTo(5, 8, 0, 5);
        curved.closePath();
        assertFalse(Quadrilaterals.isQuadrilateral(curved));
    }

    /**
     * Rotates the offset from the centre back by rotation into the ellipse's own axes (u, v). A
     * point is on the ellipse when (u/rx)^2 + (v/ry)^2 = 1.
     */
    private static void assertOnEllipse(double cx, double cy, double rx, double ry, double rotation, double x, double y) {
        double dx = x - cx, dy = y - cy;
        double u = dx * Math.cos(rotation) + dy * Math.sin(rotation);
        double v = -dx * Math.sin(rotation) + dy * Math.cos(rotation);
        assertEquals(1, Math.sqrt(u * u / (rx * rx) + v * v / (ry * ry)), 1e-3);
    }

    @Test
    void arcFollowsTheRotatedEllipseBetweenItsAngles() {
        double rotation = Math.PI / 6;
        // Centre (10, 20), radii 4 and 2, rotated 30 degrees, running from 45 degrees to 360. The
        // last flag is expected to close the path.
        ArcShape arc = new ArcShape(10, 20, 4, 2, rotation, Math.PI / 4, Math.PI * 2, true);
        double[] c = new double[6];
        double[] first = null;
        double[] last = new double[2];
        int curves = 0;
        boolean closed = false;
        // Records the move point, the end of the last cubic and whether a close segment appears.
        for (PathIterator it = arc.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO)
                first = new double[] { c[0], c[1] };
            else if (type == PathIterator.SEG_CUBICTO) {
                curves++;
                last = new double[] { c[4], c[5] };
            } else if (type == PathIterator.SEG_CLOSE)
                closed = true;
        }
        // The 315-degree sweep is expected in four cubic pieces.
        assertEquals(4, curves);
        assertTrue(closed);
        // The start is the ellipse point at 45 degrees, (4 cos 45, 2 sin 45), rotated by 30
        // degrees and moved to the centre. The end at 2 pi is (4, 0) rotated, so it is (10 + 4 cos
        // 30, 20 + 4 sin 30).
        double x0 = 4 * Math.cos(Math.PI / 4), y0 = 2 * Math.sin(Math.PI / 4);
        assertEquals(10 + x0 * Math.cos(rotation) - y0 * Math.sin(rotation), first[0], 1e-9);
        assertEquals(20 + x0 * Math.sin(rotation) + y0 * Math.cos(rotation), first[1], 1e-9);
        assertEquals(10 + 4 * Math.cos(rotation), last[0], 1e-9);
        assertEquals(20 + 4 * Math.sin(rotation), last[1], 1e-9);
        // Flattened with flatness 0.001, every emitted point except the close must lie on the
        // ellipse within 1e-3.
        for (PathIterator it = arc.getPathIterator(null, 0.001); !it.isDone(); it.next())
            if (it.currentSegment(c) != PathIterator.SEG_CLOSE)
                assertOnEllipse(10, 20, 4, 2, rotation, c[0], c[1]);

        // An unclosed unit-circle arc from 0 to -90 degrees. Every point, with a small slack, must
        // stay where x >= 0 and y <= 0, so the arc takes the short clockwise way.
        ArcShape backwards = new ArcShape(0, 0, 1, 1, 0, 0, -Math.PI / 2, false);
        for (PathIterator it = backwards.getPathIterator(null, 0.001); !it.isDone(); it.next()) {
            it.currentSegment(c);
            assertOnEllipse(0, 0, 1, 1, 0, c[0], c[1]);
            assertTrue(c[0] >= -1e-9 && c[1] <= 1e-9);
        }
    }

    @Test
    void segmentContainsPointsNearItWithinItsSpan() {
        Segment segment = new Segment(0, 0, 10, 10);
        // The diagonal from (0, 0) to (10, 10) has length sqrt(200) ≈ 14.14.
        assertEquals((float) Math.sqrt(200), segment.getLength(), 1e-5f);
        assertTrue(segment.containsPoint(new PointD(5, 5), 0.01f));
        // (5.5, 5) is about 0.35 from the line y = x, inside 0.5. (6, 5) is about 0.71 away,
        // outside it.
        assertTrue(segment.containsPoint(new PointD(5.5f, 5), 0.5f));
        assertFalse(segment.containsPoint(new PointD(6, 5), 0.5f));
        // (12, 12) is on the line but about 2.8 past the end, so it is rejected. (10.2, 10.2) is
        // only about 0.28 past it and is accepted, so the ends get the same tolerance.
        assertFalse(segment.containsPoint(new PointD(12, 12), 0.5f));
        assertTrue(segment.containsPoint(new PointD(10.2f, 10.2f), 0.5f));
    }
}
