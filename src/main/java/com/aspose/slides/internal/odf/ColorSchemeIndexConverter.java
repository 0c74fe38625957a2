package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/*
 * Conversions between string and byte for the color-scheme slots of a color mapping
 * (ST_ColorSchemeIndex): the 0-based position of the value in the schema.
 */
public class ColorSchemeIndexConverter
{
	private static final NameIndexTable INDEX_TABLE = new NameIndexTable(
		0,
		new String[]{"dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5",
			"accent6", "hlink", "folHlink"}
	);

	/*
	 * Converts string value to particular byte; unknown values give 0.
	 */
	public static byte parse(String str)
	{
		return (byte)(INDEX_TABLE.contains(str) ? INDEX_TABLE.indexOf(str) : 0);
	}

	/*
	 * Converts byte to particular string value.
	 */
	public static String format(byte i)
	{
		return INDEX_TABLE.nameAt(i);
	}
}
