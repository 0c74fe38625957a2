package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for updateLinks (ST_UpdateLinks).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class UpdateLinksLookup
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "userSet", "never", "always" });

	public static int fromXmlValue(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXmlValue(int value)
	{
		return NAMES.nameAt(value);
	}
}
