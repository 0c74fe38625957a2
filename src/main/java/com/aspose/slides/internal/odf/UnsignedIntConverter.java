package com.aspose.slides.internal.odf;

/**
 * Conversions for the number in an optional w:val; the callers take 0 for absent. A value that is not an integer gives 0.
 */
public class UnsignedIntConverter
{
	public static int parse(String value)
	{
		if (value == null)
			return 0;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public static String format(int value)
	{
		return Integer.toString(value);
	}
}
