/*
 * Builds the slant-down warp as two straight guide paths in the outline box, each falling by dy
 * from left to right; newLayout pins the adjust value to 0..55556, scales it by the height, then
 * draws the top guide and then the bottom guide.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 38 (slant down): both guides fall to the right. "adj" (default 44445,
 * held in 0..55556) is the drop as a share of the height.
 */
public class PresetShape38 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 38;
    }

    @Override
    public TextWarp copy() {
        PresetShape38 n = new PresetShape38();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 55556.0);
        // Default 44445 with height 900 gives dy ≈ 400: the top guide ends at y ≈ 400 and the
        // bottom guide starts at y ≈ 500.
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double y1 = this.addSub(0.0, dy, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, dy);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), y1);
        g.startNewPath();
        g.moveTo(0.0, y2);
        g.lineTo(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight());
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 44445.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
