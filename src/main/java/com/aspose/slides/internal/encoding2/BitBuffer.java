/*
 * Holds the bit state that subclasses share: a count of pending bits, a byte counter, and a long
 * whose low 32 bits carry the bits, which are consumed from the low end.
 */
package com.aspose.slides.internal.encoding2;

abstract class BitBuffer
{
	protected int bitCount;
	protected int byteCount;
	protected long bitBuffer;


	public final int getBitCount()
	{
		return bitCount;
	}

	public final void consumeBits(int n)
	{
		bitBuffer = (bitBuffer & 0xFFFFFFFFL) >> n & 0xFFFFFFFFL;
		bitCount -= n;
	}

	public final void alignToByte()
	{
		// overflow is bitCount mod 8, so 13 pending bits drop 5 and leave 8.
		int overflow = bitCount - (bitCount & ~7);
		consumeBits(overflow);
	}

	
	public final int peekBits(int k)
	{
		long mask = ((1 << k) - 1);
		return (int) ((bitBuffer & 0xFFFFFFFFL & mask) & 0xFFFFFFFFL);
	}


	protected final void reset()
	{
		bitCount = 0;
		byteCount = 0;
		bitBuffer = 0;
	}
}
