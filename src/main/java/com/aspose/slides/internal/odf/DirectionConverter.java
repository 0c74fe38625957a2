package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the dir of a color animation (ST_TLAnimateColorDirection).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class DirectionConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "cw", "ccw" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
