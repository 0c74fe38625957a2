/*
 * Holds an arc drawing record made of a brush id inherited from BrushRecord, a start angle, a
 * sweep angle and a bounding rectangle. Values arrive through setters. equals, hashCode, toString
 * and getSize all read these same four values, so a field added here must go into each of them, or
 * equal records could hash differently.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ArcRecord2 extends BrushRecord
{
	/**
	 * A new record gets its type code here. The copy constructor below takes its header from an
	 * existing record instead.
	 */
	public ArcRecord2()
	{
		setType((short)16400);
	}

	public ArcRecord2(EmfRecord e)
	{
		super(e);
	}

	public final boolean isRelative()
	{
		return isFlagSet(14);
	}

	private float startAngle;
	public final float getStartAngle()
	{
		return startAngle;
	}

	public final void setStartAngle(float value)
	{
		// A negative start angle is moved up by one full turn, so -90 is stored as 270, while 45
		// stays 45.
		startAngle = value < 0 ? 360 + value : value;
	}

	private float sweepAngle;
	public final float getSweepAngle()
	{
		return sweepAngle;
	}

	public final void setSweepAngle(float value)
	{
		sweepAngle = value;
	}

	private RectData rectData;
	public final RectData getRectData()
	{
		return rectData;
	}

	public final void setRectData(RectData value)
	{
		rectData = value;
	}

	protected final boolean equalsFields(ArcRecord2 obj)
	{
		// Start and sweep are compared through FloatHelper.equals rather than with ==. The header
		// is not part of this comparison.
		return getBrushId() == obj.getBrushId() && FloatHelper.equals(startAngle, obj.startAngle) && FloatHelper.equals(sweepAngle, obj.sweepAngle) && ObjectUtil.areEqual(rectData, obj.rectData);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
		{
			return false;
		}
		return equalsFields((ArcRecord2)obj);
	}
	@Override
	public int hashCode()
	{
		return (((getBrushId() * 397) ^ FloatHelper.hashCode2(startAngle)) * 397 ^ FloatHelper.hashCode2(sweepAngle)) * 397 ^ (rectData != null ? rectData.hashCode() : 0);
	}
	@Override
	public String toString()
	{
		return StringHelper.format("{0}, StartAngle: {1}, SweepAngle: {2}, RectData: {3}", super.toString(), startAngle, sweepAngle, rectData);
	}
	@Override
	public int getSize()
	{
		// Adds three four-byte values to the rectangle's own size, so a rectangle of size 16 gives
		// 28. rectData must be set before this is called, because it is dereferenced.
		return 3 * 4 + rectData.getSize();
	}
}
