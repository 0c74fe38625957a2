package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the wrap of a text body (ST_TextWrappingType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class TextWrappingTypeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "square" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
