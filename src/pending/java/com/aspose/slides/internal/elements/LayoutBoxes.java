package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.text.CancelToken;

/**
 * A cubic Bezier segment of a layout path: a start point, two control points and an end point.
 */
public class LayoutBoxes extends Node2
{
	private final PointD start;
	private final PointD control1;
	private final PointD control2;
	private final PointD end;

	public LayoutBoxes(PointD start, PointD control1, PointD control2, PointD end)
	{
		this.start = start.copy();
		this.control1 = control1.copy();
		this.control2 = control2.copy();
		this.end = end.copy();
	}

	public LayoutBoxes(CubicCurve curve)
	{
		this(curve.getStart(), curve.getControl1(), curve.getControl2(), curve.getEnd());
	}

	/**
	 * A quadratic segment (as glyph outlines give them), raised to the equal cubic: each cubic
	 * control point lies two thirds of the way from its end point to the quadratic control point.
	 */
	public LayoutBoxes(PointD start, PointD control, PointD end)
	{
		this(start, twoThirds(start, control), twoThirds(end, control), end);
	}

	private static PointD twoThirds(PointD from, PointD to)
	{
		return new PointD(from.getX() + 2f * (to.getX() - from.getX()) / 3f,
				from.getY() + 2f * (to.getY() - from.getY()) / 3f);
	}

	public final PointD getStart()
	{
		return start;
	}

	public final PointD getControl1()
	{
		return control1;
	}

	public final PointD getControl2()
	{
		return control2;
	}

	public final PointD getEnd()
	{
		return end;
	}

	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void accept(LayoutVisitor visitor, CancelToken engine)
	{
		visitor.visit(this);
	}
}
