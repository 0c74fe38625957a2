package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the style of a spreadsheet border (ST_BorderStyle).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class BorderStyleConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "thin", "medium", "dashed", "dotted", "thick", "double", "hair", "mediumDashed", "dashDot", "mediumDashDot", "dashDotDot", "mediumDashDotDot", "slantDashDot" });

	public static int fromXml(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXml(int value)
	{
		return NAMES.nameAt(value);
	}
}
