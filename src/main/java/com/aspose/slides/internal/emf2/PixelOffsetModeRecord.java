package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfenums.PixelOffsetMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Specifies the pixel offset mode.
*/
public class PixelOffsetModeRecord extends EmfRecord
{
	public final byte getPixelOffsetMode()
	{
		// The mode has no field of its own; it is read from and written to the low flags.
		return getLowFlags();
	}
	public final void setPixelOffsetMode(byte value)
	{
		setLowFlags(value);
	}

	public PixelOffsetModeRecord()
	{
		setType((short)16418);
	}

	/** 
	 Initializes new instance of PixelOffsetModeRecord using fields from baseRecord.
	 
	 @param baseRecord new instance source
	*/
	public PixelOffsetModeRecord(EmfRecord baseRecord)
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
		return StringHelper.format("{0}, PixelOffsetMode: {1}", super.toString(), EnumFormatter.formatEnum(PixelOffsetMode.class, getPixelOffsetMode()));
	}

	@Override
	public int getSize()
	{
		// Zero payload bytes, because the mode is carried entirely in the flags.
		return 0;
	}
}
