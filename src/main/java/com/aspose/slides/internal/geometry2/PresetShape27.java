package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Text warp with style id 27 (inflate bottom): a straight top guide and a bottom guide that
 * bulges down to the bottom edge. "adj" (default 60000, held in 60000..100000) is the height of the
 * bottom guide's ends.
 */
public class PresetShape27 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 27;
    }

    @Override
    public TextWarp copy() {
        PresetShape27 n = new PresetShape27();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(60000.0, this.getAdjustments().get("adj"), 100000.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double ty = this.addSub(0.0, dy, 0.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(0.0, ty);
        g.lineToPoints(new PointD(this.getOutline().getSize().getWidth() / 2.0, this.getOutline().getSize().getHeight()), new PointD(this.getOutline().getSize().getWidth(), ty));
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
