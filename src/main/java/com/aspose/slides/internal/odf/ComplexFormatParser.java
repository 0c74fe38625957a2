package com.aspose.slides.internal.odf;

/**
 * Conversions for an integer val attribute: fromInt reads the text, toInt writes it. A value that is not an integer gives 0.
 */
public class ComplexFormatParser
{
	public static int fromInt(String value)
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

	public static String toInt(int value)
	{
		return Integer.toString(value);
	}
}
