/*
 * Draws a closed four-point outline from one adjustment, "adj", bounded by dx, which is computed
 * from 100000, the width and the shorter side. x4 places the upper-left vertex, and x6, taken from
 * the width and x4, places the lower-right vertex. The text box is inset by dx10 across and dy8
 * down. Both come from the single factor x10 applied to width and height, so the inset keeps the
 * box's proportions.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class Plaque extends ShapeBase {
    @Override
    protected void setDefaults(final AdjustmentSet adjustments) {
        adjustments.set("adj", 25000.0d);
    }

    public Plaque(final ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        final double dx = multiplyDivide(100000.0d, getContext().getSize().getWidth(), SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        // Because dx depends on the width, a wider box allows a larger adj than a square one.
        final double x1 = pin(0.0d, getAdjustments().get("adj"), dx);
        final double x2 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x1, 200000.0d);
        final double x4 = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), x1, 100000.0d);
        addSub(getContext().getSize().getWidth(), 0.0d, x2);
        final double x6 = addSub(getContext().getSize().getWidth(), 0.0d, x4);
        final double px1f = multiplyDivide(x6, 1.0d, 2.0d);
        addSub(getContext().getSize().getWidth(), 0.0d, px1f);
        multiplyDivide(getContext().getSize().getWidth() / 2.0d, x1, dx);
        // x10 comes from x1 and dx through dx9 and the divisor 12, so the text inset follows the
        // adjustment relative to its own limit, not its raw value.
        final double dx9 = multiplyDivide(5.0d, x1, dx);
        final double x10 = multiplyDivide(1.0d, dx9, 12.0d);
        final double dx10 = multiplyDivide(x10, getContext().getSize().getWidth(), 1.0d);
        final double dy8 = multiplyDivide(x10, getContext().getSize().getHeight(), 1.0d);
        final double px4h = addSub(getContext().getSize().getWidth(), 0.0d, dx10);
        final double px1h2 = addSub(getContext().getSize().getHeight(), 0.0d, dy8);
        final double py7 = pin(0.0d, multiplyDivide(getContext().getSize().getHeight(), getContext().getSize().getWidth() / 2.0d, x4), getContext().getSize().getHeight());
        addSub(getContext().getSize().getHeight(), 0.0d, py7);
        final GeometryPath path = new GeometryPath(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The vertices run from the bottom left to x4 on the top edge, then to the top right and
        // to x6 on the bottom edge; close returns to the bottom left.
        path.moveTo(0.0d, getContext().getSize().getHeight());
        path.lineTo(x4, 0.0d);
        path.lineTo(getContext().getSize().getWidth(), 0.0d);
        path.lineTo(x6, getContext().getSize().getHeight());
        path.close();
        // px4h and px1h2 mirror the dx10 and dy8 insets from the right and bottom edges.
        path.setRect(new BoundsRect(dx10, dy8, px4h, px1h2));
        return path;
    }
}
