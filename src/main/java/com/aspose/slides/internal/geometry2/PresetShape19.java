package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 19 (can up): two half ellipses bulging upwards, one from the top and one
 * from the bottom. "adj" (default 85714, held in 66667..100000) is the distance between the two
 * arcs' ends as a share of the height.
 */
public class PresetShape19 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 19;
    }

    @Override
    public TextWarp copy() {
        PresetShape19 n = new PresetShape19();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(66667.0, this.getAdjustments().get("adj"), 100000.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        this.addSub(0.0, dy, 0.0);
        double y1 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, dy);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y1);
        g.cubicTo(y1, this.getOutline().getSize().getWidth() / 2.0, 10800000.0, 10800000.0);
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.cubicTo(y1, this.getOutline().getSize().getWidth() / 2.0, 10800000.0, 10800000.0);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 85714.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
