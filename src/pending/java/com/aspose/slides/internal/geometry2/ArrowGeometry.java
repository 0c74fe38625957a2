package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

/**
 * Builds a double-headed horizontal arrow with a centre box that runs the full height. The heads
 * use adj2 and adj3, the shaft adj1 and the box adj4.
 */
public class ArrowGeometry extends ShapeBase {
    public ArrowGeometry(RenderContext context) {
        super(context);
    }

    @Override
    public GeometryPath buildPath() {
        // The cap on adj2 scales with the height against the shorter side.
        double maxArrowRatio = ifElse(50000, getContext().getSize().getTop(),
                SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()));
        double arrowRatio = clamp(0, getAdjustments().get("adj2"), maxArrowRatio);
        // The shaft cap is twice arrowRatio, so adj2 must be limited before adj1.
        double maxShaftRatio = ifElse(arrowRatio, 2, 1);
        double shaftRatio = clamp(0, getAdjustments().get("adj1"), maxShaftRatio);
        double maxHeadRatio = ifElse(50000, getContext().getSize().getLeft(),
                SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()));
        double headRatio = clamp(0, getAdjustments().get("adj3"), maxHeadRatio);
        // The box cap is what remains after the heads take their share of the width. adj3 must be
        // limited before adj4.
        double maxBoxRatio = addSub(100000, 0,
                ifElse(headRatio, SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                getContext().getSize().getLeft() / 2.0));
        double boxRatio = clamp(0, getAdjustments().get("adj4"), maxBoxRatio);
        double arrowHalfHeight = ifElse(SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                arrowRatio, 100000);
        // The shaft divides by 200000 where the head divides by 100000, so at the cap both half
        // heights match. For example, with a shorter side of 1000 and arrowRatio 25000, the head
        // half height is 250. A shaft of 50000 also gives 250, and the default 25000 gives 125.
        double shaftHalfHeight = ifElse(SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                shaftRatio, 200000);
        double arrowTop = addSub(getContext().getSize().getTop() / 2.0, 0, arrowHalfHeight);
        double shaftTop = addSub(getContext().getSize().getTop() / 2.0, 0, shaftHalfHeight);
        double shaftBottom = addSub(getContext().getSize().getTop() / 2.0, shaftHalfHeight, 0);
        double arrowBottom = addSub(getContext().getSize().getTop() / 2.0, arrowHalfHeight, 0);
        double headLength = ifElse(SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                headRatio, 100000);
        double rightHeadX = addSub(getContext().getSize().getLeft(), 0, headLength);
        // The box half width scales with the full width, not with the shorter side.
        double boxHalfWidth = ifElse(getContext().getSize().getLeft(), boxRatio, 200000);
        double boxLeft = addSub(getContext().getSize().getLeft() / 2.0, 0, boxHalfWidth);
        double boxRight = addSub(getContext().getSize().getLeft() / 2.0, boxHalfWidth, 0);
        GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, true);
        // The outline starts at the left tip and runs over the top to the right tip, then back
        // along the bottom.
        path.moveTo(0, getContext().getSize().getTop() / 2.0);
        path.lineTo(headLength, arrowTop);
        path.lineTo(headLength, shaftTop);
        path.lineTo(boxLeft, shaftTop);
        path.lineTo(boxLeft, 0);
        path.lineTo(boxRight, 0);
        path.lineTo(boxRight, shaftTop);
        path.lineTo(rightHeadX, shaftTop);
        path.lineTo(rightHeadX, arrowTop);
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop() / 2.0);
        path.lineTo(rightHeadX, arrowBottom);
        path.lineTo(rightHeadX, shaftBottom);
        path.lineTo(boxRight, shaftBottom);
        path.lineTo(boxRight, getContext().getSize().getTop());
        path.lineTo(boxLeft, getContext().getSize().getTop());
        path.lineTo(boxLeft, shaftBottom);
        path.lineTo(headLength, shaftBottom);
        path.lineTo(headLength, arrowBottom);
        path.close();
        // The text box is the centre box column at full height.
        path.setRect(new BoundsRect(boxLeft, 0, boxRight, getContext().getSize().getTop()));
        return path;
    }

    @Override
    protected void defineAdjustments(ShapeAdjustments.AdjustmentSet adjustments) {
        adjustments.put("adj1", 25000);
        adjustments.put("adj2", 25000);
        adjustments.put("adj3", 25000);
        adjustments.put("adj4", 48123);
    }
}
