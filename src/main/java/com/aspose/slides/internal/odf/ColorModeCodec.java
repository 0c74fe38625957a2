package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the clr of web properties (ST_WebColorType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ColorModeCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "browser", "presentationText", "presentationAccent", "whiteTextOnBlack", "blackTextOnWhite" });

	public static int parseColorMode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatColorMode(int value)
	{
		return NAMES.nameAt(value);
	}
}
