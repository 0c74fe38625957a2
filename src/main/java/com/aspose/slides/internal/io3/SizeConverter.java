package com.aspose.slides.internal.io3;

/**
 * Sizes of TIFF tag values in the data area that follows a directory.
 */
public final class SizeConverter
{
	private SizeConverter()
	{
	}

	/**
	 * The bytes a value of valueSize bytes takes outside its directory entry. A value of up to 4
	 * bytes is stored in the entry itself and takes none; a larger one is padded to a multiple of
	 * 4, so 6 bytes take 8.
	 */
	public static long toByteSize(long valueSize)
	{
		if (valueSize <= 4)
		{
			return 0;
		}
		return (valueSize + 3) & ~3L;
	}
}
