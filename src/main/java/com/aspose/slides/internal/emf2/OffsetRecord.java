package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Holds a horizontal and vertical float offset. Equality, hashing and size cover only these two
 * values.
 */
public class OffsetRecord extends EmfRecord
{
	private float dx;
	private float dy;

	public OffsetRecord()
	{
		setType((short)16437);
	}

	/** 
	 Initializes new instance of OffsetRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public OffsetRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/** 
	 Gets horizontal offset.
	*/
	public final float getDx()
	{
		return dx;
	}
	/** 
	 Sets horizontal offset.
	*/
	public final void setDx(float value)
	{
		dx = value;
	}

	/** 
	 Gets vertical offset.
	*/
	public final float getDy()
	{
		return dy;
	}
	/** 
	 Sets vertical offset.
	*/
	public final void setDy(float value)
	{
		dy = value;
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other OffsetRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(OffsetRecord other)
	{
		// Only dx and dy are compared; flag bits take no part.
		return (FloatHelper.equals(dx, other.dx) && FloatHelper.equals(dy, other.dy));
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of OffsetRecord. 
	 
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

		return isEqualTo((OffsetRecord)obj);
	}

	/** 
	 Serves as a hash code for OffsetRecord object.
	 
	 @return A hash code for OffsetRecord object.
	*/
	@Override
	public int hashCode()
	{
		int result = FloatHelper.hashCode2(dx);
		// Mixes dx and dy with 397, so swapping the two values generally changes the hash.
		result = (result * 397) ^ FloatHelper.hashCode2(dy);
		return result;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("{0}, Dx: {1}, Dy: {2}", super.toString(), dx, dy);
	}

	@Override
	public int getSize()
	{
		// The 8 bytes are two 4-byte floats; header fields are not counted.
		return 2 * 4;// dx + dy
	}
}
