package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 3 (triangle): the top guide rises from both sides to the top centre,
 * the bottom guide is straight. "adj" (default 50000, held in 0..100000) sets the height of the side
 * ends.
 */
public class PresetShape3 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 3;
    }

    @Override
    public TextWarp copy() {
        PresetShape3 n = new PresetShape3();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 100000.0);
        double y = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y);
        g.lineTo(this.getOutline().getSize().getWidth() / 2.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), y);
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight());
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
