package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for table:type of tracked insertions and deletions.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ChangeType
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "row", "column", "table" });

	public static int fromString(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parseChangeType(String value)
	{
		return fromString(value);
	}

	public static String formatChangeType(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String toName(int value)
	{
		return formatChangeType(value);
	}
}
