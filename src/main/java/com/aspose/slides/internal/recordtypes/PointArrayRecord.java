package com.aspose.slides.internal.recordtypes;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Base of the EMF+ records that draw through an array of points: a 32-bit count followed by the
 * points. The count is kept by each kind in the type it is read as.
 * Flag bit 14 marks compressed (16-bit) points, flag bit 11 relative points; with neither the
 * points are 32-bit floats. The low byte of the flags is the pen's object id.
 */
abstract class PointArrayRecord extends EmfRecord
{
	private PointData[] points;

	PointArrayRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/**
	 * The count as read, boxed in the type the kind keeps it in.
	 */
	abstract Number countValue();

	public final boolean isCompressed()
	{
		return isFlagSet(14);
	}

	public final boolean isRelative()
	{
		return isFlagSet(11);
	}

	public final PointData[] getPoints()
	{
		return points;
	}

	public final void setPoints(PointData[] value)
	{
		points = value;
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, Count: {1}, Points: {2}", super.toString(), countValue(),
			points == null ? "" : java.util.Arrays.toString(points));
	}

	protected final boolean isEqualTo(PointArrayRecord other)
	{
		return isHeaderEqual(other) && countValue().longValue() == other.countValue().longValue()
			&& ArrayComparer.arraysEqual(points, other.points);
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
		return isEqualTo((PointArrayRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (int)countValue().longValue();
		hashCode = (hashCode * 397) ^ (points != null ? SystemArray2.wrap(points).hashCode() : 0);
		return hashCode;
	}

	/**
	 * The 4-byte count plus each point's own size; null points count as none.
	 */
	@Override
	public int getBodySize()
	{
		int result = 4;
		if (points != null)
		{
			for (PointData point : points)
			{
				result += point.getSize();
			}
		}
		return result;
	}
}
