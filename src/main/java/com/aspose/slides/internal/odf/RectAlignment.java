package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the algn values of shadow and reflection effects (ST_RectAlignment).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class RectAlignment
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static byte fromXmlString(String value)
	{
		return parse(value);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String toXmlString(int value)
	{
		return format(value);
	}
}
