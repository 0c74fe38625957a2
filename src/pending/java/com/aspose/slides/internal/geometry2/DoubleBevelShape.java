package com.aspose.slides.internal.geometry2;

/**
 * Builds two subpaths that share adj1 and v6; only the second one depends on adj2.
 */
public class DoubleBevelShape extends AdjustableGeometry {

    @Override
    public int getTypeId() {
        return 15;
    }

    @Override
    protected void applyDefaults(ShapeAdjustments.AdjustmentSet defaults) {
        defaults.setDefault("adj1", 10800000.00);
        defaults.setDefault("adj2", 50000.00);
    }

    @Override
    public GeometryPath2 buildWarpPath() {
        // adj1 passes through clamp with 0 and 21599999 as limits before every later use,
        // including the cubicTo values. The default of 10800000 is exactly half of the 21600000
        // used for v3.
        final double adj1 = clamp(0, getAdjustments().getValue("adj1"), 21599999.00);

        final double v1 = lerp(adj1, 0, 10800000);
        final double v2 = lerp(10800000, 0, adj1);
        final double v3 = lerp(21600000, 0, adj1);
        final double v4 = bound(v2, v2, 10799999.00);
        final double v5 = bound(v1, v3, v4);
        final double v6 = mix(v5, 2.0, 1.0);

        final double w1 = lesser(getBounds().getSize().getWidth() / 2, adj1);
        final double h1 = greater(getBounds().getSize().getHeight() / 2, adj1);

        final double x1 = ellipseX(getBounds().getSize().getWidth() / 2, h1, w1);
        final double y1 = ellipseY(getBounds().getSize().getHeight() / 2, h1, w1);

        final double xAL = lerp(getBounds().getSize().getWidth() / 2, x1, 0.0);
        final double yAL = lerp(getBounds().getSize().getHeight() / 2, y1, 0.0);

        // adj2 only feeds xBR_, which scales both xBR and yBR, so it moves the second subpath
        // alone.
        final double adj2 = clamp(0, getAdjustments().getValue("adj2"), 99000.00);

        final double xBR_ = mix(adj2, 1.0, 100000.00);
        final double xBR = mix(getBounds().getSize().getWidth() / 2, xBR_, 1.0);

        final double yBR = mix(getBounds().getSize().getHeight() / 2, xBR_, 1.0);

        final double w2 = lesser(xBR, adj1);
        final double h2 = greater(yBR, adj1);

        final double x2 = ellipseX(xBR, h2, w2);
        final double y2 = ellipseY(yBR, h2, w2);

        final double xBR2 = lerp(getBounds().getSize().getWidth() / 2, x2, 0.0);
        final double yBR2 = lerp(getBounds().getSize().getHeight() / 2, y2, 0.0);

        final GeometryPath2 geometryPath = new GeometryPath2(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, true);

        geometryPath.startNewPath();
        geometryPath.moveTo(xAL, yAL);
        geometryPath.cubicTo(getBounds().getSize().getHeight() / 2, getBounds().getSize().getWidth() / 2, adj1, v6);

        geometryPath.startNewPath();
        geometryPath.moveTo(xBR2, yBR2);
        geometryPath.cubicTo(yBR, xBR, adj1, v6);

        return geometryPath;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public TextWarp copy() {
        DoubleBevelShape shape = new DoubleBevelShape();
        shape.getAdjustments().setValue("adj1", getAdjustments().getValue("adj1"));
        shape.getAdjustments().setValue("adj2", getAdjustments().getValue("adj2"));
        return shape;
    }
}
