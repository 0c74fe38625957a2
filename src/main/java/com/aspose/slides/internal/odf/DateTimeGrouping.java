package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for dateTimeGrouping (ST_DateTimeGrouping).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class DateTimeGrouping
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "year", "month", "day", "hour", "minute", "second" });

	public static int parseGrouping(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatGrouping(int value)
	{
		return NAMES.nameAt(value);
	}
}
