/*
 * Builds a bent arrow from three adjustments: adj1 sets the offset between two arcs (scale), adj2
 * the arrowhead width (scale2) and adj3 the arrowhead length (shd), each as a share of the shorter
 * side. createPath derives all coordinates and angles from these values and the bounds. It then
 * emits three subpaths: a closed one holding the arrowhead and its two arcs, a closed one whose
 * two arcs meet at the bottom-left corner, and an open outline that retraces both and is the only
 * one added with the last flag true.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class PathShapeThreeAdjustmentsA extends ShapeBase {
    public PathShapeThreeAdjustmentsA(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // sc caps adj2 at 50000 scaled by width over the shorter side, so adj2 can exceed 50000
        // only when the box is wider than tall. Reading multiplyDivide(a, b, c) as a*b/c, a 1000
        // by 600 box gives about 83333.
        double sc = this.multiplyDivide(50000.0, this.getContext().getBounds().getWidth(), SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()));
        double amt = this.pin(0.0, this.getAdjustments().get("adj2"), sc);
        // adj1 is pinned only to 0..100000, independently of adj2.
        double amt2 = this.pin(0.0, this.getAdjustments().get("adj1"), 100000.0);
        double scale = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt2, 100000.0);
        double scale2 = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt, 100000.0);
        // aix is half the width less a quarter of scale plus scale2. In the 1000 by 600 example
        // with defaults, scale = 150 and scale2 = 300, so aix = 500 - 112.5 = 387.5 and n3 = 775.
        double w = this.addDivide(scale, scale2, 4.0);
        double aix = this.addSub(this.getContext().getBounds().getWidth() / 2.0, 0.0, w);
        double n3 = this.multiplyDivide(aix, 2.0, 1.0);
        // scale3 is sqrt(n3² - scale²) scaled by height over n3, about 588.7 in the example;
        // scale4 restates it in units of 100000 per shorter side, about 98110.
        double scale3 = this.multiplyDivide(SystemMath.sqrt(this.addSub(this.multiplyDivide(n3, n3, 1.0), 0.0, this.multiplyDivide(scale, scale, 1.0))), this.getContext().getBounds().getHeight(), n3);
        double scale4 = this.multiplyDivide(100000.0, scale3, SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()));
        this.pin(0.0, this.getAdjustments().get("adj3"), scale4);
        // shd is adj3's share of the shorter side, 150 in the example, so the arrowhead base sits
        // at height = 600 - 150 = 450.
        double shd = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), this.getAdjustments().get("adj3"), 100000.0);
        double wd4 = this.addSub(aix, scale, 0.0);
        // scale6 is sqrt(h² - shd²) scaled by aix over h, about 375.2 in the example, giving aix17
        // ≈ 762.7 and minus5400000deg ≈ 912.7.
        double scale6 = this.multiplyDivide(SystemMath.sqrt(this.addSub(this.multiplyDivide(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getHeight(), 1.0), 0.0, this.multiplyDivide(shd, shd, 1.0))), aix, this.getContext().getBounds().getHeight());
        double aix17 = this.addSub(aix, scale6, 0.0);
        double minus5400000deg = this.addSub(wd4, scale6, 0.0);
        // hd2 is half of scale2 - scale, so wd2 and wd3 lie exactly scale2 apart: 687.7 to 987.7
        // in the example.
        double hd2 = this.multiplyDivide(this.addSub(scale2, 0.0, scale), 1.0, 2.0);
        double wd2 = this.addSub(aix17, 0.0, hd2);
        double wd3 = this.addSub(minus5400000deg, hd2, 0.0);
        double hd22 = this.multiplyDivide(scale2, 1.0, 2.0);
        // The tip sits on the bottom edge at x = width - scale2/2, which is 850 in the example.
        double dist = this.addSub(this.getContext().getBounds().getWidth(), 0.0, hd22);
        double height = this.addSub(this.getContext().getBounds().getHeight(), 0.0, shd);
        // choice sweeps the outer arc of the first subpath: startAngle adds it to the fixed start,
        // and angle2 is its negation.
        double choice = this.atan2Angle(shd, scale6);
        double angle2 = this.addSub(0.0, 0.0, choice);
        double angle = this.addSub(this.getContext().getBounds().getHeight(), 0.0, scale3);
        double aix4 = this.addDivide(aix, wd4, 2.0);
        // choice2 sets the sweeps of the second subpath, whose start point is (aix4, angle): aix4
        // is the midpoint of aix and wd4, and angle is height - scale3.
        double choice2 = this.atan2Angle(scale3, this.multiplyDivide(scale, 1.0, 2.0));
        double startAngle = this.addSub(16200000.0, choice, 0.0);
        double startAngle2 = this.addSub(16200000.0, 0.0, choice2);
        double angle3 = this.addSub(choice2, 0.0, 5400000.0);
        double angle4 = this.addSub(5400000.0, choice2, 0.0);
        GeometryPath geometryPath = new GeometryPath(this.getContext());
        // The first subpath runs tip, base corner wd2, aix17, arc, line to (wd4, 0), arc, base
        // corner wd3, then closes back to the tip.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0, false, false);
        geometryPath.moveTo(dist, this.getContext().getBounds().getHeight());
        geometryPath.lineTo(wd2, height);
        geometryPath.lineTo(aix17, height);
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, startAngle, angle2);
        geometryPath.lineTo(wd4, 0.0);
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, 16200000.0, choice);
        geometryPath.lineTo(wd3, height);
        geometryPath.close();
        // The second subpath arcs from (aix4, angle), runs to the bottom-left corner and arcs back
        // by angle4, then closes.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 2, false, false);
        geometryPath.moveTo(aix4, angle);
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, startAngle2, angle3);
        geometryPath.lineTo(0.0, this.getContext().getBounds().getHeight());
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, 10800000.0, angle4);
        geometryPath.close();
        // The third subpath retraces both outlines without calling close().
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 5, false, true);
        geometryPath.moveTo(aix4, angle);
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, startAngle2, angle3);
        geometryPath.lineTo(0.0, this.getContext().getBounds().getHeight());
        // Unlike the second subpath, this arc sweeps a fixed 5400000 instead of angle4 before the
        // line continues to (wd4, 0).
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, 10800000.0, 5400000.0);
        geometryPath.lineTo(wd4, 0.0);
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, 16200000.0, choice);
        geometryPath.lineTo(wd3, height);
        geometryPath.lineTo(dist, this.getContext().getBounds().getHeight());
        geometryPath.lineTo(wd2, height);
        geometryPath.lineTo(aix17, height);
        geometryPath.arcTo(this.getContext().getBounds().getHeight(), aix, startAngle, angle2);
        geometryPath.setRect(new BoundsRect(0.0, 0.0, this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight()));
        return geometryPath;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        // The defaults put scale at a quarter of the shorter side, scale2 at a half and shd at a
        // quarter.
        adjustments.set("adj1", 25000.0);
        adjustments.set("adj2", 50000.0);
        adjustments.set("adj3", 25000.0);
    }
}
