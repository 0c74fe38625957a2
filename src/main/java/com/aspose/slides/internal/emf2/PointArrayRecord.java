/*
 * Holds a brush-filled point list: a brush id from BrushRecord, a point count with a minimum of
 * three, and the point data. The relative and compressed markers are read from the header flags
 * rather than stored. getSize adds a fixed part to each point's own size.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class PointArrayRecord extends BrushRecord
{
	public PointArrayRecord()
	{
		setType((short)16396);
	}

	public PointArrayRecord(EmfRecord e)
	{
		super(e);
	}

	public final boolean isRelative()
	{
		return isFlagSet(11);
	}

	public final boolean isCompressed()
	{
		return isFlagSet(14);
	}

	private long count;
	public final long getCount()
	{
		return count;
	}

	public final void setCount(long value)
	{
		// Only the low 32 bits are checked, read as unsigned. A value of 2 throws and 3 passes.
		// 0x1_00000002 also throws, because its low 32 bits are 2.
		if ((value & 0xFFFFFFFFL) < 3)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value");
		}
		count = value;
	}

	private PointData[] pointData;
	public final PointData[] getPointData()
	{
		return pointData;
	}

	public final void setPointData(PointData[] value)
	{
		pointData = value;
	}

	protected final boolean equalsFields(PointArrayRecord obj)
	{
		// Compares brush id, count and points only; the header flags are not part of it.
		return getBrushId() == obj.getBrushId() && count == obj.count && ArrayComparer.arraysEqual(pointData, obj.pointData);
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
		return equalsFields((PointArrayRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// The count contributes only its low 32 bits through the int cast, and null point data
		// adds 0.
		return (getBrushId() * 397 ^ (int)count) * 397 ^ (pointData != null ? SystemArray2.wrap(pointData).hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, Count: {1}, PointData: {2}", super.toString(), count, pointData);
	}
	@Override
	public int getSize()
	{
		// Starts at eight fixed bytes, then adds each point's size. With null point data the
		// result is just 8.
		int result = 4 + 4;
		if (getPointData() != null)
		{
			PointData[] points = getPointData();
			for (PointData data : points)
			{
				result += data.getSize();
			}
		}
		return result;
	}
}
