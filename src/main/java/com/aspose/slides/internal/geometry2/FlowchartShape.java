/*
 * Builds a curved arrow band between two concentric ellipses about the frame centre. createPath
 * pins the five adjustments and derives the outer, inner and middle radii from the smaller frame
 * side. It then places the band's start on the outer ellipse at adj4 and the tip on the middle
 * ellipse at adj3 plus a clamped adj2. Next it finds where the arrowhead edge crosses each ellipse
 * by mapping that ellipse onto a circle. The outline runs along the outer arc, around the head and
 * back along the inner arc.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class FlowchartShape extends ShapeBase {
    public FlowchartShape(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        double adj5G = pin(0.0, getAdjustments().get("adj5"), 25000.0);
        double adjDiv2 = multiplyDivide(adj5G, 2.0, 1.0);
        // adj1 is capped at twice adj5, so hAdj / 2 never exceeds wAdj and flToW, flToH stay
        // within the half-frame; adj5 = 40000 pins to 25000, then adj1 = 60000 pins to 50000.
        double adj1G = pin(0.0, getAdjustments().get("adj1"), adjDiv2);
        double adj3G = pin(1.0, getAdjustments().get("adj3"), 21599999.0);
        double adj4G = pin(0.0, getAdjustments().get("adj4"), 21599999.0);
        // hAdj is the band thickness and wAdj the head's half-width, both scaled from the smaller
        // side; on a 200 by 100 frame with the defaults, hAdj = wAdj = 12.5, flToW = 100 + 6.25 −
        // 12.5 = 93.75 and flToH = 43.75.
        double hAdj = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1G, 100000.0);
        double wAdj = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj5G, 100000.0);
        double whAdjMix = multiplyDivide(hAdj, 1.0, 2.0);
        double flToW = addSub(getContext().getSize().getWidth() / 2.0, whAdjMix, wAdj);
        double flToH = addSub(getContext().getSize().getHeight() / 2.0, whAdjMix, wAdj);
        // Inner radii are the outer ones minus the thickness, and R, B sit midway: L = 81.25, T =
        // 31.25, R = 87.5 and B = 37.5 in the example above.
        double L = addSub(flToW, 0.0, hAdj);
        double T = addSub(flToH, 0.0, hAdj);
        double R = addSub(L, whAdjMix, 0.0);
        double B = addSub(T, whAdjMix, 0.0);
        // (xAR, yAR) is the point on the middle ellipse at the end angle adj3G.
        double wApc = scaledCos(R, adj3G);
        double hApc = scaledSin(B, adj3G);
        double rx = ellipseX(R, hApc, wApc);
        double ry = ellipseY(B, hApc, wApc);
        double xAR = addSub(getContext().getSize().getWidth() / 2.0, rx, 0.0);
        double yAR = addSub(getContext().getSize().getHeight() / 2.0, ry, 0.0);
        double innerR = SystemMath.min(L, T);
        double rxSq = multiplyDivide(rx, rx, 1.0);
        double rySq = multiplyDivide(ry, ry, 1.0);
        double innerRSq = multiplyDivide(innerR, innerR, 1.0);
        double rxSqDiff = addSub(rxSq, 0.0, innerRSq);
        double headAngle = atan2Angle(1.0,
                addDivide(1.0,
                SystemMath.sqrt(addSub(1.0, 0.0,
                multiplyDivide(multiplyDivide(rxSqDiff, addSub(rySq, 0.0, innerRSq), rxSq), 1.0, rySq))),
                multiplyDivide(multiplyDivide(rxSqDiff, 1.0, rx), 1.0, ry)));
        // headAngle is normalised into a positive turn, its offset from adj3G is wrapped into
        // 0..21600000, and anything past 10800000 is folded back, so maxAngle stays in
        // 0..10800000; a wrapped 15000000 gives |15000000 − 21600000| = 6600000.
        double angleDelta = addSub(ifElse(headAngle, headAngle, addSub(headAngle, 21600000.0, 0.0)), 0.0, adj3G);
        double wrappedDelta = ifElse(angleDelta, angleDelta, addSub(angleDelta, 21600000.0, 0.0));
        double maxAngle = SystemMath.abs(ifElse(addSub(wrappedDelta, 0.0, 10800000.0),
                addSub(wrappedDelta, 0.0, 21600000.0), wrappedDelta));
        // The tip lies past the end angle by adj2, limited to maxAngle.
        double arrowAngle = addSub(adj3G, pin(0.0, getAdjustments().get("adj2"), maxAngle), 0.0);
        double wArrow = scaledCos(R, arrowAngle);
        double hArrow = scaledSin(B, arrowAngle);
        double arrowRx = ellipseX(R, hArrow, wArrow);
        double arrowRy = ellipseY(B, hArrow, wArrow);
        double xArrow = addSub(getContext().getSize().getWidth() / 2.0, arrowRx, 0.0);
        double yArrow = addSub(getContext().getSize().getHeight() / 2.0, arrowRy, 0.0);
        double wStart = scaledCos(flToW, adj4G);
        double hStart = scaledSin(flToH, adj4G);
        double startRx = ellipseX(flToW, hStart, wStart);
        double startRy = ellipseY(flToH, hStart, wStart);
        double xStart = addSub(getContext().getSize().getWidth() / 2.0, startRx, 0.0);
        double yStart = addSub(getContext().getSize().getHeight() / 2.0, startRy, 0.0);
        // The two head corners use the same offset, added and subtracted, so they sit
        // symmetrically about (xAR, yAR).
        double headDxOuter = scaledSin(wAdj, arrowAngle);
        double headDyOuter = scaledCos(wAdj, arrowAngle);
        double xHeadOuter = addSub(xAR, headDxOuter, 0.0);
        double yHeadOuter = addSub(yAR, headDyOuter, 0.0);
        double headDxInner = scaledSin(wAdj, arrowAngle);
        double headDyInner = scaledCos(wAdj, arrowAngle);
        double xHeadInner = addSub(xAR, 0.0, headDxInner);
        double yHeadInner = addSub(yAR, 0.0, headDyInner);
        double relXInner = addSub(xHeadInner, 0.0, getContext().getSize().getWidth() / 2.0);
        double relYInner = addSub(yHeadInner, 0.0, getContext().getSize().getHeight() / 2.0);
        double relXOuter = addSub(xHeadOuter, 0.0, getContext().getSize().getWidth() / 2.0);
        double relYOuter = addSub(yHeadOuter, 0.0, getContext().getSize().getHeight() / 2.0);

        // Where the arrowhead line meets the outer circle
        double outerR = SystemMath.min(flToW, flToH);
        // Dividing x by flToW and y by flToH and multiplying both by outerR turns the outer
        // ellipse into a circle of radius outerR, where the line–circle formula below applies.
        double px1 = multiplyDivide(relXInner, outerR, flToW);
        double py1 = multiplyDivide(relYInner, outerR, flToH);
        double px2 = multiplyDivide(relXOuter, outerR, flToW);
        double py2 = multiplyDivide(relYOuter, outerR, flToH);
        double lineDx = addSub(px2, 0.0, px1);
        double lineDy = addSub(py2, 0.0, py1);
        double lineLen = magnitude(lineDx, lineDy, 0.0);
        double cross = addSub(multiplyDivide(px1, py2, 1.0), 0.0, multiplyDivide(px2, py1, 1.0));
        double outerRSq = multiplyDivide(outerR, outerR, 1.0);
        double lineLenSq = multiplyDivide(lineLen, lineLen, 1.0);
        // When the line misses the circle the radicand is clamped to 0, so sqrt never sees a
        // negative value and both roots collapse to the point nearest the centre.
        double disc = SystemMath.sqrt(SystemMath.max(addSub(multiplyDivide(outerRSq,
                lineLenSq, 1.0), 0.0, multiplyDivide(cross, cross, 1.0)), 0.0));
        // sign is −1 only when lineDy is negative, so a horizontal line counts as positive.
        double sign = ifElse(multiplyDivide(lineDy, -1.0, 1.0), -1.0, 1.0);
        double sdx = multiplyDivide(multiplyDivide(sign, lineDx, 1.0), disc, 1.0);
        double cdy = multiplyDivide(cross, lineDy, 1.0);
        double ix1 = addDivide(cdy, sdx, lineLenSq);
        double ix2 = multiplyDivide(addSub(cdy, 0.0, sdx), 1.0, lineLenSq);
        double sdy = multiplyDivide(SystemMath.abs(lineDy), disc, 1.0);
        double cdx = multiplyDivide(cross, lineDx, -1.0);
        double iy1 = addDivide(cdx, sdy, lineLenSq);
        double iy2 = multiplyDivide(addSub(cdx, 0.0, sdy), 1.0, lineLenSq);
        double ex1 = addSub(px2, 0.0, ix1);
        double ex2 = addSub(px2, 0.0, ix2);
        double ey1 = addSub(py2, 0.0, iy1);
        double ey2 = addSub(py2, 0.0, iy2);
        double dist1 = magnitude(ex1, ey1, 0.0);
        double distDiff = addSub(magnitude(ex2, ey2, 0.0), 0.0, dist1);
        // distDiff is positive when root 1 is nearer the outer head corner (px2, py2), and that
        // nearer root is kept.
        double ix = ifElse(distDiff, ix1, ix2);
        double iy = ifElse(distDiff, iy1, iy2);
        // Scaling back by flToW / outerR and flToH / outerR undoes the circle mapping.
        double ixScaled = multiplyDivide(ix, flToW, outerR);
        double iyScaled = multiplyDivide(iy, flToH, outerR);
        double xOuterHit = addSub(getContext().getSize().getWidth() / 2.0, ixScaled, 0.0);
        double yOuterHit = addSub(getContext().getSize().getHeight() / 2.0, iyScaled, 0.0);

        // Where the arrowhead line meets the inner circle
        double qx1 = multiplyDivide(relXInner, innerR, L);
        double qy1 = multiplyDivide(relYInner, innerR, T);
        double qx2 = multiplyDivide(relXOuter, innerR, L);
        double qy2 = multiplyDivide(relYOuter, innerR, T);
        double innerLineDx = addSub(qx2, 0.0, qx1);
        double innerLineDy = addSub(qy2, 0.0, qy1);
        double innerLineLen = magnitude(innerLineDx, innerLineDy, 0.0);
        double innerCross = addSub(multiplyDivide(qx1, qy2, 1.0), 0.0, multiplyDivide(qx2, qy1, 1.0));
        double innerRSquared = multiplyDivide(innerR, innerR, 1.0);
        double innerLineLenSq = multiplyDivide(innerLineLen, innerLineLen, 1.0);
        double innerDisc = SystemMath.sqrt(SystemMath.max(addSub(multiplyDivide(innerRSquared,
                innerLineLenSq, 1.0), 0.0, multiplyDivide(innerCross, innerCross, 1.0)), 0.0));
        double innerSdx = multiplyDivide(multiplyDivide(sign, innerLineDx, 1.0), innerDisc, 1.0);
        double innerCdy = multiplyDivide(innerCross, innerLineDy, 1.0);
        double jx1 = addDivide(innerCdy, innerSdx, innerLineLenSq);
        double jx2 = multiplyDivide(addSub(innerCdy, 0.0, innerSdx), 1.0, innerLineLenSq);
        double innerSdy = multiplyDivide(SystemMath.abs(innerLineDy), innerDisc, 1.0);
        double innerCdx = multiplyDivide(innerCross, innerLineDx, -1.0);
        double jy1 = addDivide(innerCdx, innerSdy, innerLineLenSq);
        double jy2 = multiplyDivide(addSub(innerCdx, 0.0, innerSdy), 1.0, innerLineLenSq);
        // Here the root nearer the inner corner (qx1, qy1) is kept.
        double fx1 = addSub(qx1, 0.0, jx1);
        double fx2 = addSub(qx1, 0.0, jx2);
        double fy1 = addSub(qy1, 0.0, jy1);
        double fy2 = addSub(qy1, 0.0, jy2);
        double innerDist1 = magnitude(fx1, fy1, 0.0);
        double innerDistDiff = addSub(magnitude(fx2, fy2, 0.0), 0.0, innerDist1);
        double jx = ifElse(innerDistDiff, jx1, jx2);
        double jy = ifElse(innerDistDiff, jy1, jy2);
        double jxScaled = multiplyDivide(jx, L, innerR);
        double jyScaled = multiplyDivide(jy, T, innerR);
        double xInnerHit = addSub(getContext().getSize().getWidth() / 2.0, jxScaled, 0.0);
        double yInnerHit = addSub(getContext().getSize().getHeight() / 2.0, jyScaled, 0.0);

        double innerAngleRaw = atan2Angle(jxScaled, jyScaled);
        double innerStartAngle = ifElse(innerAngleRaw, innerAngleRaw, addSub(innerAngleRaw, 21600000.0, 0.0));
        double innerSweepRaw = addSub(adj4G, 0.0, innerStartAngle);
        // Any positive raw sweep has a full turn subtracted, so the inner arc always runs
        // backward, from the inner hit toward adj4G.
        double innerSweep = ifElse(innerSweepRaw, addSub(innerSweepRaw, 0.0, 21600000.0), innerSweepRaw);
        // Half the gap between the two hits minus wAdj: hits 30 apart give 15 − 12.5 = 2.5 > 0, so
        // the hits become the head corners; otherwise the symmetric corners are used.
        double headCheck = addSub(multiplyDivide(magnitude(addSub(xOuterHit, 0.0, xInnerHit), addSub(yOuterHit, 0.0, yInnerHit), 0.0),
                1.0, 2.0), 0.0, wAdj);
        double xHead1 = ifElse(headCheck, xOuterHit, xHeadOuter);
        double yHead1 = ifElse(headCheck, yOuterHit, yHeadOuter);
        double xHead2 = ifElse(headCheck, xInnerHit, xHeadInner);
        double yHead2 = ifElse(headCheck, yInnerHit, yHeadInner);
        double outerAngleRaw = atan2Angle(ixScaled, iyScaled);
        double outerSweepRaw = addSub(ifElse(outerAngleRaw, outerAngleRaw, addSub(outerAngleRaw, 21600000.0, 0.0)), 0.0, adj4G);
        // Wrapped to a positive sweep, so the outer arc runs forward from adj4G to the outer hit.
        double outerSweep = ifElse(outerSweepRaw, outerSweepRaw, addSub(outerSweepRaw, 21600000.0, 0.0));
        double wEnd = scaledCos(R, adj4G);
        double hEnd = scaledSin(B, adj4G);
        double endRx = ellipseX(R, hEnd, wEnd);
        double endRy = ellipseY(B, hEnd, wEnd);
        addSub(getContext().getSize().getWidth() / 2.0, endRx, 0.0);
        addSub(getContext().getSize().getHeight() / 2.0, endRy, 0.0);
        addSub(adj4G, 0.0, 5400000.0);
        addSub(arrowAngle, 5400000.0, 0.0);
        addSub(arrowAngle, 10800000.0, 0.0);
        // Inscribes the rect at a quarter of 10800000 on the outer ellipse; in the example
        // textLeft ≈ 100 − 93.75 × 0.7071 ≈ 33.71 and textTop ≈ 50 − 30.94 = 19.06.
        double textDx = scaledSin(flToW, 2700000.0);
        double textDy = scaledCos(flToH, 2700000.0);
        double textLeft = addSub(getContext().getSize().getWidth() / 2.0, 0.0, textDx);
        double textRight = addSub(getContext().getSize().getWidth() / 2.0, textDx, 0.0);
        double textTop = addSub(getContext().getSize().getHeight() / 2.0, 0.0, textDy);
        double textBottom = addSub(getContext().getSize().getHeight() / 2.0, textDy, 0.0);

        GeometryPath path = new GeometryPath(getContext());

        // The order matters: outer arc, outer head corner, tip, inner head corner, inner hit, then
        // the inner arc back, so close joins the inner arc's end to the start.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(xStart, yStart);
        path.arcTo(flToH, flToW, adj4G, outerSweep);
        path.lineTo(xHead1, yHead1);
        path.lineTo(xArrow, yArrow);
        path.lineTo(xHead2, yHead2);
        path.lineTo(xInnerHit, yInnerHit);
        path.arcTo(T, L, innerStartAngle, innerSweep);
        path.close();
        path.setRect(new BoundsRect(textLeft, textTop, textRight, textBottom));
        return path;
    }

    @Override
    protected void setDefaults(AdjustmentSet defaults) {
        defaults.set("adj1", 12500.0);
        defaults.set("adj2", 1142319.0);
        defaults.set("adj3", 20457681.0);
        defaults.set("adj4", 10800000.0);
        defaults.set("adj5", 12500.0);
    }
}
