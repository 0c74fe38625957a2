/*
 * Builds a bent arrow laid along the vertical, with the arrowhead tip on the right edge at (width,
 * dist). After pinning the adjustments and deriving positions from the shorter side, createPath
 * emits three subpaths. The first is closed and runs from (0, aix) along an arc to the arrowhead
 * and back by a second arc. The second is closed and is made of two arcs from (width, scale). The
 * third is an open outline that retraces the first two and is the only one added with the last
 * flag true.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class PathShapeThreeAdjustmentsC extends ShapeBase {
    public PathShapeThreeAdjustmentsC(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // sc is 50000 scaled by height over the shorter side, so adj2 can pass 50000 only when the
        // box is taller than wide; a width of 600 and height of 1000 allow about 83333.
        double sc = this.multiplyDivide(50000.0, this.getContext().getBounds().getHeight(), SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()));
        double amt = this.pin(0.0, this.getAdjustments().get("adj2"), sc);
        // adj1 is pinned to the pinned adj2, so scale never exceeds scale2 and hd2 stays
        // non-negative.
        double amt2 = this.pin(0.0, this.getAdjustments().get("adj1"), amt);
        double scale = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt2, 100000.0);
        double scale2 = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt, 100000.0);
        double w = this.addDivide(scale, scale2, 4.0);
        // Reading multiplyDivide(a, b, c) as a*b/c and addDivide(a, b, c) as (a+b)/c, width 600,
        // height 1000 and defaults give scale = 150, scale2 = 300 and aix = 387.5.
        double aix = this.addSub(this.getContext().getBounds().getHeight() / 2.0, 0.0, w);
        double n3 = this.multiplyDivide(aix, 2.0, 1.0);
        double scale3 = this.multiplyDivide(SystemMath.sqrt(this.addSub(this.multiplyDivide(n3, n3, 1.0), 0.0, this.multiplyDivide(scale, scale, 1.0))), this.getContext().getBounds().getWidth(), n3);
        // scale4, about 98110 in the example, is the upper bound for adj3.
        double scale4 = this.multiplyDivide(100000.0, scale3, SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()));
        double amt3 = this.pin(0.0, this.getAdjustments().get("adj3"), scale4);
        double shd = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt3, 100000.0);
        double wd4 = this.addSub(aix, scale, 0.0);
        double scale6 = this.multiplyDivide(SystemMath.sqrt(this.addSub(this.multiplyDivide(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getWidth(), 1.0), 0.0, this.multiplyDivide(shd, shd, 1.0))), aix, this.getContext().getBounds().getWidth());
        double aix17 = this.addSub(aix, scale6, 0.0);
        double minus5400000deg = this.addSub(wd4, scale6, 0.0);
        double hd2 = this.multiplyDivide(this.addSub(scale2, 0.0, scale), 1.0, 2.0);
        double wd2 = this.addSub(aix17, 0.0, hd2);
        double wd3 = this.addSub(minus5400000deg, hd2, 0.0);
        double hd22 = this.multiplyDivide(scale2, 1.0, 2.0);
        double dist = this.addSub(this.getContext().getBounds().getHeight(), 0.0, hd22);
        // height here is the x of the arrowhead base, width - shd: 600 - 150 = 450 in the example,
        // so the tip at (600, 850) lies shd beyond it.
        double height = this.addSub(this.getContext().getBounds().getWidth(), 0.0, shd);
        double choice = this.atan2Angle(shd, height);
        // startAngle and angle2 both come from choice, so the two arcs in the first subpath stay
        // tied to the arrowhead length.
        double startAngle = this.addSub(10800000.0, 0.0, choice);
        double angle2 = this.addSub(0.0, 0.0, choice);
        this.addSub(this.getContext().getBounds().getWidth(), 0.0, scale3);
        this.addDivide(aix, wd4, 2.0);
        double choice2 = this.atan2Angle(scale3, this.multiplyDivide(scale, 1.0, 2.0));
        // angle4, angle3 and angle are all offsets of choice2 from fixed values; they drive the
        // two arcs of the second subpath.
        double angle4 = this.addSub(choice2, 0.0, 5400000.0);
        double angle3 = this.addSub(5400000.0, choice2, 0.0);
        double angle = this.addSub(10800000.0, 0.0, choice2);
        GeometryPath geometryPath = new GeometryPath(this.getContext());
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0, false, false);
        // The first subpath arcs from (0, aix), passes the base corner wd2, the tip and the base
        // corner wd3, goes to (height, minus5400000deg), then arcs back and closes.
        geometryPath.moveTo(0.0, aix);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 10800000.0, angle2);
        geometryPath.lineTo(height, wd2);
        geometryPath.lineTo(this.getContext().getBounds().getWidth(), dist);
        geometryPath.lineTo(height, wd3);
        // In the example this point is about (450, 912.7), where the closing arc starts.
        geometryPath.lineTo(height, minus5400000deg);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), startAngle, choice);
        geometryPath.close();
        // The second subpath starts at (width, scale) and joins two arcs before closing.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 2, false, false);
        geometryPath.moveTo(this.getContext().getBounds().getWidth(), scale);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 16200000.0, angle4);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), angle, angle3);
        geometryPath.close();
        // The third subpath retraces the first outline, then joins the second without calling
        // close().
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0x5, false, true);
        geometryPath.moveTo(0.0, aix);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 10800000.0, angle2);
        geometryPath.lineTo(height, wd2);
        geometryPath.lineTo(this.getContext().getBounds().getWidth(), dist);
        geometryPath.lineTo(height, wd3);
        geometryPath.lineTo(height, minus5400000deg);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), startAngle, choice);
        geometryPath.lineTo(0.0, aix);
        // This arc sweeps a fixed 5400000 from 10800000 before the line to (width, scale).
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 10800000.0, 5400000.0);
        geometryPath.lineTo(this.getContext().getBounds().getWidth(), scale);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 16200000.0, angle4);
        geometryPath.setRect(new BoundsRect(0.0, 0.0, this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight()));
        return geometryPath;
    }


    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 25000.0);
        adjustments.set("adj2", 50000.0);
        adjustments.set("adj3", 25000.0);
    }
}
