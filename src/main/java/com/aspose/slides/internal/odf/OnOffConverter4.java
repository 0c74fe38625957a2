package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the m:val of m:scr (ST_Script).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class OnOffConverter4
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "roman", "script", "fraktur", "double-struck", "sans-serif", "monospace" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
