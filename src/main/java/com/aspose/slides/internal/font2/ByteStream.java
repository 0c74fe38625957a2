package com.aspose.slides.internal.font2;

import java.util.ArrayDeque;

/**
 * The bytes of a char string program that a reader walks through. Calling a subroutine opens the
 * subroutine's bytes over the current ones (open or push) and returning closes them again (close
 * or pop), so byteAt always reads the program being run.
 */
public class ByteStream {
	private static final byte[] EMPTY = new byte[0];

	private byte[] data = EMPTY;
	private int offset;
	private int length;
	private final ArrayDeque<int[]> savedBounds = new ArrayDeque<int[]>();
	private final ArrayDeque<byte[]> savedData = new ArrayDeque<byte[]>();

	public ByteStream() {
	}

	public ByteStream(byte[] data) {
		this(data, 0, data == null ? 0 : data.length);
	}

	/** The length bytes of data that start at offset. */
	public ByteStream(byte[] data, int offset, int length) {
		set(data, offset, length);
	}

	private void set(byte[] data, int offset, int length) {
		if (data == null) {
			data = EMPTY;
		}
		if (offset < 0 || length < 0 || offset + length > data.length) {
			throw new FontFormatException("Char string bytes lie outside their data.");
		}
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	/** Makes the given bytes the current program until close. */
	public final void open(byte[] data, int offset, int length) {
		savedData.push(this.data);
		savedBounds.push(new int[] { this.offset, this.length });
		set(data, offset, length);
	}

	/** Returns to the program that was current before the last open. */
	public final void close() {
		if (savedData.isEmpty()) {
			set(EMPTY, 0, 0);
			return;
		}
		int[] bounds = savedBounds.pop();
		set(savedData.pop(), bounds[0], bounds[1]);
	}

	public final void push(byte[] data) {
		open(data, 0, data == null ? 0 : data.length);
	}

	public final void pop() {
		close();
	}

	/** Starts over with data as the only program. */
	public final void setBytes(byte[] data) {
		savedData.clear();
		savedBounds.clear();
		set(data, 0, data == null ? 0 : data.length);
	}

	/** Drops every program. */
	public final void reset() {
		setBytes(EMPTY);
	}

	/** The byte at index within the current program. */
	public final byte byteAt(int index) {
		if (index < 0 || index >= length) {
			throw new FontFormatException("Read past the end of a char string.");
		}
		return data[offset + index];
	}

	public final byte getByteAt(int index) {
		return byteAt(index);
	}

	public final int length() {
		return length;
	}

	public final int getLength() {
		return length;
	}

	/** A copy of the current program's bytes. */
	public final byte[] toArray() {
		byte[] result = new byte[length];
		System.arraycopy(data, offset, result, 0, length);
		return result;
	}
}
