package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the state of a sheet and the visibility of a book view (ST_SheetState, ST_Visibility).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class VisibilityState
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "visible", "hidden", "veryHidden" });

	public static int fromString(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parse(String value)
	{
		return fromString(value);
	}

	public static String toXmlString(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String format(int value)
	{
		return toXmlString(value);
	}
}
