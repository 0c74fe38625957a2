/*
 * Builds a closed outline from the shape size and two adjustment values, with setDefaults
 * supplying their starting values. createPath limits the adjustments, derives guide values through
 * the inherited formula helpers, traces two pairs of cubic curves joined by straight lines, and
 * attaches a bounds rectangle. Values derived from the width feed the second coordinate of each
 * point, and values derived from the height feed the first.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class BevelGeometry extends ShapeBase {
    public BevelGeometry(ShapeContext context) {
        super(context);
    }

    // Outline made of two cubic wave edges joined by straight sides.
    @Override
    public GeometryPath createPath() {
        // adj1 is held to 0..12500 and adj2 to -10000..10000 before use, so a stored value outside
        // those limits cannot push the curves further.
        double adj1 = pin(0, getAdjustments().get("adj1"), 12500D);
        double adj2 = pin(-10000D, getAdjustments().get("adj2"), 10000D);
        double v1 = multiplyDivide(getContext().getSize().getWidth(), adj1, 100000D);
        // dx is 10/3 of v1, and the control coordinates v1 − dx and v1 + dx fall on opposite sides
        // of the edge. With width 1000 and the default adj1 of 6250, v1 = 62.5, dx ≈ 208.33, y2 ≈
        // −145.83, y3 ≈ 270.83 and y4 = 937.5.
        double dx = multiplyDivide(v1, 10D, 3D);
        double y2 = addSub(v1, 0D, dx);
        double y3 = addSub(v1, dx, 0D);
        double y4 = addSub(getContext().getSize().getWidth(), 0D, v1);
        double y5 = addSub(y4, 0D, dx);
        double y6 = addSub(y4, dx, 0D);
        double v2 = multiplyDivide(getContext().getSize().getHeight(), adj2, 100000D);
        double v3 = multiplyDivide(getContext().getSize().getHeight(), adj2, 50000D);
        double absV2 = SystemMath.abs(v2);
        // shift1 and shift2 each choose between v3 and 0 by the same test on v3, so one of them is
        // v3 and the other is 0. With the default adj2 of 0, v3 is 0 and both shifts are 0.
        double shift1 = ifElse(v3, 0D, v3);
        double x2 = addSub(0D, 0D, shift1);
        double shift2 = ifElse(v3, v3, 0D);
        double x5 = addSub(getContext().getSize().getHeight(), 0D, shift2);
        // step6 and step3 are a sixth and a third of the span x5 − x2, because x2 is −shift1. With
        // height 600 and adj2 0 this gives x3 = 100, x4 = 200, mid1 = 300, x6 = 400, x7 = 500 and
        // x5 = 600, and the second edge repeats the pattern from x8 = 0 to x11 = 600.
        double step6 = addDivide(shift1, x5, 6D);
        double x3 = addSub(x2, step6, 0D);
        double step3 = addDivide(shift1, x5, 3D);
        double x4 = addSub(x2, step3, 0D);
        double mid1 = addDivide(x2, x5, 2D);
        double x6 = addSub(mid1, step6, 0D);
        double x7 = addDivide(x6, x5, 2D);
        double x8 = addSub(0D, shift2, 0D);
        double x11 = addSub(getContext().getSize().getHeight(), shift1, 0D);
        double x9 = addSub(x8, step6, 0D);
        double x10 = addSub(x8, step3, 0D);
        double mid2 = addDivide(x8, x11, 2D);
        double x12 = addSub(mid2, step6, 0D);
        double x13 = addDivide(x12, x11, 2D);
        addSub(getContext().getSize().getHeight(), 0D, absV2);
        addSub(getContext().getSize().getHeight() / 2D, v2, 0D);
        // left and right keep only the range that both edges cover, and top is 2·v1: 125 and 875
        // in the width-1000 example.
        double left = SystemMath.max(x2, x8);
        double right = SystemMath.min(x5, x11);
        double top = multiplyDivide(getContext().getSize().getWidth(), adj1, 50000D);
        double bottom = addSub(getContext().getSize().getWidth(), 0D, top);

        GeometryPath shapePath = new GeometryPath(getContext());
        shapePath.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, true);

        // The path runs along the first edge from x2 to x5, crosses to x11, comes back to x8 with
        // the control points in reverse order, and close() joins the end to the start.
        shapePath.moveTo(x2, v1);
        shapePath.cubicTo(new PointD(x3, y2), new PointD(x4, y3), new PointD(mid1, v1));
        shapePath.cubicTo(new PointD(x6, y2), new PointD(x7, y3), new PointD(x5, v1));
        shapePath.lineTo(x11, y4);

        shapePath.cubicTo(new PointD(x13, y6), new PointD(x12, y5), new PointD(mid2, y4));
        shapePath.cubicTo(new PointD(x10, y6), new PointD(x9, y5), new PointD(x8, y4));

        shapePath.close();

        shapePath.setRect(new BoundsRect(left, top, right, bottom));

        return shapePath;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        // With adj2 at 0 both shifts are zero, so both edges span the full height range.
        adjustments.set("adj1", 6250D);
        adjustments.set("adj2", 0D);
    }
}
