package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:tickLblPos (ST_TickLblPos): decode gives the code, encode the name.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class NextToCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "high", "low", "nextTo", "none" });

	public static int decode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String encode(int value)
	{
		return NAMES.nameAt(value);
	}
}
