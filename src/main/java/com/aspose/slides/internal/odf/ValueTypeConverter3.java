package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for office:value-type: 0 is absent, otherwise the 1-based position of
 * the value in the schema.
 */
public class ValueTypeConverter3
{
	private static final NameIndexTable VALUE_TYPE_TABLE = new NameIndexTable(
		1,
		new String[]{"float", "time", "date", "percentage", "currency", "boolean", "string"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return VALUE_TYPE_TABLE.contains(str) ? VALUE_TYPE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return VALUE_TYPE_TABLE.nameAt(i);
	}

	public static int parseValueType(String str)
	{
		return parse(str);
	}

	public static int fromString(String str)
	{
		return parse(str);
	}

	public static int toIndex(String str)
	{
		return parse(str);
	}

	public static String formatValueType(int i)
	{
		return format(i);
	}

	public static String toName(int i)
	{
		return format(i);
	}

	public static String toXmlValue(int i)
	{
		return format(i);
	}
}
