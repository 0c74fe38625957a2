package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the b and i values of a table style text style (ST_OnOffStyleType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class OnOffStyleType
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "on", "off", "def" });

	public static int toCode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toName(int value)
	{
		return NAMES.nameAt(value);
	}
}
