package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the blend values of blend and fill overlay effects (ST_BlendMode).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class BlendModeCodec
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "over", "mult", "screen", "darken", "lighten" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
