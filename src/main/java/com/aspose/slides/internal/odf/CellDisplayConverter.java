package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for text:display of fields: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class CellDisplayConverter
{
	private static final NameIndexTable DISPLAY_TABLE = new NameIndexTable(
		1,
		new String[]{"value", "formula", "none"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return DISPLAY_TABLE.contains(str) ? DISPLAY_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return DISPLAY_TABLE.nameAt(i);
	}

	public static int parseCellDisplay(String str)
	{
		return parse(str);
	}

	public static String formatCellDisplay(int i)
	{
		return format(i);
	}
}
