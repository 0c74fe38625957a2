/*
 * Builds the two guide arcs of this warp from the adjustments "adj1" (angle) and "adj2" (inner
 * scale), reading the outline size afresh on every newLayout call; copy carries both adjustments
 * to a new warp and cloneT delegates to copy.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Text warp with style id 13 (arch up, poured): an outer arc on the bounding ellipse and an
 * inner arc on the ellipse scaled by "adj2", both starting at angle "adj1" and ending at the mirror
 * angle.
 */
public class GlyphWriter extends MultiAdjustBase {
    @Override
    public int getStyleId() {
        return 13;
    }

    @Override
    public TextWarp copy() {
        GlyphWriter n = new GlyphWriter();
        n.getAdjustments().set("adj1", this.getAdjustments().get("adj1"));
        n.getAdjustments().set("adj2", this.getAdjustments().get("adj2"));
        return n;
    }

    @Override
    public GeometryPath2 newLayout() {
        // "adj1" is an angle in 60000ths of a degree, clamped just below a full turn (21600000),
        // so the default 10800000 means 180°.
        double adval = this.pin(0.0, this.getAdjustments().get("adj1"), 21599999.0);
        // v1, v2, w1 and w2 are the angle's distances below 180°, 540°, 90° and 270°; the ifElse
        // chain below tests them to pick end and the sweep swAng.
        double v1 = this.addSub(10800000.0, 0.0, adval);
        double v2 = this.addSub(32400000.0, 0.0, adval);
        double end = this.ifElse(v1, v1, v2);
        double w1 = this.addSub(5400000.0, 0.0, adval);
        double w2 = this.addSub(16200000.0, 0.0, adval);
        double d1 = this.addSub(end, 0.0, adval);
        double d2 = this.addSub(21600000.0, d1, 0.0);
        double c2 = this.ifElse(w2, d1, d2);
        double c1 = this.ifElse(v1, d2, c2);
        double swAng = this.ifElse(w1, d1, c1);
        // Same argument order as the neighbouring arch presets use for the ellipse point.
        double wt1 = this.scaledCos(this.getOutline().getSize().getWidth() / 2.0, adval);
        double ht1 = this.scaledSin(this.getOutline().getSize().getHeight() / 2.0, adval);
        // dx1 and dy1 place the start point on the outer ellipse relative to its centre, and x1,
        // y1 shift it into the shape box.
        double dx1 = this.ellipseX(this.getOutline().getSize().getWidth() / 2.0, ht1, wt1);
        double dy1 = this.ellipseY(this.getOutline().getSize().getHeight() / 2.0, ht1, wt1);
        double x1 = this.addSub(this.getOutline().getSize().getWidth() / 2.0, dx1, 0.0);
        double y1 = this.addSub(this.getOutline().getSize().getHeight() / 2.0, dy1, 0.0);
        // Clamping to 99000 keeps the inner ellipse smaller than the outer; with the default 25000
        // the ratio is 0.25, so a 200-wide shape gets iwd2 = 100 × 0.25 = 25.
        double adval2 = this.pin(0.0, this.getAdjustments().get("adj2"), 99000.0);
        double ratio = this.multiplyDivide(adval2, 1.0, 100000.0);
        double iwd2 = this.multiplyDivide(this.getOutline().getSize().getWidth() / 2.0, ratio, 1.0);
        double ihd2 = this.multiplyDivide(this.getOutline().getSize().getHeight() / 2.0, ratio, 1.0);
        // The inner start point repeats the outer computation on the scaled half-sizes at the same
        // angle.
        double wt2 = this.scaledCos(iwd2, adval);
        double ht2 = this.scaledSin(ihd2, adval);
        double dx2 = this.ellipseX(iwd2, ht2, wt2);
        double dy2 = this.ellipseY(ihd2, ht2, wt2);
        double x2 = this.addSub(this.getOutline().getSize().getWidth() / 2.0, dx2, 0.0);
        double y2 = this.addSub(this.getOutline().getSize().getHeight() / 2.0, dy2, 0.0);
        GeometryPath2 g = new GeometryPath2(this.getOutline().getSize().getWidth(), this.getOutline().getSize().getHeight(), 0, false, true);
        // Each startNewPath opens a separate guide, so the outer and inner arcs stay unconnected
        // while both sweep swAng from adval.
        g.startNewPath();
        g.moveTo(x1, y1);
        g.cubicTo(this.getOutline().getSize().getHeight() / 2.0, this.getOutline().getSize().getWidth() / 2.0, adval, swAng);
        g.startNewPath();
        g.moveTo(x2, y2);
        g.cubicTo(ihd2, iwd2, adval, swAng);
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj1", 10800000.0);
        adjs.set("adj2", 25000.0);
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
