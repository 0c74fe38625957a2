package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 34 (fade left): the guides close in towards the left edge. "adj"
 * (default 33333, held in 0..49999) is how far each guide's left end moves in, as a share of the
 * height.
 */
public class PresetShape34 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 34;
    }

    @Override
    public TextWarp copy() {
        PresetShape34 n = new PresetShape34();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 49999.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double y1 = this.addSub(0.0, dy, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, dy);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y1);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(0.0, y2);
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
