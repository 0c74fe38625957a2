package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the type of a line end (ST_LineEndType).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ArrowType
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "none", "triangle", "stealth", "diamond", "oval", "arrow" });

	public static byte parseArrowType(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String formatArrowType(int value)
	{
		return NAMES.nameAt(value);
	}
}
