package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:trendlineType (ST_TrendlineType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class TrendlineTypeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "exp", "linear", "log", "movingAvg", "poly", "power" });

	public static int fromXml(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXml(int value)
	{
		return NAMES.nameAt(value);
	}
}
