package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the path of a path gradient (ST_PathShadeType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ShadePathConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "shape", "circle", "rect" });

	public static int parseShadePath(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatShadePath(int value)
	{
		return NAMES.nameAt(value);
	}
}
