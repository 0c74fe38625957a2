/*
 * Writes big-endian integers into a caller-supplied byte array through a cursor, mirroring
 * FontDataReader's layout. Each write stores its bytes at the current position and advances by the
 * number written. There is no bounds check beyond setPosition, so writing past the end raises
 * Java's array index exception.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class FontDataWriter {
	private byte[] data;

	public final int getPosition() {
		return this.position;
	}

	private int position;

	/**
	 * As in the reader, a position equal to the array length is allowed, but any write from there
	 * fails.
	 */
	public final void setPosition(int value) {
		if (value < 0) {
			throw new ArgumentException("Position cannot be less than zero");
		} else if (value > this.data.length) {
			throw new ArgumentException("Position is out of output bounds");
		} else {
			this.position = value;
		}
	}

	public FontDataWriter(byte[] data) {
		this.data = data;
	}

	/**
	 * Most significant byte first, for example 0x01020304 is stored as 01 02 03 04.
	 */
	public final void writeInt32(int val) {
		this.data[this.position] = (byte) ((val >> 24) & 0xFF);
		this.data[this.position + 1] = (byte) ((val >> 16) & 0xFF);
		this.data[this.position + 2] = (byte) ((val >> 8) & 0xFF);
		this.data[this.position + 3] = (byte) (val & 0xFF);
		this.position += 4;
	}

	/**
	 * Stores only the low 32 bits of val, most significant of those first, and advances by 4
	 * rather than 8.
	 */
	public final void writeInt64(long val) {
		this.data[this.position] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(val, 10) >> 24, 10) & 0xFFL, 10), 10);
		this.data[this.position + 1] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(val, 10) >> 16, 10) & 0xFFL, 10), 10);
		this.data[this.position + 2] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(val, 10) >> 8, 10) & 0xFFL, 10), 10);
		this.data[this.position + 3] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(val, 10) & 0xFFL, 10), 10);
		this.position += 4;
	}

	public final void writeInt16(short val) {
		// Keeps only the low 16 bits, so -2 is stored as FF FE.
		this.data[this.position] = (byte) (((val >> 8) & 0xFF));
		this.data[this.position + 1] = (byte) ((val & 0xFF));
		this.position += 2;
	}

	/**
	 * The high byte comes from val narrowed to 16 bits and the low byte from its lowest 8 bits, so
	 * 0x1234 is written as 12 34.
	 */
	public final void writeUInt16(int val) {
		this.data[this.position] = (byte) ((TypeCasts.toUInt16(val, 8) >> 8) & 0xFF);
		this.data[this.position + 1] = (byte) (TypeCasts.toInt32(val, 8) & 0xFF);
		this.position += 2;
	}

	public final void writeByte(byte val) {
		this.data[this.position] = val;
		this.position += 1;
	}
}
