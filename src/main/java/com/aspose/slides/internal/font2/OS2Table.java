/*
 * Models a font's OS/2 metrics table as plain fields and moves them between memory and binary
 * form. One constructor fills in defaults at version 3; the other leaves the fields at zero for
 * read() to load. read() and writeTable() walk the fields in the same order and gate the later
 * blocks on version, so a table read at one version is written back at the same size. copyFrom
 * takes every metric from another table, but not its version.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

public class OS2Table extends FontTableWriter {
	private int version;
	private short xAvgCharWidth;
	private int usWeightClass;
	private int usWidthClass;
	private int fsType;
	private short ySubscriptXSize;
	private short ySubscriptYSize;
	private short ySubscriptXOffset;
	private short ySubscriptYOffset;
	private short ySuperscriptXSize;
	private short ySuperscriptYSize;
	private short ySuperscriptXOffset;
	private short ySuperscriptYOffset;
	private short yStrikeoutSize;
	private short yStrikeoutPosition;
	private short sFamilyClass;
	/**
	 * Ten classification bytes. The default constructor sets only entries 0 and 2, so the rest
	 * stay zero.
	 */
	private byte[] panose = new byte[10]; // UInt8
	/**
	 * Four 32-bit bitfields are held in longs so unsigned values fit; ulCodePageRange works the
	 * same way.
	 */
	private long[] ulUnicodeRange = new long[4];
	private byte[] achVendId = new byte[4];
	private int fsSelection;
	private int usFirstCharIndex;
	private int usLastCharIndex;
	private short sTypoAscender;
	private short sTypoDescender;
	private short sTypoLineGap;
	private int usWinAscent;
	private int usWinDescent;
	// Version 1
	private long[] ulCodePageRange = new long[2];

	// Version 2
	private short sxHeight;
	private short sCapHeight;
	private int usDefaultChar;
	private int usBreakChar;
	private int usMaxContext;

	public OS2Table(FontTableSet source, FontOptions options) {
		super(source, options);
		// Version 3 makes writeTable emit both the code page block and the version 2 block, 96
		// bytes in all.
		version = 0x0003;

		this.fsSelection = 0x0040;
		this.fsType = 0x0008;
		this.sCapHeight = 0;
		this.sFamilyClass = 0;
		this.sTypoAscender = 1434;
		this.sTypoDescender = -410;
		this.sTypoLineGap = 205;
		this.sxHeight = 0x0400;
		this.usBreakChar = 0x0020;
		this.usDefaultChar = 0;
		this.usFirstCharIndex = 32;
		this.usLastCharIndex = 64258;
		this.usMaxContext = 0;
		this.usWeightClass = 400;
		this.usWidthClass = 5;
		this.usWinAscent = 1716;
		this.usWinDescent = 418;
		this.xAvgCharWidth = 1072;
		this.yStrikeoutPosition = 530;
		this.yStrikeoutSize = 102;
		this.ySubscriptXOffset = 0;
		this.ySubscriptXSize = 1434;
		this.ySubscriptYOffset = 283;
		this.ySubscriptYSize = 1331;
		this.ySuperscriptXOffset = 0;
		this.ySuperscriptXSize = 1434;
		this.ySuperscriptYOffset = 977;
		this.ySuperscriptYSize = 1331;
		// Unicode ranges 2 and 3 and all four achVendId bytes stay zero from array creation.
		ulCodePageRange[0] = 0;
		ulCodePageRange[1] = 0;
		ulUnicodeRange[0] = 0;
		ulUnicodeRange[1] = 0;

		panose[0] = (byte) 0x02; // panose family
		panose[2] = (byte) 0x05; // panose weight
	}

	/**
	 * All fields stay at zero until read() fills them from the source.
	 */
	public OS2Table(OutlineSource source, long offset, long length, long checksum) {
		super(source, offset, length, checksum);
	}

	public final int getFsType() {
		return fsType;
	}

	public final void setFsType(int value) {
		fsType = value;
	}

	/**
	 * Returns the live array, not a copy, so callers can edit the bytes that writeTable emits.
	 * getUnicodeRanges and getVendorId behave the same way.
	 */
	public final byte[] getPanose() {
		return panose;
	}

	public final long[] getUnicodeRanges() {
		return ulUnicodeRange;
	}

	public final byte[] getVendorId() {
		return achVendId;
	}

	/**
	 * Copies every field except version. panose and achVendId take the other table's array
	 * objects, so the two tables then share them. The range arrays are copied element by element.
	 */
	public final void copyFrom(OS2Table other) {
		this.xAvgCharWidth = other.xAvgCharWidth;
		this.usWeightClass = other.usWeightClass;
		this.usWidthClass = other.usWidthClass;
		this.fsType = other.fsType;
		this.ySubscriptXSize = other.ySubscriptXSize;
		this.ySubscriptYSize = other.ySubscriptYSize;
		this.ySubscriptXOffset = other.ySubscriptXOffset;
		this.ySubscriptYOffset = other.ySubscriptYOffset;
		this.ySuperscriptXSize = other.ySuperscriptXSize;
		this.ySuperscriptYSize = other.ySuperscriptYSize;
		this.ySuperscriptXOffset = other.ySuperscriptXOffset;
		this.ySuperscriptYOffset = other.ySuperscriptYOffset;
		this.yStrikeoutSize = other.yStrikeoutSize;
		this.yStrikeoutPosition = other.yStrikeoutPosition;
		this.sFamilyClass = other.sFamilyClass;
		this.panose = other.panose;
		this.ulUnicodeRange[0] = other.ulUnicodeRange[0];
		this.ulUnicodeRange[1] = other.ulUnicodeRange[1];
		this.ulUnicodeRange[2] = other.ulUnicodeRange[2];
		this.ulUnicodeRange[3] = other.ulUnicodeRange[3];
		this.achVendId = other.achVendId;
		this.fsSelection = other.fsSelection;
		this.usFirstCharIndex = other.usFirstCharIndex;
		this.usLastCharIndex = other.usLastCharIndex;
		this.sTypoAscender = other.sTypoAscender;
		this.sTypoDescender = other.sTypoDescender;
		this.sTypoLineGap = other.sTypoLineGap;
		this.usWinAscent = other.usWinAscent;
		this.usWinDescent = other.usWinDescent;
		this.ulCodePageRange[0] = other.ulCodePageRange[0];
		this.ulCodePageRange[1] = other.ulCodePageRange[1];
		this.ulCodePageRange[0] = other.ulCodePageRange[0];
		this.ulCodePageRange[1] = other.ulCodePageRange[1];
		this.sxHeight = other.sxHeight;
		this.sCapHeight = other.sCapHeight;
		this.usDefaultChar = other.usDefaultChar;
		this.usBreakChar = other.usBreakChar;
		this.usMaxContext = other.usMaxContext;
	}

	@Override
	public void read(BinaryReader reader) {
		// Seeks to the position given by getLength(), then reads fields in exactly the order
		// writeTable emits them.
		reader.seek(getLength() & 0xFFFFFFFFL);

		// The version sets how many bytes follow: 78 for version 0, 86 for version 1, and 96 for
		// version 2 and up.
		version = reader.readUInt16();

		if ((version & 0xFFFF) >= 0) {
			xAvgCharWidth = reader.readInt16();
			usWeightClass = reader.readUInt16();
			usWidthClass = reader.readUInt16();
			fsType = reader.readUInt16();
			ySubscriptXSize = reader.readInt16();
			ySubscriptYSize = reader.readInt16();
			ySubscriptXOffset = reader.readInt16();
			ySubscriptYOffset = reader.readInt16();
			ySuperscriptXSize = reader.readInt16();
			ySuperscriptYSize = reader.readInt16();
			ySuperscriptXOffset = reader.readInt16();
			ySuperscriptYOffset = reader.readInt16();
			yStrikeoutSize = reader.readInt16();
			yStrikeoutPosition = reader.readInt16();
			sFamilyClass = reader.readInt16();
			reader.readFully(10, panose, 0);
			ulUnicodeRange[0] = reader.readUInt32();
			ulUnicodeRange[1] = reader.readUInt32();
			ulUnicodeRange[2] = reader.readUInt32();
			ulUnicodeRange[3] = reader.readUInt32();
			reader.readFully(4, achVendId, 0);
			fsSelection = reader.readUInt16();
			usFirstCharIndex = reader.readUInt16();
			usLastCharIndex = reader.readUInt16();
			sTypoAscender = reader.readInt16();
			sTypoDescender = reader.readInt16();
			sTypoLineGap = reader.readInt16();
			usWinAscent = reader.readUInt16();
			usWinDescent = reader.readUInt16();
		}

		// Version 0 has no code page block, so both ranges are set to zero rather than kept from
		// defaults or an earlier read.
		if ((version & 0xFFFF) >= 1) {
			ulCodePageRange[0] = reader.readUInt32();
			ulCodePageRange[1] = reader.readUInt32();
		} else {
			ulCodePageRange[0] = 0;
			ulCodePageRange[1] = 0;
		}

		// Below version 2 these five fields keep their earlier values: zero after the reading
		// constructor, otherwise the defaults or earlier data.
		if ((version & 0xFFFF) >= 2) {
			sxHeight = reader.readInt16();
			sCapHeight = reader.readInt16();
			usDefaultChar = reader.readUInt16();
			usBreakChar = reader.readUInt16();
			usMaxContext = reader.readUInt16();
		}

		super.read(reader);
	}

	@Override
	public void writeTable(byte[][] writer, long[] offset, long[] chksum) {
		// When the table is not initialized, the base FontTableWriter writes it instead.
		if (isInitialized()) {
			if ((version & 0xFFFF) >= 0) {
				MemoryStream ms = new MemoryStream();
				BinaryWriter wr = new BinaryWriter(ms, true);
				try {
					// Field order and widths match read(); this first part comes to 78 bytes.
					wr.writeUInt16(version);
					wr.writeInt16(xAvgCharWidth);
					wr.writeUInt16(usWeightClass);
					wr.writeUInt16(usWidthClass);
					wr.writeUInt16(fsType);
					wr.writeInt16(ySubscriptXSize);
					wr.writeInt16(ySubscriptYSize);
					wr.writeInt16(ySubscriptXOffset);
					wr.writeInt16(ySubscriptYOffset);
					wr.writeInt16(ySuperscriptXSize);
					wr.writeInt16(ySuperscriptYSize);
					wr.writeInt16(ySuperscriptXOffset);
					wr.writeInt16(ySuperscriptYOffset);
					wr.writeInt16(yStrikeoutSize);
					wr.writeInt16(yStrikeoutPosition);
					wr.writeInt16(sFamilyClass);
					wr.writeBytes(panose);
					wr.writeUInt32Bytes(ulUnicodeRange[0]);
					wr.writeUInt32Bytes(ulUnicodeRange[1]);
					wr.writeUInt32Bytes(ulUnicodeRange[2]);
					wr.writeUInt32Bytes(ulUnicodeRange[3]);
					wr.writeBytes(achVendId);
					wr.writeUInt16(fsSelection);
					wr.writeUInt16(usFirstCharIndex);
					wr.writeUInt16(usLastCharIndex);
					wr.writeInt16(sTypoAscender);
					wr.writeInt16(sTypoDescender);
					wr.writeInt16(sTypoLineGap);
					wr.writeUInt16(usWinAscent);
					wr.writeUInt16(usWinDescent);

					// Adds 8 bytes, for 86 in total.
					if ((version & 0xFFFF) >= 1) {
						wr.writeUInt32Bytes(ulCodePageRange[0]);
						wr.writeUInt32Bytes(ulCodePageRange[1]);
					}

					// Adds 10 bytes, for 96 in total at version 2 and up.
					if ((version & 0xFFFF) >= 2) {
						wr.writeInt16(sxHeight);
						wr.writeInt16(sCapHeight);
						wr.writeUInt16(usDefaultChar);
						wr.writeUInt16(usBreakChar);
						wr.writeUInt16(usMaxContext);
					}

					finishTable(wr, ms, writer, offset, chksum);
				} finally {
					if (wr != null) {
						wr.dispose();
					}
				}
			} else {
				super.writeTable(writer, offset, chksum);
			}
		} else {
			super.writeTable(writer, offset, chksum);
		}
	}
}
