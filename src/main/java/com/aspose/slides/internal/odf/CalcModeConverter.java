package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for smil:calcMode: 0 is absent, otherwise the 1-based
 * position of the value in the schema.
 */
public class CalcModeConverter
{
	private static final NameIndexTable CALC_MODE_TABLE = new NameIndexTable(
		1,
		new String[]{"discrete", "linear", "paced", "spline"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return CALC_MODE_TABLE.contains(str) ? CALC_MODE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return CALC_MODE_TABLE.nameAt(i);
	}
}
