package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for smil:accumulate: 0 is absent, otherwise the 1-based
 * position of the value in the schema.
 */
public class AccumulateConverter
{
	private static final NameIndexTable ACCUMULATE_TABLE = new NameIndexTable(
		1,
		new String[]{"none", "sum"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return ACCUMULATE_TABLE.contains(str) ? ACCUMULATE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return ACCUMULATE_TABLE.nameAt(i);
	}
}
