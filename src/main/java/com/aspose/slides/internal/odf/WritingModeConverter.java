package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for WritingMode.
 */
public class WritingModeConverter
{
	private static final NameIndexTable MODE_TABLE = new NameIndexTable(
		1,
		new String[]{"lr-tb", "rl-tb", "tb-rl", "tb-lr", "lr", "rl", "tb", "page"}
	);

    /*
     * Converts string value to particular int; unknown values give 0.
     */
    public static int parse(String str)
	{
		// Unknown strings give 0 instead of an exception, so an unexpected value never makes
		// parsing fail.
		return MODE_TABLE.contains(str) ? MODE_TABLE.indexOf(str) : 0;
    }

	/*
	 * Converts int to particular string value.
	 */
    public static String format(int i)
	{
		return MODE_TABLE.nameAt(i);
    }
}
