/*
 * Draws a closed outline in 10 by 10 units: a rectangle whose bottom edge is replaced by two
 * slopes meeting at (5, 10). The text rectangle covers the full width and the upper four fifths,
 * above where the slopes begin.
 */
package com.aspose.slides.internal.geometry2;

public class TriangleGridGeometry extends ShapeBase {
    public TriangleGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        // The text box stops at 8 of 10 units, where the sides turn inward; for a height of 100
        // that is 80.
        double gd13 = this.multiplyDivide(this.getContext().getSize().getHeight(), 4.0, 5.0);
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(10.0, 10.0, 0, false, true);
        g.moveTo(0.0, 0.0);
        g.lineTo(10.0, 0.0);
        g.lineTo(10.0, 8.0);
        g.lineTo(5.0, 10.0);
        g.lineTo(0.0, 8.0);
        g.close();
        g.setRect(new BoundsRect(0.0, 0.0, this.getContext().getSize().getWidth(), gd13));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
