package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:majorTickMark and c:minorTickMark (ST_TickMark): decode gives the code, encode the name.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class CrossCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "cross", "in", "none", "out" });

	public static int decode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String encode(int value)
	{
		return NAMES.nameAt(value);
	}
}
