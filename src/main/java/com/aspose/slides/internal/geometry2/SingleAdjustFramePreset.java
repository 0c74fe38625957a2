/*
 * Draws an open S-curve from the top-left corner to the bottom-right corner, made of two cubics
 * that meet at (W·adj1/100000, H/2).
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class SingleAdjustFramePreset extends ShapeBase {
	public SingleAdjustFramePreset(ShapeContext tuple) {
		super(tuple);
	}

	@Override
	public GeometryPath createPath(){
		// adj1 is used unclamped. Values below 0 or above 100000 move the midpoint outside the box
		// horizontally.
		double adjustedWidth = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj1"), 100000.0);

		double x1 = addDivide(0.0, adjustedWidth, 2.0);
		double x2 = addDivide(getContext().getSize().getWidth(), adjustedWidth, 2.0);
		double x4 = multiplyDivide(getContext().getSize().getHeight(), 3.0, 4.0);

		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0, 0.0);

		// Example for a 200 by 100 box with the default 50000: adjustedWidth = 100, x1 = 50, x2 =
		// 150 and x4 = 75. The first cubic ends at (100, 50).
		path.cubicTo(new PointD(x1, 0.0), new PointD(adjustedWidth,
				getContext().getSize().getHeight() / 4.0),
				new PointD(adjustedWidth, getContext().getSize().getHeight() / 2.0));

		// Both control points adjacent to the joint share x = adjustedWidth, so the tangent is
		// vertical on both sides and the two halves meet smoothly.
		path.cubicTo(new PointD(adjustedWidth, x4), new PointD(x2, getContext().getSize().getHeight()),
				new PointD(getContext().getSize().getWidth(), getContext().getSize().getHeight()));

		path.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet presetAdjustments) {
		presetAdjustments.set("adj1", 50000.0);
	}
}
