package com.aspose.slides.internal.tiffio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.SharedStream;
import com.aspose.slides.internal.tiff.Fraction;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * TIFF data reader.
 */
public class TiffDataReader {
	/**
	 * Exactly one of stream and data is set by the constructor, and every read branches on data !=
	 * null.
	 */
	private OffsetStream stream;
	private byte[] data;
	private int offset;
	/**
	 * This is the byte-range length, or the stream length captured once at construction, so later
	 * growth of the stream is not seen.
	 */
	private final long length;
	/**
	 * When false, an array read whose byte total is negative returns null instead of throwing.
	 */
	private boolean throwOnNegativeCount = true;

	/**
	 * Initializes a new instance of the {@link TiffDataReader} class using
	 * the specified byte buffer.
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
	public TiffDataReader(byte[] data, int offset, int length) {
		if (data == null)
			throw new ArgumentNullException("data");

		if (offset < 0)
			throw new ArgumentOutOfRangeException("startIndex", "The start index should be positive number.");

		// An offset at or past the end is accepted only for an empty range, e.g. offset 10 with
		// length 0 on a 10-byte array.
		if (offset >= data.length && length > 0) {
			throw new ArgumentOutOfRangeException("startIndex",
					"The start index should be less than the byte array data length.");
		}

		if (length < 0)
			throw new ArgumentOutOfRangeException("dataLength", "The data length should be positive number.");

		if ((offset + length) > data.length) {
			throw new ArgumentOutOfRangeException("dataLength", "The data length is out of byte array bounds.");
		}
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Initializes a new instance of the {@link TiffDataReader} class based
	 * on the specified stream.
	 *
	 * @param stream
	 *            An input stream.
	 */
	public TiffDataReader(OffsetStream stream) {
		this.stream = stream;
		this.length = stream.getLength();
	}

	/**
	 * Gets the number of bytes in the stream.
	 *
	 * @return The number of bytes in the stream.
	 */
	public final long getLength() {
		return length;
	}

	/**
	 * Sets value determining, whether negative count should throw an
	 * exception or not.
	 *
	 * @param value
	 *            Value determining, whether negative count should throw an
	 *            exception or not.
	 */
	public final void setThrowOnNegativeCount(boolean value) {
		throwOnNegativeCount = value;
	}

	/**
	 * Reads the specified number of bytes from the stream, starting from a
	 * specified point in the byte array.
	 *
	 * @param array
	 *            The buffer to read data into.
	 * @param arrayOffset
	 *            Offset to start writing data from.
	 * @param position
	 *            The starting position to read.
	 * @param count
	 *            The number of bytes to read.
	 * @return The number of bytes actually read.
	 */
	public final long readBytesInto(byte[] array, int arrayOffset, long position, long count) {
		if (array == null)
			throw new ArgumentNullException("array");

		// The requested count, not the clamped one, is checked against the destination. Position
		// counts from the start of the range, not from data[0].
		if (count + arrayOffset > SystemArray2.wrap(array).getLongLength()) {
			throw new ArgumentOutOfRangeException("count", "The number of bytes to retrieve exceeds the array bounds.");
		}
		if (position < 0) {
			throw new ArgumentOutOfRangeException("position", "Incorrect position specified. Must be positive number.");
		}

		long physicalPosition = position + this.offset;

		// The read is clamped to the end of the data. With length 100, position 90 and count 20,
		// only 10 bytes are read; a position at or past the end gives 0.
		long availableCount = SystemMath.max(0L, count - SystemMath.max(0L, position + count - length));

		if (data != null) {
			// Reads over one shared array are serialized through that array's own monitor.
			synchronized (data) {
				if (availableCount > 0)
					System.arraycopy(data, (int) physicalPosition, array, arrayOffset, (int) availableCount);
			}
		} else {
			// The stream position is shared state. It is saved, moved for the read and restored
			// under the stream's sync root, so callers see it unchanged after a successful read.
			synchronized (stream.getSyncRoot()) {
				long savedPosition = stream.getPosition();

				stream.seek(position, 0);
				// If the stream returns fewer bytes than the clamped count, this throws instead of
				// returning partial data.
				if (stream.readInto(array, arrayOffset, (int) availableCount) != availableCount)
					throw new ArgumentOutOfRangeException("count",
							StringHelper.concat("Cannot read ", LongHelper.format(availableCount), " bytes from stream."));
				stream.setPosition(savedPosition);
			}
		}
		return availableCount;
	}

