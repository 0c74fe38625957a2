/*
 * Reads a header record field by field from a binary reader in one fixed order, and maps some of
 * its flag bits to a separate set of style bits.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryReader;

public class FontHeader
{
    /**
     * Remaps flag bits so that 0x1 gives 2, 0x2 gives 4, 0x10 gives 8 and 0x20 gives 1, and all
     * other bits are dropped; for example flags 0x0023 give 2 | 4 | 1 = 7.
     */
    public final int getStyleFlags()
	{
		int styleFlags = 0;

		boolean bold = (flags & 0xffff & 0x0001) != 0;
		if (bold)
        {
            styleFlags |= 2;
        }

		boolean italic = (flags & 0xffff & 0x0002) != 0;
		if (italic)
        {
            styleFlags |= 4;
        }

		boolean underscore = (flags & 0xffff & 0x0010) != 0;
		if (underscore)
        {
            styleFlags |= 8;
        }

		boolean unkerning = (flags & 0xffff & 0x0020) != 0;
		if (unkerning)
        {
            styleFlags |= 1;
        }

		return styleFlags;
	}

	public int recordCount;
	public short storageOffset;
	public int checksum;
	public int length;
	public int offset;
	public short platformId;
	public short encodingId;
	public short languageId;
	public short nameId;
	public short nameLength;
	public short nameOffset;
	public short format;
	public short unitsPerEm;
	public short ascender;
	public short descender;
	public short lineGap;
	public byte[] panose;
	public long minVersion;
	public long maxVersion;
	public long reserved;
	public long modified;
	public byte[] checksumData;
	public int flags;
	public int macStyle;
	public int indexToLocFormat;
	public short xMin;
	public short yMin;
	public short xMax;
	public int fontRevision;
	public int magic;
	public long createdTime;
	public long modifiedTime;
	public short lowestRecPPEM;
	public short fontDirection;
	public int glyphFormat;
	public int locaFormat;
	public int glyphDataFormat;

	public FontHeader(final BinaryReader reader)
	{
		// Each read advances the reader, so the field order fixes the layout: moving or removing
		// one read shifts every later field.
		recordCount = reader.readUInt16();
		storageOffset = reader.readInt16();
		checksum = reader.readUInt16();
		length = reader.readUInt16();
		offset = reader.readUInt16();
		platformId = reader.readInt16();
		encodingId = reader.readInt16();
		languageId = reader.readInt16();
		nameId = reader.readInt16();
		nameLength = reader.readInt16();
		nameOffset = reader.readInt16();
		format = reader.readInt16();
		unitsPerEm = reader.readInt16();
		ascender = reader.readInt16();
		descender = reader.readInt16();
		lineGap = reader.readInt16();
		panose = reader.readBytes(10);
		minVersion = reader.readInt64();
		maxVersion = reader.readInt64();
		reserved = reader.readInt64();
		modified = reader.readInt64();
		checksumData = reader.readBytes(4);
		flags = reader.readUInt16();
		macStyle = reader.readUInt16();
		indexToLocFormat = reader.readUInt16();
		xMin = reader.readInt16();
		yMin = reader.readInt16();
		xMax = reader.readInt16();
		fontRevision = reader.readUInt16();
		magic = reader.readUInt16();

		// later table versions carry extra fields
		if (((recordCount & 0xffff) >= 1))
		{
			// recordCount also acts as the version: at 1 or more two 64-bit timestamps follow,
			// otherwise both stay zero and nothing more is read.
			createdTime = reader.readInt64();
			modifiedTime = reader.readInt64();
		}
		else
		{
			createdTime = 0;
			modifiedTime = 0;
		}

		if (((recordCount & 0xffff) >= 2))
		{
			// These five fields are read only at 2 or more; below that they keep Java's default of
			// zero.
			lowestRecPPEM = reader.readInt16();
			fontDirection = reader.readInt16();
			glyphFormat = reader.readUInt16();
			locaFormat = reader.readUInt16();
			glyphDataFormat = reader.readUInt16();
		}

	}
}
