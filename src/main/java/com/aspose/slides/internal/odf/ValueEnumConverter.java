package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:legendPos (ST_LegendPos).
 * The code is the model's legend position (0 bottom, 1 left, 2 right, 3 top, 4 top-right), the
 * 0-based position of the value in the list; an unknown value gives 0.
 */
public class ValueEnumConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "b", "l", "r", "t", "tr" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
