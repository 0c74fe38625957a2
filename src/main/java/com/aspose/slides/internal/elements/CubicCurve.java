package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.StructAttribute;

/**
 * A cubic Bezier curve given by its start point, two control points and end point. A value
 * type: copy() and copyTo give independent copies.
 */
@StructAttribute
public class CubicCurve extends ValueBase<CubicCurve>
{
	private PointD start = new PointD();
	private PointD control1 = new PointD();
	private PointD control2 = new PointD();
	private PointD end = new PointD();

	public CubicCurve()
	{
	}

	public final PointD getStart()
	{
		return start;
	}

	public final void setStart(PointD value)
	{
		value.copyTo(start);
	}

	public final PointD getControl1()
	{
		return control1;
	}

	public final void setControl1(PointD value)
	{
		value.copyTo(control1);
	}

	public final PointD getControl2()
	{
		return control2;
	}

	public final void setControl2(PointD value)
	{
		value.copyTo(control2);
	}

	public final PointD getEnd()
	{
		return end;
	}

	public final void setEnd(PointD value)
	{
		value.copyTo(end);
	}

	/**
	 * Overwrites the four points of dest, which must not be null.
	 */
	public final void copyTo(CubicCurve dest)
	{
		start.copyTo(dest.start);
		control1.copyTo(dest.control1);
		control2.copyTo(dest.control2);
		end.copyTo(dest.end);
	}

	public final CubicCurve copy()
	{
		CubicCurve result = new CubicCurve();
		copyTo(result);
		return result;
	}

	@Override
	public void CloneTo(CubicCurve that)
	{
		copyTo(that);
	}

	@Override
	public CubicCurve Clone()
	{
		return copy();
	}
}
