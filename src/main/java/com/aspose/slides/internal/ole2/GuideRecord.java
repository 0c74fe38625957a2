package com.aspose.slides.internal.ole2;

/**
 * One formula of a shape's guides (8 bytes, little-endian): the formula kind in the low 13 bits
 * of the first 16-bit word and, in its bits 13 to 15, whether the first, second and third
 * argument name another guide or adjust value instead of giving a number; then the three 16-bit
 * arguments.
 */
public class GuideRecord
{
	private final int flags;
	private final int arg1;
	private final int arg2;
	private final int arg3;

	public GuideRecord(byte[] data)
	{
		flags = word(data, 0);
		arg1 = word(data, 2);
		arg2 = word(data, 4);
		arg3 = word(data, 6);
	}

	private static int word(byte[] data, int offset)
	{
		if (data == null || offset + 1 >= data.length)
		{
			return 0;
		}
		return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8;
	}

	/** The formula kind (0 sum, 1 product, 2 mid, 3 absolute, ... 0x20 if-else). */
	public final int getOperation()
	{
		return flags & 0x1fff;
	}

	public final boolean isArg1Reference()
	{
		return (flags & 0x2000) != 0;
	}

	public final boolean isArg2Reference()
	{
		return (flags & 0x4000) != 0;
	}

	public final boolean isArg3Reference()
	{
		return (flags & 0x8000) != 0;
	}

	public final int getArg1()
	{
		return arg1;
	}

	public final int getArg2()
	{
		return arg2;
	}

	public final int getArg3()
	{
		return arg3;
	}
}
