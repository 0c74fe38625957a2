package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for o:extrusion colormode: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class ColorModeConverter
{
	private static final NameIndexTable COLOR_MODE_TABLE = new NameIndexTable(
		1,
		new String[]{"auto", "custom"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return COLOR_MODE_TABLE.contains(str) ? COLOR_MODE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return COLOR_MODE_TABLE.nameAt(i);
	}
}
