package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfenums.ObjectType;
import com.aspose.slides.internal.emfplus.RecordVersion;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Creates a resource object and assigns it an identifier that can be used to draw graphics.
*/
public class ObjectRecord extends EmfObjectBase
{
	private int totalObjectSize;
	private RecordVersion objectData;
	private byte[] objectBytes;

	public ObjectRecord()
	{
		setType((short)16392);
	}

	/** 
	 Initializes new instance of ObjectRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public ObjectRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	public final boolean isContinuable()
	{
		return isFlagSet(15);
	}

	/** 
	 Gets object record type.
	*/
	public final byte getObjectType()
	{
		// Mask 0x7F00 takes the seven bits 8 through 14 and leaves bit 15 out. For example, flags
		// 0x8205 give type 0x02.
		return (byte)((getFlags() & 0x7F00) >> 8);
	}
	/** 
	 Sets object record type.
	*/
	public final void setObjectType(byte value)
	{
		// 0xFFFFFFFF - 0x7F00 is 0xFFFF80FF, so the AND clears only the type bits and keeps bit 15
		// and the low byte. Clearing must come before the OR, or old type bits would survive.
		setFlags((short)(getFlags() & 0xFFFFFFFF - 0x7F00));
		// The type is shifted into bits 8 and up; for example, type 0x02 ORs in 0x0200.
		setFlags((short)(getFlags() | ((byte)(value & 0xFF) << 8)));
	}

	/** 
	 Gets 8 bits value which identifies this object.
	*/
	public final byte getObjectId()
	{
		// The id occupies the whole low byte of the flags.
		return getFlagsLowByte();
	}
	/** 
	 Sets 8 bits value which identifies this object.
	*/
	public final void setObjectId(byte value)
	{
		setFlagsLowByte(value);
	}

	/** 
	 Gets an integer specifying the size of the object specified by a series of EMF+ continuation records.
	*/
	public final int getTotalObjectSize()
	{
		return totalObjectSize;
	}
	/** 
	 Sets an integer specifying the size of the object specified by a series of EMF+ continuation records.
	*/
	public final void setTotalObjectSize(int value)
	{
		totalObjectSize = value;
	}

	/** 
	 Gets object data object.
	*/
	public final RecordVersion getObjectData()
	{
		return objectData;
	}
	/** 
	 Sets object data object.
	*/
	public final void setObjectData(RecordVersion value)
	{
		objectData = value;
	}

	public final byte[] getObjectBytes()
	{
		return objectBytes;
	}
	public final void setObjectBytes(byte[] value)
	{
		objectBytes = value;
	}

	/** 
	 Returns the count of bytes necessary for current object to serialize.
	 
	 @return The count of bytes necessary for current object to serialize.
	*/
	@Override
	public int getSize()
	{
		// The size comes only from the object data; totalObjectSize and objectBytes add nothing.
		// The object data must be set, or this throws.
		return getObjectData().getSize();
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("{0}, IsContinuable: {1}, ObjectType: {2}, ObjectId: {3}, TotalObjectSize: {4}, ObjectData: \n[{5}]", super.toString(), isContinuable(), EnumFormatter.formatEnum(ObjectType.class, getObjectType()), getObjectId(), getTotalObjectSize(), getObjectData());
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other ObjectRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(ObjectRecord other)
	{
		// Object type, object id, continuation flag and objectBytes take no part, so records
		// differing only in those compare equal.
		return (getTotalObjectSize() == other.getTotalObjectSize()) && ObjectUtil.areEqual(getObjectData(), other.getObjectData());
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of ObjectRecord. 
	 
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

		return isEqualTo((ObjectRecord)obj);
	}

	/** 
	 Serves as a hash code for ObjectRecord object.
	 
	 @return A hash code for ObjectRecord object.
	*/
	@Override
	public int hashCode()
	{
		int result = getTotalObjectSize();
		// A null object data contributes 0, keeping the hash consistent with the null-tolerant
		// comparison above.
		result = (result * 397) ^ ((getObjectData() != null) ? getObjectData().hashCode() : 0);
		return result;
	}
}
