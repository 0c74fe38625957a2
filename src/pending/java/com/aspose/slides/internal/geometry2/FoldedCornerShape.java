package com.aspose.slides.internal.geometry2;

/**
 * Draws the same single curve as the first subpath of DoubleBevelShape, driven by the one key
 * "adj".
 */
public class FoldedCornerShape extends SimpleSegment {

    @Override
    public int getTypeId() {
        return 11;
    }

    @Override
    protected void applyDefaults(ShapeAdjustments.AdjustmentSet defaults) {
        defaults.setDefault("adj", 10800000.00);
    }

    @Override
    public GeometryPath2 buildWarpPath() {
        // adj passes through clamp with 0 and 21599999 as limits before v1 to v6 and the cubicTo
        // call use it.
        final double adj = clamp(0, getAdjustments().getValue("adj"), 21599999.00);

        final double v1 = lerp(adj, 0, 10800000);
        final double v2 = lerp(10800000, 0, adj);
        final double v3 = lerp(21600000, 0, adj);
        final double v4 = bound(v2, v2, 10799999.00);
        final double v5 = bound(v1, v3, v4);
        final double v6 = mix(v5, 2.0, 1.0);

        final double w1 = lesser(getBounds().getSize().getWidth() / 2, getAdjustments().getValue("adj"));
        final double h1 = greater(getBounds().getSize().getHeight() / 2, getAdjustments().getValue("adj"));

        final double x1 = ellipseX(getBounds().getSize().getWidth() / 2, h1, w1);
        final double y1 = ellipseY(getBounds().getSize().getHeight() / 2, h1, w1);

        final double moveX = lerp(getBounds().getSize().getWidth() / 2, x1, 0.0);
        final double moveY = lerp(getBounds().getSize().getHeight() / 2, y1, 0.0);

        final GeometryPath2 geometryPath = new GeometryPath2(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, true);
        geometryPath.startNewPath();
        geometryPath.moveTo(moveX, moveY);
        geometryPath.cubicTo(getBounds().getSize().getHeight() / 2, getBounds().getSize().getWidth() / 2, adj, v6);
        return geometryPath;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public TextWarp copy() {
        FoldedCornerShape shape = new FoldedCornerShape();
        shape.getAdjustments().setValue("adj", getAdjustments().getValue("adj"));
        return shape;
    }
}
