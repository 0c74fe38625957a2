package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the SmartArt animLvl value (none, lvl, ctr). The code is the 0-based position of the value in the schema's list; an unknown value
 * gives -1.
 */
public class NoneEnum
{
	private static final NameIndexTable NAMES = new NameIndexTable(new String[]{ "none", "lvl", "ctr" });

	public static int parse(String value)
	{
		return NAMES.contains(value) ? NAMES.indexOf(value) : -1;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
