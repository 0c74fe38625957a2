package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for draw:kind of circles and ellipses.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class DrawKindConverter
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "full", "section", "cut", "arc" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parseKind(String value)
	{
		return parse(value);
	}

	public static String toXmlString(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String formatKind(int value)
	{
		return toXmlString(value);
	}
}
