package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for tableType (ST_TableType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class SmlEnumMap
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "worksheet", "xml", "queryTable" });

	public static int parseValue(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatValue(int value)
	{
		return NAMES.nameAt(value);
	}
}
