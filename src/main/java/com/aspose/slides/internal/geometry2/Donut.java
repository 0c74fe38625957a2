/*
 * Draws one closed eight-point outline from two adjustments, "adj1" and "adj2", scaled against the
 * context size. The bound for "adj2" is derived from the width and the shorter side, so it depends
 * on the box's proportions, while "adj1" is always bounded by 0 and 100000.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class Donut extends ShapeBase {
    @Override
    protected void setDefaults(final AdjustmentSet adjustments) {
        adjustments.set("adj1", 50000.0d);
        adjustments.set("adj2", 50000.0d);
    }

    public Donut(final ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // dx is built from 100000, the width and min(height, width), and is used only as the upper
        // bound for adj2.
        final double dx = multiplyDivide(100000.0d, getContext().getSize().getWidth(), SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        final double x1 = pin(0.0d, getAdjustments().get("adj1"), 100000.0d);
        final double x2 = pin(0.0d, getAdjustments().get("adj2"), dx);
        final double x11 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x2, 100000.0d);
        final double x12 = addSub(getContext().getSize().getWidth(), 0.0d, x11);
        final double dy1 = multiplyDivide(getContext().getSize().getHeight(), x1, 200000.0d);
        final double x6 = addSub(getContext().getSize().getHeight() / 2.0d, 0.0d, dy1);
        final double x8 = addSub(getContext().getSize().getHeight() / 2.0d, dy1, 0.0d);
        // dy2 relates dy1 and x11 to half the height. It is both the inner notch point at mid
        // height and the text box inset, which runs from dy2 to px9.
        final double dy2 = multiplyDivide(dy1, x11, getContext().getSize().getHeight() / 2.0d);
        final double px9 = addSub(getContext().getSize().getWidth(), 0.0d, dy2);
        final GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline goes along x6 to x12, up to the top, to the right middle point, down to the
        // bottom, back to x8, left to the edge, and then in to dy2 at mid height before it closes.
        path.moveTo(0.0d, x6);
        path.lineTo(x12, x6);
        path.lineTo(x12, 0.0d);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0d);
        path.lineTo(x12, getContext().getSize().getHeight());
        path.lineTo(x12, x8);
        path.lineTo(0.0d, x8);
        path.lineTo(dy2, getContext().getSize().getHeight() / 2.0d);
        path.close();
        // Vertically the text box spans only the band between x6 and x8.
        path.setRect(new BoundsRect(dy2, x6, px9, x8));
        return path;
    }
}
