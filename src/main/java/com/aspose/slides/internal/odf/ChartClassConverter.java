package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for chart:class of grids; code 0 is the default "major", which is written when no class was read.
 * The code is the 0-based position of the value in the list; an unknown value gives 0.
 */
public class ChartClassConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "major", "minor" });

	public static int parseChartClass(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatChartClass(int value)
	{
		return NAMES.nameAt(value);
	}
}
