package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the type of a SmartArt point (ST_PtType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class PointTypeCodes
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "node", "asst", "doc", "pres", "parTrans", "sibTrans" });

	public static int parseType(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatType(int value)
	{
		return NAMES.nameAt(value);
	}
}
