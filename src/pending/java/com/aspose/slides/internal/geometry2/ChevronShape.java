package com.aspose.slides.internal.geometry2;

/**
 * The path has three segments: a closed rectangle over the full bounds, then two open polylines
 * built with segment kind 5.
 */
public class ChevronShape extends ShapeBase {
    public ChevronShape(RenderContext context) {
        super(context);
    }

    @Override
    public GeometryPath buildPath() {
        // Odd-numbered adjustments go with the height and even-numbered ones with the width, each
        // paired with 100000.0. The defaults include negative values and 112500, outside the
        // 0..100000 span.
        double y1 = mix(getBounds().getSize().getHeight(), getAdjustments().getValue("adj1"), 100000.0);
        double x1 = mix(getBounds().getSize().getWidth(), getAdjustments().getValue("adj2"), 100000.0);
        double y2 = mix(getBounds().getSize().getHeight(), getAdjustments().getValue("adj3"), 100000.0);
        double x2 = mix(getBounds().getSize().getWidth(), getAdjustments().getValue("adj4"), 100000.0);
        double y3 = mix(getBounds().getSize().getHeight(), getAdjustments().getValue("adj5"), 100000.0);
        double x3 = mix(getBounds().getSize().getWidth(), getAdjustments().getValue("adj6"), 100000.0);

        GeometryPath path = new GeometryPath(getBounds());

        path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(getBounds().getSize().getWidth(), 0.0);
        path.lineTo(getBounds().getSize().getWidth(), getBounds().getSize().getHeight());
        path.lineTo(0.0, getBounds().getSize().getHeight());
        // Only the rectangle is closed; the two later segments are left open.
        path.close();

        path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, 0.0);
        path.lineTo(x1, getBounds().getSize().getHeight());

        path.addSegment(getBounds().getSize().getWidth(), getBounds().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);

        // The text rectangle always spans the full bounds, whatever the adjustment points are.
        path.setRect(new BoundsRect(0.0, 0.0, getBounds().getSize().getWidth(), getBounds().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(ShapeAdjustments.AdjustmentSet defaults) {
        defaults.setDefault("adj1", 18750.0);
        defaults.setDefault("adj2", -8333.0);
        defaults.setDefault("adj3", 18750.0);
        defaults.setDefault("adj4", -16667.0);
        defaults.setDefault("adj5", 112500.0);
        defaults.setDefault("adj6", -46667.0);
    }
}
