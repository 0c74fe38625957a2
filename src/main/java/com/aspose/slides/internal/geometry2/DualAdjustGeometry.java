/*
 * Text-warp layout that draws two wavy lines, one near the top and one near the bottom, each made
 * of two cubic curves. adj1 sets how far in from the edges the lines sit and how deep the waves
 * are, and adj2 shifts the top line against the bottom one sideways. copy and cloneT carry both
 * adjustments into a new instance, and newLayout recomputes every point from the outline size.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class DualAdjustGeometry extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 23;
    }

    /**
     * Only adj1 and adj2 are transferred, which is all newLayout reads.
     */
    @Override
    public TextWarp copy() {
        DualAdjustGeometry tw = new DualAdjustGeometry();
        tw.getAdjustments().set("adj1", this.getAdjustments().get("adj1"));
        tw.getAdjustments().set("adj2", this.getAdjustments().get("adj2"));
        return tw;
    }

    @Override
    public GeometryPath2 newLayout() {
        // adj1 is held to 0..12500 and adj2 to -10000..10000.
        double adj1 = this.pin(0.0, this.getAdjustments().get("adj1"), 12500.0);
        double adj2 = this.pin(-10000.0, this.getAdjustments().get("adj2"), 10000.0);
        // y3 is the line offset from the top; with height 100 and adj1 6250 it is 6.25.
        double y3 = this.multiplyDivide(this.getOutline().getSize().getHeight(), adj1, 100000.0);
        // y2 = y3 * 10 / 3 is the control-point reach: 20.83 in the example, giving y4 = -14.58
        // and y5 = 27.08 around the top line.
        double y2 = this.multiplyDivide(y3, 10.0, 3.0);
        double y4 = this.addSub(y3, 0.0, y2);
        double y5 = this.addSub(y3, y2, 0.0);
        // The bottom line mirrors the top: y6 = 93.75, with controls at y7 = 72.92 and y8 =
        // 114.58.
        double y6 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, y3);
        double y7 = this.addSub(y6, 0.0, y2);
        double y8 = this.addSub(y6, y2, 0.0);
        double x2 = this.multiplyDivide(this.getOutline().getSize().getWidth(), adj2, 100000.0);
        // x1 is twice x2, so adj2 10000 on a width of 200 gives x1 = 40.
        double x1 = this.multiplyDivide(this.getOutline().getSize().getWidth(), adj2, 50000.0);
        double x3 = SystemMath.abs(x2);
        // x5 keeps x1 only when it is not positive and x9 only when it is positive, so a negative
        // shift moves the top line's start right by -x1 and a positive one moves the bottom line's
        // start right by x1.
        double x5 = this.ifElse(x1, 0.0, x1);
        double x7 = this.addSub(0.0, 0.0, x5);
        double x9 = this.ifElse(x1, x1, 0.0);
        double x10 = this.addSub(this.getOutline().getSize().getWidth(), 0.0, x9);
        // Each line is split at sixths and thirds of its span; with adj2 0 and width 200: x13 =
        // 33.3, x14 = 66.7, midpoint x6 = 100, then x16 = 133.3, x17 = 166.7.
        double x11 = this.addDivide(x5, x10, 6.0);
        double x13 = this.addSub(x7, x11, 0.0);
        double x12 = this.addDivide(x5, x10, 3.0);
        double x14 = this.addSub(x7, x12, 0.0);
        double x6 = this.addDivide(x7, x10, 2.0);
        double x16 = this.addSub(x6, x11, 0.0);
        double x17 = this.addDivide(x16, x10, 2.0);
        double x8 = this.addSub(0.0, x9, 0.0);
        double x4 = this.addSub(this.getOutline().getSize().getWidth(), x5, 0.0);
        double x18 = this.addSub(x8, x11, 0.0);
        double x19 = this.addSub(x8, x12, 0.0);
        double x15 = this.addDivide(x8, x4, 2.0);
        double x21 = this.addSub(x15, x11, 0.0);
        double x22 = this.addDivide(x21, x4, 2.0);
        this.addSub(this.getOutline().getSize().getWidth(), 0.0, x3);
        this.addSub(this.getOutline().getSize().getWidth() / 2.0, x2, 0.0);
        // Each startNewPath begins a separate open line, so the two waves are not joined.
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(x7, y3);
        g.cubicToPoints(new PointD(x13, y4), new PointD(x14, y5), new PointD(x6, y3));
        g.cubicToPoints(new PointD(x16, y4), new PointD(x17, y5), new PointD(x10, y3));
        g.startNewPath();
        g.moveTo(x8, y6);
        g.cubicToPoints(new PointD(x18, y7), new PointD(x19, y8), new PointD(x15, y6));
        g.cubicToPoints(new PointD(x21, y7), new PointD(x22, y8), new PointD(x4, y6));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj1", 6250.0);
        adjs.set("adj2", 0.0);
    }

    /**
     * Returns a new instance through copy, so clones share no adjustment set with the source.
     */
    @Override
    public Object cloneT() {
        return this.copy();
    }

}
