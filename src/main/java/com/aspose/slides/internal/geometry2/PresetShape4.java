package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 4 (inverted triangle): the top guide is straight, the bottom guide
 * falls from both sides to the bottom centre. "adj" (default 50000, held in 0..100000) sets the
 * height of the side ends.
 */
public class PresetShape4 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 4;
    }

    @Override
    public TextWarp copy() {
        PresetShape4 n = new PresetShape4();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 100000.0);
        double y = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(0.0, y);
        g.lineTo(this.getOutline().getSize().getWidth() / 2.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), y);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 50000.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
