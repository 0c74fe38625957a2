/*
 * Draws a closed octagon whose corners are cut by x5, a share of the shorter side taken from "adj"
 * after pin with bounds 0 and 50000. The text rectangle is inset by l, half of x5, on every side.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class Frame extends ShapeBase {
    @Override
    protected void setDefaults(final AdjustmentSet adjustments) {
        adjustments.set("adj", 29289.0d);
    }

    public Frame(final ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        final double dx = pin(0.0d, getAdjustments().get("adj"), 50000.0d);
        // Because x5 is based on the shorter side, the corner cuts are the same size on both axes
        // even in a long, thin box.
        final double x5 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), dx, 100000.0d);
        final double px5 = addSub(getContext().getSize().getWidth(), 0.0d, x5);
        final double py5 = addSub(getContext().getSize().getHeight(), 0.0d, x5);
        final double l = multiplyDivide(x5, 1.0d, 2.0d);
        final double dx4 = addSub(getContext().getSize().getWidth(), 0.0d, l);
        final double dy4 = addSub(getContext().getSize().getHeight(), 0.0d, l);
        final GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The eight points cut each corner by x5 along both edges that meet there, starting on the
        // left edge and going round through the top.
        path.moveTo(0.0d, x5);
        path.lineTo(x5, 0.0d);
        path.lineTo(px5, 0.0d);
        path.lineTo(getContext().getSize().getWidth(), x5);
        path.lineTo(getContext().getSize().getWidth(), py5);
        path.lineTo(px5, getContext().getSize().getHeight());
        path.lineTo(x5, getContext().getSize().getHeight());
        path.lineTo(0.0d, py5);
        path.close();
        // With l equal to half of x5, the text box sits halfway into each corner cut.
        path.setRect(new BoundsRect(l, l, dx4, dy4));
        return path;
    }
}
