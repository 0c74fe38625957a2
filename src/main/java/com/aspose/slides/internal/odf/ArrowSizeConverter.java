package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for VML startarrowwidth/endarrowwidth: 0 is absent, otherwise
 * the 1-based position of the value in the schema.
 */
public class ArrowSizeConverter
{
	private static final NameIndexTable WIDTH_TABLE = new NameIndexTable(
		1,
		new String[]{"narrow", "medium", "wide"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return WIDTH_TABLE.contains(str) ? WIDTH_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return WIDTH_TABLE.nameAt(i);
	}
}
