/*
 * Draws one open mode 5 polyline. It runs from the top-left corner to adj1's x along the top,
 * straight down to the bottom, and then along the bottom to the bottom-right corner.
 */
package com.aspose.slides.internal.geometry2;

public class TrapezoidGeometry extends ShapeBase {
	public TrapezoidGeometry(ShapeContext context) {
		super(context);
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments) {
		// The default of 50000 puts the vertical edge at the middle of the width.
		adjustments.set("adj1", 50000.0D);
	}

	@Override
	public GeometryPath createPath() {
		// adj1 is taken against the width as a part of 100000. For example, 25000 on a shape 400
		// wide places the vertical edge at 100.
		double adj = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj1"), 100000.0D);
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0D, 0.0D);
		path.lineTo(adj, 0.0D);
		path.lineTo(adj, getContext().getSize().getHeight());
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.setRect(new BoundsRect(0.0D, 0.0D, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}
}
