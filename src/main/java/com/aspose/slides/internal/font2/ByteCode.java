package com.aspose.slides.internal.font2;

/**
 * A TrueType instruction program: a range of a byte array, from start to end inclusive (a glyph's
 * or table's whole program, or a function's body within the program that defined it).
 */
public class ByteCode
{
	private final byte[] bytes;
	private final int start;
	private final int end;

	public ByteCode(byte[] bytes)
	{
		this(bytes, 0, bytes == null ? -1 : bytes.length - 1);
	}

	public ByteCode(byte[] bytes, int start, int end)
	{
		this.bytes = bytes == null ? new byte[0] : bytes;
		this.start = start;
		this.end = end;
	}

	/** The whole array the program lies in. */
	public final byte[] getBytes()
	{
		return bytes;
	}

	/** The index of the first instruction byte. */
	public final int getStart()
	{
		return start;
	}

	/** The index of the last byte of the program. */
	public final int getEnd()
	{
		return end;
	}

	public final byte getByte(int index)
	{
		return bytes[index];
	}
}
