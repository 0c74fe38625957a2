/*
 * Offsets path segments to both sides of a stroke, using the normal pairs that each subclass
 * returns from getNormalVector for a tangent direction. Quadratic and cubic segments are offset by
 * moving their end points along the normals of the end tangents and then rebuilding the control
 * points. A straight segment is returned whenever the curve is degenerate or no control point can
 * be found. Each call builds both sides: "parallel" uses the first vector of each pair and
 * "reflected" the second. The defaults here describe a plain, unmirrored, non-composite alignment.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.outline.CurveSegments;
import com.aspose.slides.internal.outline.NormalPair;
import com.aspose.slides.internal.outline.OffsetSegments;
import com.aspose.slides.internal.outline.SegmentKind;
import com.aspose.slides.internal.numerics.MathUtil;

import java.util.List;

public abstract class AbstractPathAlignment implements PathAlignment
{
    @Override
    public boolean isComposite() {
        return false;
    }

    @Override
    public List<PathAlignment> getSubAlignments() {
        // Callers are expected to check isComposite first; only a composite alignment holds
        // sub-alignments.
        throw new UnsupportedOperationException("Not composite PathAlignment does not support CompoundAlignments");
    }

    @Override
    public boolean isMirrored() {
        return false;
    }

    @Override
    public NormalPair getOffsetAt(float x, float y) {
        // normalize is applied in place to the pair the subclass returns, and that same object is
        // returned.
        NormalPair result = getNormalVector(x, y);
        result.normalize();
        return result;
    }

    // Falls back to straight offsets when neither side yields finite control points
    @Override
    public OffsetSegments offsetQuadSegment(float[] points, int off) {
        // Points are read as start, control and end, starting at off, so the array needs at least
        // off + 6 values.
        float p1X = points[off + 0], p1Y = points[off + 1], p2X = points[off + 2],
                p2Y = points[off + 3], p3X = points[off + 4], p3Y = points[off + 5];

        // c1 is the start tangent (control minus start) and c2 the end tangent (end minus
        // control); in the shown subclasses a zero tangent yields a zero normal.
        float c2X = p3X - p2X, c2Y = p3Y - p2Y;
        float c1X = p2X - p1X, c1Y = p2Y - p1Y;

        NormalPair n1 = getNormalVector(c1X, c1Y);
        NormalPair n2 = getNormalVector(c2X, c2Y);

        float[] parallel = new float[6];
        float[] reflected = new float[6];

        // Indices 0-1 and 4-5 of each side hold the offset end points; indices 2-3 are filled by
        // the control-point search below.
        parallel[0] = p1X + n1.firstX; parallel[1] = p1Y + n1.firstY;
        parallel[4] = p3X + n2.firstX; parallel[5] = p3Y + n2.firstY;

        reflected[0] = p1X + n1.secondX; reflected[1] = p1Y + n1.secondY;
        reflected[4] = p3X + n2.secondX; reflected[5] = p3Y + n2.secondY;

        float a1X = parallel[0], a1Y = parallel[1], a2X = parallel[4], a2Y = parallel[5];
        // The search uses a line from the offset start along c1 and a line from the offset end
        // back along c2, and solveControlPoints writes its result into parallel[2..3].
        MathUtil.solveControlPoints(a1X, a1Y, a1X + c1X, a1Y + c1Y, a2X, a2Y, a2X - c2X, a2Y - c2Y, parallel, 2);
        float t1X = parallel[2], t1Y = parallel[3];
        if (isFinite(t1X) && isFinite(t1Y)) {
            // The other side's control point is the mirror of the found one through the original
            // control point; for example p2 = (5, 5) and t1 = (6, 4) give (4, 6).
            reflected[2] = 2 * p2X - t1X; reflected[3] = 2 * p2Y - t1Y;
            return new OffsetSegments(SegmentKind.QUAD, parallel, reflected);
        }

        float b1X = reflected[0], b1Y = reflected[1],
                b2X = reflected[4], b2Y = reflected[5];
        MathUtil.solveControlPoints(b1X, b1Y, b1X + c1X, b1Y + c1Y, b2X, b2Y, b2X - c2X, b2Y - c2Y, reflected, 2);
        float t2X = reflected[2], t2Y = reflected[3];
        // NaN fails both comparisons in isFinite, so a NaN result also falls through to the next
        // case.
        if(isFinite(t2X) && isFinite(t2Y)) {
            parallel[2] = 2 * p2X - t2X;
            parallel[3] = 2 * p2Y - t2Y;
            return new OffsetSegments(SegmentKind.QUAD, parallel, reflected);
        }
        // For the LINE result only indices 0-3 of each array are meaningful.
        computeLineOffsets(p1X, p1Y, p3X, p3Y, parallel, reflected);
        return new OffsetSegments(SegmentKind.LINE, parallel, reflected);
    }

    // Degenerate or parallel end tangents give straight offsets
    @Override
    public CurveSegments offsetCubicSegment(float[] points, int off) {

        // Points are read as P0, P1, P2 and P3 from off, so the array needs off + 8 values; c2 is
        // the start tangent P1 - P0 and c1 the end tangent P3 - P2.
        float x0 = points[off + 0], y0 = points[off + 1],
                x3 = points[off + 2], y3 = points[off + 3],
                x6 = points[off + 4], y6 = points[off + 5],
                x9 = points[off + 6], y9 = points[off + 7];

        float c1X = x9 - x6, c1Y = y9 - y6;
        float c2X = x3 - x0, c2Y = y3 - y0;

        float[] parallel = new float[8];
        float[] reflected = new float[8];

        // A control point within six ulps of its end point counts as coinciding with it, which
        // leaves that end tangent undefined.
        boolean isNearX3 = isNearPoint(x0, y0, x3, y3, 6.0F * Math.ulp(y3));
        boolean isNearX6 = isNearPoint(x6, y6, x9, y9, 6.0F * Math.ulp(y9));

        if (isNearX3 && isNearX6) {
            computeLineOffsets(x0, y0, x9, y9, parallel, reflected);
            return new CurveSegments(SegmentKind.LINE, parallel, reflected);
        }

        // A collapsed control point is replaced by the chord to the other control point; for
        // example P1 == P0 gives a start tangent of P2 - P0.
        if (isNearX3) {
            c2X = x6 - x0;
            c2Y = y6 - y0;
        } else if (isNearX6) {
            c1X = x9 - x3;
            c1Y = y9 - y3;
        }

        // The squared dot product equals the product of the squared lengths only when the tangents
        // are parallel or opposite; for example c1 = (1, 0) and c2 = (2, 0) give 4 and 1 * 4.
        // Returning early here also keeps cross below away from zero.
        float dotCrossC = c1X * c2X + c1Y * c2Y;
        float dotSqCross = dotCrossC * dotCrossC;
        float magC1Sq = c1X * c1X + c1Y * c1Y;
        float magC2Sq = c2X * c2X + c2Y * c2Y;

        if (MathUtil.nearlyEqual(dotSqCross, magC1Sq * magC2Sq, 4.0F * Math.ulp(dotSqCross))){
            computeLineOffsets(x0, y0, x9, y9, parallel, reflected);
            return new CurveSegments(SegmentKind.LINE, parallel, reflected);
        }

        // This is the curve point at t = 0.5, (P0 + 3P1 + 3P2 + P3) / 8, and midC/midS is a vector
        // along its tangent, P2 + P3 - P0 - P1.
        float midX = (x0 + 3.0F * (x3 + x6) + x9) / 8.0F;
        float midY = (y0 + 3.0F * (y3 + y6) + y9) / 8.0F;
        float midC = x6 + x9 - x0 - x3;
        float midS = y6 + y9 - y0 - y3;

        NormalPair n1 = getNormalVector(c2X, c2Y);
        NormalPair nM = getNormalVector(midC, midS);
        NormalPair n2 = getNormalVector(c1X, c1Y);

        float ax0 = x0 + n1.firstX;
        float ay0 = y0 + n1.firstY;
        float axQ = midX + nM.firstX;
        float ayQ = midY + nM.firstY;
        float ax1 = x9 + n2.firstX;
        float ay1 = y9 + n2.firstY;

        // The offset cubic keeps the end tangent directions, with control points A0 + p2 * c2 and
        // A1 + p1 * c1. Requiring its point at t = 0.5 to hit the offset midpoint Q gives 3 * p2 *
        // c2 + 3 * p1 * c1 = 4 * (2Q - A0 - A1). This is solved for p2 and p1 by Cramer's rule,
        // with cross as the determinant.
        float cross = 3.0F * (c2X * c1Y - c2Y * c1X);
        float param = 4.0F / cross;

        float midCtrlX = 2.0F * axQ - ax0 - ax1;
        float midCtrlY = 2.0F * ayQ - ay0 - ay1;
        float p2 = param * (c1Y * midCtrlX - c1X * midCtrlY);
        float p1 = param * (c2X * midCtrlY - c2Y * midCtrlX);

        float bx1 = ax0 + p2 * c2X;
        float by1 = ay0 + p2 * c2Y;
        float bx2 = ax1 + p1 * c1X;
        float by2 = ay1 + p1 * c1Y;

        parallel[0] = ax0; parallel[1] = ay0;
        parallel[2] = bx1; parallel[3] = by1;
        parallel[4] = bx2; parallel[5] = by2;
        parallel[6] = ax1; parallel[7] = ay1;

        // The same fit is repeated for the second side; param depends only on the tangents, so it
        // is reused.
        ax0 = x0 + n1.secondX;
        ay0 = y0 + n1.secondY;
        axQ = midX + nM.secondX;
        ayQ = midY + nM.secondY;
        ax1 = x9 + n2.secondX;
        ay1 = y9 + n2.secondY;

        midCtrlX = 2.0F * axQ - ax0 - ax1;
        midCtrlY = 2.0F * ayQ - ay0 - ay1;

        p2 = param * (c1Y * midCtrlX - c1X * midCtrlY);
        p1 = param * (c2X * midCtrlY - c2Y * midCtrlX);

        bx1 = ax0 + p2 * c2X;
        by1 = ay0 + p2 * c2Y;

        bx2 = ax1 + p1 * c1X;
        by2 = ay1 + p1 * c1Y;

        reflected[0] = ax0; reflected[1] = ay0;
        reflected[2] = bx1; reflected[3] = by1;
        reflected[4] = bx2; reflected[5] = by2;
        reflected[6] = ax1; reflected[7] = ay1;

        return new CurveSegments(SegmentKind.CURVE, parallel, reflected);
    }


    /**
     * Both sides are shifted by the normal of the chord, so each result stays parallel to the
     * straight line between the end points.
     */
    private void computeLineOffsets(float p1X, float p1Y, float p2X, float p2Y, float[] parallel, float[] reflected) {
        NormalPair n = getNormalVector(p2X - p1X, p2Y - p1Y);
        parallel[0] = p1X + n.firstX; parallel[1] = p1Y + n.firstY;
        parallel[2] = p2X + n.firstX; parallel[3] = p2Y + n.firstY;

        reflected[0] = p1X + n.secondX; reflected[1] = p1Y + n.secondY;
        reflected[2] = p2X + n.secondX; reflected[3] = p2Y + n.secondY;
    }

    private static boolean isFinite(float x) {
        // Returns false for both infinities and for NaN, since NaN fails every comparison.
        return Float.NEGATIVE_INFINITY < x && x < Float.POSITIVE_INFINITY;
    }

    private static boolean isNearPoint(float x1, float y1, float x2, float y2, float epsilon){
        // epsilon must be positive; this assertion runs only when assertions are enabled.
        assert epsilon > 0.0F : "";
        return MathUtil.nearlyEqual(x1, x2, epsilon) && MathUtil.nearlyEqual(y1, y2, epsilon);
    }
}
