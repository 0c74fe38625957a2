package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the t of a cell (ST_CellType).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ValueTypeConverter4
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "b", "n", "e", "s", "str", "inlineStr" });

	public static byte parseValueType(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String formatValueType(int value)
	{
		return NAMES.nameAt(value);
	}
}
