/*
 * Draws a closed unit square that addSegment's 1 by 1 space maps onto the whole box, and makes the
 * text rectangle cover the full box.
 */
package com.aspose.slides.internal.geometry2;

public class SquareGridGeometry extends ShapeBase {
    public SquareGridGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(1.0, 1.0, 0, false, true);
        g.moveTo(0.0, 0.0);
        g.lineTo(1.0, 0.0);
        g.lineTo(1.0, 1.0);
        g.lineTo(0.0, 1.0);
        g.close();
        // The text box uses real box units, not the 1 by 1 path space.
        g.setRect(new BoundsRect(0.0, 0.0, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
