/*
 * Holds a record carrying one X and Y coordinate pair, kept as longs. Equality includes the
 * inherited header. getSize reports a fixed 8 bytes regardless of the Java field width.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PointRecord extends EmfRecord
{
	private long pointX;
	public final long getPointX()
	{
		return pointX;
	}

	public final void setPointX(long value)
	{
		pointX = value;
	}
	private long pointY;
	public final long getPointY()
	{
		return pointY;
	}

	public final void setPointY(long value)
	{
		pointY = value;
	}
	public PointRecord()
	{
		setType((short)16413);
	}

	public PointRecord(EmfRecord e)
	{
		super(e);
	}

	protected final boolean equalsFields(PointRecord obj)
	{
		// The header must match as well as both coordinates.
		return super.isHeaderEqual(obj) && getPointX() == obj.getPointX() && getPointY() == obj.getPointY();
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
		return equalsFields((PointRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Each long coordinate contributes only its low 32 bits through the int cast, so X =
		// 0x1_00000005 and X = 5 add the same amount.
		return (((super.hashCode() * 397) ^ (int)getPointX()) * 397) ^ (int)getPointY();
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, X: {1}, Y: {2}", super.toString(), getPointX(), getPointY());
	}
	@Override
	public int getSize()
	{
		// Fixed at two four-byte values, even though both fields are longs.
		return 8; //sizeof(int) * 2
	}

}
