package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the cmpd of a line (ST_CompoundLine).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class Vector4
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "sng", "dbl", "thickThin", "thinThick", "tri" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
