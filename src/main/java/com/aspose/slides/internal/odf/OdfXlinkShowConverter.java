package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for xlink:show: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class OdfXlinkShowConverter
{
	private static final NameIndexTable SHOW_TABLE = new NameIndexTable(
		1,
		new String[]{"new", "replace", "embed"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return SHOW_TABLE.contains(str) ? SHOW_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return SHOW_TABLE.nameAt(i);
	}
}
