package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for smil:additive: 0 is absent, otherwise the 1-based
 * position of the value in the schema.
 */
public class AdditiveConverter
{
	private static final NameIndexTable ADDITIVE_TABLE = new NameIndexTable(
		1,
		new String[]{"replace", "sum"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return ADDITIVE_TABLE.contains(str) ? ADDITIVE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return ADDITIVE_TABLE.nameAt(i);
	}
}
