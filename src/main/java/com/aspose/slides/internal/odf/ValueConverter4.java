package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:dLblPos (ST_DLblPos).
 * The code is the model's data label position (0 bottom, 1 best fit, 2 center, 3 inside base,
 * 4 inside end, 5 left, 6 outside end, 7 right, 8 top), the 0-based position of the value in the
 * list; an unknown value gives 0. (The cx:dataLabel pos codes of TextAlignmentTypes are others.)
 */
public class ValueConverter4
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "b", "bestFit", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t" });

	public static int parseInt(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toInvariantString(int value)
	{
		return NAMES.nameAt(value);
	}
}
