/*
 * Builds an open curve from the top-left to the bottom-right corner of the bounds out of three
 * joined cubic Bézier segments. adj1 picks an x as a share of the width, and adj2 picks a y as a
 * share of the height. Every other point is an average of these values and the bounds edges.
 * setDefaults puts both at 50000.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class PathShapeTwoAdjustments extends ShapeBase {

    public PathShapeTwoAdjustments(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // Reading multiplyDivide(a, b, c) as a*b/c and addDivide(a, b, c) as (a+b)/c, a 1000 by
        // 600 box with defaults gives val = 500, sumOver42 = 750 and scale2 = 300. The segments
        // then end at (500,150), (750,300) and (1000,600).
        double val = this.multiplyDivide(this.getContext().getBounds().getWidth(), this.getAdjustments().get("adj1"), 100000.0);
        double sumOver5 = this.addDivide(0.0, val, 2);
        double width2 = getContext().getBounds().getWidth();
        double sumOver42 = this.addDivide(width2, val, 2);
        double sumOver4 = this.addDivide(val, sumOver42, 2);
        double sumOver2 = this.addDivide(sumOver42, this.getContext().getBounds().getWidth(), 2);
        double scale2 = this.multiplyDivide(this.getContext().getBounds().getHeight(), this.getAdjustments().get("adj2"), 100000.0);
        double sumOver52 = this.addDivide(0.0, scale2, 2);
        double sumOver7 = this.addDivide(0.0, sumOver52, 2);
        double sumOver6 = this.addDivide(sumOver52, scale2, 2);
        double height = getContext().getBounds().getHeight();
        double sumOver3 = this.addDivide(height, scale2, 2);
        GeometryPath geometryPath = new GeometryPath(getContext());
        // Only one subpath is added, and no close() follows, so the path stays open at the
        // bottom-right corner.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0x5, false, true);
        geometryPath.moveTo(0, 0);
        // Control points repeat an endpoint's x or y, e.g. (val, sumOver7) and (val, sumOver6) on
        // either side of (val, sumOver52), so consecutive segments meet with matching tangents.
        geometryPath.cubicTo(new PointD(sumOver5, 0.0), new PointD(val, sumOver7), new PointD(val, sumOver52));
        geometryPath.cubicTo(new PointD(val, sumOver6), new PointD(sumOver4, scale2), new PointD(sumOver42, scale2));
        geometryPath.cubicTo(new PointD(sumOver2, scale2), new PointD(this.getContext().getBounds().getWidth(), sumOver3), new PointD(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight()));
        geometryPath.setRect(new BoundsRect(0, 0, this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight()));
        return geometryPath;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 50000.0);
        adjustments.set("adj2", 50000.0);
    }

}
