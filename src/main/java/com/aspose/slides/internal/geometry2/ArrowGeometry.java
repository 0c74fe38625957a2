/*
 * Builds the outline of a horizontal arrow with a head at each end and a central box that spans
 * the full height, and supplies its default adjustments. createPath reads four adjustments from
 * the shared AdjustmentSet. It pins each one against a bound that depends on the shape size and,
 * for three of them, on an adjustment pinned earlier. It then converts the pinned values to
 * coordinates and traces one closed outline, which setRect pairs with the box as the text area.
 * setDefaults fills the same four keys that createPath reads.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class ArrowGeometry extends ShapeBase {
    public ArrowGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // The adj2 bound scales with height over the shorter side. For width 200 and height 100 it
        // is 50000*100/100 = 50000, and it only grows above that on tall shapes. This keeps
        // arrowHalfHeight at or below half the height, so arrowTop never goes above 0.
        double maxArrowRatio = multiplyDivide(50000, getContext().getSize().getHeight(),
                SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double arrowRatio = pin(0, getAdjustments().get("adj2"), maxArrowRatio);
        // adj1 may reach twice the pinned adj2, but shaftHalfHeight divides by 200000 rather than
        // 100000, so the shaft is never taller than the heads. adj2 must therefore be pinned
        // first.
        double maxShaftRatio = multiplyDivide(arrowRatio, 2, 1);
        double shaftRatio = pin(0, getAdjustments().get("adj1"), maxShaftRatio);
        double maxHeadRatio = multiplyDivide(50000, getContext().getSize().getWidth(),
                SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double headRatio = pin(0, getAdjustments().get("adj3"), maxHeadRatio);
        // Subtracting the head length, rescaled to the half width, caps boxHalfWidth at width/2 -
        // headLength, so the box edges never pass the head bases. With width 200, height 100 and
        // adj3 at 25000, the bound is 100000 - 25000*100/100 = 75000, which gives a half width of
        // 75 = 100 - 25.
        double maxBoxRatio = addSub(100000, 0,
                multiplyDivide(headRatio, SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                getContext().getSize().getWidth() / 2.0));
        double boxRatio = pin(0, getAdjustments().get("adj4"), maxBoxRatio);
        double arrowHalfHeight = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                arrowRatio, 100000);
        double shaftHalfHeight = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                shaftRatio, 200000);
        // With width 200, height 100 and the defaults: arrowTop 25, shaftTop 37.5, shaftBottom
        // 62.5, arrowBottom 75, headLength 25, rightHeadX 175, and the box runs from 51.877 to
        // 148.123.
        double arrowTop = addSub(getContext().getSize().getHeight() / 2.0, 0, arrowHalfHeight);
        double shaftTop = addSub(getContext().getSize().getHeight() / 2.0, 0, shaftHalfHeight);
        double shaftBottom = addSub(getContext().getSize().getHeight() / 2.0, shaftHalfHeight, 0);
        double arrowBottom = addSub(getContext().getSize().getHeight() / 2.0, arrowHalfHeight, 0);
        double headLength = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                headRatio, 100000);
        double rightHeadX = addSub(getContext().getSize().getWidth(), 0, headLength);
        double boxHalfWidth = multiplyDivide(getContext().getSize().getWidth(), boxRatio, 200000);
        double boxLeft = addSub(getContext().getSize().getWidth() / 2.0, 0, boxHalfWidth);
        double boxRight = addSub(getContext().getSize().getWidth() / 2.0, boxHalfWidth, 0);
        GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Starts at the left tip, runs along the top edge to the right tip, then returns along the
        // bottom edge, which mirrors the top about half the height.
        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.lineTo(headLength, arrowTop);
        path.lineTo(headLength, shaftTop);
        path.lineTo(boxLeft, shaftTop);
        path.lineTo(boxLeft, 0);
        path.lineTo(boxRight, 0);
        path.lineTo(boxRight, shaftTop);
        path.lineTo(rightHeadX, shaftTop);
        path.lineTo(rightHeadX, arrowTop);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
        path.lineTo(rightHeadX, arrowBottom);
        path.lineTo(rightHeadX, shaftBottom);
        path.lineTo(boxRight, shaftBottom);
        path.lineTo(boxRight, getContext().getSize().getHeight());
        path.lineTo(boxLeft, getContext().getSize().getHeight());
        path.lineTo(boxLeft, shaftBottom);
        path.lineTo(headLength, shaftBottom);
        path.lineTo(headLength, arrowBottom);
        path.close();
        // The text rectangle is the central box at full height.
        path.setRect(new BoundsRect(boxLeft, 0, boxRight, getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 25000);
        adjustments.set("adj2", 25000);
        adjustments.set("adj3", 25000);
        adjustments.set("adj4", 48123);
    }
}
