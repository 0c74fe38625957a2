package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for VML startarrow/endarrow: 0 is absent, otherwise the
 * 1-based position of the value in the schema.
 */
public class ArrowTypeConverter
{
	private static final NameIndexTable ARROW_TABLE = new NameIndexTable(
		1,
		new String[]{"none", "block", "classic", "oval", "diamond", "open"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return ARROW_TABLE.contains(str) ? ARROW_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return ARROW_TABLE.nameAt(i);
	}
}
