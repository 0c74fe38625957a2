package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and byte for VML endcap (ST_StrokeEndCap): the 0-based position of
 * the value in the schema; unknown values give 0. Owners mark an absent attribute with -1.
 */
public class EndCapConverter
{
	private static final NameIndexTable END_CAP_TABLE = new NameIndexTable(
		0,
		new String[]{"flat", "square", "round"}
	);

	/*
	 * Converts string value to particular byte; unknown values give 0.
	 */
	public static byte parse(String str)
	{
		return (byte)(END_CAP_TABLE.contains(str) ? END_CAP_TABLE.indexOf(str) : 0);
	}

	/*
	 * Converts byte to particular string value.
	 */
	public static String format(byte i)
	{
		return END_CAP_TABLE.nameAt(i);
	}
}
