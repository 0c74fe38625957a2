package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the w and len of a line end (ST_LineEndWidth, ST_LineEndLength).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ArrowWidth
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "sm", "med", "lg" });

	public static byte parseArrowWidth(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String formatArrowWidth(int value)
	{
		return NAMES.nameAt(value);
	}
}
