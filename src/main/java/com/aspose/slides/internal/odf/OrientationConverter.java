package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for form:orientation.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class OrientationConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "horizontal", "vertical" });

	public static int parseOrientation(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatOrientation(int value)
	{
		return NAMES.nameAt(value);
	}
}
