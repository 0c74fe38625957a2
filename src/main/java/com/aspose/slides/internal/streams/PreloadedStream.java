package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Class that allows to use non-seekable streams
 * as an array source.
 * 
 */
public class PreloadedStream extends ByteStream {
	/**
	 * Read once in the constructor to fill data, then read directly for every request past the
	 * preloaded bytes.
	 */
	private final ByteStream source;
	/**
	 * Holds exactly the bytes the single preload read returned, which may be fewer than
	 * prudentCount.
	 */
	private final byte[] data;
	private int loadedCount;
	/**
	 * Index into data that never exceeds data.length. Reads served by the source do not advance
	 * it.
	 */
	private long position;

	/**
	 * Initializes a new instance of the {@link PreloadedStream} class.
	 * @param sourceStream The source stream.
	 * @param prudentCount How many bytes to read.
	 */
	public PreloadedStream(ByteStream sourceStream, int prudentCount) {
		if (sourceStream == null) {
			throw new ArgumentNullException("sourceStream");
		}

		this.source = sourceStream;

		// Loading happens eagerly, so the source has already moved past the preloaded bytes. Later
		// reads from the source continue right after them.
		this.data = loadData(sourceStream, prudentCount);
		this.position = 0;
	}

	/**
	 * When overridden in a derived class, clears all buffers for this stream
	 * and causes any buffered data to be written to the underlying device.
	 */
	@Override
	public void flush() {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, sets the position within the current
	 * stream.
	 * 
	 * @param offset
	 *            A byte offset relative to the origin parameter.
	 * @param origin
	 *            A value indicating the reference point used to obtain the
	 *            new position.
	 * @return The new position within the current stream.
	 */
	@Override
	public long seek(long offset, int origin) {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, sets the length of the current
	 * stream.
	 * 
	 * @param value
	 *            The desired length of the current stream in bytes.
	 */
	@Override
	public void setLength(long value) {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, reads a sequence of bytes from the
	 * current stream and advances the position within the stream by the number
	 * of bytes read.
	 * 
	 * @param buffer
	 *            An array of bytes. When this method returns, the buffer
	 *            contains the specified byte array with the values between
	 *            offset and (offset + count - 1) replaced by the bytes read
	 *            from the current source.
	 * @param offset
	 *            The zero-based byte offset in buffer at which to begin storing
	 *            the data read from the current stream.
	 * @param count
	 *            The maximum number of bytes to be read from the current
	 *            stream.
	 * @return The total number of bytes read into the buffer. This can be less
	 *         than the number of bytes requested if that many bytes are not
	 *         currently available or zero if the end of the stream is reached.
	 */
	@Override
	public int read(byte[] buffer, int offset, int count) {
		// The preloaded bytes are used up, so the request goes straight to the source and its
		// result is returned unchanged.
		if (this.position >= this.getData().length) {
			return this.source.read(buffer, offset, count);
		} else if (this.getData().length - this.position >= count) {
			com.aspose.slides.ms.System.ArrayCopier.copyArrays(
					SystemArray2.wrap(this.getData()),
					(int) this.position, SystemArray2.wrap(buffer), offset,
					count);
			this.position += count;

			return count;
		}

		// The request spans both parts. With 10 preloaded bytes, position 7 and count 8, available
		// is 3 and rest is 5: three bytes come from data and up to five from the source.
		long available = this.getData().length - this.position;
		long rest = count - available;

		byte[] dataPart = new byte[(int) available];

		ArrayCopier.copyArrays(SystemArray2.wrap(this.getData()),
				(int) this.position, SystemArray2.wrap(dataPart), 0,
				(int) available);

		byte[] streamPart = new byte[(int) rest];

		// The source may return fewer than rest bytes, so only thisRead bytes are copied and
		// counted.
		int thisRead = this.source.read(streamPart, 0, (int) rest);

		ArrayCopier.copyArrays(SystemArray2.wrap(dataPart), 0,
				SystemArray2.wrap(buffer), offset, dataPart.length);
		ArrayCopier.copyArrays(SystemArray2.wrap(streamPart), 0,
				SystemArray2.wrap(buffer), offset + dataPart.length, thisRead);

		// Parked at the end of data so the next call takes the pass-through branch.
		this.position = this.getData().length;

		return (int) (available + thisRead);
	}

	/**
	 * When overridden in a derived class, writes a sequence of bytes to the
	 * current stream and advances the current position within this stream by
	 * the number of bytes written.
	 * 
	 * @param buffer
	 *            An array of bytes. This method copies count bytes from buffer
	 *            to the current stream.
	 * @param offset
	 *            The zero-based byte offset in buffer at which to begin copying
	 *            bytes to the current stream.
	 * @param count
	 *            The number of bytes to be written to the current stream.
	 */
	@Override
	public void write(byte[] buffer, int offset, int count) {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, gets a value indicating whether the
	 * current stream supports reading.
	 * 
	 * @return {@code true} if stream supports reading; otherwise, {@code false}
	 *         .
	 */
	@Override
	public boolean canRead() {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, gets a value indicating whether the
	 * current stream supports seeking.
	 * 
	 * @return {@code true} if stream supports seeking (false in our case);
	 *         otherwise {@code false}.
	 */
	@Override
	public boolean canSeek() {
		// Position only moves forward through reads, so callers cannot rewind over the preloaded
		// bytes.
		return false;
	}

	/**
	 * When overridden in a derived class, gets a value indicating whether the
	 * current stream supports writing.
	 * 
	 * @return {@code true} if stream supports writing; otherwise, {@code false}
	 *         .
	 */
	@Override
	public boolean canWrite() {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, gets the length in bytes of the
	 * stream.
	 * 
	 * @return a long value containing the length of the stream in bytes.
	 */
	@Override
	public long getLength() {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, gets or sets the position within the
	 * current stream.
	 * 
	 * @return the current position within the stream.
	 */
	@Override
	public long getPosition() {
		throw new NotImplementedException();
	}

	/**
	 * When overridden in a derived class, gets or sets the position within the
	 * current stream.
	 * 
	 * @param value
	 *            The new position within the stream.
	 */
	@Override
	public void setPosition(long value) {
		throw new NotImplementedException();
	}

	/**
	 * Gets the contents data.
	 * 
	 * @return the preloaded bytes
	 */
	public final byte[] getData() {
		return this.data;
	}

	/**
	 * Reads up to the given count of bytes from the stream and returns them
	 * as a byte array.
	 * 
	 * @param stream
	 *            The stream.
	 * @param prudentCount
	 *            Maximum count to read.
	 * @return Byte array with the bytes actually read.
	 */
	private byte[] loadData(ByteStream stream, int prudentCount) {
		// A negative prudentCount fails here with NegativeArraySizeException.
		byte[] buffer = new byte[prudentCount];
		int sourceRead;

		// Only one read is made, so a source that returns fewer bytes leaves the preloaded part
		// shorter.
		sourceRead = stream.read(buffer, 0, prudentCount);

		// Must be set before the result array is sized from it.
		this.loadedCount = sourceRead;

		byte[] result;

		result = new byte[this.loadedCount];

		com.aspose.slides.ms.System.ArrayCopier.copyArrays(
				SystemArray2.wrap(buffer), 0, SystemArray2.wrap(result), 0,
				this.loadedCount);

		return result;
	}
}
