package com.aspose.slides.internal.geometry2;

public class SquareGridGeometry extends PresetGeometry {
    public SquareGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath buildPath() {
        GeometryPath g = new GeometryPath(this.getBounds());
        // A unit square filling its extent.
        g.addSegment(1.0, 1.0, 0, false, true);
        g.moveTo(0.0, 0.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(1.0, 1.0);
        g.lineTo(0.0, 1.0);
        g.close();
        // The text rect covers the full bounds.
        g.setRect(new BoundsRect(0.0, 0.0, this.getBounds().getSize().getWidth(), this.getBounds().getSize().getHeight()));
        return g;
    }

    @Override
    protected void addDefaultAdjustments(ShapeAdjustments.Adjustments adjs) {
        // No default adjustments
    }

}
