package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 39 (cascade up): the guides rise to the right and spread apart, so the
 * text grows from left to right. "adj" (default 44444, held in 28570..100000) is the bottom guide's
 * rise as a share of the height; the top guide rises a quarter of the rest.
 */
public class PresetShape39 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 39;
    }

    @Override
    public TextWarp copy() {
        PresetShape39 n = new PresetShape39();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(28570.0, this.getAdjustments().get("adj"), 100000.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double y1 = this.addSub(0.0, dy, 0.0);
        double dy2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, dy);
        double dy3 = this.multiplyDivide(dy2, 1.0, 4.0);
        double y2 = this.addSub(0.0, dy3, 0.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y2);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), y1);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 44444.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
