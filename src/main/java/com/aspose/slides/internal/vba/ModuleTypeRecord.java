/*
 * Reads, checks and writes the module-type record. The record is a 16-bit value that must be
 * 0x0021 or 0x0022, followed by a 32-bit reserved field that must be zero. isStandard and
 * setStandard map 0x0021 to true and 0x0022 to false.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class ModuleTypeRecord extends Record
{
	private int type;

	@Override
	public int getType()
	{
		return type;
	}

	public final boolean isStandard()
	{
		return (type & 0xFFFF) == 0x0021;
	}

	public final void setStandard(boolean value)
	{
		type = value ? 0x0021 : 0x0022;
	}

	@Override
	void readFrom(BinaryReader reader)
	{
		type = reader.readUInt16();
		if ((type & 0xFFFF) != 0x0021 && (type & 0xFFFF) != 0x0022)
		{
			throw new FormatException2();
		}
		readReserved(reader);
	}

	@Override
	protected void readReserved(BinaryReader reader)
	{
		if ((reader.readUInt32() & 0xFFFFFFFFL) != 0L)
		{
			throw new FormatException2();
		}
	}

	@Override
	protected void writeReserved(BinaryWriter writer)
	{
		// The reserved field is always written as zero, matching the check in readReserved.
		writer.writeInt(0L);
	}
}
