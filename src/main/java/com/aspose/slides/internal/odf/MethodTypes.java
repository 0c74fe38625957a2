package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the meth of SmartArt colors (ST_ClrAppMethod).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class MethodTypes
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "span", "cycle", "repeat" });

	public static int parseMethod(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatMethod(int value)
	{
		return NAMES.nameAt(value);
	}
}
