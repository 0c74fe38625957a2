package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for clrMode of print properties (ST_PrintColorMode).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class PrintColorModeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "bw", "gray", "clr" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String write(int value)
	{
		return NAMES.nameAt(value);
	}
}
