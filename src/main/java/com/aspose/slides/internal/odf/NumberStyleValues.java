package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for number:style: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class NumberStyleValues
{
	private static final NameIndexTable STYLE_TABLE = new NameIndexTable(
		1,
		new String[]{"short", "long"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return STYLE_TABLE.contains(str) ? STYLE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return STYLE_TABLE.nameAt(i);
	}

	public static int codeOf(String str)
	{
		return parse(str);
	}

	public static String nameOf(int i)
	{
		return format(i);
	}
}
