package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for style:adjustment of separators.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class AdjustmentCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "left", "center", "right" });

	public static int toIndex(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toName(int value)
	{
		return NAMES.nameAt(value);
	}
}
