package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for smil:fillDefault: 0 is absent, otherwise the 1-based
 * position of the value in the list below.
 */
public class FillDefaultConverter
{
	private static final NameIndexTable FILL_TABLE = new NameIndexTable(
		1,
		new String[]{"remove", "freeze", "hold", "transition", "auto", "inherit"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return FILL_TABLE.contains(str) ? FILL_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return FILL_TABLE.nameAt(i);
	}
}
