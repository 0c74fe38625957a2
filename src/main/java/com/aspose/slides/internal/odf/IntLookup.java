package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for showObjects (ST_Objects).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class IntLookup
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "all", "placeholders", "none" });

	public static int fromXmlValue(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parse(String value)
	{
		return fromXmlValue(value);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String toXmlValue(int value)
	{
		return format(value);
	}
}
