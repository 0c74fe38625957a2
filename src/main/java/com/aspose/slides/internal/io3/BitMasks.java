package com.aspose.slides.internal.io3;

/**
 * Masks of the low bits of an int: masks[n] keeps the lowest n bits, so masks[5] is 0x1F and
 * masks[32] keeps all bits.
 */
public final class BitMasks
{
	public static final int[] masks = createMasks();

	private BitMasks()
	{
	}

	private static int[] createMasks()
	{
		int[] result = new int[33];
		for (int n = 0; n < 32; n++)
		{
			result[n] = (1 << n) - 1;
		}
		result[32] = -1;
		return result;
	}
}
