package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for presentation:speed: 0 is absent, otherwise the 1-based
 * position of the value in the schema. parse/format and toIndex/toName are the same mapping.
 */
public class SpeedType
{
	private static final NameIndexTable SPEED_TABLE = new NameIndexTable(
		1,
		new String[]{"slow", "medium", "fast"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return SPEED_TABLE.contains(str) ? SPEED_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return SPEED_TABLE.nameAt(i);
	}

	public static int toIndex(String name)
	{
		return parse(name);
	}

	public static String toName(int index)
	{
		return format(index);
	}
}
