package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for smil:restartDefault: 0 is absent, otherwise the 1-based
 * position of the value in the list below.
 */
public class RestartDefaultConverter
{
	private static final NameIndexTable RESTART_TABLE = new NameIndexTable(
		1,
		new String[]{"never", "always", "whenNotActive", "inherit"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return RESTART_TABLE.contains(str) ? RESTART_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return RESTART_TABLE.nameAt(i);
	}
}
