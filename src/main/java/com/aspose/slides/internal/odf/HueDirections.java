package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the hueDir of SmartArt colors (ST_HueDir).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class HueDirections
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "cw", "ccw" });

	public static int parseHueDirection(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatHueDirection(int value)
	{
		return NAMES.nameAt(value);
	}
}
