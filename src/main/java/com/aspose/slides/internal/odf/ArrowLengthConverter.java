package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for VML startarrowlength/endarrowlength: 0 is absent,
 * otherwise the 1-based position of the value in the schema.
 */
public class ArrowLengthConverter
{
	private static final NameIndexTable LENGTH_TABLE = new NameIndexTable(
		1,
		new String[]{"short", "medium", "long"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return LENGTH_TABLE.contains(str) ? LENGTH_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return LENGTH_TABLE.nameAt(i);
	}
}
