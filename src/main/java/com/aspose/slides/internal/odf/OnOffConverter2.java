package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and int for the w: on/off attributes (ST_OnOff): 0 is absent,
 * otherwise the 1-based position of the spelling in the schema, so the spelling read is written
 * back.
 */
public class OnOffConverter2
{
	private static final NameIndexTable VALUE_TABLE = new NameIndexTable(
		1,
		new String[]{"true", "false", "on", "off", "0", "1"}
	);

	/*
	 * Converts string value to particular int; unknown values give 0.
	 */
	public static int parse(String str)
	{
		return VALUE_TABLE.contains(str) ? VALUE_TABLE.indexOf(str) : 0;
	}

	/*
	 * Converts int to particular string value.
	 */
	public static String format(int i)
	{
		return VALUE_TABLE.nameAt(i);
	}

	public static String toName(int i)
	{
		return format(i);
	}
}
