package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for viewedRegionType (ST_GeoMappingLevel).
 * The code is the 1-based position of the value in the list; an unknown value gives 0.
 */
public class ViewedRegionTypeEnum
{
	private static final NameIndexTable NAMES = new NameIndexTable(1, new String[]{ "dataOnly", "postalCode", "county", "state", "countryRegion", "countryRegionList", "world" });

	public static int parseViewedRegionType(String value)
	{
		return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
	}

	public static String formatViewedRegionType(int value)
	{
		return NAMES.nameAt(value);
	}
}
