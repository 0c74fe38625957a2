package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

/**
 * Builds the pentagon from the single adjustment adj, a ratio on a 100000 scale. The outline is
 * emitted twice, for fill and for stroke.
 */
public class PentagonGeometry extends ShapeBase {
    public PentagonGeometry(RenderContext context) {
        super(context);
    }

    @Override
    public GeometryPath buildPath() {
        // The cap on adj depends only on the size, not on another adjustment.
        double maxRatio = ifElse(50000, getContext().getSize().getTop(),
                SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()));
        double cornerRatio = clamp(0, getAdjustments().get("adj"), maxRatio);
        double cornerHeight = ifElse(SystemMath.min(getContext().getSize().getTop(), getContext().getSize().getLeft()),
                cornerRatio, 100000);
        addSub(getContext().getSize().getTop(), 0, cornerHeight);
        double insetX = minOf(getContext().getSize().getLeft(), 2700000);
        double insetY = maxOf(cornerHeight, 2700000);
        double textLeft = addSub(getContext().getSize().getLeft(), 0, insetX);
        double textTop = addSub(cornerHeight, 0, insetY);
        double textBottom = addSub(getContext().getSize().getTop(), insetY, cornerHeight);
        GeometryPath path = new GeometryPath(getContext());
        // Filled outline
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, false);
        // These moves are repeated in the stroke pass below. Both lists must change together or
        // the fill and the outline will differ.
        path.moveTo(getContext().getSize().getLeft(), getContext().getSize().getTop());
        path.arcTo(cornerHeight, getContext().getSize().getLeft(), 5400000, 5400000);
        path.lineTo(0, cornerHeight);
        path.arcTo(cornerHeight, getContext().getSize().getLeft(), 10800000, 5400000);
        path.close();

        // Stroked outline
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 5, false, true);
        path.moveTo(getContext().getSize().getLeft(), getContext().getSize().getTop());
        path.arcTo(cornerHeight, getContext().getSize().getLeft(), 5400000, 5400000);
        path.lineTo(0, cornerHeight);
        path.arcTo(cornerHeight, getContext().getSize().getLeft(), 10800000, 5400000);
        // The text box spans to the full width.
        path.setRect(new BoundsRect(textLeft, textTop, getContext().getSize().getLeft(), textBottom));
        return path;
    }

    @Override
    protected void defineAdjustments(ShapeAdjustments.AdjustmentSet adjustments) {
        adjustments.put("adj", 8333);
    }
}