	/**
	 * Reads a specified number of bytes from the current stream into a byte
	 * array.
	 *
	 * @param position
	 *            The start position in the stream.
	 * 
	 * @param count
	 *            The number of bytes to read. This value must be 0 or a
	 *            non-negative number or an exception will occur.
	 *
	 * @return A byte array containing data read from the underlying stream.
	 */
	public final byte[] readByteArray(long position, long count) {
		// Count must fit both the whole data length and a Java array index. The array is sized to
		// count even when the read is clamped, so bytes past the end stay zero. For example, 4
		// bytes requested 2 bytes before the end return 2 real bytes followed by 2 zeros.
		if (count < 0 || count > length || count > Integer.MAX_VALUE) {
			throw new ArgumentOutOfRangeException("count",
					StringHelper.concat("Cannot read ", LongHelper.format(count), " bytes from stream."));
		}
		byte[] data = new byte[(int) count];
		readBytesInto(data, 0, position, count);

		return data;
	}

	/**
	 * Read array of doubles.
	 * 
	 * @param position
	 *            Start position.
	 * @param count
	 *            The number of elements to read.
	 * @return Array of doubles.
	 */
	public final double[] readDoubleArray(long position, long count) {
		double[] value = null;

		// A negative count gives a negative byte total, which throws unless throwOnNegativeCount
		// is false, in which case null is returned. All the array readers below follow this rule,
		// each with its own element size.
		long totalBytesToRead = count * 8;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x8=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null)
				value = readDoubles(bytes);
		}

		return value;
	}

	/**
	 * Read array of floats.
	 * 
	 * @param position
	 *            Start position.
	 * @param count
	 *            The number of elements to read.
	 * @return Array of floats.
	 */
	public final float[] readFloatArray(long position, long count) {
		float[] value = null;

		long totalBytesToRead = count * 4;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x4=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null)
				value = readFloats(bytes);
		}

		return value;
	}

	/**
	 * Read array of rationals (pairs of longs).
	 * 
	 * @param position
	 *            Start position.
	 * @param count
	 *            The number of pairs to read.
	 * @return Array of rationals.
	 */
	public final UnsignedRational[] readRationalArray(long position, long count) {
		UnsignedRational[] value = null;

		// Count is in pairs of unsigned 32-bit values. For example, 3 rationals read 24 bytes, or
		// 6 values, paired as (0,1), (2,3), (4,5) in that argument order.
		long totalBytesToRead = count * 8;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x8=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null) {
				long[] ints = readUnsignedInts(bytes);
				value = new UnsignedRational[(int) count];
				for (int index = 0; index < count; index++) {
					value[index] = new UnsignedRational(ints[index * 2], ints[index * 2 + 1]);
				}
			}
		}

		return value;
	}

	/**
	 * Read array of pairs of integers.
	 * 
	 * @param position
	 *            Start position.
	 * @param count
	 *            The number of pairs to read.
	 * @return Array of pairs of integers.
	 */
	public final Fraction[] readIntPairArray(long position, long count) {
		Fraction[] value = null;

		// This uses the same pair layout as readRationalArray, but the values are signed 32-bit
		// and produce Fraction.
		long totalBytesToRead = count * 8;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x8=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null) {
				int[] ints = readInts(bytes);
				value = new Fraction[(int) count];
				for (int index = 0; index < count; index++) {
					value[index] = new Fraction(ints[index * 2], ints[index * 2 + 1]);
				}
			}
		}

		return value;
	}

	/**
	 * Reads a specified number of bytes from the current stream and return
	 * copy.
	 *
	 * @param position
	 *            The start position in the stream.
	 * 
	 * @param count
	 *            The number of bytes to read. This value must be 0 or a
	 *            non-negative number or an exception will occur.
	 *
	 * @return A byte array containing data read from the underlying stream.
	 */
	public final byte[] readBytesCopy(long position, long count) {
		// The result is a separate array from the one readByteArray fills, so the caller may
		// modify it. The same count limits apply.
		byte[] value = null;
		byte[] data = readByteArray(position, count);
		if (data != null) {
			value = new byte[(int) count];
			if (count <= Integer.MAX_VALUE)
				ArrayCopier.copyBytes(data, 0, value, 0, (int) count);
			else {
				ArrayCopier.copyBytes(data, 0, value, 0, Integer.MAX_VALUE);

				long numRemain = count - Integer.MAX_VALUE;
				long src = Integer.MAX_VALUE;
				for (long d = 0; (d & 0xFFFFFFFFL) < numRemain; src++, d++) {
					value[(int) src] = data[(int) src];
				}
			}
		}

		return value;
	}

	/**
	 * Reads a specified number of 32bit integers from the current stream into an
	 * array.
	 *
	 * @param position
	 *            The start position in the stream.
	 * 
	 * @param count
	 *            The number of 32bit integers to be read.
	 *
	 * @return An array of integers containing data read from the underlying stream.
	 */
	public final int[] readIntArray(long position, long count) {
		int[] value = null;

		long totalBytesToRead = count * 4;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x4=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null)
				value = readInts(bytes);
		}

		return value;
	}

	/**
	 * Reads a specified number of 16bit integers from the current stream into an
	 * array.
	 *
	 * @param position
	 *            The start position in the stream.
	 * 
	 * @param count
	 *            The number of 16bit integers to be read.
	 *
	 * @return An array of integers containing data read from the underlying stream.
	 */
	public final short[] readShortArray(long position, long count) {
		short[] value = null;

		long totalBytesToRead = count * 2;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x2=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null)
				value = readShorts(bytes);
		}

		return value;
	}

	/**
	 * Reads value of long type.
	 * 
	 * @param position
	 *            Start position.
	 *
	 * @return Value from the stream.
	 */
	public final long readLong(long position) {
		// This reads one 4-byte element as an unsigned 32-bit value, so results range from 0 to
		// 4294967295.
		long[] values = readLongArray(position, 1);

		long result = 0;
		if (values != null && values.length == 1)
			result = values[0];

		return result;
	}

	/**
	 * Read array of longs.
	 * 
	 * @param position
	 *            Start position.
	 * @param count
	 *            The number of elements to read.
	 * @return Array of longs.
	 */
	public final long[] readLongArray(long position, long count) {
		long[] value = null;

		// Elements are 4 bytes each: unsigned 32-bit values widened to long, not 64-bit values.
		long totalBytesToRead = count * 4;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x4=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null) {
				value = readUnsignedInts(bytes);
			}
		}

		return value;
	}

	/**
	 * Reads value of an integer type.
	 * 
	 * @param position
	 *            Start position.
	 *
	 * @return Value from the stream.
	 */
	public final int readInt(long position) {
		// This reads 2 bytes as one unsigned 16-bit value, so results range from 0 to 65535.
		int[] values = readUnsignedShortArray(position, 1);

		int result = 0;
		if (values != null && values.length == 1)
			result = values[0];

		return result;
	}

	/**
	 * Read array of unsigned shorts.
	 * 
	 * @param position
	 *            Start position.
	 * @param count
	 *            The number of elements to read.
	 * @return Array of unsigned shorts.
	 */
	public final int[] readUnsignedShortArray(long position, long count) {
		int[] value = null;

		long totalBytesToRead = count * 2;
		if (totalBytesToRead < 0) {
			if (throwOnNegativeCount) {
				throw new ArgumentOutOfRangeException("count",
						StringHelper.concat("Total bytes count is negative. ", LongHelper.format(count), "x2=",
								LongHelper.format(totalBytesToRead)));
			}
		} else {
			byte[] bytes = readByteArray(position, totalBytesToRead);
			if (bytes != null) {
				value = readUnsignedShorts(bytes);
			}
		}

		return value;
	}

	/**
	 * Returns substream started at the specified position.
	 * 
	 * @param position
	 *            Start position.
	 * @return Substream.
	 */
	public final OffsetStream createSubStream(long position) {
		OffsetStream substream = null;
		// The lock key comes from SharedStream for the underlying stream, and is taken with null
		// when the reader is backed by an array.
		synchronized (SharedStream.getKey(stream == null ? null : stream.getStream())) {
			if (data != null) {
				// The memory substream runs from position to the end of the range. For example,
				// length 100 and position 30 give 70 bytes starting at data[offset + 30].
				int diff = (int) (length - position);
				MemoryStream ms = new MemoryStream(data, offset + (int) position, diff);
				substream = new OffsetStream(ms, true);
			} else {
				// The stream is left at position, and the substream wraps the underlying
				// ByteStream from there.
				stream.seek(position, 0);
				ByteStream s = stream.getStream();
				substream = new OffsetStream(s);
			}
		}
		return substream;
	}

	/**
	 * These base conversions serve every byte order mark other than 0x4D4D, and
	 * TiffBigEndianReader overrides all of them. Integer division drops any partial trailing
	 * element.
	 */
	protected double[] readDoubles(byte[] bytes) {
		double[] values = new double[bytes.length / 8];
		ArrayCopier.copyBytesToDoubles(bytes, 0, values, 0, bytes.length);
		return values;
	}

	protected float[] readFloats(byte[] bytes) {
		float[] values = new float[bytes.length / 4];
		ArrayCopier.copyBytesToFloats(bytes, 0, values, 0, bytes.length);
		return values;
	}

	protected int[] readInts(byte[] bytes) {
		int[] values = new int[bytes.length / 4];
		ArrayCopier.copyBytesToInts(bytes, 0, values, 0, bytes.length);
		return values;
	}

	protected short[] readShorts(byte[] bytes) {
		short[] values = new short[bytes.length / 2];
		ArrayCopier.copyBytesToShorts(bytes, 0, values, 0, bytes.length);
		return values;

	}

	protected long[] readUnsignedInts(byte[] bytes) {

		long[] values = new long[bytes.length / 4];
		for (int i = 0; i < values.length; i++) {
			values[i] = BitConverter.readUInt32(bytes, i * 4);
		}
		return values;
	}

	protected int[] readUnsignedShorts(byte[] bytes) {
		int[] values = new int[bytes.length / 2];
		for (int i = 0; i < bytes.length / 2; i++) {
			values[i] = BitConverter.readUInt16(bytes, i * 2);
		}
		return values;
	}
}
