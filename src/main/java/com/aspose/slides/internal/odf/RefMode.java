package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for refMode (ST_RefMode).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class RefMode
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "A1", "R1C1" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXmlValue(int value)
	{
		return NAMES.nameAt(value);
	}
}
