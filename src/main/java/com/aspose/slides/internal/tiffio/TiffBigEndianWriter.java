/*
 * Big-endian counterpart of TiffWriter. It overrides the typed-array encoding hooks so that values
 * are written in big-endian order through ByteOrderConverter, while stream handling stays in the
 * base class. Each hook fills a caller-supplied byte array at a fixed stride per element, so that
 * array must hold at least value.length times the element size.
 */
package com.aspose.slides.internal.tiffio;

import com.aspose.slides.internal.io3.ByteOrderConverter;
import com.aspose.slides.internal.io3.OffsetStream;

/**
 * Provides access to writing structured data to a stream of big-endian-ordered
 * bytes.
 */
public final class TiffBigEndianWriter extends TiffWriter {
	/**
	 * Passes the stream straight to TiffWriter; this class keeps no state of its own.
	 */
	public TiffBigEndianWriter(OffsetStream stream) {
		super(stream);
	}

	/**
	 * Element i lands at offset i*4, so three ints need 12 bytes.
	 */
	@Override
	protected void writeInts(int[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			ByteOrderConverter.writeInt(value[i], bytes, i * 4);
		}
	}

	@Override
	protected void writeLongs(long[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			ByteOrderConverter.writeLong(value[i], bytes, i * 4);
		}
	}

	@Override
	protected void writeShorts(short[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			ByteOrderConverter.writeShort(value[i], bytes, i * 2);
		}
	}

	@Override
	protected void writeUnsignedShorts(int[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			ByteOrderConverter.writeUnsignedShort(value[i], bytes, i * 2);
		}
	}

	@Override
	protected void writeFloats(float[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			ByteOrderConverter.writeFloat(value[i], bytes, i * 4);
		}
	}

	@Override
	protected void writeDoubles(double[] value, byte[] bytes) {
		for (int i = 0; i < value.length; i++) {
			ByteOrderConverter.writeDouble(value[i], bytes, i * 8);
		}
	}
}
