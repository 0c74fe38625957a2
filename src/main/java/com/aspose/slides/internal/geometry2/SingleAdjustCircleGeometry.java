/*
 * Text-warp layout that draws two straight lines: a full-width one along the top and a shorter one
 * along the bottom, inset equally from both sides. The single adjustment sets the inset as a share
 * of the width, and copy and cloneT pass it to a new instance.
 */
package com.aspose.slides.internal.geometry2;

public class SingleAdjustCircleGeometry extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 0x24;
    }

    @Override
    public TextWarp copy() {
        // Only adj is copied, which is all newLayout reads.
        SingleAdjustCircleGeometry aacg = new SingleAdjustCircleGeometry();
        aacg.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return aacg;
    }

    @Override
    public GeometryPath2 newLayout() {
        // The upper limit of 49999 keeps the inset below half the width, so the bottom line never
        // reverses or collapses.
        double adj = this.pin(0.0, this.getAdjustments().get("adj"), 49999.0);
        // With width 300 and adj 33333, r = 33333 * 300 / 100000 = 99.999.
        double r = this.multiplyDivide(adj, this.getOutline().getSize().getWidth(), 100000.0);
        // Despite their names, y1 and y2 are x positions: in the example, the bottom line runs
        // from about 100 to 200.
        double y1 = this.addSub(0.0, r, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getWidth(), 0.0, r);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        // Two separate subpaths keep the lines unconnected.
        g.startNewPath();
        g.moveTo(0.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        g.moveTo(y1, this.getOutline().getSize().getHeight());
        g.lineTo(y2, this.getOutline().getSize().getHeight());
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 33333.0);
    }

    /**
     * Goes through copy, so the clone gets its own adjustment set.
     */
    @Override
    public Object cloneT() {
        return this.copy();
    }

}
