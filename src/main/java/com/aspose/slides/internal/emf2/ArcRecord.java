package com.aspose.slides.internal.emf2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Defines an elliptical arc.
*/
public class ArcRecord extends EmfRecord
{
	private float startAngle;
	private float sweepAngle;
	private RectData rectData;

	public ArcRecord()
	{
		setType((short)16401);
	}

	/** 
	 Initializes new instance of ArcRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public ArcRecord(EmfRecord baseRecord)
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
	 Gets clockwise angle from x-axis to the starting point of the arc.
	*/
	public final float getStartAngle()
	{
		return startAngle;
	}
	/** 
	 Sets clockwise angle from x-axis to the starting point of the arc.
	*/
	public final void setStartAngle(float value)
	{
		// A negative start angle is wrapped once by adding 360, so -90 is stored as 270. Below
		// -360 the result stays negative (-400 becomes -40), and values above 360 are not reduced.
		startAngle = value < 0f ? 360f + value : value;
	}

	/** 
	 Gets clockwise angle swept out by the arc (measured from the starting point).
	 Value must be between -360 and 360 degrees.
	*/
	public final float getSweepAngle()
	{
		return sweepAngle;
	}
	/** 
	 Sets clockwise angle swept out by the arc (measured from the starting point).
	 Value must be between -360 and 360 degrees. Otherwise throws ArgumentOutOfRangeException.
	*/
	public final void setSweepAngle(float value)
	{
		// Both bounds are inclusive, so -360 and 360 are accepted. NaN fails both comparisons and
		// is stored unchanged.
		if (value < -360 || value > 360)
			throw new ArgumentOutOfRangeException("value");
		else
			sweepAngle = value;
	}

	/** 
	 Gets rectangle that defines the ellipse from which the arc is taken.
	*/
	public final RectData getRectData()
	{
		return rectData;
	}
	/** 
	 Sets rectangle that defines the ellipse from which the arc is taken.
	*/
	public final void setRectData(RectData value)
	{
		rectData = value;
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other ArcRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(ArcRecord other)
	{
		// Only the angles and rectangle take part in equality; flag bits are not compared.
		return FloatHelper.equals(startAngle, other.startAngle) && FloatHelper.equals(sweepAngle, other.sweepAngle) && ObjectUtil.areEqual(rectData, other.rectData);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of ArcRecord. 
	 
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
		// Exact runtime types must match, so subclasses never compare equal to an ArcRecord.
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;

		return isEqualTo((ArcRecord)obj);
	}

	/** 
	 Serves as a hash code for ArcRecord object.
	 
	 @return A hash code for ArcRecord object.
	*/
	@Override
	public int hashCode()
	{
		int result = FloatHelper.hashCode2(startAngle);
		result = (result * 397) ^ FloatHelper.hashCode2(sweepAngle);
		// A null rectangle contributes 0, so hashing works before rectData is set.
		result = (result * 397) ^ (rectData != null ? rectData.hashCode() : 0);
		return result;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("{0}, StartAngle: {1}, SweepAngle: {2}, RectData: {3}", super.toString(), startAngle, sweepAngle, rectData);
	}

	@Override
	public int getSize()
	{
		// The 8 bytes are the two float angles. rectData must be set, or this throws.
		return 2 * 4 + rectData.getSize();
	}
}
