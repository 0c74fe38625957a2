package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the align of a chart title or legend (ST_PosAlign).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class AlignmentConverter2
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "min", "ctr", "max" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
