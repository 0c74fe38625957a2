package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Text warp with style id 25 (inflate): the top guide bulges up and the bottom guide down, both
 * cubic curves. "adj" (default 18750, held in 0..20000) is the bulge as a share of the height.
 */
public class PresetShape25 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 25;
    }

    @Override
    public TextWarp copy() {
        PresetShape25 n = new PresetShape25();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 20000.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        // The 4/3 factor puts the curve's midpoint at dy from its ends.
        double gd0 = this.multiplyDivide(dy, 4.0, 3.0);
        this.addSub(this.getOutline().getSize().getHeight(), 0.0, gd0);
        this.addSub(0.0, dy, 0.0);
        double y0 = this.addSub(0.0, 0.0, gd0);
        double y1 = this.addSub(0.0, gd0, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), gd0, 0.0);
        double y3 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, gd0);
        double x0 = this.addSub(0.0, this.getOutline().getSize().getWidth() / 3.0, 0.0);
        double x1 = this.addSub(this.getOutline().getSize().getWidth(), 0.0, this.getOutline().getSize().getWidth() / 3.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y1);
        g.cubicToPoints(new PointD(x0, y0), new PointD(x1, y0), new PointD(this.getOutline().getSize().getWidth(), y1));
        g.startNewPath();
        g.moveTo(0.0, y3);
        g.cubicToPoints(new PointD(x0, y2), new PointD(x1, y2), new PointD(this.getOutline().getSize().getWidth(), y3));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 18750.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
