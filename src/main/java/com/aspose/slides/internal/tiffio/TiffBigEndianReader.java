package com.aspose.slides.internal.tiffio;

import com.aspose.slides.internal.io3.ByteOrderConverter;
import com.aspose.slides.internal.io3.OffsetStream;

/**
 * Provides access to reading structured data from a stream of big-endian-ordered
 * bytes.
 */
public final class TiffBigEndianReader extends TiffDataReader {
	/**
	 * Initializes a new instance of the {@link TiffBigEndianReader} class
	 * using the specified byte buffer.
	 *
	 * @param data
	 *            A byte array containing the binary data to read.
	 *
	 * @param offset
	 *            Start offset.
	 *
	 * @param length
	 *            Data length.
	 */
	public TiffBigEndianReader(byte[] data, int offset, int length) {
		super(data, offset, length);
	}

	/**
	 * Initializes a new instance of the {@link TiffBigEndianReader} class
	 * based on the specified stream and using big-endian byte order.
	 *
	 * @param stream
	 *            An input stream.
	 */
	public TiffBigEndianReader(OffsetStream stream) {
		super(stream);
	}

	@Override
	protected double[] readDoubles(byte[] bytes) {
		// Only whole 8-byte groups are converted and trailing bytes are dropped, e.g. 20 bytes
		// give 2 doubles.
		double[] values = new double[bytes.length / 8];
		for (int i = 0; i < bytes.length / 8; i++) {
			values[i] = ByteOrderConverter.readDouble(bytes, i * 8);
		}
		return values;
	}

	@Override
	protected float[] readFloats(byte[] bytes) {
		float[] values = new float[bytes.length / 4];
		for (int i = 0; i < bytes.length / 4; i++) {
			values[i] = ByteOrderConverter.readFloat(bytes, i * 4);
		}
		return values;
	}

	@Override
	protected int[] readInts(byte[] bytes) {
		// These are signed, unlike readUnsignedInts, and the last 1 to 3 bytes of a partial group
		// are ignored.
		int[] values = new int[bytes.length / 4];
		for (int i = 0; i < bytes.length / 4; i++) {
			values[i] = ByteOrderConverter.readInt(bytes, i * 4);
		}
		return values;
	}

	@Override
	protected short[] readShorts(byte[] bytes) {
		short[] values = new short[bytes.length / 2];
		for (int i = 0; i < bytes.length / 2; i++) {
			values[i] = ByteOrderConverter.readShort(bytes, i * 2);
		}
		return values;

	}

	@Override
	protected long[] readUnsignedInts(byte[] bytes) {

		long[] values = new long[bytes.length / 4];
		for (int i = 0; i < bytes.length / 4; i++) {
			// Masking undoes sign extension: bytes FF FF FF FF read as -1 become 4294967295.
			values[i] = ((long) ByteOrderConverter.readInt(bytes, i * 4)) & 0xFFFFFFFFL;
		}
		return values;
	}

	@Override
	protected int[] readUnsignedShorts(byte[] bytes) {
		int[] values = new int[bytes.length / 2];
		for (int i = 0; i < bytes.length / 2; i++) {
			// Masking keeps the result in 0 to 65535, so bytes FF FF become 65535 rather than -1.
			values[i] = ((int) ByteOrderConverter.readShort(bytes, i * 2)) & 0xFFFF;
		}
		return values;
	}
}
