package com.aspose.slides.internal.odf;

/**
 * Conversions for text:outline-level, a positive integer. A value that is not an integer gives 0,
 * which the callers treat as unset.
 */
public class OutlineLevelConverter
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
