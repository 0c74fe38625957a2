package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the cap of text (ST_TextCapsType).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class CapConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "none", "small", "all" });

	public static byte toCode(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String toName(int value)
	{
		return NAMES.nameAt(value);
	}
}
