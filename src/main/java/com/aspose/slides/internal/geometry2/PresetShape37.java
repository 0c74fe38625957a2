/*
 * Builds the slant-up warp as two straight guide paths in the outline box, each rising by dy from
 * left to right; newLayout pins the adjust value, scales it by the height, then draws the top
 * guide and then the bottom guide.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 37 (slant up): both guides rise to the right. "adj" (default 55556, held
 * in 44444..100000) is the rise as a share of the height.
 */
public class PresetShape37 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 37;
    }

    @Override
    public TextWarp copy() {
        PresetShape37 n = new PresetShape37();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(44444.0, this.getAdjustments().get("adj"), 100000.0);
        // Default 55556 with height 900 gives dy ≈ 500: the top guide starts at y ≈ 500 and the
        // bottom guide ends at y ≈ 400.
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double y1 = this.addSub(0.0, dy, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, dy);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y1);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), y2);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 55556.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
