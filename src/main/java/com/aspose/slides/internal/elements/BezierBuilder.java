package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * Collects the four points of a cubic Bezier curve and builds the curve from them.
 */
public class BezierBuilder
{
	private final CubicCurve curve = new CubicCurve();

	public final void setStartPoint(PointD value)
	{
		curve.setStart(value);
	}

	public final void setFirstControlPoint(PointD value)
	{
		curve.setControl1(value);
	}

	public final void setSecondControlPoint(PointD value)
	{
		curve.setControl2(value);
	}

	public final void setEndPoint(PointD value)
	{
		curve.setEnd(value);
	}

	/**
	 * A copy of the collected curve, so later setter calls do not change it.
	 */
	public final CubicCurve build()
	{
		return curve.copy();
	}
}
