/*
 * Builds an open curve from the top-left corner to the bottom-right corner of the bounds out of
 * four joined cubic Bézier segments. adj1 and adj3 each pick an x position as a share of the
 * width, and adj2 picks a y position as a share of the height. Every other coordinate is an
 * average of these values and the bounds edges. setDefaults puts all three at 50000, half of the
 * 100000 divisor that createPath scales them by.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class PathShapeThreeAdjustments extends ShapeBase {
    public PathShapeThreeAdjustments(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // Reading multiplyDivide(a, b, c) as a*b/c and addDivide(a, b, c) as (a+b)/c, a 1000 by
        // 600 box with default adjustments gives scale = val = 500 and val2 = 300. The four
        // segments then end at (500,150), (500,300), (500,450) and (1000,600).
        double scale = this.multiplyDivide(this.getContext().getBounds().getWidth(), this.getAdjustments().get("adj1"), 100000.0);
        double val = this.multiplyDivide(this.getContext().getBounds().getWidth(), this.getAdjustments().get("adj3"), 100000.0);
        double sumOver = this.addDivide(scale, val, 2);
        double sumOver2 = this.addDivide(0.0, scale, 2);
        double sumOver3 = this.addDivide(scale, sumOver, 2);
        double sumOver4 = this.addDivide(val, sumOver, 2);
        double gd2 = this.addDivide(val, this.getContext().getBounds().getWidth(), 2);
        double val2 = this.multiplyDivide(this.getContext().getBounds().getHeight(), this.getAdjustments().get("adj2"), 100000.0);
        double sumOver5 = this.addDivide(0.0, val2, 2);
        double sumOver6 = this.addDivide(0.0, sumOver5, 2);
        double sumOver7 = this.addDivide(sumOver5, val2, 2);
        double gd4 =  getContext().getBounds().getHeight();
        double sumOver8 = this.addDivide(gd4, val2, 2);
        double sumOver9 = this.addDivide(sumOver8, val2, 2);
        double sumOver10 = this.addDivide(sumOver8, this.getContext().getBounds().getHeight(), 2);
        GeometryPath geometryPath = new GeometryPath(getContext());
        // Only this one subpath is added, and no close() follows, so the path ends at the
        // bottom-right corner rather than returning to the start.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0x5, false, true);
        geometryPath.moveTo(0.0, 0.0);
        // Each control point repeats the x or y of a nearby endpoint, e.g. (scale, sumOver6)
        // before (scale, sumOver5) and (scale, sumOver7) after it, so consecutive segments meet
        // with matching tangents.
        geometryPath.cubicTo(new PointD(sumOver2, 0.0), new PointD(scale, sumOver6), new PointD(scale, sumOver5));
        geometryPath.cubicTo(new PointD(scale, sumOver7), new PointD(sumOver3, val2), new PointD(sumOver, val2));
        geometryPath.cubicTo(new PointD(sumOver4, val2), new PointD(val, sumOver9), new PointD(val, sumOver8));
        geometryPath.cubicTo(new PointD(val, sumOver10), new PointD(gd2, this.getContext().getBounds().getHeight()), new PointD(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight()));
        geometryPath.setRect(new BoundsRect(0.0, 0.0, this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight()));
        return geometryPath;
    }


    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 50000.0);
        adjustments.set("adj2", 50000.0);
        adjustments.set("adj3", 50000.0);
    }
}
