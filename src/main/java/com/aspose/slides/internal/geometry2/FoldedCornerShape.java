/*
 * Lays out a single elliptical arc on the ellipse through the outline's half-width and
 * half-height. newLayout pins the one adjustment "adj" as the start angle, derives the start point
 * and sweep, and emits one sub-path; copy and cloneT build a fresh instance carrying the same adj.
 */
package com.aspose.slides.internal.geometry2;

public class FoldedCornerShape extends MultiAdjustBase {

    @Override
    public int getStyleId() {
        return 11;
    }

    @Override
    protected void setDefaults(AdjustmentSet defaults) {
        defaults.set("adj", 10800000.00);
    }

    @Override
    public GeometryPath2 newLayout() {
        // The default 10800000 gives v2 = 0, so the 10799999 branch is taken and the sweep is
        // 21599998.
        final double adj = pin(0, getAdjustments().get("adj"), 21599999.00);

        final double v1 = addSub(adj, 0, 10800000);
        final double v2 = addSub(10800000, 0, adj);
        final double v3 = addSub(21600000, 0, adj);
        final double v4 = ifElse(v2, v2, 10799999.00);
        final double v5 = ifElse(v1, v3, v4);
        // Twice the forward distance from adj to 10800000, or to 21600000 once adj passes
        // 10800000, so the arc ends at 21600000 − adj: adj = 3000000 gives v6 = 15600000 and an
        // end of 18600000.
        final double v6 = multiplyDivide(v5, 2.0, 1.0);

        final double w1 = scaledCos(getOutline().getSize().getWidth() / 2, adj);
        final double h1 = scaledSin(getOutline().getSize().getHeight() / 2, adj);

        final double x1 = ellipseX(getOutline().getSize().getWidth() / 2, h1, w1);
        final double y1 = ellipseY(getOutline().getSize().getHeight() / 2, h1, w1);

        // The start point is the centre plus the ellipse offset for angle adj.
        final double moveX = addSub(getOutline().getSize().getWidth() / 2, x1, 0.0);
        final double moveY = addSub(getOutline().getSize().getHeight() / 2, y1, 0.0);

        final GeometryPath2 geometryPath = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0, false, true);
        geometryPath.startNewPath();
        geometryPath.moveTo(moveX, moveY);
        geometryPath.cubicTo(getOutline().getSize().getHeight() / 2, getOutline().getSize().getWidth() / 2, adj, v6);
        return geometryPath;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public TextWarp copy() {
        FoldedCornerShape shape = new FoldedCornerShape();
        shape.getAdjustments().set("adj", getAdjustments().get("adj"));
        return shape;
    }
}
