/*
 * Builds a seven-point polygon from the shape size and two adjustments, both set to 50000 by
 * setDefaults. createPath limits the adjustments, derives guide values with the inherited formula
 * helpers, traces straight lines, and sets bounds that cover the stem's thickness out to where the
 * head's slanted sides cross it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class DonutGeometry extends ShapeBase {
    public DonutGeometry(ShapeContext context) {
        super(context);
    }

    // Outline of a stem with a triangular head.
    @Override
    public GeometryPath createPath() {
        // adj2's upper limit scales with width over the smaller side, so x1_ can reach the full
        // width but never exceeds it, which keeps x1 at 0 or above.
        double hd100000scaled = multiplyDivide(100000D, getContext().getSize().getWidth(), SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        double adj1 = pin(0, getAdjustments().get("adj1"), 100000D);
        double adj2 = pin(0, getAdjustments().get("adj2"), hd100000scaled);
        double x1_ = multiplyDivide(SystemMath.min(getContext().getSize().getWidth(), getContext().getSize().getHeight()), adj2, 100000D);
        double x1 = addSub(getContext().getSize().getWidth(), 0, x1_);
        // adj1 sets the stem's thickness as a share of height, centred on h/2. With width 200,
        // height 100 and the defaults, y1_ = 25, the stem runs from y1 = 25 to y2 = 75, and x1 =
        // 200 − 50 = 150.
        double y1_ = multiplyDivide(getContext().getSize().getHeight(), adj1, 200000D);
        double y1 = addSub(getContext().getSize().getHeight() / 2, 0, y1_);
        double y2 = addSub(getContext().getSize().getHeight() / 2, y1_, 0);
        // The formula scales x1_ by y1 / (h/2) to find where the head's slanted sides cross the
        // stem lines. In the example x2_ = 25·50/50 = 25, so x2 = 175.
        double x2_ = multiplyDivide(y1, x1_, getContext().getSize().getHeight() / 2);
        double x2 = addSub(x1, x2_, 0);

        GeometryPath shapePath = new GeometryPath(getContext());
        shapePath.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, true);

        // In the example the points are (0,150), (25,150), (25,0), (75,0), (75,150), (100,150) and
        // the tip at (50,200).
        shapePath.moveTo(0, x1);
        shapePath.lineTo(y1, x1);
        shapePath.lineTo(y1, 0);
        shapePath.lineTo(y2, 0);
        shapePath.lineTo(y2, x1);
        shapePath.lineTo(getContext().getSize().getHeight(), x1);
        shapePath.lineTo(getContext().getSize().getHeight()/2, getContext().getSize().getWidth());

        shapePath.close();

        shapePath.setRect(new BoundsRect(y1, 0, y2, x2));

        return shapePath;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 50000D);
        adjustments.set("adj2", 50000D);
    }
}
