package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 8 (ring outside): two full ellipses stacked, swept the other way than
 * ring inside so the text runs along their outside. "adj" (default 60000, held in 50000..99000) is
 * the ring depth as a share of the height.
 */
public class PresetShape8 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 8;
    }

    @Override
    public TextWarp copy() {
        PresetShape8 n = new PresetShape8();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(50000.0, this.getAdjustments().get("adj"), 99000.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double r = this.multiplyDivide(dy, 1.0, 2.0);
        double y1 = this.addSub(0.0, r, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, r);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, y1);
        g.cubicTo(r, this.getOutline().getSize().getWidth() / 2.0, 10800000.0, -21599999.0);
        g.startNewPath();
        g.moveTo(0.0, y2);
        g.cubicTo(r, this.getOutline().getSize().getWidth() / 2.0, 10800000.0, -21599999.0);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 60000.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
