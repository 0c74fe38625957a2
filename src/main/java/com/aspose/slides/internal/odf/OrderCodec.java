package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for chOrder (ST_ChildOrderType): decode gives the code, encode the name.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class OrderCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "b", "t" });

	public static int decode(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String encode(int value)
	{
		return NAMES.nameAt(value);
	}
}
