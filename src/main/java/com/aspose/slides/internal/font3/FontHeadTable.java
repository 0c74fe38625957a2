/*
 * Parses the OpenType 'head' table from a reader positioned at its start and keeps every field
 * public. It throws NotSupportedException for any version other than 1.0 or for a wrong magic
 * number. It also exposes the low style bits of macStyle.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.binary.BinaryReader;

public class FontHeadTable
{	
	public long version;
	public long fontRevision;
	public long checkSumAdjustment;
	public long magicNumber;
	public int flags;
	public int unitsPerEm;
	public short xMin;
	public short yMin;
	public short xMax;
	public short yMax;
	public int macStyle;
	public int lowestRecPPEM;
	public short fontDirectionHint;
	public short indexToLocFormat;
	public short glyphDataFormat;

	public FontHeadTable(BinaryReader reader)
	{
		version = reader.readUInt32();
		// Unsigned 32-bit values are held in a long, so the mask compares exactly the 32 bits that
		// were read.
		if ((version & 0xFFFFFFFFL) != 0x00010000L)
		{
			throw new NotSupportedException("Unsupported font head version.");
		}
			
		fontRevision = reader.readUInt32();
		checkSumAdjustment = reader.readUInt32();
		magicNumber = reader.readUInt32();
		// The OpenType specification fixes this constant for every valid head table.
		if ((magicNumber & 0xFFFFFFFFL) != 0x5F0F3CF5L)
		{
			throw new NotSupportedException("Unsupported font head magic number.");
		}
			
		flags = reader.readUInt16();
		unitsPerEm = reader.readUInt16();
		reader.readInt32(); //created
		reader.readInt32();
		reader.readInt32(); //modified
		reader.readInt32();
		xMin = reader.readInt16();
		yMin = reader.readInt16();
		xMax = reader.readInt16();
		yMax = reader.readInt16();
		macStyle = reader.readUInt16();
		lowestRecPPEM = reader.readUInt16();
		fontDirectionHint = reader.readInt16();
		indexToLocFormat = reader.readInt16();
		glyphDataFormat = reader.readInt16();
	}

	/**
	 * Keeps only bits 0 to 2 of macStyle and drops the rest. For example, a macStyle of 0x0043
	 * gives 3.
	 */
	public final int getMacStyleFlags()
	{
		int result = 0;
		if ((macStyle & 1) != 0)
		{
			result |= 1;
		}
		if ((macStyle & 2) != 0)
		{
			result |= 2;
		}
		if ((macStyle & 4) != 0)
		{
			result |= 4;
		}
		return result;
	}
}
