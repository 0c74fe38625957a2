package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 Defines a continuous series of curve segments.
*/
public class CurvePathRecord extends EmfRecord
{
	/**
	 * An index into pointData that is never checked against count or the array length.
	 */
	private int offset;
	private int numSegments;
	private float tension;
	private int count;
	private PointData[] pointData;

	public CurvePathRecord()
	{
		setType((short)16408);
	}

	/** 
	 Initializes new instance of CurvePathRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public CurvePathRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	public final boolean isExtended()
	{
		return isFlagSet(14);
	}

	public final byte getRecordType()
	{
		return getFlagsLowByte();
	}

	/** 
	 Gets tension of cardinal spline.
	*/
	public final float getTension()
	{
		return tension;
	}
	/** 
	 Sets tension of cardinal spline.
	*/
	public final void setTension(float value)
	{
		tension = value;
	}

	/** 
	 Gets integer specifying the index of the PointF object in the array associated with this record that is the starting point of the DrawCurve record.
	*/
	public final int getOffset()
	{
		return offset;
	}
	/** 
	 Sets integer specifying the index of the PointF object in the array associated with this record that is the starting point of the DrawCurve record.
	*/
	public final void setOffset(int value)
	{
		// No bounds check is made; offset 5 with only three points is accepted.
		offset = value;
	}

	/** 
	 Gets integer specifying the number of curve segments to draw.
	*/
	public final int getNumSegments()
	{
		return numSegments;
	}
	/** 
	 Sets integer specifying the number of curve segments to draw.
	*/
	public final void setNumSegments(int value)
	{
		// Not checked against the number of points available after offset.
		numSegments = value;
	}


	/** 
	 Gets integer specifying the number of PointF objects in the array associated with this record.
	*/
	public final int getCount()
	{
		return count;
	}
	/** 
	 Sets integer specifying the number of PointF objects in the array associated with this record.
	*/
	public final void setCount(int value)
	{
		count = value;
	}

	/** 
	 Gets array of PointF objects that define the series of curve segments.
	*/
	public final PointData[] getPointData()
	{
		return pointData;
	}
	/** 
	 Sets array of PointF objects that define the series of curve segments.
	*/
	public final void setPointData(PointData[] value)
	{
		pointData = value;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		MutableString compressedPointsStringBuilder = new MutableString();
		compressedPointsStringBuilder.appendString("[");
		// A null array prints as "[]". Each point, including the last, is followed by ", ".
		if (getPointData() != null)
			for (PointData point : getPointData())
			{
				compressedPointsStringBuilder.appendObject(point);
				compressedPointsStringBuilder.appendString(", ");
			}
		compressedPointsStringBuilder.appendString("]");
		return StringHelper.format("{0}, Offset: {1}, NumSegments: {2}, Tension: {3}, Count: {4}, PointData: {5}", super.toString(), offset, numSegments, tension, count, compressedPointsStringBuilder);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other CurvePathRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(CurvePathRecord other)
	{
		// All four scalars and the points must match, so equal point arrays with a different
		// offset, segment count, tension or count are unequal.
		return (offset == other.offset && numSegments == other.numSegments && FloatHelper.equals(tension, other.tension) && count == other.count) && ArrayComparer.equalArrays(pointData, other.pointData);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of CurvePathRecord. 
	 
	 @param obj Object to compare with the current object.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;

		return isEqualTo((CurvePathRecord)obj);
	}

	/** 
	 Serves as a hash code for CurvePathRecord object.
	 
	 @return A hash code for CurvePathRecord object.
	*/
	@Override
	public int hashCode()
	{
		// Hashes the same five fields that equality compares, combined with the multiplier 397.
		int result = offset;
		result = (result * 397) ^ numSegments;
		result = (result * 397) ^ FloatHelper.hashCode2(tension);
		result = (result * 397) ^ count;
		result = (result * 397) ^ ((getPointData() == null) ? 0 : SystemArray2.wrap(getPointData()).hashCode());
		return result;
	}

	@Override
	public int getSize()
	{
		// The fixed 16 bytes are four 4-byte fields. With three points of 8 bytes each, the size
		// is 16 + 24 = 40.
		int ret = 16; // offset + numSegments + tension + count
		// Null point data counts as no points, giving a size of 16.
		if (getPointData() != null)
		{
			for (PointData p : this.getPointData())
				ret += p.getSize();
		}
		return ret;
	}
}
