package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the black and white mode bwMode (ST_BlackWhiteMode).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ValueConverter3
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "clr", "auto", "gray", "ltGray", "invGray", "grayWhite", "blackGray", "blackWhite", "black", "white", "hidden" });

	public static byte fromXmlValue(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static byte parse(String value)
	{
		return fromXmlValue(value);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String toXmlValue(int value)
	{
		return format(value);
	}
}
