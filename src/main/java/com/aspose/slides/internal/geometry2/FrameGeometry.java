/*
 * Builds a closed eleven-point polygon: a box reaching x3_ along the second coordinate, a narrower
 * stem, and a triangular head ending at the full width. createPath limits four adjustments so that
 * these parts stay nested, derives guide values with the inherited formula helpers, traces
 * straight lines, and sets bounds around the box alone. setDefaults supplies the four starting
 * values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class FrameGeometry extends ShapeBase {
    public FrameGeometry(ShapeContext context) {
        super(context);
    }

    // Outline of a rectangle with an arrow-shaped extension on one side.
    @Override
    public GeometryPath createPath() {
        // adj2 is capped so that yt2 can reach h/2. adj1 is capped at twice adj2, which keeps the
        // stem half-width min·adj1/200000 within yt2, so yt1 ≤ yb1 ≤ yb2 ≤ yt3.
        double min50scaled = multiplyDivide(50000D, getContext().getSize().getHeight(), SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj2 = pin(0, getAdjustments().get("adj2"), min50scaled);
        double maxAdj1 = multiplyDivide(adj2, 2D, 1D);
        double adj1 = pin(0, getAdjustments().get("adj1"), maxAdj1);
        double hd100000scaled = multiplyDivide(100000D, getContext().getSize().getWidth(), SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj3 = pin(0, getAdjustments().get("adj3"), hd100000scaled);
        // The cap on adj4 is 100000 minus adj3 rescaled to the width, which keeps x3_ at or below
        // x2, so the box never passes the base of the head. With width 200, height 100 and the
        // defaults, the cap is 100000 − 25000·100/200 = 87500, and 64977 stays as it is.
        double adj4 = pin(0, getAdjustments().get("adj4"), addSub(100000D, 0, multiplyDivide(adj3, SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()), getContext().getSize().getWidth())));

        double yt2 = multiplyDivide(SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj2, 100000D);
        double v214_2_scaled = multiplyDivide(SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj1, 200000D);
        // In that example yt2 = 25 and the half stem is 12.5, giving yt1 = 25, yb1 = 37.5, yb2 =
        // 62.5 and yt3 = 75 around h/2 = 50.
        double yt1 = addSub(getContext().getSize().getHeight() / 2, 0, yt2);
        double yb1 = addSub(getContext().getSize().getHeight() / 2, 0, v214_2_scaled);
        double yb2 = addSub(getContext().getSize().getHeight() / 2, v214_2_scaled, 0);
        double yt3 = addSub(getContext().getSize().getHeight() / 2, yt2, 0);

        // In the example x2 = 200 − 25 = 175 is the base of the head, and x3_ ≈ 129.95 is the far
        // edge of the box.
        double x2_ = multiplyDivide(SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj3, 100000D);
        double x2 = addSub(getContext().getSize().getWidth(), 0, x2_);
        double x3_ = multiplyDivide(getContext().getSize().getWidth(), adj4, 100000D);
        double x3 = multiplyDivide(x3_, 1D, 2D);

        GeometryPath shapePath = new GeometryPath(getContext());
        shapePath.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, true);

        // The trace goes round three sides of the box, steps in to the stem, runs out to the base
        // of the head, widens to yt3, reaches the tip at (h/2, w), comes back mirrored, and
        // close() returns to (0,0).
        shapePath.moveTo(0, 0);
        shapePath.lineTo(getContext().getSize().getHeight(), 0);
        shapePath.lineTo(getContext().getSize().getHeight(), x3_);
        shapePath.lineTo(yb2, x3_);
        shapePath.lineTo(yb2, x2);
        shapePath.lineTo(yt3, x2);
        shapePath.lineTo(getContext().getSize().getHeight()/2, getContext().getSize().getWidth());
        shapePath.lineTo(yt1, x2);
        shapePath.lineTo(yb1, x2);
        shapePath.lineTo(yb1, x3_);
        shapePath.lineTo(0, x3_);

        shapePath.close();

        // The bounds leave out the stem and the head.
        shapePath.setRect(new BoundsRect(0, 0, getContext().getSize().getHeight(), x3_));

        return shapePath;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 25000D);
        adjustments.set("adj2", 25000D);
        adjustments.set("adj3", 25000D);
        adjustments.set("adj4", 64977D);
    }
}
