/*
 * Lays out two elliptical arcs about the outline centre, both starting at angle adj1 and sharing
 * the sweep v6: one on the ellipse through the half-width and half-height, and one whose half-axes
 * are scaled by adj2. Each arc is its own sub-path in one GeometryPath2, and copy or cloneT
 * rebuild the shape from the same two adjustments.
 */
package com.aspose.slides.internal.geometry2;

public class DoubleBevelShape extends MultiAdjustBase {

    @Override
    public int getStyleId() {
        return 15;
    }

    @Override
    protected void setDefaults(AdjustmentSet defaults) {
        defaults.set("adj1", 10800000.00);
        defaults.set("adj2", 50000.00);
    }

    @Override
    public GeometryPath2 newLayout() {
        // Pinned below 21600000; the same value serves as the start angle for both arcs.
        final double adj1 = pin(0, getAdjustments().get("adj1"), 21599999.00);

        // v6 is twice the forward distance from adj1 to 10800000, or to 21600000 once adj1 passes
        // 10800000, so adj1 + v6 lands on 21600000 − adj1 modulo 21600000: adj1 = 5400000 and adj1
        // = 16200000 both give v6 = 10800000.
        final double v1 = addSub(adj1, 0, 10800000);
        final double v2 = addSub(10800000, 0, adj1);
        final double v3 = addSub(21600000, 0, adj1);
        // At adj1 = 10800000 exactly, v2 is 0, so 10799999 is used and the sweep becomes 21599998
        // rather than 0.
        final double v4 = ifElse(v2, v2, 10799999.00);
        final double v5 = ifElse(v1, v3, v4);
        final double v6 = multiplyDivide(v5, 2.0, 1.0);

        final double w1 = scaledCos(getOutline().getSize().getWidth() / 2, adj1);
        final double h1 = scaledSin(getOutline().getSize().getHeight() / 2, adj1);

        final double x1 = ellipseX(getOutline().getSize().getWidth() / 2, h1, w1);
        final double y1 = ellipseY(getOutline().getSize().getHeight() / 2, h1, w1);

        final double xAL = addSub(getOutline().getSize().getWidth() / 2, x1, 0.0);
        final double yAL = addSub(getOutline().getSize().getHeight() / 2, y1, 0.0);

        // adj2 is a fraction of 100000 applied to both half-axes, and the pin caps it at 99000, so
        // the second ellipse is at most 99% of the outer one; 50000 halves it.
        final double adj2 = pin(0, getAdjustments().get("adj2"), 99000.00);

        final double xBR_ = multiplyDivide(adj2, 1.0, 100000.00);
        final double xBR = multiplyDivide(getOutline().getSize().getWidth() / 2, xBR_, 1.0);

        final double yBR = multiplyDivide(getOutline().getSize().getHeight() / 2, xBR_, 1.0);

        final double w2 = scaledCos(xBR, adj1);
        final double h2 = scaledSin(yBR, adj1);

        final double x2 = ellipseX(xBR, h2, w2);
        final double y2 = ellipseY(yBR, h2, w2);

        final double xBR2 = addSub(getOutline().getSize().getWidth() / 2, x2, 0.0);
        final double yBR2 = addSub(getOutline().getSize().getHeight() / 2, y2, 0.0);

        final GeometryPath2 geometryPath = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0, false, true);

        geometryPath.startNewPath();
        geometryPath.moveTo(xAL, yAL);
        geometryPath.cubicTo(getOutline().getSize().getHeight() / 2, getOutline().getSize().getWidth() / 2, adj1, v6);

        geometryPath.startNewPath();
        geometryPath.moveTo(xBR2, yBR2);
        geometryPath.cubicTo(yBR, xBR, adj1, v6);

        return geometryPath;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * Only adj1 and adj2 are carried into the new instance; cloneT returns this same copy.
     */
    @Override
    public TextWarp copy() {
        DoubleBevelShape shape = new DoubleBevelShape();
        shape.getAdjustments().set("adj1", getAdjustments().get("adj1"));
        shape.getAdjustments().set("adj2", getAdjustments().get("adj2"));
        return shape;
    }
}
