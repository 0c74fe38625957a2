/*
 * Builds an outline from two elliptical arcs, each with the full width as horizontal radius and a
 * corner height set by adj as vertical radius, joined by a vertical line at the left edge.
 * createPath pins adj against a height-based bound, derives the corner height and the text
 * rectangle, and emits the outline twice: once closed for filling and once open for stroking.
 * setDefaults supplies adj.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class PentagonGeometry extends ShapeBase {
    public PentagonGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // The bound keeps cornerHeight at or below half the height, so the two arcs together never
        // exceed the height. For width 50 and height 100 the bound is 100000, so cornerHeight can
        // reach 50; the default 8333 gives 4.1665.
        double maxRatio = multiplyDivide(50000, getContext().getSize().getHeight(),
                SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double cornerRatio = pin(0, getAdjustments().get("adj"), maxRatio);
        double cornerHeight = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                cornerRatio, 100000);
        addSub(getContext().getSize().getHeight(), 0, cornerHeight);
        double insetX = scaledCos(getContext().getSize().getWidth(), 2700000);
        double insetY = scaledSin(cornerHeight, 2700000);
        // The text box spans from width - insetX to the full width, and its top and bottom mirror
        // each other about half the height.
        double textLeft = addSub(getContext().getSize().getWidth(), 0, insetX);
        double textTop = addSub(cornerHeight, 0, insetY);
        double textBottom = addSub(getContext().getSize().getHeight(), insetY, cornerHeight);
        GeometryPath path = new GeometryPath(getContext());
        // Filled outline
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.arcTo(cornerHeight, getContext().getSize().getWidth(), 5400000, 5400000);
        path.lineTo(0, cornerHeight);
        path.arcTo(cornerHeight, getContext().getSize().getWidth(), 10800000, 5400000);
        path.close();

        // Stroked outline
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // A copy of the filled outline without close(), so stroking leaves out the closing edge.
        // Keep both copies identical.
        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.arcTo(cornerHeight, getContext().getSize().getWidth(), 5400000, 5400000);
        path.lineTo(0, cornerHeight);
        path.arcTo(cornerHeight, getContext().getSize().getWidth(), 10800000, 5400000);
        path.setRect(new BoundsRect(textLeft, textTop, getContext().getSize().getWidth(), textBottom));
        return path;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj", 8333);
    }
}
