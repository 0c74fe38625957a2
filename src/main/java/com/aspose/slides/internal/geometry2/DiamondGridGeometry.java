/*
 * Draws a diamond in a 2 by 2 coordinate space as the first segment. A second segment adds a
 * horizontal midline, and a third draws the diamond again, both passing 5 instead of 0 and true as
 * the last flag. The text rectangle is the middle half of the box in both directions.
 */
package com.aspose.slides.internal.geometry2;

public class DiamondGridGeometry extends ShapeBase {
    public DiamondGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        double gd13 = this.multiplyDivide(this.getContext().getSize().getWidth(), 3.0, 4.0);
        double gd16 = this.multiplyDivide(this.getContext().getSize().getHeight(), 3.0, 4.0);
        GeometryPath g = new GeometryPath(this.getContext());
        // The first segment passes false as its last flag, unlike the two segments that follow.
        g.addSegment(2.0, 2.0, 0, false, false);
        g.moveTo(0.0, 1.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(2.0, 1.0);
        g.lineTo(1.0, 2.0);
        g.close();
        // The midline joins the diamond's left and right corners at y = 1.
        g.addSegment(2.0, 2.0, 5, false, true);
        g.moveTo(0.0, 1.0);
        g.lineTo(2.0, 1.0);
        g.addSegment(2.0, 2.0, 5, false, true);
        g.moveTo(0.0, 1.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(2.0, 1.0);
        g.lineTo(1.0, 2.0);
        g.close();
        // For a 200 by 100 box the text rectangle is 50 to 150 across and 25 to 75 down.
        g.setRect(new BoundsRect(this.getContext().getSize().getWidth() / 4.0, this.getContext().getSize().getHeight() / 4.0, gd13, gd16));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
