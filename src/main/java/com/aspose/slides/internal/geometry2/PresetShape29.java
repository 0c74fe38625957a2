package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Text warp with style id 29 (inflate top): a top guide that bulges up to the top edge and a
 * straight bottom guide. "adj" (default 40000, held in 0..50000) is the height of the top guide's
 * ends.
 */
public class PresetShape29 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 29;
    }

    @Override
    public TextWarp copy() {
        PresetShape29 n = new PresetShape29();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(0.0, this.getAdjustments().get("adj"), 50000.0);
        double dy = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double ty = this.addSub(0.0, dy, 0.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, ty);
        g.lineToPoints(new PointD(this.getOutline().getSize().getWidth() / 2.0, 0.0), new PointD(this.getOutline().getSize().getWidth(), ty));
        g.startNewPath();
        g.moveTo(0.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight());
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 40000.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
