package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for table:status of iterations.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class IterationStatus
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "enable", "disable" });

	public static int parseStatus(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatStatus(int value)
	{
		return NAMES.nameAt(value);
	}
}
