package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for followColorScheme of embedded OLE objects (ST_OleObjectFollowColorScheme).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ColorSchemeEnum
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "full", "textAndBackground" });

	public static int parseColorScheme(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String colorSchemeToString(int value)
	{
		return NAMES.nameAt(value);
	}
}
