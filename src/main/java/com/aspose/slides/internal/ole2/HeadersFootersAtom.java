/*
 * Keeps the 4-byte body as two fields. readData and writeData move them in the same order, and
 * each has/setHas pair tests or changes one bit of flags through setFlag, leaving the other bits
 * as they were.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4058, which header and footer parts are shown. Body of 4 bytes: the date format id
 * (2) and flags (2: bit 0 date, bit 1 today's date, bit 2 user date, bit 3 slide number, bit 4
 * header, bit 5 footer).
 */
public class HeadersFootersAtom extends RecordAtom
{
	/**
	 * Bit 1 (today's date) has no constant or accessor here; it survives a round trip because
	 * setFlag only touches the mask it is given.
	 */
	private static final int DATE = 1;
	private static final int USER_DATE = 4;
	private static final int SLIDE_NUMBER = 8;
	private static final int HEADER = 16;
	private static final int FOOTER = 32;

	private int dateFormatId;
	private int flags;

	public HeadersFootersAtom()
	{
		super(null);
		getHeader().setType(4058);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// Read as a signed short and cast back on write, so all 16 bits come back unchanged, even
		// above 0x7FFF.
		dateFormatId = reader.readShort();
		flags = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeShort((short)dateFormatId);
		writer.writeUInt16(flags);
	}

	@Override
	public int getSize()
	{
		return 4;
	}

	public final int getDateFormatId()
	{
		return dateFormatId;
	}

	public final boolean hasDate()
	{
		return (flags & DATE) != 0;
	}

	public final void setHasDate(boolean value)
	{
		setFlag(DATE, value);
	}

	public final boolean hasUserDate()
	{
		return (flags & USER_DATE) != 0;
	}

	public final void setHasUserDate(boolean value)
	{
		setFlag(USER_DATE, value);
	}

	public final boolean hasSlideNumber()
	{
		return (flags & SLIDE_NUMBER) != 0;
	}

	public final void setHasSlideNumber(boolean value)
	{
		setFlag(SLIDE_NUMBER, value);
	}

	public final boolean hasHeader()
	{
		return (flags & HEADER) != 0;
	}

	public final void setHasHeader(boolean value)
	{
		setFlag(HEADER, value);
	}

	public final boolean hasFooter()
	{
		return (flags & FOOTER) != 0;
	}

	public final void setHasFooter(boolean value)
	{
		setFlag(FOOTER, value);
	}

	private void setFlag(int mask, boolean value)
	{
		// For example, flags 0x0009 with FOOTER (32) set gives 0x0029, and clearing DATE (1) then
		// gives 0x0028.
		flags = value ? flags | mask : flags & ~mask;
	}
}
