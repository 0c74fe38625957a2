/*
 * Builds a closed four-point figure from "adj1" and "adj2", both bounded by the same limit dx,
 * which is derived from the width and the shorter side. x1 alone sets the top-left vertex x8 and
 * x2 alone sets the top-right vertex x10; the bottom vertices stay at the box's lower corners. The
 * text rectangle is inset from each side by a third of the width, scaled by that side's adjustment
 * over dx.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class DoubleBracket extends ShapeBase {
    @Override
    protected void setDefaults(final AdjustmentSet adjustments) {
        adjustments.set("adj1", 25000.0d);
        adjustments.set("adj2", 25000.0d);
    }

    public DoubleBracket(final ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // dx is the shared upper bound for both adjustments, so changing one never changes the
        // range allowed to the other.
        final double dx = multiplyDivide(50000.0d, getContext().getSize().getWidth(), SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        final double x1 = pin(0.0d, getAdjustments().get("adj1"), dx);
        final double x2 = pin(0.0d, getAdjustments().get("adj2"), dx);
        multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x1, 200000.0d);
        final double x8 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x1, 100000.0d);
        final double x9 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x2, 100000.0d);
        final double x10 = addSub(getContext().getSize().getWidth(), 0.0d, x9);
        addDivide(getContext().getSize().getWidth(), x10, 2.0d);
        final double dx2 = multiplyDivide(getContext().getSize().getWidth() / 3.0d, x1, dx);
        // The text box top uses the larger of x1 and x2, so it clears whichever top vertex is
        // pushed further in.
        final double dy3 = multiplyDivide(getContext().getSize().getHeight() / 3.0d, SystemMath.max(x1, x2), dx);
        final double dx3 = multiplyDivide(getContext().getSize().getWidth() / 3.0d, x2, dx);
        final double dx4 = addSub(getContext().getSize().getWidth(), 0.0d, dx3);
        final GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Drawing starts at the bottom left, goes through x8 and x10 on the top edge to the bottom
        // right, and close joins it back to the start.
        path.moveTo(0.0d, getContext().getSize().getHeight());
        path.lineTo(x8, 0.0d);
        path.lineTo(x10, 0.0d);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.close();
        // The bottom of the text box is always the full height, unlike its other three edges.
        path.setRect(new BoundsRect(dx2, dy3, dx4, getContext().getSize().getHeight()));
        return path;
    }
}
