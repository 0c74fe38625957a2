package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for v:ext: 0 is absent, otherwise the 1-based position of the
 * value in the list below.
 */
public class ExtValueConverter
{
	private static final NameIndexTable EXT_TABLE = new NameIndexTable(
		1,
		new String[]{"view", "edit", "backwardCompatible"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return EXT_TABLE.contains(str) ? EXT_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return EXT_TABLE.nameAt(i);
	}
}
