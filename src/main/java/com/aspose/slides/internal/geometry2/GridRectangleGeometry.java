/*
 * Draws an ellipse, then an X through its 45-degree points, then the same ellipse again. The first
 * segment passes false as its last flag, and the later two pass 5 and true. The same four points
 * also bound the text rectangle, so the X runs corner to corner across the text box.
 */
package com.aspose.slides.internal.geometry2;

public class GridRectangleGeometry extends ShapeBase {
    public GridRectangleGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        // gd3 and gd4 are the half-sizes scaled by the cosine and sine of an eighth turn; for 200
        // by 100, gd5 to gd6 is about 29.3 to 170.7 and gd7 to gd8 about 14.6 to 85.4.
        double gd3 = this.scaledCos(this.getContext().getSize().getWidth() / 2.0, 2700000.0);
        double gd4 = this.scaledSin(this.getContext().getSize().getHeight() / 2.0, 2700000.0);
        double gd5 = this.addSub(this.getContext().getSize().getWidth() / 2.0, 0.0, gd3);
        double gd6 = this.addSub(this.getContext().getSize().getWidth() / 2.0, gd3, 0.0);
        double gd7 = this.addSub(this.getContext().getSize().getHeight() / 2.0, 0.0, gd4);
        double gd8 = this.addSub(this.getContext().getSize().getHeight() / 2.0, gd4, 0.0);
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, false);
        double left = 0.0;
        double xRadius = this.getContext().getSize().getHeight() / 2.0;
        double yRadius = this.getContext().getSize().getWidth() / 2.0;
        g.moveTo(left, this.getContext().getSize().getHeight() / 2.0);
        g.arcTo(xRadius, yRadius, 10800000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 16200000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 0.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 5400000.0, 5400000.0);
        g.close();
        g.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        // Each diagonal starts with its own moveTo, so the X is two open strokes.
        g.moveTo(gd5, gd7);
        g.lineTo(gd6, gd8);
        g.moveTo(gd6, gd7);
        g.lineTo(gd5, gd8);
        // The ellipse is drawn again under the flags of this segment, after the X.
        g.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        left = 0.0;
        xRadius = this.getContext().getSize().getHeight() / 2.0;
        yRadius = this.getContext().getSize().getWidth() / 2.0;
        g.moveTo(left, this.getContext().getSize().getHeight() / 2.0);
        g.arcTo(xRadius, yRadius, 10800000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 16200000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 0.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 5400000.0, 5400000.0);
        g.close();
        // The text box corners are the ends of the X.
        g.setRect(new BoundsRect(gd5, gd7, gd6, gd8));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
