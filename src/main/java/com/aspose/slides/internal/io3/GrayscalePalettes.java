package com.aspose.slides.internal.io3;

/**
 * Opaque gray ramps for grayscale images: black to white, or white to black when reversed (as
 * for WhiteIsZero data).
 */
public final class GrayscalePalettes
{
	private GrayscalePalettes()
	{
	}

	/**
	 * 16 entries in steps of 17, so index 15 is white (or black when reversed).
	 */
	public static ArgbPalette create4Bit(boolean reversed)
	{
		return createRamp(16, reversed);
	}

	/**
	 * 256 entries, index i having gray level i (or 255 - i when reversed).
	 */
	public static ArgbPalette create8Bit(boolean reversed)
	{
		return createRamp(256, reversed);
	}

	private static ArgbPalette createRamp(int count, boolean reversed)
	{
		int step = 255 / (count - 1);
		int[] entries = new int[count];
		for (int i = 0; i < count; i++)
		{
			int level = reversed ? 255 - i * step : i * step;
			entries[i] = 0xFF000000 | level << 16 | level << 8 | level;
		}
		return new ArgbPalette(entries);
	}
}
