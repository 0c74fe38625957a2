package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the SmartArt constraint "for" and "refFor" values (ST_ConstraintRelationship).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ElementSelectionA
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "self", "ch", "des" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parseSelection(String value)
	{
		return parse(value);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String formatSelection(int value)
	{
		return format(value);
	}
}
