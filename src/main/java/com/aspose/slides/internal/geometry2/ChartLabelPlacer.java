package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 1 (plain text): a top and a bottom straight guide line. "adj" (default
 * 50000, held in 30000..70000) moves the middle point; away from the centre one line is shortened
 * on one side and the other line on the other side.
 */
public class ChartLabelPlacer extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 1;
    }

    @Override
    public TextWarp copy() {
        ChartLabelPlacer n = new ChartLabelPlacer();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(30000.0, this.getAdjustments().get("adj"), 70000.0);
        double mid = this.multiplyDivide(a, this.getOutline().getSize().getWidth(), 100000.0);
        double midDir = this.addSub(mid, 0.0, this.getOutline().getSize().getWidth() / 2.0);
        double dl = this.addSub(mid, 0.0, 0.0);
        double dr = this.addSub(this.getOutline().getSize().getWidth(), 0.0, mid);
        double dl2 = this.multiplyDivide(dl, 2.0, 1.0);
        double dr2 = this.multiplyDivide(dr, 2.0, 1.0);
        double dx = this.ifElse(midDir, dr2, dl2);
        double xr = this.addSub(0.0, dx, 0.0);
        double xl = this.addSub(this.getOutline().getSize().getWidth(), 0.0, dx);
        double tlx = this.ifElse(midDir, 0.0, xl);
        double trx = this.ifElse(midDir, xr, this.getOutline().getSize().getWidth());
        double blx = this.ifElse(midDir, xl, 0.0);
        double brx = this.ifElse(midDir, this.getOutline().getSize().getWidth(), xr);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(tlx, 0.0);
        g.lineTo(trx, 0.0);
        g.startNewPath();
        g.moveTo(blx, this.getOutline().getSize().getHeight());
        g.lineTo(brx, this.getOutline().getSize().getHeight());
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
