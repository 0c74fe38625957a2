package com.aspose.slides.internal.io3;

/**
 * Maps TIFF photometric interpretations to the color space codes of embedded JPEG data.
 */
public final class PixelFormats
{
	private PixelFormats()
	{
	}

	/**
	 * The JPEG color space code for a TIFF photometric interpretation: 0 gray (WhiteIsZero 0 and
	 * BlackIsZero 1), 1 YCbCr (6), 2 CMYK (Separated 5) and 4 RGB (2 and any other value).
	 */
	public static int getSampleCount(int photometricInterpretation)
	{
		switch (photometricInterpretation)
		{
			case 0:
			case 1:
				return 0;
			case 6:
				return 1;
			case 5:
				return 2;
			default:
				return 4;
		}
	}
}
