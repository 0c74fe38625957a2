package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for style:type of tab stops.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class NumberStyleKindConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "left", "center", "right", "char" });

	public static int parseNumberStyle(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parse(String value)
	{
		return parseNumberStyle(value);
	}

	public static String formatNumberStyle(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String format(int value)
	{
		return formatNumberStyle(value);
	}
}
