/*
 * Builds a bent arrow laid along the vertical, with the arrowhead tip on the left edge at (0,
 * dist). createPath pins the three adjustments against bounds derived from the shorter side and
 * computes positions with the band arcs drawn against the full width. It then emits a closed
 * subpath with the arrowhead and two arcs, a closed subpath through the top-left corner, and an
 * open outline that retraces both and is the only one added with the last flag true.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class PathShapeThreeAdjustmentsB extends ShapeBase {
    public PathShapeThreeAdjustmentsB(ShapeContext context) {
        super(context);
    }


    @Override
    public GeometryPath createPath() {
        // sc is 50000 scaled by height over the shorter side, so adj2 can pass 50000 only in boxes
        // taller than wide. Reading multiplyDivide(a, b, c) as a*b/c, a width of 600 and height of
        // 1000 gives about 83333.
        double sc = this.multiplyDivide(50000.0, this.getContext().getBounds().getHeight(), SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()));

        double amt = this.pin(0.0, this.getAdjustments().get("adj2"), sc);
        // adj1 is pinned to the already pinned adj2 (amt), so scale never exceeds scale2 and hd2
        // below is never negative.
        double amt2 = this.pin(0.0, this.getAdjustments().get("adj1"), amt);
        double scale = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt2, 100000.0);
        double scale2 = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt, 100000.0);
        double w = this.addDivide(scale, scale2, 4.0);
        // For width 600, height 1000 and defaults, scale = 150 and scale2 = 300, so aix = 500 -
        // 112.5 = 387.5 and n3 = 775.
        double aix = this.addSub(this.getContext().getBounds().getHeight() / 2.0, 0.0, w);
        double n3 = this.multiplyDivide(aix, 2.0, 1.0);
        // scale3 ≈ 588.7 in the example, computed with the width in place of the height; scale4 ≈
        // 98110 is the upper bound for adj3.
        double scale3 = this.multiplyDivide(SystemMath.sqrt(this.addSub(this.multiplyDivide(n3, n3, 1.0), 0.0, this.multiplyDivide(scale, scale, 1.0))), this.getContext().getBounds().getWidth(), n3);
        double scale4 = this.multiplyDivide(100000.0, scale3, SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()));
        double amt3 = this.pin(0.0, this.getAdjustments().get("adj3"), scale4);
        // shd, 150 in the example, is both the arrowhead length and, through height, the x of the
        // arrowhead base.
        double shd = this.multiplyDivide(SystemMath.min(this.getContext().getBounds().getHeight(), this.getContext().getBounds().getWidth()), amt3, 100000.0);
        double wd4 = this.addSub(aix, scale, 0.0);
        // In the example scale6 ≈ 375.2, aix17 ≈ 762.7 and minus5400000deg ≈ 912.7, so the base
        // corners wd2 ≈ 687.7 and wd3 ≈ 987.7 span scale2 = 300. The tip dist is 1000 - 150 = 850.
        double scale6 = this.multiplyDivide(SystemMath.sqrt(this.addSub(this.multiplyDivide(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getWidth(), 1.0), 0.0, this.multiplyDivide(shd, shd, 1.0))), aix, this.getContext().getBounds().getWidth());
        double aix17 = this.addSub(aix, scale6, 0.0);
        double minus5400000deg = this.addSub(wd4, scale6, 0.0);
        double hd2 = this.multiplyDivide(this.addSub(scale2, 0.0, scale), 1.0, 2.0);
        double wd2 = this.addSub(aix17, 0.0, hd2);
        double wd3 = this.addSub(minus5400000deg, hd2, 0.0);
        double hd22 = this.multiplyDivide(scale2, 1.0, 2.0);
        double dist = this.addSub(this.getContext().getBounds().getHeight(), 0.0, hd22);
        double height = this.addSub(0.0, shd, 0.0);
        double choice = this.atan2Angle(shd, height);
        this.addSub(0.0, 0.0, choice);
        this.addSub(0.0, scale3, 0.0);
        this.addDivide(aix, wd4, 2.0);
        double choice2 = this.atan2Angle(scale3, this.multiplyDivide(scale, 1.0, 2.0));
        // angle2 and angle are opposite sweeps (choice2 - choice and choice - choice2), and angle3
        // is the negation of choice2.
        double angle2 = this.addSub(choice2, 0.0, choice);
        double angle = this.addSub(choice, choice2, 0.0);
        double angle3 = this.addSub(0.0, 0.0, choice2);
        GeometryPath geometryPath = new GeometryPath(this.getContext());
        // The first subpath runs tip, base corner wd2, (height, aix17), two arcs, base corner wd3,
        // then closes back to the tip.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0, false, false);
        geometryPath.moveTo(0.0, dist);
        geometryPath.lineTo(height, wd2);
        geometryPath.lineTo(height, aix17);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), choice, angle2);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), angle3, angle);
        geometryPath.lineTo(height, wd3);
        geometryPath.close();
        // The second subpath starts on the right edge at y = wd4, arcs -5400000 from 0, lines to
        // the top-left corner, arcs 5400000 from 16200000, then closes.
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 2, false, false);
        geometryPath.moveTo(this.getContext().getBounds().getWidth(), wd4);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 0.0, -5400000.0);
        geometryPath.lineTo(0.0, 0.0);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 16200000.0, 5400000.0);
        geometryPath.close();
        // The third subpath retraces both outlines without calling close().
        geometryPath.addSegment(this.getContext().getBounds().getWidth(), this.getContext().getBounds().getHeight(), 0x5, false, true);
        geometryPath.moveTo(this.getContext().getBounds().getWidth(), wd4);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 0.0, -5400000.0);
        geometryPath.lineTo(0.0, 0.0);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 16200000.0, 5400000.0);
        geometryPath.lineTo(this.getContext().getBounds().getWidth(), wd4);
        // This arc sweeps choice from 0 before the line back to the base corner wd3.
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), 0.0, choice);
        geometryPath.lineTo(height, wd3);
        geometryPath.lineTo(0.0, dist);
        geometryPath.lineTo(height, wd2);
        geometryPath.lineTo(height, aix17);
        geometryPath.arcTo(aix, this.getContext().getBounds().getWidth(), choice, angle2);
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
