package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 Defines multiple rectangular regions.
*/
public class RectListRecord extends EmfRecord
{
	/**
	 * The count is held as a long and kept separately from the rectangle array, so the two can
	 * disagree.
	 */
	private long count;
	private RectData[] rectData;

	public RectListRecord()
	{
		setType((short)16395);
	}

	/** 
	 Initializes new instance of RectListRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public RectListRecord(EmfRecord baseRecord)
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
	 Gets the number of RectF or Rect objects.
	*/
	public final long getCount()
	{
		return count;
	}
	/** 
	 Sets the number of RectF or Rect objects.
	*/
	public final void setCount(long value)
	{
		count = value;
	}

	/** 
	 Gets array of Rects or RectFs that specify the rectangular regions.
	*/
	public final RectData[] getRectData()
	{
		return rectData;
	}
	/** 
	 Sets array of Rects or RectFs that specify the rectangular regions.
	*/
	public final void setRectData(RectData[] value)
	{
		rectData = value;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		MutableString sb = new MutableString();
		// An unset rectangle array lists no rectangles. Each rectangle gets a trailing ",
		// ", and no brackets surround the list.
		if (getRectData() != null)
			for (RectData rect : getRectData())
				sb.appendString(StringHelper.concat4(rect.toString(), ", "));
		return StringHelper.format("{0}, Count: {1}, RectData: {2}", super.toString(), count, sb.toString());
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other RectListRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(RectListRecord other)
	{
		// The stored count is compared as well as the rectangles, so equal arrays with different
		// counts are unequal.
		return count == other.count && ArrayComparer.equalArrays(rectData, other.rectData);
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of RectListRecord. 
	 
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

		return isEqualTo((RectListRecord)obj);
	}

	/** 
	 Serves as a hash code for RectListRecord object.
	 
	 @return A hash code for RectListRecord object.
	*/
	@Override
	public int hashCode()
	{
		// Only the low 32 bits of the long count feed the hash.
		int result = (int)count;
		result = (result * 397) ^ ((getRectData() == null) ? 0 : SystemArray2.wrap(getRectData()).hashCode());
		return result;
	}

	@Override
	public int getSize()
	{
		// The fixed 4 bytes are the count.
		int ret = 4; // count
		// Unlike the spline records, there is no null check here, so rectData must be set.
		for (RectData rect : this.getRectData())
			ret += rect.getSize();
		return ret;
	}
}
