/*
 * Traces a closed rectangle over the whole frame, then two open sub-paths placed by six
 * adjustments: a vertical line at x1 from the top edge to the bottom edge, and a polyline from
 * (x1, y1) through (x2, y2) to (x3, y3).
 */
package com.aspose.slides.internal.geometry2;

public class ChevronShape extends ShapeBase {
    public ChevronShape(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // Each adjustment is a fraction of 100000 of one side, the odd-numbered ones of the height
        // and the even-numbered ones of the width; on a 200 by 100 frame with the defaults, y1 =
        // 100 × 18750 / 100000 = 18.75 and x1 = 200 × −8333 / 100000 ≈ −16.67.
        double y1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj1"), 100000.0);
        double x1 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj2"), 100000.0);
        double y2 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj3"), 100000.0);
        double x2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj4"), 100000.0);
        double y3 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj5"), 100000.0);
        double x3 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj6"), 100000.0);

        GeometryPath path = new GeometryPath(getContext());

        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.close();

        // Neither of the following sub-paths is closed, so each stays an open stroke.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, 0.0);
        path.lineTo(x1, getContext().getSize().getHeight());

        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);

        path.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void setDefaults(AdjustmentSet defaults) {
        // Nothing in createPath clamps these values, so with the defaults every x lands left of
        // the frame and y3 lands at 112.5% of the height.
        defaults.set("adj1", 18750.0);
        defaults.set("adj2", -8333.0);
        defaults.set("adj3", 18750.0);
        defaults.set("adj4", -16667.0);
        defaults.set("adj5", 112500.0);
        defaults.set("adj6", -46667.0);
    }
}
