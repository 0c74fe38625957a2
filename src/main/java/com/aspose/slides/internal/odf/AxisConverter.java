package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the pivot axis values (ST_Axis).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class AxisConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "axisRow", "axisCol", "axisPage", "axisValues" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parseAxis(String value)
	{
		return parse(value);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String formatAxis(int value)
	{
		return format(value);
	}
}
