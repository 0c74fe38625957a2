/*
 * Builds the chevron warp as two guide paths of two segments each in the outline box, each rising
 * by y from its side ends to a peak at half the width; newLayout pins the adjust value, scales it
 * by the height, then draws the top guide and then the bottom guide.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 5 (chevron): both guides peak at the centre. "adj" (default 25000,
 * held in 0..50000) is the peak depth as a share of the height.
 */
public class PresetShape5 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 5;
    }

    @Override
    public TextWarp copy() {
        PresetShape5 n = new PresetShape5();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 50000.0);
        // Default 25000 with height 800 gives y = 200 and y2 = 600; the 50000 cap keeps y at most
        // half the height, where the top guide's ends reach the bottom guide's peak.
        double y = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, y);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y);
        g.lineTo(this.getOutline().getSize().getWidth() / 2.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), y);
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth() / 2.0, y2);
        g.lineTo(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight());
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
