package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for table:layout-mode.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class LayoutModeConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "tabular-layout", "outline-subtotals-top", "outline-subtotals-bottom" });

	public static int fromString(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String toXmlString(int value)
	{
		return NAMES.nameAt(value);
	}
}
