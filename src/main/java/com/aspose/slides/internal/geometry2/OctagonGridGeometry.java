/*
 * Draws a unit square, then a segment in 8 by 8 units with vertical lines at x = 1 and x = 7, then
 * the unit square again. The text rectangle is the full-height band between one eighth and seven
 * eighths of the width, matching the two lines.
 */
package com.aspose.slides.internal.geometry2;

public class OctagonGridGeometry extends ShapeBase {
    public OctagonGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        double gd13 = this.multiplyDivide(this.getContext().getSize().getWidth(), 7.0, 8.0);
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(1.0, 1.0, 0, false, false);
        g.moveTo(0.0, 0.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(1.0, 1.0);
        g.lineTo(0.0, 1.0);
        g.close();
        // Switching to 8 by 8 units puts the lines at one eighth and seven eighths of the width.
        g.addSegment(8.0, 8.0, 5, false, true);
        g.moveTo(1.0, 0.0);
        g.lineTo(1.0, 8.0);
        g.moveTo(7.0, 0.0);
        g.lineTo(7.0, 8.0);
        g.addSegment(1.0, 1.0, 5, false, true);
        g.moveTo(0.0, 0.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(1.0, 1.0);
        g.lineTo(0.0, 1.0);
        g.close();
        // For a width of 160 the text band runs from 20 to 140.
        g.setRect(new BoundsRect(this.getContext().getSize().getWidth() / 8.0, 0.0, gd13, this.getContext().getSize().getHeight()));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
