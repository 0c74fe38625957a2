package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and byte for VML linestyle (ST_StrokeLineStyle): the 0-based position
 * of the value in the schema; unknown values give 0. Owners mark an absent attribute with -1.
 */
public class LineStyleConverter
{
	private static final NameIndexTable LINE_STYLE_TABLE = new NameIndexTable(
		0,
		new String[]{"single", "thinThin", "thinThick", "thickThin", "thickBetweenThin"}
	);

	/*
	 * Converts string value to particular byte; unknown values give 0.
	 */
	public static byte parse(String str)
	{
		return (byte)(LINE_STYLE_TABLE.contains(str) ? LINE_STYLE_TABLE.indexOf(str) : 0);
	}

	/*
	 * Converts byte to particular string value.
	 */
	public static String format(byte i)
	{
		return LINE_STYLE_TABLE.nameAt(i);
	}
}
