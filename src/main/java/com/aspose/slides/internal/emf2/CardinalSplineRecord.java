package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 Defines a cardinal spline.
*/
public class CardinalSplineRecord extends EmfRecord
{
	/**
	 * Stored as read or set and never checked against the length of the point array.
	 */
	private float tension;
	/**
	 * Kept separately from the point array, so count and array length can disagree.
	 */
	private int count;
	private PointData[] pointData;

	public final byte getRecordType()
	{
		return getFlagsLowByte();
	}

	public final boolean isExtended()
	{
		return isFlagSet(14);
	}

	public final boolean isCompressed()
	{
		return isFlagSet(11);
	}

	public CardinalSplineRecord()
	{
		setType((short)16407);
	}

	/** 
	 Initializes new instance of CardinalSplineRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public CardinalSplineRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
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
	 Gets number of points
	*/
	public final int getCount()
	{
		return count;
	}
	/** 
	 Sets number of points
	*/
	public final void setCount(int value)
	{
		count = value;
	}

	/** 
	 Gets array of point data.
	*/
	public final PointData[] getPointData()
	{
		return pointData;
	}
	/** 
	 Sets array of point data.
	*/
	public final void setPointData(PointData[] value)
	{
		pointData = value;
	}

	@Override
	public String toString()
	{
		MutableString compressedPointsStringBuilder = new MutableString();
		compressedPointsStringBuilder.appendString("[");
		// A null array prints as "[]", as getSize and hashCode accept null.
		if (getPointData() != null)
			for (PointData point : getPointData())
			{
				compressedPointsStringBuilder.appendObject(point);
				// Every point is followed by ", ", including the last, so two points print as
				// "[p1, p2, ]".
				compressedPointsStringBuilder.appendString(", ");
			}
		compressedPointsStringBuilder.appendString("]");
		return StringHelper.format("{0}, Tension: {1}, Count: {2}, PointData: {3}", super.toString(), tension, count, compressedPointsStringBuilder);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other CardinalSplineRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(CardinalSplineRecord other)
	{
		// Count is compared as stored, so records with identical points but different counts are
		// not equal.
		return (FloatHelper.equals(tension, other.tension) && count == other.count) && ArrayComparer.equalArrays(pointData, other.pointData);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be of type CardinalSplineRecord. 
	 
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
		// Exact runtime types must match, so a subclass instance never equals a
		// CardinalSplineRecord.
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;

		return isEqualTo((CardinalSplineRecord)obj);
	}

	/** 
	 Serves as a hash code for CardinalSplineRecord object.
	 
	 @return A hash code for CardinalSplineRecord object.
	*/
	@Override
	public int hashCode()
	{
		int result = FloatHelper.hashCode2(tension);
		// Fields are mixed with the multiplier 397. Int overflow wraps silently, which is harmless
		// for a hash.
		result = (result * 397) ^ count;
		result = (result * 397) ^ ((getPointData() == null) ? 0 : SystemArray2.wrap(getPointData()).hashCode());
		return result;
	}

	@Override
	public int getSize()
	{
		// The fixed 8 bytes are 4 for tension and 4 for count. If each point reports 8 bytes,
		// three points give 8 + 24 = 32.
		int ret = 8; //tension + count
		// Null point data counts as no points, giving a size of 8.
		if (getPointData() != null)
		{
			for (PointData p : this.getPointData())
				ret += p.getSize();
		}
		return ret;
	}
}
