package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplusenums.UnitType;
import com.aspose.slides.internal.emfplus.FontCollection;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Draws an image object.
*/
public class DrawImageRecord extends EmfRecord
{
	private FontCollection destRect;
	private FontCollection srcRect;
	private long stackIndex;

	public DrawImageRecord()
	{
		setType((short)16423);
	}
	/** 
	 Initializes new instance of DrawImageRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public DrawImageRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	public final int getPageUnit()
	{
		// The page unit is the low eight bits of getHighFlags and has no field of its own.
		return getHighFlags() & 0xFF;
	}

	public final FontCollection getDestRect()
	{
		return destRect;
	}
	public final void setDestRect(FontCollection value)
	{
		destRect = value;
	}

	public final FontCollection getSrcRect()
	{
		return srcRect;
	}
	public final void setSrcRect(FontCollection value)
	{
		srcRect = value;
	}

	public final long getStackIndex()
	{
		return stackIndex;
	}
	public final void setStackIndex(long value)
	{
		stackIndex = value;
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other DrawImageRecord instance.
	 
	 @param other object to compare with.
	 @return true if the specified object equals to the current object; otherwise, false.
	*/
	protected final boolean isEqualTo(DrawImageRecord other)
	{
		// Page unit and other flag bits are not compared; only the two rectangles and the stack
		// index are.
		return ObjectUtil.areEqual(getDestRect(), other.getDestRect()) && ObjectUtil.areEqual(getSrcRect(), other.getSrcRect()) && (getStackIndex() == other.getStackIndex());
	}

	/** 
	 Returns a boolean value that represents the result of comparison with other object.
	 The object to compare with the current object must be a type of DrawImageRecord. 
	 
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

		return isEqualTo((DrawImageRecord)obj);
	}

	/** 
	 Serves as a hash code for DrawImageRecord object.
	 
	 @return A hash code for DrawImageRecord object.
	*/
	@Override
	public int hashCode()
	{
		int result = ((getDestRect() != null) ? getDestRect().hashCode() : 0);
		result = (result * 397) ^ ((getSrcRect() != null) ? getSrcRect().hashCode() : 0);
		// Only the low 32 bits of the long stack index feed the hash.
		result = (result * 397) ^ (int)getStackIndex();
		return result;
	}

	/** 
	 Returns a string that represents current object.
	 
	 @return A string that represents current object.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format("{0}, PageUnit: {1}, DestRect: {2}, SrcRect: {3}, StackIndex: {4}", super.toString(), EnumFormatter.formatEnum(UnitType.class, getPageUnit()), getDestRect(), getSrcRect(), getStackIndex());
	}

	@Override
	public int getSize()
	{
		// The 4 bytes are the stack index. Both rectangles must be set, or this throws.
		return getDestRect().getSize() + getSrcRect().getSize() + 4;
	}
}
