package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplusenums.UnitType;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Sets the page units and scale.
*/
public class PageTransformRecord extends EmfRecord
{
	private float pageScale;

	public PageTransformRecord()
	{
		setType((short)16432);
	}

	/** 
	 Initializes new instance of PageTransformRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public PageTransformRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/** 
	 Gets integer from the PageUnits enumeration that sets page coordinate space units.
	*/
	public final int getPageUnit()
	{
		// The page unit is the low eight bits of getLowFlags, so it travels in the header flags
		// rather than the payload.
		return getLowFlags() & 0xFF;
	}

	/** 
	 Gets float that sets the scaling factor for page coordinate space.
	*/
	public final float getPageScale()
	{
		return pageScale;
	}
	/** 
	 Sets the scaling factor for page coordinate space.
	*/
	public final void setPageScale(float value)
	{
		pageScale = value;
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other PageTransformRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(PageTransformRecord other)
	{
		// Unlike the sibling records, equality also requires isHeaderEqual, so header differences
		// make records unequal.
		return super.isHeaderEqual(other) && (FloatHelper.equals(getPageScale(), other.getPageScale()));
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of PageTransformRecord. 
	 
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

		return isEqualTo((PageTransformRecord)obj);
	}

	/** 
	 Serves as a hash code for PageTransformRecord object.
	 
	 @return A hash code for PageTransformRecord object.
	*/
	@Override
	public int hashCode()
	{
		// Starts from the base class hash rather than a constant, then mixes in the scale with
		// 397.
		int result = super.hashCode();
		result = (result * 397) ^ FloatHelper.hashCode2(getPageScale());
		return result;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("{0}, PageUnit: {1}, PageScale: {2}", super.toString(), EnumFormatter.formatEnum(UnitType.class, getPageUnit()), getPageScale());
	}

	@Override
	public int getSize()
	{
		// The 4 bytes are the page scale float; the page unit lives in the flags and adds nothing.
		return 4;
	}
}
