/*
 * Reads a font head table in field order from the stream's current position. Any version other
 * than 0x00010000 and any magic number other than 0x5F0F3CF5 is rejected with
 * NotSupportedException. The fields are public and set once in the constructor, and getMacStyle
 * narrows the stored style bits.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.util.FontStreamReader;

public class FontHeaderTable
{
	public long version;

	public long fontRevision;

	public long checksumAdjustment;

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

	public FontHeaderTable(FontStreamReader stream)
	{
		this.version = stream.readUInt32();

		// readUInt32 returns a long, and masking keeps the comparison on the low 32 bits.
		if ((this.version & 0xFFFFFFFFL) != 0x0001_0000)
		{
			throw new NotSupportedException("Unsupported font head version.");
		}

		this.fontRevision = stream.readUInt32();
		this.checksumAdjustment = stream.readUInt32();
		this.magicNumber = stream.readUInt32();

		if ((this.magicNumber & 0xFFFFFFFFL) != 0x5_F0F_3CF5)
		{
			throw new NotSupportedException("Unsupported font head magic number.");
		}

		this.flags = stream.readUInt16();
		this.unitsPerEm = stream.readUInt16();

		// Four 32-bit reads skip 16 bytes that are not kept, so the bounding box is read at the
		// right offset.
		stream.readInt32();
		stream.readInt32();
		stream.readInt32();
		stream.readInt32();
		this.xMin = stream.readInt16();
		this.yMin = stream.readInt16();
		this.xMax = stream.readInt16();
		this.yMax = stream.readInt16();
		this.macStyle = stream.readUInt16();
		this.lowestRecPPEM = stream.readUInt16();
		this.fontDirectionHint = stream.readInt16();
		this.indexToLocFormat = stream.readInt16();
		this.glyphDataFormat = stream.readInt16();
	}

	public final int getMacStyle()
	{
		// Keeps only bits 0 to 2, so a stored value of 0x47 yields 7.
		return 0
			| (((this.macStyle & 0xFFFF & 1) != 0) ? 1 : 0)
			| (((this.macStyle & 0xFFFF & 2) != 0) ? 2 : 0)
			| (((this.macStyle & 0xFFFF & 4) != 0) ? 4 : 0)
			;
	}
}
