package com.aspose.slides.internal.io3;

/**
 * Colour type of JPEG image data, as the JPEG readers switch on it: 0 grayscale, 1 and 2 decoded
 * as RGB, 3 YCbCr, 4 CMYK, 5 YCCK. Any other value is an unsupported colour format.
 */
public final class ColorFormat extends com.aspose.slides.ms.System.EnumBase
{
	public static final int Grayscale = 0;
	public static final int Rgb = 1;
	/** Read the same way as {@link #Rgb}; the readers turn it into Rgb. */
	public static final int RgbAlternate = 2;
	public static final int YCbCr = 3;
	public static final int Cmyk = 4;
	public static final int Ycck = 5;

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ColorFormat.class, Integer.class)
		{
			{
				addConstant("Grayscale", Grayscale);
				addConstant("Rgb", Rgb);
				addConstant("RgbAlternate", RgbAlternate);
				addConstant("YCbCr", YCbCr);
				addConstant("Cmyk", Cmyk);
				addConstant("Ycck", Ycck);
			}
		});
	}

	private ColorFormat()
	{
	}
}
