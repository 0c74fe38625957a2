package com.aspose.slides.internal.tiffio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io3.OffsetStream;

/**
 * Writes TIFF structures to a stream in little-endian ("II") byte order. TiffBigEndianWriter
 * overrides the conversions for "MM" files; every value goes through them.
 */
public class TiffWriter {
	private final OffsetStream stream;

	public TiffWriter(OffsetStream stream) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}
		this.stream = stream;
	}

	public final OffsetStream getStream() {
		return stream;
	}

	public final long getPosition() {
		return stream.getPosition();
	}

	public final void setPosition(long value) {
		stream.setPosition(value);
	}

	/**
	 * Moves to a position counted from the start of the stream.
	 */
	public final void seek(long position) {
		stream.seek(position, 0);
	}

	public final void writeBytes(byte[] bytes) {
		stream.write(bytes);
	}

	public final void writeShort(short value) {
		byte[] bytes = new byte[2];
		writeShorts(new short[] { value }, bytes);
		stream.write(bytes);
	}

	public final void writeUInt16(int value) {
		byte[] bytes = new byte[2];
		writeUnsignedShorts(new int[] { value }, bytes);
		stream.write(bytes);
	}

	/**
	 * Writes the low 32 bits of value.
	 */
	public final void writeUInt32(long value) {
		byte[] bytes = new byte[4];
		writeLongs(new long[] { value }, bytes);
		stream.write(bytes);
	}

	/**
	 * Each conversion fills bytes at index times element size; longs are TIFF LONGs of 4 bytes.
	 */
	protected void writeInts(int[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			putLittleEndian(value[i], bytes, i * 4, 4);
		}
	}

	protected void writeLongs(long[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			putLittleEndian(value[i], bytes, i * 4, 4);
		}
	}

	protected void writeShorts(short[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			putLittleEndian(value[i], bytes, i * 2, 2);
		}
	}

	protected void writeUnsignedShorts(int[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			putLittleEndian(value[i], bytes, i * 2, 2);
		}
	}

	protected void writeFloats(float[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			putLittleEndian(Float.floatToIntBits(value[i]), bytes, i * 4, 4);
		}
	}

	protected void writeDoubles(double[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			putLittleEndian(Double.doubleToLongBits(value[i]), bytes, i * 8, 8);
		}
	}

	private static void putLittleEndian(long value, byte[] bytes, int index, int size) {
		for (int b = 0; b < size; b++) {
			bytes[index + b] = (byte) (value >>> (8 * b));
		}
	}
}
