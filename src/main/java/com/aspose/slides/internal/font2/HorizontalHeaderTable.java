/*
 * Parses a version 1.0 'hhea' table and lets selected metrics be changed later. The constructor
 * reads the fields in order, skips four reserved 16-bit words and requires that the table end
 * exactly after numberOfHMetrics, at 36 bytes. Setters pass the field's byte offset to the
 * TableWriter base as well as updating the cached value. Public fields such as lineGap and the
 * caret values have no setter, so changing them leaves the table bytes unchanged.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class HorizontalHeaderTable extends TableWriter {
	public int version;
	private short ascender;

	public final short getAscender() {
		return this.ascender;
	}

	/**
	 * Offset 4 immediately follows the 32-bit version; descender follows at 6 and lineGap at 8.
	 */
	public final void setAscender(short value) {
		writeShort(TypeCasts.toInt32((byte) 4, 6), value);
		this.ascender = value;
	}

	private short descender;

	public final short getDescender() {
		return this.descender;
	}

	public final void setDescender(short value) {
		writeShort(TypeCasts.toInt32((byte) 6, 6), value);
		this.descender = value;
	}

	public short lineGap;

	private int advanceWidthMax;

	/**
	 * Offset 10 matches the position the constructor reads this field from as an unsigned 16-bit
	 * value.
	 */
	public final void setAdvanceWidthMax(int value) {
		writeInt(TypeCasts.toInt32((byte) 10, 6), value);
		this.advanceWidthMax = value;
	}

	private short minLeftSideBearing;

	/**
	 * Offsets 12, 14 and 16 are used in turn by the two side bearing setters and xMaxExtent,
	 * matching the read order.
	 */
	public final void setMinLeftSideBearing(short value) {
		writeShort(TypeCasts.toInt32((byte) 12, 6), value);
		this.minLeftSideBearing = value;
	}

	private short minRightSideBearing;

	public final void setMinRightSideBearing(short value) {
		writeShort(TypeCasts.toInt32((byte) 14, 6), value);
		this.minRightSideBearing = value;
	}

	private short xMaxExtent;

	public final void setXMaxExtent(short value) {
		writeShort(TypeCasts.toInt32((byte) 16, 6), value);
		this.xMaxExtent = value;
	}

	public short caretSlopeRise;
	public short caretSlopeRun;
	public short caretOffset;
	public short metricDataFormat;
	public int numberOfHMetrics;

	public HorizontalHeaderTable(byte[] table) {
		super("hhea", table);
		FontDataReader reader = new FontDataReader(table);
		version = reader.readInt32();
		if (version != 0x00010000) {
			throw new InvalidOperationException(
					StringHelper.format("Version of 'hhea' table is incorrect: {0}, expected {1} for v1.0", version, 0x00010000));
		}

		ascender = reader.readInt16();
		descender = reader.readInt16();
		lineGap = reader.readInt16();
		advanceWidthMax = reader.readUInt16();
		minLeftSideBearing = reader.readInt16();
		minRightSideBearing = reader.readInt16();
		xMaxExtent = reader.readInt16();
		caretSlopeRise = reader.readInt16();
		caretSlopeRun = reader.readInt16();
		caretOffset = reader.readInt16();
		// reserved fields
		for (int i = 0; i < 4; i++) {
			reader.readInt16();
		}

		// Offset 32 follows the caret fields, which end at 24, and the 8 reserved bytes.
		metricDataFormat = reader.readInt16();
		numberOfHMetrics = reader.readUInt16();
		// A table longer than 36 bytes is rejected here, while a shorter one has already failed
		// inside the reader.
		if (table.length != reader.getPosition()) {
			throw new InvalidOperationException("Incorrect length of 'hhea' table");
		}
	}
}
