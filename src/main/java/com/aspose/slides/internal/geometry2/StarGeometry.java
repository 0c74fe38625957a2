/*
 * Builds a curved arrow: a band between inner and outer ellipses centred in the shape, starting at
 * startAngle and ending in a head whose tip lies on the band's middle ellipse. createPath pins
 * five adjustments and derives the three ellipses. It then places the head tip and base corners
 * and intersects the base line with the outer and inner ellipses to decide where the band meets
 * the head. Finally it traces one closed outline: outer start, inner start, inner arc, head, outer
 * arc back to the start. Negative angles are wrapped by adding 21600000 throughout.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class StarGeometry extends ShapeBase {
    public StarGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // adj5 (head size) is pinned to 0..25000 first, because adj1 (thickness) is then pinned to
        // twice its pinned value.
        double headRatio = pin(0, getAdjustments().get("adj5"), 25000);
        double maxThicknessRatio = multiplyDivide(headRatio, 2, 1);
        double thicknessRatio = pin(0, getAdjustments().get("adj1"), maxThicknessRatio);
        // endAngle is pinned to at least 1 and startAngle to at least 0; both stay below 21599999.
        double endAngle = pin(1, getAdjustments().get("adj3"), 21599999);
        double startAngle = pin(0, getAdjustments().get("adj4"), 21599999);
        double thickness = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                thicknessRatio, 100000);
        double headSize = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                headRatio, 100000);
        double halfThickness = multiplyDivide(thickness, 1, 2);
        // Adding halfThickness and subtracting headSize makes the middle radius half the size
        // minus headSize, so a head reaching headSize past the middle ellipse just touches the
        // bounds. For a 100x100 shape with the defaults: headSize 12.5, thickness 12.5, outer
        // radius 43.75, inner 31.25, middle 37.5, and 37.5 + 12.5 = 50.
        double outerRadiusX = addSub(getContext().getSize().getWidth() / 2.0, halfThickness, headSize);
        double outerRadiusY = addSub(getContext().getSize().getHeight() / 2.0, halfThickness, headSize);
        double innerRadiusX = addSub(outerRadiusX, 0, thickness);
        double innerRadiusY = addSub(outerRadiusY, 0, thickness);
        double midRadiusX = addSub(innerRadiusX, halfThickness, 0);
        double midRadiusY = addSub(innerRadiusY, halfThickness, 0);
        // These give the offset from the centre of the point at endAngle on the middle ellipse;
        // the head base is centred there.
        double endMax = scaledCos(midRadiusX, endAngle);
        double endMin = scaledSin(midRadiusY, endAngle);
        double endOffsetX = ellipseX(midRadiusX, endMin, endMax);
        double endOffsetY = ellipseY(midRadiusY, endMin, endMax);
        double endX = addSub(getContext().getSize().getWidth() / 2.0, endOffsetX, 0);
        double endY = addSub(getContext().getSize().getHeight() / 2.0, endOffsetY, 0);
        // The smaller inner radius serves as the circle radius both here and in the inner
        // intersection below.
        double innerRadius = SystemMath.min(innerRadiusX, innerRadiusY);
        double endOffsetXSq = multiplyDivide(endOffsetX, endOffsetX, 1);
        double endOffsetYSq = multiplyDivide(endOffsetY, endOffsetY, 1);
        double endInnerRadiusSq = multiplyDivide(innerRadius, innerRadius, 1);
        double endSqDiff = addSub(endOffsetXSq, 0, endInnerRadiusSq);
        double headAngle = atan2Angle(1,
                addDivide(1,
                SystemMath.sqrt(addSub(1, 0,
                multiplyDivide(multiplyDivide(endSqDiff, addSub(endOffsetYSq, 0, endInnerRadiusSq), endOffsetXSq), 1, endOffsetYSq))),
                multiplyDivide(multiplyDivide(endSqDiff, 1, endOffsetX), 1, endOffsetY)));
        // A positive headAngle is kept and any other has 21600000 added; subtracting endAngle and
        // wrapping again gives a non-negative sweep.
        double rawSweep = addSub(ifElse(headAngle, headAngle, addSub(headAngle, 21600000, 0)), 0, endAngle);
        double sweep = ifElse(rawSweep, rawSweep, addSub(rawSweep, 21600000, 0));
        // The sweep is folded into a half turn by subtracting 21600000 when it exceeds 10800000.
        // Pinning then yields -min(|folded sweep|, |adj2|), so adj2's sign is dropped. Example:
        // |adj2| = 1142319 and a folded sweep of 3000000 give arrowAngle = endAngle - 1142319.
        double arrowAngle = addSub(endAngle,
                pin(multiplyDivide(SystemMath.abs(ifElse(addSub(sweep, 0, 10800000),
                addSub(sweep, 0, 21600000), sweep)), -1, 1),
                multiplyDivide(SystemMath.abs(getAdjustments().get("adj2")), -1, 1), 0), 0);
        double arrowMax = scaledCos(midRadiusX, arrowAngle);
        double arrowMin = scaledSin(midRadiusY, arrowAngle);
        double arrowOffsetX = ellipseX(midRadiusX, arrowMin, arrowMax);
        double arrowOffsetY = ellipseY(midRadiusY, arrowMin, arrowMax);
        // The arrow tip lies on the middle ellipse at arrowAngle.
        double arrowX = addSub(getContext().getSize().getWidth() / 2.0, arrowOffsetX, 0);
        double arrowY = addSub(getContext().getSize().getHeight() / 2.0, arrowOffsetY, 0);
        double outerStartMax = scaledCos(outerRadiusX, startAngle);
        double outerStartMin = scaledSin(outerRadiusY, startAngle);
        double outerStartOffsetX = ellipseX(outerRadiusX, outerStartMin, outerStartMax);
        double outerStartOffsetY = ellipseY(outerRadiusY, outerStartMin, outerStartMax);
        // The outline begins at startAngle on the outer ellipse and then steps to the same angle
        // on the inner ellipse.
        double outerStartX = addSub(getContext().getSize().getWidth() / 2.0, outerStartOffsetX, 0);
        double outerStartY = addSub(getContext().getSize().getHeight() / 2.0, outerStartOffsetY, 0);
        double innerStartMax = scaledCos(innerRadiusX, startAngle);
        double innerStartMin = scaledSin(innerRadiusY, startAngle);
        double innerStartOffsetX = ellipseX(innerRadiusX, innerStartMin, innerStartMax);
        double innerStartOffsetY = ellipseY(innerRadiusY, innerStartMin, innerStartMax);
        double innerStartX = addSub(getContext().getSize().getWidth() / 2.0, innerStartOffsetX, 0);
        double innerStartY = addSub(getContext().getSize().getHeight() / 2.0, innerStartOffsetY, 0);
        double headMinA = scaledSin(headSize, arrowAngle);
        double headMaxA = scaledCos(headSize, arrowAngle);
        // The base corners sit headSize either side of the end point, along the direction given by
        // the sine and cosine of arrowAngle. Point 1 is added and point 2 subtracted.
        double headPoint1X = addSub(endX, headMinA, 0);
        double headPoint1Y = addSub(endY, headMaxA, 0);
        double headMinB = scaledSin(headSize, arrowAngle);
        double headMaxB = scaledCos(headSize, arrowAngle);
        double headPoint2X = addSub(endX, 0, headMinB);
        double headPoint2Y = addSub(endY, 0, headMaxB);
        // Offsets from the centre, which the intersection steps below require.
        double headPoint2DX = addSub(headPoint2X, 0, getContext().getSize().getWidth() / 2.0);
        double headPoint2DY = addSub(headPoint2Y, 0, getContext().getSize().getHeight() / 2.0);
        double headPoint1DX = addSub(headPoint1X, 0, getContext().getSize().getWidth() / 2.0);
        double headPoint1DY = addSub(headPoint1Y, 0, getContext().getSize().getHeight() / 2.0);

        // Intersection of the arrow head edge with the outer arc
        double outerRadius = SystemMath.min(outerRadiusX, outerRadiusY);
        // Scaling x by outerRadius/outerRadiusX and y by outerRadius/outerRadiusY maps the outer
        // ellipse onto a circle of radius outerRadius, so the line–circle formula applies; the hit
        // is scaled back to the ellipse further down.
        double outerX1 = multiplyDivide(headPoint2DX, outerRadius, outerRadiusX);
        double outerY1 = multiplyDivide(headPoint2DY, outerRadius, outerRadiusY);
        double outerX2 = multiplyDivide(headPoint1DX, outerRadius, outerRadiusX);
        double outerY2 = multiplyDivide(headPoint1DY, outerRadius, outerRadiusY);
        double outerDX = addSub(outerX2, 0, outerX1);
        double outerDY = addSub(outerY2, 0, outerY1);
        double outerDistance = magnitude(outerDX, outerDY, 0);
        double outerCross = addSub(multiplyDivide(outerX1, outerY2, 1), 0, multiplyDivide(outerX2, outerY1, 1));
        double outerRadiusSq = multiplyDivide(outerRadius, outerRadius, 1);
        double outerDistanceSq = multiplyDivide(outerDistance, outerDistance, 1);
        // The discriminant r²d² - D² is clamped at zero, so a line that misses the circle yields a
        // zero root rather than the square root of a negative number.
        double outerRoot = SystemMath.sqrt(SystemMath.max(addSub(multiplyDivide(outerRadiusSq,
                outerDistanceSq, 1), 0, multiplyDivide(outerCross, outerCross, 1)), 0));
        // signDY is -1 when dy is negative and 1 otherwise, which is the sign factor in x = (D·dy
        // ± sgn(dy)·dx·root)/d² and y = (-D·dx ± |dy|·root)/d².
        double signDY = ifElse(multiplyDivide(outerDY, -1, 1), -1, 1);
        double outerRootX = multiplyDivide(multiplyDivide(signDY, outerDX, 1), outerRoot, 1);
        double outerCrossY = multiplyDivide(outerCross, outerDY, 1);
        double outerCandX1 = addDivide(outerCrossY, outerRootX, outerDistanceSq);
        double outerCandX2 = multiplyDivide(addSub(outerCrossY, 0, outerRootX), 1, outerDistanceSq);
        double outerRootY = multiplyDivide(SystemMath.abs(outerDY), outerRoot, 1);
        double outerCrossX = multiplyDivide(outerCross, outerDX, -1);
        double outerCandY1 = addDivide(outerCrossX, outerRootY, outerDistanceSq);
        double outerCandY2 = multiplyDivide(addSub(outerCrossX, 0, outerRootY), 1, outerDistanceSq);
        // Of the two candidates, the outer hit keeps the one nearer scaled head point 1; candidate
        // 1 is chosen when candidate 2 is farther away.
        double outerDiffX1 = addSub(outerX2, 0, outerCandX1);
        double outerDiffX2 = addSub(outerX2, 0, outerCandX2);
        double outerDiffY1 = addSub(outerY2, 0, outerCandY1);
        double outerDiffY2 = addSub(outerY2, 0, outerCandY2);
        double outerDist1 = magnitude(outerDiffX1, outerDiffY1, 0);
        double outerDistDiff = addSub(magnitude(outerDiffX2, outerDiffY2, 0), 0, outerDist1);
        double outerHitX = ifElse(outerDistDiff, outerCandX1, outerCandX2);
        double outerHitY = ifElse(outerDistDiff, outerCandY1, outerCandY2);
        double outerScaledX = multiplyDivide(outerHitX, outerRadiusX, outerRadius);
        double outerScaledY = multiplyDivide(outerHitY, outerRadiusY, outerRadius);
        double outerHitPointX = addSub(getContext().getSize().getWidth() / 2.0, outerScaledX, 0);
        double outerHitPointY = addSub(getContext().getSize().getHeight() / 2.0, outerScaledY, 0);

        // Intersection of the arrow head edge with the inner arc
        double innerX1 = multiplyDivide(headPoint2DX, innerRadius, innerRadiusX);
        double innerY1 = multiplyDivide(headPoint2DY, innerRadius, innerRadiusY);
        double innerX2 = multiplyDivide(headPoint1DX, innerRadius, innerRadiusX);
        double innerY2 = multiplyDivide(headPoint1DY, innerRadius, innerRadiusY);
        double innerDX = addSub(innerX2, 0, innerX1);
        double innerDY = addSub(innerY2, 0, innerY1);
        double innerDistance = magnitude(innerDX, innerDY, 0);
        double innerCross = addSub(multiplyDivide(innerX1, innerY2, 1), 0, multiplyDivide(innerX2, innerY1, 1));
        double innerRadiusSq = multiplyDivide(innerRadius, innerRadius, 1);
        double innerDistanceSq = multiplyDivide(innerDistance, innerDistance, 1);
        double innerRoot = SystemMath.sqrt(SystemMath.max(addSub(multiplyDivide(innerRadiusSq,
                innerDistanceSq, 1), 0, multiplyDivide(innerCross, innerCross, 1)), 0));
        // Both scalings multiply the same head-point dy by a positive factor, so the sign from the
        // outer step still holds here.
        double innerRootX = multiplyDivide(multiplyDivide(signDY, innerDX, 1), innerRoot, 1);
        double innerCrossY = multiplyDivide(innerCross, innerDY, 1);
        double innerCandX1 = addDivide(innerCrossY, innerRootX, innerDistanceSq);
        double innerCandX2 = multiplyDivide(addSub(innerCrossY, 0, innerRootX), 1, innerDistanceSq);
        double innerRootY = multiplyDivide(SystemMath.abs(innerDY), innerRoot, 1);
        double innerCrossX = multiplyDivide(innerCross, innerDX, -1);
        double innerCandY1 = addDivide(innerCrossX, innerRootY, innerDistanceSq);
        double innerCandY2 = multiplyDivide(addSub(innerCrossX, 0, innerRootY), 1, innerDistanceSq);
        // The inner hit keeps the candidate nearer scaled head point 2.
        double innerDiffX1 = addSub(innerX1, 0, innerCandX1);
        double innerDiffX2 = addSub(innerX1, 0, innerCandX2);
        double innerDiffY1 = addSub(innerY1, 0, innerCandY1);
        double innerDiffY2 = addSub(innerY1, 0, innerCandY2);
        double innerDist1 = magnitude(innerDiffX1, innerDiffY1, 0);
        double innerDistDiff = addSub(magnitude(innerDiffX2, innerDiffY2, 0), 0, innerDist1);
        double innerHitX = ifElse(innerDistDiff, innerCandX1, innerCandX2);
        double innerHitY = ifElse(innerDistDiff, innerCandY1, innerCandY2);
        double innerScaledX = multiplyDivide(innerHitX, innerRadiusX, innerRadius);
        double innerScaledY = multiplyDivide(innerHitY, innerRadiusY, innerRadius);
        double innerHitPointX = addSub(getContext().getSize().getWidth() / 2.0, innerScaledX, 0);
        double innerHitPointY = addSub(getContext().getSize().getHeight() / 2.0, innerScaledY, 0);

        // The inner arc starts at startAngle, or startAngle + 21600000 after wrapping, and sweeps
        // back by innerSweep to end at the inner hit. Example: start 10800000 and hit 15000000
        // give a raw sweep of -4200000, wrapped to 17400000. The arc then starts at 32400000 and
        // ends at 15000000.
        double innerHitAngle = atan2Angle(innerScaledX, innerScaledY);
        double innerHitAngleNorm = ifElse(innerHitAngle, innerHitAngle, addSub(innerHitAngle, 21600000, 0));
        double innerRawSweep = addSub(startAngle, 0, innerHitAngleNorm);
        double innerSweep = ifElse(innerRawSweep, innerRawSweep, addSub(innerRawSweep, 21600000, 0));
        double innerArcStart = addSub(innerHitAngleNorm, innerSweep, 0);
        double innerArcSweep = addSub(0, 0, innerSweep);
        // Half the distance between the hits, minus headSize. When this is positive, the base
        // corners move onto the hit points; otherwise the raw head points are used. Example: hits
        // 30 apart with headSize 12.5 give 2.5, so the hit points are used.
        double chordExcess = addSub(multiplyDivide(magnitude(addSub(outerHitPointX, 0, innerHitPointX),
                addSub(outerHitPointY, 0, innerHitPointY), 0), 1, 2), 0, headSize);
        double headOuterX = ifElse(chordExcess, outerHitPointX, headPoint1X);
        double headOuterY = ifElse(chordExcess, outerHitPointY, headPoint1Y);
        double headInnerX = ifElse(chordExcess, innerHitPointX, headPoint2X);
        double headInnerY = ifElse(chordExcess, innerHitPointY, headPoint2Y);
        double outerHitAngle = atan2Angle(outerScaledX, outerScaledY);
        // The outer sweep is folded to zero or below, so the arc starts at the outer hit and
        // sweeps forward to startAngle. Example: start 10800000 and hit 2000000 give -8800000, so
        // the arc starts at 2000000 and sweeps 8800000.
        double outerRawSweep = addSub(ifElse(outerHitAngle, outerHitAngle, addSub(outerHitAngle, 21600000, 0)),
                0, startAngle);
        double outerSweep = ifElse(outerRawSweep, addSub(outerRawSweep, 0, 21600000), outerRawSweep);
        double outerArcStart = addSub(startAngle, outerSweep, 0);
        double outerArcSweep = addSub(0, 0, outerSweep);
        double midStartMax = scaledCos(midRadiusX, startAngle);
        double midStartMin = scaledSin(midRadiusY, startAngle);
        double midStartOffsetX = ellipseX(midRadiusX, midStartMin, midStartMax);
        double midStartOffsetY = ellipseY(midRadiusY, midStartMin, midStartMax);
        addSub(getContext().getSize().getWidth() / 2.0, midStartOffsetX, 0);
        addSub(getContext().getSize().getHeight() / 2.0, midStartOffsetY, 0);
        addSub(startAngle, 5400000, 0);
        addSub(arrowAngle, 0, 5400000);
        addSub(arrowAngle, 10800000, 0);
        // The text box is centred, with half-extents taken from both outer radii.
        double textInsetX = scaledSin(outerRadiusX, 2700000);
        double textInsetY = scaledCos(outerRadiusY, 2700000);
        double textLeft = addSub(getContext().getSize().getWidth() / 2.0, 0, textInsetX);
        double textRight = addSub(getContext().getSize().getWidth() / 2.0, textInsetX, 0);
        double textTop = addSub(getContext().getSize().getHeight() / 2.0, 0, textInsetY);
        double textBottom = addSub(getContext().getSize().getHeight() / 2.0, textInsetY, 0);
        GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(outerStartX, outerStartY);
        path.lineTo(innerStartX, innerStartY);
        // The Y radius is passed before the X radius, as in the outer arc.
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
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 12500);
        adjustments.set("adj2", -1142319);
        adjustments.set("adj3", 1142319);
        adjustments.set("adj4", 10800000);
        adjustments.set("adj5", 12500);
    }
}
