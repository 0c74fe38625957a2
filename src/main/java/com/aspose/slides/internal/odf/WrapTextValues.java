package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for wrapText (ST_WrapText): the 0-based position of the value
 * in the schema; unknown values give 0. Writers emit the attribute always, so 0 ("bothSides") must
 * be a real value.
 */
public class WrapTextValues
{
	private static final NameIndexTable WRAP_TABLE = new NameIndexTable(
		0,
		new String[]{"bothSides", "left", "right", "largest"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return WRAP_TABLE.contains(str) ? WRAP_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return WRAP_TABLE.nameAt(i);
	}
}
