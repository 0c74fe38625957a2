package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for projectionType (ST_GeoProjectionType).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ProjectionTypeEnum
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "mercator", "miller", "robinson", "albers" });

	public static int parseProjectionType(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatProjectionType(int value)
	{
		return NAMES.nameAt(value);
	}
}
