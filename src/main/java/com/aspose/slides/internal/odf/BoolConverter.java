package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for VML true/false attributes (ST_TrueFalse): 0 is absent,
 * otherwise the 1-based position of the spelling below, so the spelling read is written back.
 */
public class BoolConverter
{
	private static final NameIndexTable VALUE_TABLE = new NameIndexTable(
		1,
		new String[]{"t", "f", "true", "false"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return VALUE_TABLE.contains(str) ? VALUE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return VALUE_TABLE.nameAt(i);
	}
}
