package com.aspose.slides.internal.codec;

/**
 * 64-bit FNV-1a hash of a coefficient block, used to share identical blocks.
 */
public final class ArrayHasher
{
	private static final long OFFSET_BASIS = 0xcbf29ce484222325L;
	private static final long PRIME = 0x100000001b3L;

	private ArrayHasher()
	{
	}

	public static long hash(short[] values)
	{
		long hash = OFFSET_BASIS;
		for (short value : values)
		{
			hash = (hash ^ (value & 0xFF)) * PRIME;
			hash = (hash ^ ((value >> 8) & 0xFF)) * PRIME;
		}
		return (hash ^ values.length) * PRIME;
	}
}
