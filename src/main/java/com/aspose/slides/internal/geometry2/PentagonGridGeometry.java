/*
 * Draws a closed six-point outline in 10 by 10 units, with points at the left and right middles
 * and corners inset by 2 along the top and bottom. The text rectangle is the full-height band
 * between one fifth and four fifths of the width.
 */
package com.aspose.slides.internal.geometry2;

public class PentagonGridGeometry extends ShapeBase {
    public PentagonGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        double gd13 = this.multiplyDivide(this.getContext().getSize().getWidth(), 4.0, 5.0);
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(10.0, 10.0, 0, false, true);
        g.moveTo(0.0, 5.0);
        g.lineTo(2.0, 0.0);
        g.lineTo(8.0, 0.0);
        g.lineTo(10.0, 5.0);
        g.lineTo(8.0, 10.0);
        g.lineTo(2.0, 10.0);
        g.close();
        // The band starts where the slanted edges end: 2 of 10 units is one fifth. For a width of
        // 100 it runs from 20 to 80.
        g.setRect(new BoundsRect(this.getContext().getSize().getWidth() / 5.0, 0.0, gd13, this.getContext().getSize().getHeight()));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
