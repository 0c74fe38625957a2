package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the anchory of a VML wrap (ST_VerticalAnchor).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class AnchorYType
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "margin", "page", "text", "line" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
