package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 2 (stop sign): top and bottom guides with cut corners. "adj" (default
 * 25000, held in 14286..50000) is the corner depth as a share of the height; the corner width is a
 * ninth of the width.
 */
public class PresetShape2 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 2;
    }

    @Override
    public TextWarp copy() {
        PresetShape2 n = new PresetShape2();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(14286.0, this.getAdjustments().get("adj"), 50000.0);
        double dx = this.multiplyDivide(this.getOutline().getSize().getWidth(), 1.0, 9.0);
        double dy = this.multiplyDivide(this.getOutline().getSize().getHeight(), a, 100000.0);
        double x1 = this.addSub(0.0, dx, 0.0);
        double x2 = this.addSub(this.getOutline().getSize().getWidth(), 0.0, dx);
        double y1 = this.addSub(0.0, dy, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, dy);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y1);
        g.lineTo(x1, 0.0);
        g.lineTo(x2, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), y1);
        g.startNewPath();
        g.moveTo(0.0, y2);
        g.lineTo(x1, this.getOutline().getSize().getHeight());
        g.lineTo(x2, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), y2);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 25000.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
