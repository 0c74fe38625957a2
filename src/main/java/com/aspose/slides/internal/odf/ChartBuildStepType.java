package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * Conversions for the bldStep of a chart build (ST_ChartBuildStep).
 * The code is the 0-based position of the value in the list; an unknown value gives -1.
 */
public class ChartBuildStepType
{
	private static final NameIndexTable NAMES = new NameIndexTable(0, new String[]{ "category", "ptInCategory", "series", "ptInSeries", "allPts", "gridLegend" });

	public static byte toCode(String value)
	{
		return (byte) (value != null && NAMES.contains(value) ? NAMES.indexOf(value) : -1);
	}

	public static String toName(int value)
	{
		return NAMES.nameAt(value);
	}
}
