/*
 * Text-warp layout that draws two curves, starting at the top-left corner and at a point r above
 * the bottom. Both curves are built from the same r and half-width values. The single adjustment
 * sets r as a share of the height, and copy and cloneT pass it to a new instance.
 */
package com.aspose.slides.internal.geometry2;

public class SingleAdjustGeometry extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 20;
    }

    @Override
    public TextWarp copy() {
        SingleAdjustGeometry aa = new SingleAdjustGeometry();
        // Only adj is copied, as newLayout reads nothing else.
        aa.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return aa;
    }

    @Override
    public GeometryPath2 newLayout() {
        // adj is held to 0..33333, so r is at most a third of the height.
        double adj = this.pin(0.0, this.getAdjustments().get("adj"),
            33333.0);
        // With height 70 and the default 14286, r = 14286 * 70 / 100000, about 10.0.
        double r = this.multiplyDivide(adj, this.getOutline().getSize().getHeight(), 100000.0);
        this.addSub(0.0, r, 0.0);
        // y2 is where the lower curve starts, r above the bottom: about 60 in the example.
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, r);
        // Evaluates to -10800000, the sweep passed to both curves.
        double right = this.multiplyDivide(10800000.0, -1.0, 1.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        g.moveTo(0.0, 0.0);
        // The same arguments are used for both curves, so the lower one is the upper one moved
        // down by y2.
        g.cubicTo(r, this.getOutline().getSize().getWidth() / 2.0, 10800000.0, right);
        g.startNewPath();
        g.moveTo(0.0, y2);
        g.cubicTo(r, this.getOutline().getSize().getWidth() / 2.0, 10800000.0, right);
        return g;
    }

    /**
     * The default is 14286, inside the 0..33333 range that pin enforces.
     */
    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 14286.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }

}
