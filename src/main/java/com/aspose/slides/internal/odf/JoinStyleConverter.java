package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and byte for VML joinstyle (ST_StrokeJoinStyle): the 0-based position
 * of the value in the schema; unknown values give 0. Owners mark an absent attribute with -1.
 */
public class JoinStyleConverter
{
	private static final NameIndexTable JOIN_STYLE_TABLE = new NameIndexTable(
		0,
		new String[]{"round", "bevel", "miter"}
	);

	/*
	 * Converts string value to particular byte; unknown values give 0.
	 */
	public static byte parse(String str)
	{
		return (byte)(JOIN_STYLE_TABLE.contains(str) ? JOIN_STYLE_TABLE.indexOf(str) : 0);
	}

	/*
	 * Converts byte to particular string value.
	 */
	public static String format(byte i)
	{
		return JOIN_STYLE_TABLE.nameAt(i);
	}
}
