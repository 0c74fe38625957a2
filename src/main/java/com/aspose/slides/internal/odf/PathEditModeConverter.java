package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for pathEditMode (ST_TLAnimateMotionPathEditMode).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class PathEditModeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "relative", "fixed" });

	public static byte parse(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
