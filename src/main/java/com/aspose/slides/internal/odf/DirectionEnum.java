package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and byte for orient and dir (ST_Direction): the 0-based position of
 * the value in the schema; unknown values give 0.
 */
public class DirectionEnum
{
	private static final NameIndexTable DIRECTION_TABLE = new NameIndexTable(
		0,
		new String[]{"horz", "vert"}
	);

	/*
	 * Converts string value to particular byte; unknown values give 0.
	 */
	public static byte parse(String str)
	{
		return (byte)(DIRECTION_TABLE.contains(str) ? DIRECTION_TABLE.indexOf(str) : 0);
	}

	/*
	 * Converts byte to particular string value.
	 */
	public static String format(byte i)
	{
		return DIRECTION_TABLE.nameAt(i);
	}

	public static byte parseDirection(String str)
	{
		return parse(str);
	}

	public static String directionToString(byte i)
	{
		return format(i);
	}
}
