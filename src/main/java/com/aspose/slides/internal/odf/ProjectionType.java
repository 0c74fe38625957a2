package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for dr3d:projection.
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ProjectionType
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "parallel", "perspective" });

	public static int parse(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String format(int value)
	{
		return NAMES.nameAt(value);
	}
}
