package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the SmartArt animOne value (none, one, branch). The code is the 0-based position of the value in the schema's list; an unknown value
 * gives -1.
 */
public class OneEnum
{
	private static final NameIndexTable NAMES = new NameIndexTable(new String[]{ "none", "one", "branch" });

	public static int parse(String value)
	{
		return NAMES.contains(value) ? NAMES.indexOf(value) : -1;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
