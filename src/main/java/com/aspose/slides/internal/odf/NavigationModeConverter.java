package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for form:navigation-mode.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class NavigationModeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "current", "parent" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
