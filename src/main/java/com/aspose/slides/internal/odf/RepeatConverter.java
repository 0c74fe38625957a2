package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for style:repeat: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class RepeatConverter
{
	private static final NameIndexTable REPEAT_TABLE = new NameIndexTable(
		1,
		new String[]{"no-repeat", "repeat", "stretch"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return REPEAT_TABLE.contains(str) ? REPEAT_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return REPEAT_TABLE.nameAt(i);
	}
}
