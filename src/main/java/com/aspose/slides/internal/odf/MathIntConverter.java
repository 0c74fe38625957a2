package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the m:val of m:mcJc (ST_XAlign). Writers emit the attribute always, so code 0 ("left") is a real value.
 * The code is the 0-based position of the value in the list; an unknown value gives 0.
 */
public class MathIntConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "left", "center", "right", "inside", "outside" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
