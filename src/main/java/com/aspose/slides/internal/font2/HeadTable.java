/*
 * Parses a version 1.0 'head' table and lets selected fields be changed later. The constructor
 * reads the fixed layout field by field and rejects a wrong version, a wrong magic value or any
 * size other than the 54 bytes the fields use. Properties with setters pass their byte offset to
 * the TableWriter base as well as updating the field. Public fields without setters are read-only
 * copies, and changing them does not touch the table bytes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringHelper;

public class HeadTable extends TableWriter {
	public int version;
	public int fontRevision;

	/**
	 * Offset 8 is where this field sits in the layout the constructor reads: 4 bytes of version,
	 * then 4 of revision.
	 */
	public final void setCheckSumAdjustment(long value) {
		writeLong(8, value);
		this.checkSumAdjustment = value;
	}

	private long checkSumAdjustment;
	public long magicNumber;

	public final int getFlags() {
		return this.flags;
	}

	/**
	 * Offset 16 follows version, revision, checksum adjustment and magic number, each 4 bytes.
	 */
	public final void setFlags(int value) {
		writeInt(16, value);
		this.flags = value;
	}

	private int flags;
	public int unitsPerEm;
	public long created;
	public long modified;

	/**
	 * Offsets 36 to 42 follow flags, unitsPerEm and the two 8-byte timestamps, counted from offset
	 * 16.
	 */
	public final void setXMin(short value) {
		writeShort(36, value);
		this.xMin = value;
	}

	private short xMin;

	public final short getYMin() {
		return this.yMin;
	}

	public final void setYMin(short value) {
		writeShort(38, value);
		this.yMin = value;
	}

	private short yMin;

	public final void setXMax(short value) {
		writeShort(40, value);
		this.xMax = value;
	}

	private short xMax;

	public final void setYMax(short value) {
		writeShort(42, value);
		this.yMax = value;
	}

	private short yMax;
	public int macStyle;
	public int lowestRecPPEM;
	public short fontDirectionHint;

	/**
	 * Offset 50 comes after macStyle, lowestRecPPEM and fontDirectionHint, each 2 bytes, counted
	 * from offset 44.
	 */
	public final void setIndexToLocFormat(short value) {
		writeShort(50, value);
		this.indexToLocFormat = value;
	}

	private short indexToLocFormat;
	public short glyphDataFormat;

	// toggles flag bit 0x10
	public final void setInstructionsAlterAdvance(boolean value) {
		// Only bit 0x10 changes and the value stays within 16 bits; for example flags 0x0003
		// become 0x0013 when set, and 0x0013 go back to 0x0003 when cleared.
		if (value) {
			setFlags((getFlags() & 0xffff | 0x10) & 0xffff);
		} else {
			setFlags(getFlags() & 0xffff & ~0x10 & 0xffff);
		}
	}

	public HeadTable(byte[] table) {
		super("head", table);
		FontDataReader reader = new FontDataReader(table);
		version = reader.readInt32();
		if (version != 0x00010000) {
			throw new InvalidOperationException(StringHelper.format(
					"Version of 'head' table is incorrect: {0}, expected {1} for v1.0", version, 0x00010000));
		}

		fontRevision = reader.readInt32();
		// The adjustment is set to zero through the setter rather than read, and the reader skips
		// its 4 bytes on the next line.
		this.setCheckSumAdjustment(0L);
		reader.setPosition(reader.getPosition() + 4);
		magicNumber = reader.readUInt32Long();
		// Only the low 32 bits are compared, against the fixed constant this table type requires.
		if ((magicNumber & 0xffffffffL) != 0x5F0F3CF5L) {
			throw new InvalidOperationException(
					StringHelper.format("Magic number of 'head' table is incorrect: {0}, expected {1}", magicNumber, 0x5F0F3CF5));
		}

		flags = reader.readUInt16();
		unitsPerEm = reader.readUInt16();
		created = reader.readInt64Pair();
		modified = reader.readInt64Pair();
		xMin = reader.readInt16();
		yMin = reader.readInt16();
		xMax = reader.readInt16();
		yMax = reader.readInt16();
		macStyle = reader.readUInt16();
		lowestRecPPEM = reader.readUInt16();
		fontDirectionHint = reader.readInt16();
		indexToLocFormat = reader.readInt16();
		glyphDataFormat = reader.readInt16();
		// A shorter table has already failed with an index exception in the reader; this check
		// rejects extra trailing bytes.
		if (table.length != reader.getPosition()) {
			throw new InvalidOperationException("Incorrect length of 'head' table");
		}
	}
}
