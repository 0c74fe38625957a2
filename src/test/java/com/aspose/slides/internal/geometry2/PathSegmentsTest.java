/*
 * Tests for CurveSegmenter, which turns a cubic Bezier given as start, two control points and end
 * into a list of points, and for LineSegment length and parametric points. The run helper calls
 * either segment or subdivide and takes the resulting list from a one-element array that the
 * segmenter fills.
 */
package com.aspose.slides.internal.geometry2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import org.junit.jupiter.api.Test;

class PathSegmentsTest {
    /**
     * Zero tolerance, so coordinates must match exactly, not just nearly.
     */
    private static void assertPoint(double x, double y, PointD p) {
        assertEquals(x, p.getX(), 0.0);
        assertEquals(y, p.getY(), 0.0);
    }

    @SuppressWarnings("unchecked")
    private static List<PointD> run(CurveSegmenter segmenter, boolean segment, PointD... p) {
        // Raw one-element array used as an out parameter. The segmenter stores its list in slot 0,
        // hence the unchecked cast on return.
        List[] buffer = new List[1];
        // Both methods take the same four points, so one flag picks between them.
        if (segment) {
            segmenter.segment(p[0], p[1], p[2], p[3], buffer);
        } else {
            segmenter.subdivide(p[0], p[1], p[2], p[3], buffer);
        }
        return (List<PointD>) buffer[0];
    }

    @Test
    void straightCubicGivesSingleSegmentPointAfterStart() {
        CurveSegmenter segmenter = new CurveSegmenter();
        segmenter.setIncludeFirst(false);
        // All four points lie on the x axis, so the curve is straight and the expected output is
        // only its two ends.
        List<PointD> points = run(segmenter, true,
                new PointD(0, 0), new PointD(10, 0), new PointD(20, 0), new PointD(30, 0));
        assertEquals(2, points.size());
        assertPoint(0, 0, points.get(0));
        assertPoint(30, 0, points.get(1));
    }

    @Test
    void curvedOutputEndsExactlyAtEndPoint() {
        CurveSegmenter segmenter = new CurveSegmenter();
        segmenter.setIncludeFirst(false);
        List<PointD> arch = run(segmenter, false,
                new PointD(0, 0), new PointD(0, 100), new PointD(100, 100), new PointD(100, 0));
        assertTrue(arch.size() > 2);
        assertNotEquals(0f, arch.get(0).getY());
        // The final point must equal the end point exactly.
        assertPoint(100, 0, arch.get(arch.size() - 1));

        // A default segmenter on a loop whose start and end coincide. The output is expected to
        // begin and end on (5, 5).
        List<PointD> loop = run(new CurveSegmenter(), false,
                new PointD(5, 5), new PointD(5, 60), new PointD(60, 60), new PointD(5, 5));
        assertTrue(loop.size() > 2);
        assertPoint(5, 5, loop.get(0));
        assertPoint(5, 5, loop.get(loop.size() - 1));
    }

    @Test
    void lineSegmentPointsRunFromStartToEnd() {
        // Fully qualified because this LineSegment takes the geometry package's PointD, not the
        // imported drawing2 PointD.
        LineSegment line = new LineSegment(new com.aspose.slides.internal.geometry.PointD(1, 2),
                new com.aspose.slides.internal.geometry.PointD(4, 6));
        // From (1, 2) to (4, 6) the offsets are 3 and 4, giving length 5.
        assertEquals(5, line.getLength(), 1e-12);
        assertEquals(1, line.getPointAt(0).getX(), 1e-12);
        assertEquals(2, line.getPointAt(0).getY(), 1e-12);
        assertEquals(4, line.getPointAt(1).getX(), 1e-12);
        assertEquals(6, line.getPointAt(1).getY(), 1e-12);
        // Parameter 0.5 gives the midpoint (2.5, 4), so getPointAt interpolates linearly between
        // the ends.
        assertEquals(2.5, line.getPointAt(0.5).getX(), 1e-12);
        assertEquals(4, line.getPointAt(0.5).getY(), 1e-12);
    }
}
