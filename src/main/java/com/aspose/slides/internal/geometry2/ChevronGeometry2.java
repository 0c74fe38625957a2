/*
 * Builds a closed figure from a point set by two adjustments and an elliptical arc inscribed in
 * the context size. It can also widen a requested size. createPath starts at the centre plus
 * offsets of adj1 and adj2 (in 100000ths of each side), draws a line to a point on the ellipse,
 * follows the arc and closes back. The text rectangle is the box inscribed in the ellipse at 45
 * degrees. computeSize uses the same 45-degree inset.
 */
package com.aspose.slides.internal.geometry2;

public class ChevronGeometry2 extends ShapeBase
{
	public ChevronGeometry2(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		// The adjustments are not clamped, so the starting point can lie outside the bounds. With
		// the defaults -20833 and 62500, tipX is about 0.29 of the first side and tipY 1.125 of
		// the second side.
		final double offset1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustments().get("adj1"), 100000.0);
		final double offset2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustments().get("adj2"), 100000.0);
		final double tipX = addSub(getContext().getSize().getHeight() / 2.0, offset1, 0.0);
		final double tipY = addSub(getContext().getSize().getWidth() / 2.0, offset2, 0.0);
		final double x1 = multiplyDivide(offset1, getContext().getSize().getWidth(), 1.0);
		final double y1 = multiplyDivide(offset2, getContext().getSize().getHeight(), 1.0);
		final double tipAngle = hypot(x1, y1);
		final double startAngle = addSub(tipAngle, 660000.0, 0.0);
		final double endAngle = addSub(tipAngle, 0.0, 660000.0);
		final double startCos = scaledCos(getContext().getSize().getHeight() / 2.0, startAngle);
		final double startSin = scaledSin(getContext().getSize().getWidth() / 2.0, startAngle);
		final double startX = addSub(getContext().getSize().getHeight() / 2.0, startCos, 0.0);
		final double startY = addSub(getContext().getSize().getWidth() / 2.0, startSin, 0.0);
		final double endCos = scaledCos(getContext().getSize().getHeight() / 2.0, endAngle);
		final double endSin = scaledSin(getContext().getSize().getWidth() / 2.0, endAngle);
		addSub(getContext().getSize().getHeight() / 2.0, endCos, 0.0);
		addSub(getContext().getSize().getWidth() / 2.0, endSin, 0.0);
		final double arcStart = hypot(startCos, startSin);
		final double arcEnd = hypot(endCos, endSin);
		final double sweep = addSub(arcEnd, 0.0, arcStart);
		// If the sweep is not positive, a full turn (21600000, which is 360 degrees in 60000ths)
		// is added to it.
		final double arcSweep = ifElse(sweep, sweep, addSub(sweep, 21600000.0, 0.0));
		// 2700000 is 45 degrees. The scaled cos and sin of that angle on the half-sizes give the
		// corners of the axis-aligned box that touches the ellipse, and that box is used as the
		// text bounds.
		final double insetCos = scaledCos(getContext().getSize().getHeight() / 2.0, 2700000.0);
		final double insetSin = scaledSin(getContext().getSize().getWidth() / 2.0, 2700000.0);
		final double insetRight = addSub(getContext().getSize().getHeight() / 2.0, insetCos, 0.0);
		final double insetLeft = addSub(getContext().getSize().getHeight() / 2.0, 0.0, insetCos);
		final double insetBottom = addSub(getContext().getSize().getWidth() / 2.0, insetSin, 0.0);
		final double insetTop = addSub(getContext().getSize().getWidth() / 2.0, 0.0, insetSin);
		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getHeight(), getContext().getSize().getWidth(), 0, false, true);
		path.moveTo(tipX, tipY);
		path.lineTo(startX, startY);
		path.arcTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight() / 2.0, arcStart, arcSweep);
		path.close();
		path.setRect(new BoundsRect(insetLeft, insetTop, insetRight, insetBottom));
		return path;
	}

	@Override
	public SizeD computeSize(float width, float height)
	{
		// For a width of 100 and height of 60, insetCos is about 35.36 and insetSin 21.21, so the
		// margins are 14.64 and 8.79. The result is about (129.3 × 1.1, 77.6 × 1.1) = (142.2,
		// 85.3). The factor is the float 1.1 widened to a double.
		final double insetCos = scaledCos(width / 2.0F, 2700000.0);
		final double insetSin = scaledSin(height / 2.0F, 2700000.0);
		final double marginX = addSub(width / 2.0F, 0.0, insetCos);
		final double marginY = addSub(height / 2.0F, 0.0, insetSin);
		return new SizeD((width + marginX * 2.0) * 1.100000023841858, (height + marginY * 2.0) * 1.100000023841858);
	}

	@Override
	protected void setDefaults(AdjustmentSet collection)
	{
		collection.set("adj1", -20833.0);
		collection.set("adj2", 62500.0);
	}
}
