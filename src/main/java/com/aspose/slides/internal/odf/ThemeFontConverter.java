package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the w: theme font attributes (ST_Theme): 0 is absent,
 * otherwise the 1-based position of the value in the schema.
 */
public class ThemeFontConverter
{
	private static final NameIndexTable THEME_TABLE = new NameIndexTable(
		1,
		new String[]{"majorEastAsia", "majorBidi", "majorAscii", "majorHAnsi", "minorEastAsia", "minorBidi", "minorAscii", "minorHAnsi"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return THEME_TABLE.contains(str) ? THEME_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return THEME_TABLE.nameAt(i);
	}
}
