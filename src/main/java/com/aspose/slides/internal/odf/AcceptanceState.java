package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for table:acceptance-state: 0 is absent, otherwise the
 * 1-based position of the value in the schema.
 */
public class AcceptanceState
{
	private static final NameIndexTable STATE_TABLE = new NameIndexTable(
		1,
		new String[]{"accepted", "rejected", "pending"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return STATE_TABLE.contains(str) ? STATE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return STATE_TABLE.nameAt(i);
	}

	public static int parseAcceptanceState(String str)
	{
		return parse(str);
	}

	public static int fromString(String str)
	{
		return parse(str);
	}

	public static String formatAcceptanceState(int i)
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
