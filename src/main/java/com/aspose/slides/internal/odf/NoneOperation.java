package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the op of a SmartArt constraint (ST_BoolOperator).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class NoneOperation
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "none", "equ", "gte", "lte" });

	public static int parseOperation(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatOperation(int value)
	{
		return NAMES.nameAt(value);
	}
}
