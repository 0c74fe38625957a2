/*
 * Keeps a smoothing mode and an anti-alias switch packed into the header flags. The record has no
 * payload of its own, so getSize returns 0, and toString prints the mode by its SmoothingMode
 * name.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.guids.SmoothingMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

public class SmoothingModeRecord extends EmfRecord
{
	/** 
	 Stored in flag bits 1 to 7.
	 
	*/
	public final byte getSmoothingMode()
	{
		return (byte)((getFlags() & 0xFE) >>> 1 & 0xFF);
	}

	public final void setSmoothingMode(byte value)
	{
		// Clearing bits 1 to 7 first lets a new mode replace the old one instead of being OR-ed
		// into it, while the lowest bit is kept.
		setFlags((short)(getFlags() & ~0xFE));
		// Only seven bits fit. A value of 4 is stored as 8 and reads back as 4. A value of 200
		// shifts to 400, is cut to 144 by the mask, and reads back as 72.
		setFlags((short)(getFlags() | (byte)((value & 0xff) << 1 & 0xff) & 0xff));
	}

	public final boolean isAntiAlias()
	{
		return isFlagSet(0);
	}

	public final void setAntiAlias(boolean value)
	{
		setFlag(0, value);
	}

	public SmoothingModeRecord()
	{
		setType((short)16414);
	}

	public SmoothingModeRecord(EmfRecord e)
	{
		super(e);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, SmoothingMode: {1}, AntiAliasing: {2}", super.toString(), EnumFormatter.formatEnum(SmoothingMode.class, getSmoothingMode()), isAntiAlias());
	}
	@Override
	public int getSize()
	{
		return 0;
	}
}
