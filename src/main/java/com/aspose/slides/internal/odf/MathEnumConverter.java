package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the m:val of a math base justification (m:baseJc): 0
 * is absent, otherwise 1 top, 2 center, 3 bottom, the codes of the base justification.
 */
public class MathEnumConverter
{
	private static final NameIndexTable TYPE_TABLE = new NameIndexTable(
		1,
		new String[]{"top", "center", "bottom"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return TYPE_TABLE.contains(str) ? TYPE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return TYPE_TABLE.nameAt(i);
	}
}
