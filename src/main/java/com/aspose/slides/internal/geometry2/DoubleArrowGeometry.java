/*
 * Draws one open mode 5 polyline with a step in it. It runs from the top-left corner across to
 * adj1's x, down to adj2's y, across to the right edge, and then down to the bottom-right corner.
 */
package com.aspose.slides.internal.geometry2;

public class DoubleArrowGeometry extends ShapeBase {
	public DoubleArrowGeometry(ShapeContext context) {
		super(context);
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments) {
		// Both defaults are 50000, which puts the step at the middle of the width and the middle
		// of the height.
		adjustments.set("adj1", 50000.0D);
		adjustments.set("adj2", 50000.0D);
	}

	@Override
	public GeometryPath createPath() {
		// adj1 is taken against the width and adj2 against the height, each as a part of 100000.
		// For a width of 300, the default gives an x of 150.
		double adj1 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj1"), 100000.0D);
		addDivide(adj1, getContext().getSize().getHeight(), 2.0D);
		double adj2 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj2"), 100000.0D);
		addDivide(0.0D, adj2, 2.0D);
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0D, 0.0D);
		path.lineTo(adj1, 0.0D);
		path.lineTo(adj1, adj2);
		path.lineTo(getContext().getSize().getWidth(), adj2);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.setRect(new BoundsRect(0.0D, 0.0D, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}
}
