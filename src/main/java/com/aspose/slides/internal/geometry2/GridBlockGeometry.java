/*
 * Draws an ellipse filling the box, then a segment with vertical and horizontal centre lines, then
 * the same ellipse again. The first segment passes false as its last flag and the later two pass 5
 * and true. The text rectangle lies between the ellipse's 45-degree points, computed before any
 * drawing.
 */
package com.aspose.slides.internal.geometry2;

public class GridBlockGeometry extends ShapeBase {
    public GridBlockGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        // Four sweeps of 5400000 close the ellipse, so 2700000 is an eighth turn; for 200 by 100,
        // gd5..gd6 is about 29.3..170.7 and gd7..gd8 is about 14.6..85.4.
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
        // The ellipse starts at the left middle and is closed by four quarter sweeps.
        g.moveTo(left, this.getContext().getSize().getHeight() / 2.0);
        g.arcTo(xRadius, yRadius, 10800000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 16200000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 0.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 5400000.0, 5400000.0);
        g.close();
        g.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        // The two lines are separate moveTo and lineTo pairs, so they cross at the centre without
        // being joined.
        g.moveTo(this.getContext().getSize().getWidth() / 2.0, 0.0);
        g.lineTo(this.getContext().getSize().getWidth() / 2.0, this.getContext().getSize().getHeight());
        g.moveTo(0.0, this.getContext().getSize().getHeight() / 2.0);
        g.lineTo(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight() / 2.0);
        // The ellipse is repeated with the flags of this segment, after the centre lines.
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
        // The text box keeps inside the ellipse whatever the aspect ratio.
        g.setRect(new BoundsRect(gd5, gd7, gd6, gd8));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        // No default adjustments
    }

}
