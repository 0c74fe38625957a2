package com.aspose.slides.internal.font2;

/**
 * Reads single bits and bit strings from a byte array, most significant bit of each byte first
 * (or least significant first when so built).
 */
public class BitReader
{
	private final byte[] data;
	private final boolean msbFirst;
	private int offset;
	private int bitIndex = 8;
	private int current;

	public BitReader(byte[] data)
	{
		this(data, true);
	}

	public BitReader(byte[] data, boolean msbFirst)
	{
		this.data = data;
		this.msbFirst = msbFirst;
	}

	/** The index of the next byte not yet started. */
	public final int getOffset()
	{
		return offset;
	}

	/** Continues at the first bit of the given byte. */
	public final void setOffset(int value)
	{
		offset = value;
		bitIndex = 8;
	}

	public final boolean readBit()
	{
		if (bitIndex == 8)
		{
			if (offset >= data.length)
				throw new IndexOutOfBoundsException("Bit data ends at byte " + offset);
			current = data[offset++] & 0xFF;
			bitIndex = 0;
		}
		int shift = msbFirst ? 7 - bitIndex : bitIndex;
		bitIndex++;
		return ((current >> shift) & 1) != 0;
	}

	public final boolean readFlag()
	{
		return readBit();
	}

	/** Reads count bits, the first one read being the most significant of the result. */
	public final int readBits(int count)
	{
		int value = 0;
		for (int i = 0; i < count; i++)
			value = (value << 1) | (readBit() ? 1 : 0);
		return value;
	}
}
