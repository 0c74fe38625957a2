package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:splitType (ST_SplitType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class AutoTypeCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "auto", "cust", "percent", "pos", "val" });

	public static int fromString(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toText(int value)
	{
		return NAMES.nameAt(value);
	}
}
