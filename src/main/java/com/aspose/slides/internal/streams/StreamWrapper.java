package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * This class wraps another seekable stream
 * and delegates all stream functionality
 * to it.
 * 
 */
public class StreamWrapper extends ByteStream {
	/**
	 * Every stream operation below is forwarded to this stream. The wrapper keeps no position or
	 * buffer of its own, so the wrapper and the source always report the same state.
	 */
	private final ByteStream source;
	/**
	 * False until dispose(boolean) runs. This is only the wrapper's own flag and says nothing
	 * about the state of the source.
	 */
	private boolean disposed;

	/**
	 * Initializes a new instance of the {@link StreamWrapper} class.
	 * 
	 * @param sourceStream
	 *            The source stream.
	 */
	public StreamWrapper(ByteStream sourceStream) {
		if (sourceStream == null) {
			throw new ArgumentNullException("sourceStream");
		}
		// Seekability is checked only once, here. canSeek later asks the source again rather than
		// relying on this check.
		if (!sourceStream.canSeek()) {
			throw new ArgumentException("Stream should be seekable",
					"sourceStream");
		}

		// The reference is stored as given. Any other holder of the source moves the same position
		// the wrapper reads and writes at.
		this.source = sourceStream;
	}

	/**
	 * When overridden in a derived class, clears all buffers for this stream
	 * and causes any buffered data to be written to the underlying device.
	 * Actually, calls the same on the source stream.
	 */
	@Override
	public void flush() {
		this.source.flush();
	}

	/**
	 * When overridden in a derived class, sets the position within the current
	 * stream. Actually, calls the same on the source stream.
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
		return this.source.seek(offset, origin);
	}

	/**
	 * When overridden in a derived class, sets the length of the current
	 * stream. Actually, calls the same on the source stream.
	 * 
	 * @param value
	 *            The desired length of the current stream in bytes.
	 */
	@Override
	public void setLength(long value) {
		this.source.setLength(value);
	}

	/**
	 * When overridden in a derived class, reads a sequence of bytes from the
	 * current stream and advances the position within the stream by the number
	 * of bytes read. Actually, calls the same on the source stream.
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
		return this.source.read(buffer, offset, count);
	}

	/**
	 * When overridden in a derived class, writes a sequence of bytes to the
	 * current stream and advances the current position within this stream by
	 * the number of bytes written. Actually, calls the same on the source
	 * stream.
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
		this.source.write(buffer, offset, count);
	}

	/**
	 * When overridden in a derived class, gets a value indicating whether the
	 * current stream supports reading. Actually, proxies the call to the source
	 * stream.
	 * 
	 * @return {@code true} if stream supports reading; otherwise, {@code false}
	 *         .
	 */
	@Override
	public boolean canRead() {
		return this.source.canRead();
	}

	/**
	 * When overridden in a derived class, gets a value indicating whether the
	 * current stream supports seeking. Actually, proxies the call to the source
	 * stream.
	 * 
	 * @return {@code true} if stream supports seeking (true in our case);
	 *         otherwise {@code false}.
	 */
	@Override
	public boolean canSeek() {
		return this.source.canSeek();
	}

	/**
	 * When overridden in a derived class, gets a value indicating whether the
	 * current stream supports writing. Actually, proxies the call to the source
	 * stream.
	 * 
	 * @return {@code true} if stream supports writing; otherwise, {@code false}
	 *         .
	 */
	@Override
	public boolean canWrite() {
		return this.source.canWrite();
	}

	/**
	 * When overridden in a derived class, gets the length in bytes of the
	 * stream. Actually, proxies the call to the source stream.
	 * 
	 * @return a long value containing the length of the stream in bytes.
	 */
	@Override
	public long getLength() {
		return this.source.getLength();
	}

	/**
	 * When overridden in a derived class, gets or sets the position within the
	 * current stream. Actually, proxies the call to the source stream.
	 * 
	 * @return the current position within the stream.
	 */
	@Override
	public long getPosition() {
		return this.source.getPosition();
	}

	/**
	 * When overridden in a derived class, gets or sets the position within the
	 * current stream. Actually, proxies the call to the source stream.
	 * 
	 * @param value
	 *            The new position within the stream.
	 */
	@Override
	public void setPosition(long value) {
		this.source.setPosition(value);
	}

	/**
	 * Gets the source stream.
	 * 
	 * @return the source stream
	 */
	public final ByteStream getSource() {
		// Returns the instance passed to the constructor. Reads and seeks made through it also
		// move the wrapper's position.
		return this.source;
	}

	/**
	 * A wrapper over the stream; a wrapper is returned as it is.
	 */
	public static StreamWrapper wrap(ByteStream stream) {
		if (stream instanceof StreamWrapper) {
			return (StreamWrapper) stream;
		}
		return new StreamWrapper(stream);
	}

	/**
	 * The source stream, as getSource.
	 */
	public final ByteStream getInnerStream() {
		return this.source;
	}

	/**
	 * The whole content of the source, whatever the position, which is left unchanged.
	 */
	public byte[] toArray() {
		long position = this.source.getPosition();
		try {
			this.source.setPosition(0);
			com.aspose.slides.internal.io2.MemoryStream copy = new com.aspose.slides.internal.io2.MemoryStream();
			this.source.copyTo(copy);
			return copy.toArray();
		} finally {
			this.source.setPosition(position);
		}
	}

	/**
	 * Gets value indicating whether stream is disposed.
	 * 
	 * @return true if stream is disposed
	 */
	public final boolean getDisposed() {
		return this.disposed;
	}

	/**
	 * Disposes the stream. Sets the flag that the stream is disposed.
	 * 
	 * @param disposing
	 *            {@code true} if called from user code; {@code false} if called
	 *            from finalizer.
	 */
	@Override
	protected void dispose(boolean disposing) {
		// The base class runs first and the flag is set only after it returns, so getDisposed
		// stays false if it throws. This method itself calls nothing on the source.
		super.dispose(disposing);

		// Set for both values of disposing, so the finalizer path also marks the wrapper disposed.
		this.disposed = true;
	}
}
