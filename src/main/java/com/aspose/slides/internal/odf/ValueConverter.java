package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for ax:persistence (ST_Persistence).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ValueConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "persistPropertyBag", "persistStream", "persistStreamInit", "persistStorage" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
