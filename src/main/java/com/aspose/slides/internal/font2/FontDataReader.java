/*
 * Reads big-endian integers of 1, 2, 4 and 8 bytes from a byte array through a single cursor. Each
 * read starts at the current position and moves it forward by the width it consumed, so
 * consecutive calls walk through a table field by field. Reads do not check bounds themselves, so
 * running past the end raises Java's array index exception.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class FontDataReader {
	/**
	 * Held by reference and never copied, so anything else sharing this array sees the same bytes.
	 */
	private byte[] data;

	public final int getPosition() {
		return this.position;
	}

	private int position;

	/**
	 * Accepts data.length as a valid position (at end, nothing left to read), so a caller can seek
	 * past skipped fields up to the table end.
	 */
	public final void setPosition(int value) {
		if (value < 0) {
			throw new ArgumentException("Position cannot be less than zero");
		} else if (value > this.data.length) {
			throw new ArgumentException("Position is out of input bounds");
		} else {
			this.position = value;
		}
	}

	public final int getLength() {
		return this.data.length;
	}

	public FontDataReader(byte[] data) {
		this.data = data;
	}

	/**
	 * Combines two consecutive unsigned 32-bit words into one long, first word high; for example
	 * the words 0x00000001 and 0x00000002 give 0x0000000100000002.
	 */
	public final long readInt64Pair() {
		return ((TypeCasts.toInt64(readUInt32Long(), 10) << 32) | TypeCasts.toInt64(readUInt32Long(), 10));
	}

	// big-endian unsigned 32-bit value built from two 16-bit words
	public final long readUInt32Long() {
		return TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(readUInt16(),
				8), 10) << 16, 10), 10) | TypeCasts.toUInt32(readUInt16(), 8), 10);
	}

	/**
	 * Sign comes from the top byte: for example bytes 00 01 00 00 give 65536.
	 */
	public final int readInt32() {
		int value = (TypeCasts.toInt32(this.data[this.position], 6) << 24)
				| (TypeCasts.toInt32(this.data[this.position + 1], 6) << 16)
				| (TypeCasts.toInt32(this.data[this.position + 2], 6) << 8)
				| (TypeCasts.toInt32(this.data[this.position + 3], 6));
		this.position += 4;
		return value;
	}

	public final int readUInt16() {
		int value = TypeCasts.toUInt16(
				(TypeCasts.toInt32(this.data[this.position], 6) << 8) | TypeCasts.toInt32(this.data[this.position + 1], 6), 9);
		this.position += 2;
		return value;
	}

	/**
	 * The cast to short keeps the sign, so bytes FF FE give -2, whereas readUInt16 is meant for
	 * fields that are never negative.
	 */
	public final short readInt16() {
		short value = (short) ((TypeCasts.toInt32(this.data[this.position], 6) << 8)
				| TypeCasts.toInt32(this.data[this.position + 1], 6));
		this.position += 2;
		return value;
	}

	public final byte readByte() {
		byte value = this.data[this.position];
		this.position += 1;
		return value;
	}
}
