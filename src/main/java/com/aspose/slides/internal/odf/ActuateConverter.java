package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for xlink:actuate: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class ActuateConverter
{
	private static final NameIndexTable ACTUATE_TABLE = new NameIndexTable(
		1,
		new String[]{"onLoad", "onRequest"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return ACTUATE_TABLE.contains(str) ? ACTUATE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return ACTUATE_TABLE.nameAt(i);
	}
}
