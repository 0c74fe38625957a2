/*
 * Collects bytes one at a time in an array that doubles in size when full; toArray copies out only
 * the written bytes.
 */
package com.aspose.slides.internal.font2;

/**
 * A growing byte buffer.
 */
public class ShortBuffer
{
	private byte[] buffer;
	private int length;

	public ShortBuffer(int capacity)
	{
		// At least 16 slots, so even a zero or negative capacity gives an array that doubling can
		// grow.
		buffer = new byte[Math.max(capacity, 16)];
	}

	public final int getLength()
	{
		return length;
	}

	/** The backing array; only the first getLength() bytes are written. */
	public final byte[] getBuffer()
	{
		return buffer;
	}

	public final void append(byte value)
	{
		if (length == buffer.length)
		{
			byte[] grown = new byte[buffer.length * 2];
			System.arraycopy(buffer, 0, grown, 0, length);
			buffer = grown;
		}
		buffer[length++] = value;
	}

	public final void write(byte value)
	{
		append(value);
	}

	public final byte[] toArray()
	{
		byte[] result = new byte[length];
		System.arraycopy(buffer, 0, result, 0, length);
		return result;
	}
}
