package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the ODF values none, row, column and both (table:grand-total, table:use-labels, chart:data-source-has-labels).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class GrandTotalConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "row", "column", "both" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int fromString(String value)
	{
		return parse(value);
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
