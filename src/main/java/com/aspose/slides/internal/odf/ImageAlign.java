package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for form:image-align.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ImageAlign
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "start", "center", "end" });

	public static int fromName(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static int parse(String value)
	{
		return fromName(value);
	}

	public static String toName(int value)
	{
		return NAMES.nameAt(value);
	}

	public static String format(int value)
	{
		return toName(value);
	}
}
