package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for text:kind of measures.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class OdfValueConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "value", "unit", "gap" });

	public static int parseKind(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatKind(int value)
	{
		return NAMES.nameAt(value);
	}
}
