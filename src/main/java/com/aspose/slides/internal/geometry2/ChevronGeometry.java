/*
 * Builds an outline from four elliptical arcs, each with the corner height as vertical radius and
 * half the width as horizontal radius, joined by vertical lines at the horizontal centre. Its
 * middle point is placed by adj2. createPath pins adj2 first, then pins adj1 against a bound
 * computed from the pinned adj2. It then emits the same outline twice: once closed for filling and
 * once left open for stroking. setDefaults supplies both keys.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class ChevronGeometry extends ShapeBase {
    public ChevronGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GeometryPath createPath() {
        // adj2 is the fraction of the height, out of 100000, at which the middle point sits.
        double midRatio = pin(0, getAdjustments().get("adj2"), 100000);
        // The bound halves the smaller of the top and bottom fractions around the middle and
        // rescales it by height over the shorter side, so the arcs above and below the middle fit.
        // For height 100, width 40 and adj2 at 50000: 25000*100/40 = 62500, which caps
        // cornerHeight at 40*62500/100000 = 25.
        double maxCornerRatio = multiplyDivide(multiplyDivide(SystemMath.min(addSub(100000, 0, midRatio), midRatio), 1, 2),
                getContext().getSize().getHeight(),
                SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double cornerRatio = pin(0, getAdjustments().get("adj1"), maxCornerRatio);
        double cornerHeight = multiplyDivide(SystemMath.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                cornerRatio, 100000);
        // For height 100, width 40 and the defaults: cornerHeight = 40*8333/100000 = 3.3332, so
        // midY = 50 + 3.3332 = 53.3332.
        double midY = addSub(multiplyDivide(getContext().getSize().getHeight(), midRatio, 100000), cornerHeight, 0);
        double insetX = scaledCos(getContext().getSize().getWidth() / 2.0, 2700000);
        double insetY = scaledSin(cornerHeight, 2700000);
        double textLeft = addSub(getContext().getSize().getWidth(), 0, insetX);
        double textTop = addSub(cornerHeight, 0, insetY);
        // textTop and textBottom mirror each other about half the height, so the text box stays
        // vertically centred. It runs from width - insetX to the full width.
        double textBottom = addSub(getContext().getSize().getHeight(), insetY, cornerHeight);
        GeometryPath path = new GeometryPath(getContext());
        // Filled outline
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        // Starts at the bottom-right corner.
        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 5400000, 5400000);
        path.lineTo(getContext().getSize().getWidth() / 2.0, midY);
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 0, -5400000);
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 5400000, -5400000);
        path.lineTo(getContext().getSize().getWidth() / 2.0, cornerHeight);
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 10800000, 5400000);
        path.close();

        // Stroked outline
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // Matches the filled copy point for point but has no close(), so the stroke omits the
        // closing edge. Edit both copies together, or the fill and the outline will differ.
        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 5400000, 5400000);
        path.lineTo(getContext().getSize().getWidth() / 2.0, midY);
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 0, -5400000);
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 5400000, -5400000);
        path.lineTo(getContext().getSize().getWidth() / 2.0, cornerHeight);
        path.arcTo(cornerHeight, getContext().getSize().getWidth() / 2.0, 10800000, 5400000);
        path.setRect(new BoundsRect(textLeft, textTop, getContext().getSize().getWidth(), textBottom));
        return path;
    }

    @Override
    protected void setDefaults(AdjustmentSet adjustments) {
        adjustments.set("adj1", 8333);
        adjustments.set("adj2", 50000);
    }
}
