package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the vertical alignment of a cell (ST_VerticalAlignment).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class VerticalAlignment
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "top", "center", "bottom", "justify", "distributed" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXmlValue(int value)
	{
		return NAMES.nameAt(value);
	}
}
