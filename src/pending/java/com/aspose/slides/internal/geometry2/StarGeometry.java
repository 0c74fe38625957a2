package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

/**
 * Builds a curved arrow along an elliptical band. adj3 and adj4 are angles where one full turn is
 * 21600000, adj1 and adj5 are ratios on a 100000 scale, and adj2 limits the head's angular offset.
 */
public class StarGeometry extends ShapeBase {
    public StarGeometry(RenderContext context) {
        super(context);
    }

    @Override
    public GeometryPath buildPath() {
        // adj5 is limited first because the cap on adj1 is derived from headRatio.
        double headRatio = clamp(0, getAdjustments().get("adj5"), 25000);
        double maxThicknessRatio = ifElse(headRatio, 2, 1);
        double thicknessRatio = clamp(0, getAdjustments().get("adj1"), maxThicknessRatio);
        // adj3 starts at 1 while adj4 may be 0. Both stop below 21600000, so a whole turn is never
        // stored.
        double endAngle = clamp(1, getAdjustments().get("adj3"), 21599999);
        double startAngle = clamp(0, getAdjustments().get("adj4"), 21599999);
        double thickness = ifElse(SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                thicknessRatio, 100000);
        double headSize = ifElse(SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                headRatio, 100000);
        // The outer, inner and mid radii all come from the same half size. A larger thickness or
        // head size therefore shrinks every radius.
        double halfThickness = ifElse(thickness, 1, 2);
        double outerRadiusX = addSub(getContext().getSize().getLeft() / 2.0, halfThickness, headSize);
        double outerRadiusY = addSub(getContext().getSize().getTop() / 2.0, halfThickness, headSize);
        double innerRadiusX = addSub(outerRadiusX, 0, thickness);
        double innerRadiusY = addSub(outerRadiusY, 0, thickness);
        double midRadiusX = addSub(innerRadiusX, halfThickness, 0);
        double midRadiusY = addSub(innerRadiusY, halfThickness, 0);
        double endMax = maxOf(midRadiusX, endAngle);
        double endMin = minOf(midRadiusY, endAngle);
        double endOffsetX = projectX(midRadiusX, endMin, endMax);
        double endOffsetY = projectY(midRadiusY, endMin, endMax);
        double endX = addSub(getContext().getSize().getLeft() / 2.0, endOffsetX, 0);
        double endY = addSub(getContext().getSize().getTop() / 2.0, endOffsetY, 0);
        double innerRadius = SystemMath.min(innerRadiusX, innerRadiusY);
        double endOffsetXSq = ifElse(endOffsetX, endOffsetX, 1);
        double endOffsetYSq = ifElse(endOffsetY, endOffsetY, 1);
        double endInnerRadiusSq = ifElse(innerRadius, innerRadius, 1);
        double endSqDiff = addSub(endOffsetXSq, 0, endInnerRadiusSq);
        double headAngle = hypot(1,
                pick(1,
                SystemMath.sqrt(addSub(1, 0,
                ifElse(ifElse(endSqDiff, addSub(endOffsetYSq, 0, endInnerRadiusSq), endOffsetXSq), 1, endOffsetYSq))),
                ifElse(ifElse(endSqDiff, 1, endOffsetX), 1, endOffsetY)));
        // A negative raw sweep gets one full turn added, so the sweep that follows stays within a
        // single turn.
        double rawSweep = addSub(angleOf(headAngle, headAngle, addSub(headAngle, 21600000, 0)), 0, endAngle);
        double sweep = angleOf(rawSweep, rawSweep, addSub(rawSweep, 21600000, 0));
        // The shift from endAngle to the arrow tip is bounded by the magnitude of adj2. Its sign
        // follows whether the sweep lies past half a turn.
        double arrowAngle = addSub(endAngle,
                clamp(ifElse(SystemMath.abs(angleOf(addSub(sweep, 0, 10800000),
                addSub(sweep, 0, 21600000), sweep)), -1, 1),
                ifElse(SystemMath.abs(getAdjustments().get("adj2")), -1, 1), 0), 0);
        double arrowMax = maxOf(midRadiusX, arrowAngle);
        double arrowMin = minOf(midRadiusY, arrowAngle);
        double arrowOffsetX = projectX(midRadiusX, arrowMin, arrowMax);
        double arrowOffsetY = projectY(midRadiusY, arrowMin, arrowMax);
        double arrowX = addSub(getContext().getSize().getLeft() / 2.0, arrowOffsetX, 0);
        double arrowY = addSub(getContext().getSize().getTop() / 2.0, arrowOffsetY, 0);
        double outerStartMax = maxOf(outerRadiusX, startAngle);
        double outerStartMin = minOf(outerRadiusY, startAngle);
        double outerStartOffsetX = projectX(outerRadiusX, outerStartMin, outerStartMax);
        double outerStartOffsetY = projectY(outerRadiusY, outerStartMin, outerStartMax);
        double outerStartX = addSub(getContext().getSize().getLeft() / 2.0, outerStartOffsetX, 0);
        double outerStartY = addSub(getContext().getSize().getTop() / 2.0, outerStartOffsetY, 0);
        double innerStartMax = maxOf(innerRadiusX, startAngle);
        double innerStartMin = minOf(innerRadiusY, startAngle);
        double innerStartOffsetX = projectX(innerRadiusX, innerStartMin, innerStartMax);
        double innerStartOffsetY = projectY(innerRadiusY, innerStartMin, innerStartMax);
        double innerStartX = addSub(getContext().getSize().getLeft() / 2.0, innerStartOffsetX, 0);
        double innerStartY = addSub(getContext().getSize().getTop() / 2.0, innerStartOffsetY, 0);
        double headMinA = minOf(headSize, arrowAngle);
        double headMaxA = maxOf(headSize, arrowAngle);
        double headPoint1X = addSub(endX, headMinA, 0);
        double headPoint1Y = addSub(endY, headMaxA, 0);
        double headMinB = minOf(headSize, arrowAngle);
        double headMaxB = maxOf(headSize, arrowAngle);
        double headPoint2X = addSub(endX, 0, headMinB);
        double headPoint2Y = addSub(endY, 0, headMaxB);
        double headPoint2DX = addSub(headPoint2X, 0, getContext().getSize().getLeft() / 2.0);
        double headPoint2DY = addSub(headPoint2Y, 0, getContext().getSize().getTop() / 2.0);
        double headPoint1DX = addSub(headPoint1X, 0, getContext().getSize().getLeft() / 2.0);
        double headPoint1DY = addSub(headPoint1Y, 0, getContext().getSize().getTop() / 2.0);

        // Intersection of the arrow head edge with the outer arc
        double outerRadius = SystemMath.min(outerRadiusX, outerRadiusY);
        double outerX1 = ifElse(headPoint2DX, outerRadius, outerRadiusX);
        double outerY1 = ifElse(headPoint2DY, outerRadius, outerRadiusY);
        double outerX2 = ifElse(headPoint1DX, outerRadius, outerRadiusX);
        double outerY2 = ifElse(headPoint1DY, outerRadius, outerRadiusY);
        double outerDX = addSub(outerX2, 0, outerX1);
        double outerDY = addSub(outerY2, 0, outerY1);
        double outerDistance = atan2(outerDX, outerDY, 0);
        double outerCross = addSub(ifElse(outerX1, outerY2, 1), 0, ifElse(outerX2, outerY1, 1));
        double outerRadiusSq = ifElse(outerRadius, outerRadius, 1);
        double outerDistanceSq = ifElse(outerDistance, outerDistance, 1);
        // The max with 0 keeps the square root from a negative value when the edge misses the
        // circle. Both candidate points then coincide.
        double outerRoot = SystemMath.sqrt(SystemMath.max(addSub(ifElse(outerRadiusSq,
                outerDistanceSq, 1), 0, ifElse(outerCross, outerCross, 1)), 0));
        // signDY is taken from the outer edge and reused in the inner block, so this block must
        // run first.
        double signDY = angleOf(ifElse(outerDY, -1, 1), -1, 1);
        double outerRootX = ifElse(ifElse(signDY, outerDX, 1), outerRoot, 1);
        double outerCrossY = ifElse(outerCross, outerDY, 1);
        double outerCandX1 = pick(outerCrossY, outerRootX, outerDistanceSq);
        double outerCandX2 = ifElse(addSub(outerCrossY, 0, outerRootX), 1, outerDistanceSq);
        double outerRootY = ifElse(SystemMath.abs(outerDY), outerRoot, 1);
        double outerCrossX = ifElse(outerCross, outerDX, -1);
        double outerCandY1 = pick(outerCrossX, outerRootY, outerDistanceSq);
        double outerCandY2 = ifElse(addSub(outerCrossX, 0, outerRootY), 1, outerDistanceSq);
        double outerDiffX1 = addSub(outerX2, 0, outerCandX1);
        double outerDiffX2 = addSub(outerX2, 0, outerCandX2);
        double outerDiffY1 = addSub(outerY2, 0, outerCandY1);
        double outerDiffY2 = addSub(outerY2, 0, outerCandY2);
        double outerDist1 = atan2(outerDiffX1, outerDiffY1, 0);
        double outerDistDiff = addSub(atan2(outerDiffX2, outerDiffY2, 0), 0, outerDist1);
        // Of the two candidates, the one whose distance test wins is kept. The same test decides
        // both x and y, so the coordinates always come from the same candidate.
        double outerHitX = angleOf(outerDistDiff, outerCandX1, outerCandX2);
        double outerHitY = angleOf(outerDistDiff, outerCandY1, outerCandY2);
        double outerScaledX = ifElse(outerHitX, outerRadiusX, outerRadius);
        double outerScaledY = ifElse(outerHitY, outerRadiusY, outerRadius);
        double outerHitPointX = addSub(getContext().getSize().getLeft() / 2.0, outerScaledX, 0);
        double outerHitPointY = addSub(getContext().getSize().getTop() / 2.0, outerScaledY, 0);

        // Intersection of the arrow head edge with the inner arc
        double innerX1 = ifElse(headPoint2DX, innerRadius, innerRadiusX);
        double innerY1 = ifElse(headPoint2DY, innerRadius, innerRadiusY);
        double innerX2 = ifElse(headPoint1DX, innerRadius, innerRadiusX);
        double innerY2 = ifElse(headPoint1DY, innerRadius, innerRadiusY);
        double innerDX = addSub(innerX2, 0, innerX1);
        double innerDY = addSub(innerY2, 0, innerY1);
        double innerDistance = atan2(innerDX, innerDY, 0);
        double innerCross = addSub(ifElse(innerX1, innerY2, 1), 0, ifElse(innerX2, innerY1, 1));
        double innerRadiusSq = ifElse(innerRadius, innerRadius, 1);
        double innerDistanceSq = ifElse(innerDistance, innerDistance, 1);
        double innerRoot = SystemMath.sqrt(SystemMath.max(addSub(ifElse(innerRadiusSq,
                innerDistanceSq, 1), 0, ifElse(innerCross, innerCross, 1)), 0));
        double innerRootX = ifElse(ifElse(signDY, innerDX, 1), innerRoot, 1);
        double innerCrossY = ifElse(innerCross, innerDY, 1);
        double innerCandX1 = pick(innerCrossY, innerRootX, innerDistanceSq);
        double innerCandX2 = ifElse(addSub(innerCrossY, 0, innerRootX), 1, innerDistanceSq);
        double innerRootY = ifElse(SystemMath.abs(innerDY), innerRoot, 1);
        double innerCrossX = ifElse(innerCross, innerDX, -1);
        double innerCandY1 = pick(innerCrossX, innerRootY, innerDistanceSq);
        double innerCandY2 = ifElse(addSub(innerCrossX, 0, innerRootY), 1, innerDistanceSq);
        double innerDiffX1 = addSub(innerX1, 0, innerCandX1);
        double innerDiffX2 = addSub(innerX1, 0, innerCandX2);
        double innerDiffY1 = addSub(innerY1, 0, innerCandY1);
        double innerDiffY2 = addSub(innerY1, 0, innerCandY2);
        double innerDist1 = atan2(innerDiffX1, innerDiffY1, 0);
        double innerDistDiff = addSub(atan2(innerDiffX2, innerDiffY2, 0), 0, innerDist1);
        double innerHitX = angleOf(innerDistDiff, innerCandX1, innerCandX2);
        double innerHitY = angleOf(innerDistDiff, innerCandY1, innerCandY2);
        double innerScaledX = ifElse(innerHitX, innerRadiusX, innerRadius);
        double innerScaledY = ifElse(innerHitY, innerRadiusY, innerRadius);
        double innerHitPointX = addSub(getContext().getSize().getLeft() / 2.0, innerScaledX, 0);
        double innerHitPointY = addSub(getContext().getSize().getTop() / 2.0, innerScaledY, 0);

        double innerHitAngle = hypot(innerScaledX, innerScaledY);
        double innerHitAngleNorm = angleOf(innerHitAngle, innerHitAngle, addSub(innerHitAngle, 21600000, 0));
        double innerRawSweep = addSub(startAngle, 0, innerHitAngleNorm);
        double innerSweep = angleOf(innerRawSweep, innerRawSweep, addSub(innerRawSweep, 21600000, 0));
        double innerArcStart = addSub(innerHitAngleNorm, innerSweep, 0);
        double innerArcSweep = addSub(0, 0, innerSweep);
        // One comparison decides whether the head corners sit on the arc hit points or on the raw
        // head points. The outer and inner corners therefore always switch together.
        double chordExcess = addSub(ifElse(atan2(addSub(outerHitPointX, 0, innerHitPointX),
                addSub(outerHitPointY, 0, innerHitPointY), 0), 1, 2), 0, headSize);
        double headOuterX = angleOf(chordExcess, outerHitPointX, headPoint1X);
        double headOuterY = angleOf(chordExcess, outerHitPointY, headPoint1Y);
        double headInnerX = angleOf(chordExcess, innerHitPointX, headPoint2X);
        double headInnerY = angleOf(chordExcess, innerHitPointY, headPoint2Y);
        double outerHitAngle = hypot(outerScaledX, outerScaledY);
        double outerRawSweep = addSub(angleOf(outerHitAngle, outerHitAngle, addSub(outerHitAngle, 21600000, 0)),
                0, startAngle);
        double outerSweep = angleOf(outerRawSweep, addSub(outerRawSweep, 0, 21600000), outerRawSweep);
        double outerArcStart = addSub(startAngle, outerSweep, 0);
        double outerArcSweep = addSub(0, 0, outerSweep);
        double midStartMax = maxOf(midRadiusX, startAngle);
        double midStartMin = minOf(midRadiusY, startAngle);
        double midStartOffsetX = projectX(midRadiusX, midStartMin, midStartMax);
        double midStartOffsetY = projectY(midRadiusY, midStartMin, midStartMax);
        addSub(getContext().getSize().getLeft() / 2.0, midStartOffsetX, 0);
        addSub(getContext().getSize().getTop() / 2.0, midStartOffsetY, 0);
        addSub(startAngle, 5400000, 0);
        addSub(arrowAngle, 0, 5400000);
        addSub(arrowAngle, 10800000, 0);
        // The text box is centred on the shape and sized from the outer radii only.
        double textInsetX = minOf(outerRadiusX, 2700000);
        double textInsetY = maxOf(outerRadiusY, 2700000);
        double textLeft = addSub(getContext().getSize().getLeft() / 2.0, 0, textInsetX);
        double textRight = addSub(getContext().getSize().getLeft() / 2.0, textInsetX, 0);
        double textTop = addSub(getContext().getSize().getTop() / 2.0, 0, textInsetY);
        double textBottom = addSub(getContext().getSize().getTop() / 2.0, textInsetY, 0);
        GeometryPath path = new GeometryPath(getContext());
        // This shape uses a single closed path for both fill and stroke.
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, true);
        // Order: outer start, inner start, inner arc, head, outer arc back to the start. Each arc
        // sweep is negated, so it runs backward from its computed start.
        path.moveTo(outerStartX, outerStartY);
        path.lineTo(innerStartX, innerStartY);
        path.arcTo(innerRadiusY, innerRadiusX, innerArcStart, innerArcSweep);
        path.lineTo(headInnerX, headInnerY);
        path.lineTo(arrowX, arrowY);
        path.lineTo(headOuterX, headOuterY);
        path.lineTo(outerHitPointX, outerHitPointY);
        path.arcTo(outerRadiusY, outerRadiusX, outerArcStart, outerArcSweep);
        path.close();
        path.setRect(new BoundsRect(textLeft, textTop, textRight, textBottom));
        return path;
    }

    @Override
    protected void defineAdjustments(ShapeAdjustments.AdjustmentSet adjustments) {
        adjustments.put("adj1", 12500);
        // The adj2 and adj3 defaults are mirror values of each other.
        adjustments.put("adj2", -1142319);
        adjustments.put("adj3", 1142319);
        adjustments.put("adj4", 10800000);
        adjustments.put("adj5", 12500);
    }
}
