/*
 * Wraps a ByteStream for writing font data, with single bytes, big-endian integers of 16 bits or
 * of a chosen width, raw arrays, and seeking. dispose closes the underlying stream only when
 * closeOnDispose is set, which the one-argument constructor sets to true.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

class FontStreamWriter implements IDisposable {
	private ByteStream output;
	private boolean closeOnDispose;

	public FontStreamWriter(ByteStream output) {
		this(output, true);
	}

	public FontStreamWriter(ByteStream output, boolean closeOnDispose) {
		this.output = output;
		this.closeOnDispose = closeOnDispose;
	}

	public final void seek(long position) {
		this.output.seek(position, 0);
	}

	public final void writeByte(byte value) {
		this.output.writeByte(value);
	}

	/**
	 * Writes the high byte first: 0x1234 becomes 0x12, 0x34.
	 */
	public final void writeUInt16(int value) {
		this.output.writeByte((byte)(TypeCasts.toUInt16(value,8) >> 8));
		this.output.writeByte(TypeCasts.toByte(value,8));
	}

	public final void writeByteValue(byte value) {
		this.output.writeByte(value);
	}

	/**
	 * Writes the low size bytes of value, most significant first: size 3 with 0x010203 gives 01 02
	 * 03, and size 0 writes nothing.
	 */
	public final void writeBigEndian(int size, int value) {
		for (; size-->0;) {
			this.output.writeByte((byte)(value >> 8 * size));
		}
	}

	public final void writeArray(byte[] value) {
		this.output.write(value, 0, value.length);
	}

	@Override
	public final void dispose() {
		if (this.closeOnDispose) {
			this.output.close();
		}
	}
}
