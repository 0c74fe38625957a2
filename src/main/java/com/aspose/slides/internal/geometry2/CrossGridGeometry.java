/*
 * Builds one closed outline in a 20 by 20 coordinate space, made of two arc pairs joined by a
 * straight edge. The text rectangle spans the full width and the band from one fifth to four
 * fifths of the height.
 */
package com.aspose.slides.internal.geometry2;

public class CrossGridGeometry extends ShapeBase {
    public CrossGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        this.multiplyDivide(this.getContext().getSize().getHeight(), 9.0, 10.0);
        double gd13 = this.multiplyDivide(this.getContext().getSize().getHeight(), 4.0, 5.0);
        GeometryPath g = new GeometryPath(this.getContext());
        // The path coordinates below are in 20 by 20 units, not in box units.
        g.addSegment(20.0, 20.0, 0, false, true);
        g.moveTo(0.0, 2.0);
        g.arcTo(2.0, 5.0, 10800000.0, -10800000.0);
        g.arcTo(2.0, 5.0, 10800000.0, 10800000.0);
        g.lineTo(20.0, 18.0);
        g.arcTo(2.0, 5.0, 0.0, -10800000.0);
        g.arcTo(2.0, 5.0, 0.0, 10800000.0);
        g.close();
        // For a height of 100 the text band runs from 20 to 80.
        g.setRect(new BoundsRect(0.0, this.getContext().getSize().getHeight() / 5.0, this.getContext().getSize().getWidth(), gd13));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
