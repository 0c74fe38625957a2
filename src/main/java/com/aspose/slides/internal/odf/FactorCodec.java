package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the val of c:xMode and c:yMode (ST_LayoutMode): encode gives the code, decode the name.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class FactorCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "edge", "factor" });

	public static int encode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String decode(int value)
	{
		return NAMES.nameAt(value);
	}
}
