package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Equality and hashing rest only on getBrushId from the base class, and the size is a fixed 4
 * bytes.
 */
public class EmptyRecord extends BrushRecord
{
	public final byte getRecordType()
	{
		return getFlagsLowByte();
	}
	public final void setRecordType(byte value)
	{
		// The record type is written into the low byte of the flags, replacing whatever was there.
		setFlagsLowByte(value);
	}

	/** 
	 Create new instance of EmptyRecord.
	*/
	public EmptyRecord()
	{
		setType((short)16404);
	}

	/** 
	 Initializes new instance of EmptyRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public EmptyRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("{0}", super.toString());
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other EmptyRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(EmptyRecord other)
	{
		// The record type is not compared, so records differing only in type are equal when brush
		// ids match.
		return getBrushId() == other.getBrushId();
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of EmptyRecord. 
	 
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

		return isEqualTo((EmptyRecord)obj);
	}

	/** 
	 Serves as a hash code for EmptyRecord object.
	 
	 @return A hash code for EmptyRecord object.
	*/
	@Override
	public int hashCode()
	{
		return getBrushId();
	}

	@Override
	public int getSize()
	{
		// The size is fixed at 4 bytes whatever the brush id or record type.
		return 4;
	}
}
