package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the fill value of a path (ST_PathFillMode).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class PathFillMode
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "none", "norm", "lighten", "lightenLess", "darken", "darkenLess" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
