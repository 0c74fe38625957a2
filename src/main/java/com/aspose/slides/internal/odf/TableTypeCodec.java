package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for text:table-type: 0 is absent, otherwise the 1-based
 * position of the value in the schema.
 */
public class TableTypeCodec
{
	private static final NameIndexTable TABLE_TYPE_TABLE = new NameIndexTable(
		1,
		new String[]{"table", "query", "command"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return TABLE_TYPE_TABLE.contains(str) ? TABLE_TYPE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return TABLE_TYPE_TABLE.nameAt(i);
	}

	public static int parseTableType(String str)
	{
		return parse(str);
	}

	public static String formatTableType(int i)
	{
		return format(i);
	}

	public static String toXmlValue(int i)
	{
		return format(i);
	}
}
