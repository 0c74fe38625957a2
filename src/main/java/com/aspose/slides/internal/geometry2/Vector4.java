/*
 * Lays out the inverted-chevron text warp as two open polylines across the outline's width. The
 * top guide dips from the top corners to a middle point at y2, and the bottom guide runs from
 * height y at the sides down to the bottom centre. copy passes on only the adj value.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 6 (inverted chevron): both guides dip at the centre. "adj" (default
 * 75000, held in 50000..100000) is the height of the bottom guide's side ends.
 */
public class Vector4 extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 6;
    }

    @Override
    public TextWarp copy() {
        Vector4 n = new Vector4();
        n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        double a = this.pin(50000.0, this.getAdjustments().get("adj"), 100000.0);
        double y = this.multiplyDivide(a, this.getOutline().getSize().getHeight(), 100000.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight(), 0.0, y);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        g.startNewPath();
        // Top guide: from the top-left corner down to (width/2, y2), then back up to the top-right
        // corner.
        g.moveTo(0.0, 0.0);
        g.lineTo(this.getOutline().getSize().getWidth() / 2.0, y2);
        g.lineTo(this.getOutline().getSize().getWidth(), 0.0);
        g.startNewPath();
        // Bottom guide, begun as its own path: from (0, y) down to the bottom centre, then back up
        // to (width, y).
        g.moveTo(0.0, y);
        g.lineTo(this.getOutline().getSize().getWidth() / 2.0, this.getOutline().getSize().getHeight());
        g.lineTo(this.getOutline().getSize().getWidth(), y);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 75000.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
