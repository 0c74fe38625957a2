package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 35 (fade up): the top guide is shortened on both sides. "adj" (default
 * 33333, held in 0..49999) is the cut on each side as a share of the width.
 */
public class PresetShape35 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 35;
    }

    @Override
    public TextWarp copy() {
        PresetShape35 n = new PresetShape35();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 49999.0);
        double dx = this.multiplyDivide(a, this.getOutline().getSize().getWidth(), 100000.0);
        double x1 = this.addSub(0.0, dx, 0.0);
        double x2 = this.addSub(this.getOutline().getSize().getWidth(), 0.0, dx);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(x1, 0.0);
        g.lineTo(x2, 0.0);
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight());
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 33333.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
