/*
 * Builds a ring shape: an outer ellipse filling the box, then an inner ellipse inset by a
 * thickness taken from the single adjustment, with its arcs swept the other way. The thickness is
 * the shorter side scaled by the adjustment, and the text rectangle is placed between the
 * 45-degree points of the outer ellipse. createPath reads the box size from the shared context
 * each time, so the path follows the current size.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class CircleAdjustGeometry extends ShapeBase {
    public CircleAdjustGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GeometryPath createPath() {
        // The adjustment is held to 0..50000, so the thickness can reach at most half of the
        // shorter side.
        double adj = this.pin(0.0, this.getAdjustments().get("adj"),
            50000.0);
        // Thickness a is the shorter side times adj over 100000; for a 200 by 100 box and adj
        // 25000, a = 100 * 25000 / 100000 = 25.
        double a = this.multiplyDivide(
            SystemMath.min(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()),
            adj, 100000.0);
        // The inner half-sizes are the outer half-sizes minus the thickness; in the example, 100 -
        // 25 = 75 and 50 - 25 = 25.
        double gd = this.addSub(this.getContext().getSize().getWidth() / 2.0, 0.0, a);
        double gd2 = this.addSub(this.getContext().getSize().getHeight() / 2.0, 0.0, a);
        // Four sweeps of 5400000 close a full ellipse, so 2700000 is an eighth turn, and gd3 and
        // gd4 are the half-sizes scaled by the cosine and sine of that angle.
        double gd3 = this.scaledCos(this.getContext().getSize().getWidth() / 2.0, 2700000.0);
        double gd4 = this.scaledSin(this.getContext().getSize().getHeight() / 2.0, 2700000.0);
        double gd5 = this.addSub(this.getContext().getSize().getWidth() / 2.0, 0.0, gd3);
        double gd6 = this.addSub(this.getContext().getSize().getWidth() / 2.0, gd3, 0.0);
        double gd7 = this.addSub(this.getContext().getSize().getHeight() / 2.0, 0.0, gd4);
        double gd8 = this.addSub(this.getContext().getSize().getHeight() / 2.0, gd4, 0.0);
        GeometryPath g = new GeometryPath(this.getContext());
        g.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        double left = 0.0;
        double xRadius = this.getContext().getSize().getHeight() / 2.0;
        double yRadius = this.getContext().getSize().getWidth() / 2.0;
        // The outer ellipse starts at the left middle and closes with four positive quarter
        // sweeps.
        g.moveTo(left, this.getContext().getSize().getHeight() / 2.0);
        g.arcTo(xRadius, yRadius, 10800000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 16200000.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 0.0, 5400000.0);
        g.arcTo(xRadius, yRadius, 5400000.0, 5400000.0);
        g.close();
        // inner ring, drawn in the opposite direction
        left = a;
        xRadius = gd2;
        yRadius = gd;
        g.moveTo(left, this.getContext().getSize().getHeight() / 2.0);
        g.arcTo(xRadius, yRadius, 10800000.0, -5400000.0);
        g.arcTo(xRadius, yRadius, 5400000.0, -5400000.0);
        g.arcTo(xRadius, yRadius, 0.0, -5400000.0);
        g.arcTo(xRadius, yRadius, 16200000.0, -5400000.0);
        g.close();
        // The text box spans the 45-degree points; for 200 by 100 that is about 29.3 to 170.7
        // across and 14.6 to 85.4 down.
        g.setRect(new BoundsRect(gd5, gd7, gd6, gd8));
        return g;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjs) {
        adjs.set("adj", 25000.0);
    }

}
