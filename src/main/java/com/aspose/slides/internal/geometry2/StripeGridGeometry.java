/*
 * Draws a closed outline in 5 by 5 units: a square whose top-left corner is cut diagonally from
 * (0, 1) to (1, 0). The text rectangle spans the full width and starts below the cut.
 */
package com.aspose.slides.internal.geometry2;

public class StripeGridGeometry extends ShapeBase {
    public StripeGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(5.0, 5.0, 0, false, true);
        g.moveTo(0.0, 1.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(5.0, 0.0);
        g.lineTo(5.0, 5.0);
        g.lineTo(0.0, 5.0);
        g.close();
        // The top of the text box is one fifth of the height, matching the 1 of 5 units the cut
        // reaches down; for a height of 50 it starts at 10.
        g.setRect(new BoundsRect(0.0, this.getContext().getSize().getHeight() / 5.0, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
