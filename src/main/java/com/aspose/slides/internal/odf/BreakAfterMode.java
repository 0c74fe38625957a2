package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for fo:break-after: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class BreakAfterMode
{
	private static final NameIndexTable BREAK_TABLE = new NameIndexTable(
		1,
		new String[]{"auto", "column", "page"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return BREAK_TABLE.contains(str) ? BREAK_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return BREAK_TABLE.nameAt(i);
	}
}
