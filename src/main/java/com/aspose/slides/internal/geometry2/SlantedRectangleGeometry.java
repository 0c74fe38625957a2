/*
 * Draws one closed outline in 6 by 6 units: a top edge from x = 1 to 6, an arc down, a bottom edge
 * back to x = 1, and an arc up to the start. The text rectangle is the full-height band between
 * one sixth and five sixths of the width.
 */
package com.aspose.slides.internal.geometry2;

public class SlantedRectangleGeometry extends ShapeBase {
    public SlantedRectangleGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        double gd16 = this.multiplyDivide(this.getContext().getSize().getWidth(), 5.0, 6.0);
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(6.0, 6.0, 0, false, true);
        g.moveTo(1.0, 0.0);
        g.lineTo(6.0, 0.0);
        g.arcTo(3.0, 1.0, 16200000.0, -10800000.0);
        g.lineTo(1.0, 6.0);
        g.arcTo(3.0, 1.0, 5400000.0, 10800000.0);
        g.close();
        // For a width of 120 the band runs from 20 to 100.
        g.setRect(new BoundsRect(this.getContext().getSize().getWidth() / 6.0, 0.0, gd16, this.getContext().getSize().getHeight()));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
