package com.aspose.slides.internal.odf;

/**
 * Conversions for smil:fadeColor, an sRGB color written as "#rrggbb". The code is the color as
 * 0xRRGGBB; a value that is not of that form gives 0 (black).
 */
public class FadeColorConverter
{
	public static int parse(String value)
	{
		if (value == null || value.length() != 7 || value.charAt(0) != '#')
			return 0;
		try
		{
			return Integer.parseInt(value.substring(1), 16);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static String format(int value)
	{
		return String.format("#%06x", value & 0xFFFFFF);
	}
}
