/*
 * Builds a rectangle outline with one triangular notch per side, where exactly one notch reaches
 * out to a point set by adj1 and adj2. That point is the centre plus offsets in 100000ths of each
 * side, and it is not clamped. The signs of the offsets, and which offset is larger after
 * rescaling, choose the side that gets the point. On the other three sides the apex falls back
 * onto the edge, so those notches are flat. The text rectangle covers the full size.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class DonutGeometry2 extends ShapeBase
{
	public DonutGeometry2(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		final double offset1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj1"), 100000.0);
		final double offset2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj2"), 100000.0);
		final double tipX = addSub(getContext().getSize().getHeight() / 2.0, offset1, 0.0);
		final double tipY = addSub(getContext().getSize().getWidth() / 2.0, offset2, 0.0);
		addSub(tipX, 0.0, getContext().getSize().getHeight() / 2.0);
		addSub(tipY, 0.0, getContext().getSize().getWidth() / 2.0);
		// Rescaling offset1 by width/height puts both offsets in the same units. dx is positive
		// when the second-axis offset dominates, and then the point goes on one of the two edges
		// of the first axis.
		final double scaledOffset1 = multiplyDivide(offset1, getContext().getSize().getWidth(), getContext().getSize().getHeight());
		final double dx = addSub(SystemMath.abs(offset2), 0.0, SystemMath.abs(scaledOffset1));
		// Each notch base is at 7/12..10/12 of its side when the matching offset is positive, and
		// at 2/12..5/12 otherwise. For example, a first side of 1200 with offset1 = -250 gives x3
		// = 200 and x4 = 500.
		final double x1 = ifElse(offset1, 7.0, 2.0);
		final double x2 = ifElse(offset1, 10.0, 5.0);
		final double x3 = multiplyDivide(getContext().getSize().getHeight(), x1, 12.0);
		final double x4 = multiplyDivide(getContext().getSize().getHeight(), x2, 12.0);
		final double y1 = ifElse(offset2, 7.0, 2.0);
		final double y2 = ifElse(offset2, 10.0, 5.0);
		final double y3 = multiplyDivide(getContext().getSize().getWidth(), y1, 12.0);
		final double y4 = multiplyDivide(getContext().getSize().getWidth(), y2, 12.0);
		// When dx > 0, the apex at r1/r3 (second coordinate 0) or r2/r4 (second coordinate
		// getWidth()) takes the tip, depending on the sign of offset2. Otherwise l1/l3 or l2/l4
		// takes it, depending on the sign of offset1. With the defaults on a 1200 by 800 size,
		// offset1 = -250, offset2 = 500 and dx = 333.33, so the tip (350, 900) lands on the edge
		// at getWidth().
		final double l1 = ifElse(dx, 0.0, ifElse(offset1, 0.0, tipX));
		final double r1 = ifElse(dx, ifElse(offset2, x3, tipX), x3);
		final double dd1 = ifElse(offset1, tipX, getContext().getSize().getHeight());
		final double l2 = ifElse(dx, getContext().getSize().getHeight(), dd1);
		final double r2 = ifElse(dx, ifElse(offset2, tipX, x3), x3);
		final double l3 = ifElse(dx, y3, ifElse(offset1, y3, tipY));
		final double innerR3 = ifElse(offset2, 0.0, tipY);
		final double r3 = ifElse(dx, innerR3, 0.0);
		final double l4 = ifElse(dx, y3, ifElse(offset1, tipY, y3));
		final double r4 = ifElse(dx, ifElse(offset2, tipY, getContext().getSize().getWidth()), getContext().getSize().getWidth());
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, true);
		// The path visits the four corners in order and inserts a base, apex and base on each
		// side, so all four notches are always emitted even when they are flat.
		path.moveTo(0.0, 0.0);
		path.lineTo(x3, 0.0);
		path.lineTo(r1, r3);
		path.lineTo(x4, 0.0);
		path.lineTo(getContext().getSize().getHeight(), 0.0);
		path.lineTo(getContext().getSize().getHeight(), y3);
		path.lineTo(l2, l4);
		path.lineTo(getContext().getSize().getHeight(), y4);
		path.lineTo(getContext().getSize().getHeight(), getContext().getSize().getWidth());
		path.lineTo(x4, getContext().getSize().getWidth());
		path.lineTo(r2, r4);
		path.lineTo(x3, getContext().getSize().getWidth());
		path.lineTo(0.0, getContext().getSize().getWidth());
		path.lineTo(0.0, y4);
		path.lineTo(l1, l3);
		path.lineTo(0.0, y3);
		path.close();
		path.setRect(new BoundsRect(0.0, 0.0, getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet collection)
	{
		collection.set("adj1", -20833.0);
		collection.set("adj2", 62500.0);
	}
}
