package com.aspose.slides.internal.odf;

/**
 * Conversions for an integer val attribute, written back in the same form. A value that is not an integer gives 0.
 */
public class NumberConverter
{
	public static int parseInt(String value)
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

	public static String formatInt(int value)
	{
		return Integer.toString(value);
	}
}
