package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

/**
 * Builds one closed outline: an outer arc, a three-point arrowhead and an inner arc, joined by
 * close.
 */
public class FlowchartShape extends ShapeBase {
    public FlowchartShape(RenderContext context) {
        super(context);
    }

    @Override
    public GeometryPath buildPath() {
        // adj1's upper limit, adjDiv2, is derived from adj5G, so adj5 has to be read and limited
        // before adj1.
        double adj5G = clamp(0.0, getAdjustments().getValue("adj5"), 25000.0);
        double adjDiv2 = mix(adj5G, 2.0, 1.0);
        double adj1G = clamp(0.0, getAdjustments().getValue("adj1"), adjDiv2);
        // adj3 takes 1.0 as its lower limit, where adj4 takes 0.0.
        double adj3G = clamp(1.0, getAdjustments().getValue("adj3"), 21599999.0);
        double adj4G = clamp(0.0, getAdjustments().getValue("adj4"), 21599999.0);
        // hAdj and wAdj are both scaled from the shorter of height and width, not from each axis
        // separately.
        double hAdj = mix(SystemMath.min(getBounds().getSize().getHeight(), getBounds().getSize().getWidth()), adj1G, 100000.0);
        double wAdj = mix(SystemMath.min(getBounds().getSize().getHeight(), getBounds().getSize().getWidth()), adj5G, 100000.0);
        double whAdjMix = mix(hAdj, 1.0, 2.0);
        double flToW = lerp(getBounds().getSize().getWidth() / 2.0, whAdjMix, wAdj);
        double flToH = lerp(getBounds().getSize().getHeight() / 2.0, whAdjMix, wAdj);
        double L = lerp(flToW, 0.0, hAdj);
        double T = lerp(flToH, 0.0, hAdj);
        double R = lerp(L, whAdjMix, 0.0);
        double B = lerp(T, whAdjMix, 0.0);
        double wApc = lesser(R, adj3G);
        double hApc = greater(B, adj3G);
        double rx = ellipseX(R, hApc, wApc);
        double ry = ellipseY(B, hApc, wApc);
        double xAR = lerp(getBounds().getSize().getWidth() / 2.0, rx, 0.0);
        double yAR = lerp(getBounds().getSize().getHeight() / 2.0, ry, 0.0);
        double innerR = SystemMath.min(L, T);
        double rxSq = mix(rx, rx, 1.0);
        double rySq = mix(ry, ry, 1.0);
        double innerRSq = mix(innerR, innerR, 1.0);
        double rxSqDiff = lerp(rxSq, 0.0, innerRSq);
        // headAngle combines rx, ry and innerR. angleDelta and maxAngle are derived from it and
        // become the upper limit for adj2.
        double headAngle = atan2(1.0,
                addDivide(1.0,
                SystemMath.sqrt(lerp(1.0, 0.0,
                mix(mix(rxSqDiff, lerp(rySq, 0.0, innerRSq), rxSq), 1.0, rySq))),
                mix(mix(rxSqDiff, 1.0, rx), 1.0, ry)));
        double angleDelta = lerp(bound(headAngle, headAngle, lerp(headAngle, 21600000.0, 0.0)), 0.0, adj3G);
        double wrappedDelta = bound(angleDelta, angleDelta, lerp(angleDelta, 21600000.0, 0.0));
        double maxAngle = SystemMath.abs(bound(lerp(wrappedDelta, 0.0, 10800000.0),
                lerp(wrappedDelta, 0.0, 21600000.0), wrappedDelta));
        // adj2 is limited by maxAngle, which depends on adj3G and the ring sizes, so it can only
        // be read after them.
        double arrowAngle = lerp(adj3G, clamp(0.0, getAdjustments().getValue("adj2"), maxAngle), 0.0);
        double wArrow = lesser(R, arrowAngle);
        double hArrow = greater(B, arrowAngle);
        double arrowRx = ellipseX(R, hArrow, wArrow);
        double arrowRy = ellipseY(B, hArrow, wArrow);
        double xArrow = lerp(getBounds().getSize().getWidth() / 2.0, arrowRx, 0.0);
        double yArrow = lerp(getBounds().getSize().getHeight() / 2.0, arrowRy, 0.0);
        double wStart = lesser(flToW, adj4G);
        double hStart = greater(flToH, adj4G);
        double startRx = ellipseX(flToW, hStart, wStart);
        double startRy = ellipseY(flToH, hStart, wStart);
        double xStart = lerp(getBounds().getSize().getWidth() / 2.0, startRx, 0.0);
        double yStart = lerp(getBounds().getSize().getHeight() / 2.0, startRy, 0.0);
        double headDxOuter = greater(wAdj, arrowAngle);
        double headDyOuter = lesser(wAdj, arrowAngle);
        double xHeadOuter = lerp(xAR, headDxOuter, 0.0);
        double yHeadOuter = lerp(yAR, headDyOuter, 0.0);
        double headDxInner = greater(wAdj, arrowAngle);
        double headDyInner = lesser(wAdj, arrowAngle);
        double xHeadInner = lerp(xAR, 0.0, headDxInner);
        double yHeadInner = lerp(yAR, 0.0, headDyInner);
        double relXInner = lerp(xHeadInner, 0.0, getBounds().getSize().getWidth() / 2.0);
        double relYInner = lerp(yHeadInner, 0.0, getBounds().getSize().getHeight() / 2.0);
        double relXOuter = lerp(xHeadOuter, 0.0, getBounds().getSize().getWidth() / 2.0);
        double relYOuter = lerp(yHeadOuter, 0.0, getBounds().getSize().getHeight() / 2.0);

        // Where the arrowhead line meets the outer circle
        double outerR = SystemMath.min(flToW, flToH);
        double px1 = mix(relXInner, outerR, flToW);
        double py1 = mix(relYInner, outerR, flToH);
        double px2 = mix(relXOuter, outerR, flToW);
        double py2 = mix(relYOuter, outerR, flToH);
        double lineDx = lerp(px2, 0.0, px1);
        double lineDy = lerp(py2, 0.0, py1);
        double lineLen = magnitude(lineDx, lineDy, 0.0);
        double cross = lerp(mix(px1, py2, 1.0), 0.0, mix(px2, py1, 1.0));
        double outerRSq = mix(outerR, outerR, 1.0);
        double lineLenSq = mix(lineLen, lineLen, 1.0);
        // The max with 0.0 keeps the square-root argument non-negative. A negative argument yields
        // NaN, which would spread into every later point when the line misses the circle.
        double disc = SystemMath.sqrt(SystemMath.max(lerp(mix(outerRSq,
                lineLenSq, 1.0), 0.0, mix(cross, cross, 1.0)), 0.0));
        double sign = bound(mix(lineDy, -1.0, 1.0), -1.0, 1.0);
        double sdx = mix(mix(sign, lineDx, 1.0), disc, 1.0);
        double cdy = mix(cross, lineDy, 1.0);
        double ix1 = addDivide(cdy, sdx, lineLenSq);
        double ix2 = mix(lerp(cdy, 0.0, sdx), 1.0, lineLenSq);
        double sdy = mix(SystemMath.abs(lineDy), disc, 1.0);
        double cdx = mix(cross, lineDx, -1.0);
        double iy1 = addDivide(cdx, sdy, lineLenSq);
        double iy2 = mix(lerp(cdx, 0.0, sdy), 1.0, lineLenSq);
        double ex1 = lerp(px2, 0.0, ix1);
        double ex2 = lerp(px2, 0.0, ix2);
        double ey1 = lerp(py2, 0.0, iy1);
        double ey2 = lerp(py2, 0.0, iy2);
        double dist1 = magnitude(ex1, ey1, 0.0);
        double distDiff = lerp(magnitude(ex2, ey2, 0.0), 0.0, dist1);
        // distDiff decides which root, (ix1, iy1) or (ix2, iy2), is kept. x and y use the same
        // test, so both coordinates come from one root.
        double ix = bound(distDiff, ix1, ix2);
        double iy = bound(distDiff, iy1, iy2);
        double ixScaled = mix(ix, flToW, outerR);
        double iyScaled = mix(iy, flToH, outerR);
        double xOuterHit = lerp(getBounds().getSize().getWidth() / 2.0, ixScaled, 0.0);
        double yOuterHit = lerp(getBounds().getSize().getHeight() / 2.0, iyScaled, 0.0);

        // Where the arrowhead line meets the inner circle
        double qx1 = mix(relXInner, innerR, L);
        double qy1 = mix(relYInner, innerR, T);
        double qx2 = mix(relXOuter, innerR, L);
        double qy2 = mix(relYOuter, innerR, T);
        double innerLineDx = lerp(qx2, 0.0, qx1);
        double innerLineDy = lerp(qy2, 0.0, qy1);
        double innerLineLen = magnitude(innerLineDx, innerLineDy, 0.0);
        double innerCross = lerp(mix(qx1, qy2, 1.0), 0.0, mix(qx2, qy1, 1.0));
        double innerRSquared = mix(innerR, innerR, 1.0);
        double innerLineLenSq = mix(innerLineLen, innerLineLen, 1.0);
        // Uses the same non-negative guard as the outer intersection, for the same NaN reason.
        double innerDisc = SystemMath.sqrt(SystemMath.max(lerp(mix(innerRSquared,
                innerLineLenSq, 1.0), 0.0, mix(innerCross, innerCross, 1.0)), 0.0));
        // The inner intersection reuses sign from the outer line rather than deriving its own from
        // innerLineDy.
        double innerSdx = mix(mix(sign, innerLineDx, 1.0), innerDisc, 1.0);
        double innerCdy = mix(innerCross, innerLineDy, 1.0);
        double jx1 = addDivide(innerCdy, innerSdx, innerLineLenSq);
        double jx2 = mix(lerp(innerCdy, 0.0, innerSdx), 1.0, innerLineLenSq);
        double innerSdy = mix(SystemMath.abs(innerLineDy), innerDisc, 1.0);
        double innerCdx = mix(innerCross, innerLineDx, -1.0);
        double jy1 = addDivide(innerCdx, innerSdy, innerLineLenSq);
        double jy2 = mix(lerp(innerCdx, 0.0, innerSdy), 1.0, innerLineLenSq);
        double fx1 = lerp(qx1, 0.0, jx1);
        double fx2 = lerp(qx1, 0.0, jx2);
        double fy1 = lerp(qy1, 0.0, jy1);
        double fy2 = lerp(qy1, 0.0, jy2);
        double innerDist1 = magnitude(fx1, fy1, 0.0);
        double innerDistDiff = lerp(magnitude(fx2, fy2, 0.0), 0.0, innerDist1);
        double jx = bound(innerDistDiff, jx1, jx2);
        double jy = bound(innerDistDiff, jy1, jy2);
        double jxScaled = mix(jx, L, innerR);
        double jyScaled = mix(jy, T, innerR);
        double xInnerHit = lerp(getBounds().getSize().getWidth() / 2.0, jxScaled, 0.0);
        double yInnerHit = lerp(getBounds().getSize().getHeight() / 2.0, jyScaled, 0.0);

        double innerAngleRaw = atan2(jxScaled, jyScaled);
        double innerStartAngle = bound(innerAngleRaw, innerAngleRaw, lerp(innerAngleRaw, 21600000.0, 0.0));
        double innerSweepRaw = lerp(adj4G, 0.0, innerStartAngle);
        double innerSweep = bound(innerSweepRaw, lerp(innerSweepRaw, 0.0, 21600000.0), innerSweepRaw);
        // headCheck compares the distance between the outer and inner hits with wAdj. The bound
        // calls below then switch both head corners together, between the circle hits and
        // xHeadOuter/xHeadInner.
        double headCheck = lerp(mix(magnitude(lerp(xOuterHit, 0.0, xInnerHit), lerp(yOuterHit, 0.0, yInnerHit), 0.0),
                1.0, 2.0), 0.0, wAdj);
        double xHead1 = bound(headCheck, xOuterHit, xHeadOuter);
        double yHead1 = bound(headCheck, yOuterHit, yHeadOuter);
        double xHead2 = bound(headCheck, xInnerHit, xHeadInner);
        double yHead2 = bound(headCheck, yInnerHit, yHeadInner);
        double outerAngleRaw = atan2(ixScaled, iyScaled);
        double outerSweepRaw = lerp(bound(outerAngleRaw, outerAngleRaw, lerp(outerAngleRaw, 21600000.0, 0.0)), 0.0, adj4G);
        double outerSweep = bound(outerSweepRaw, outerSweepRaw, lerp(outerSweepRaw, 21600000.0, 0.0));
        double wEnd = lesser(R, adj4G);
        double hEnd = greater(B, adj4G);
        double endRx = ellipseX(R, hEnd, wEnd);
        double endRy = ellipseY(B, hEnd, wEnd);
        lerp(getBounds().getSize().getWidth() / 2.0, endRx, 0.0);
        lerp(getBounds().getSize().getHeight() / 2.0, endRy, 0.0);
        lerp(adj4G, 0.0, 5400000.0);
        lerp(arrowAngle, 5400000.0, 0.0);
        lerp(arrowAngle, 10800000.0, 0.0);
        // textDx and textDy come from flToW and flToH with 2700000.0. textLeft/textRight and
        // textTop/textBottom reuse them with their operands swapped around width / 2.0 and height
        // / 2.0.
        double textDx = greater(flToW, 2700000.0);
        double textDy = lesser(flToH, 2700000.0);
        double textLeft = lerp(getBounds().getSize().getWidth() / 2.0, 0.0, textDx);
        double textRight = lerp(getBounds().getSize().getWidth() / 2.0, textDx, 0.0);
        double textTop = lerp(getBounds().getSize().getHeight() / 2.0, 0.0, textDy);
        double textBottom = lerp(getBounds().getSize().getHeight() / 2.0, textDy, 0.0);

        GeometryPath path = new GeometryPath(getBounds());

        path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, true);
        path.moveTo(xStart, yStart);
        // The outer arc runs from (xStart, yStart) at angle adj4G, so moveTo must come first. The
        // inner arc later uses radii T and L with innerStartAngle and innerSweep.
        path.arcTo(flToH, flToW, adj4G, outerSweep);
        path.lineTo(xHead1, yHead1);
        path.lineTo(xArrow, yArrow);
        path.lineTo(xHead2, yHead2);
        path.lineTo(xInnerHit, yInnerHit);
        path.arcTo(T, L, innerStartAngle, innerSweep);
        // close supplies the last edge, from the end of the inner arc back to (xStart, yStart).
        path.close();
        path.setRect(new BoundsRect(textLeft, textTop, textRight, textBottom));
        return path;
    }

    @Override
    protected void applyDefaults(ShapeAdjustments.AdjustmentSet defaults) {
        // The adj2 and adj3 defaults sum to 21600000 (1142319 + 20457681), the constant used in
        // the angle wrapping above. adj1 and adj5 share 12500.
        defaults.setDefault("adj1", 12500.0);
        defaults.setDefault("adj2", 1142319.0);
        defaults.setDefault("adj3", 20457681.0);
        defaults.setDefault("adj4", 10800000.0);
        defaults.setDefault("adj5", 12500.0);
    }
}
