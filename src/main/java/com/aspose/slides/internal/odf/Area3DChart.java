package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A 3-D area chart element (c:area3DChart). Its children (grouping, varyColors, ser, dLbls,
 * dropLines, gapDepth, the axId entries and extLst) are those of a 3-D line chart in the same
 * order, so it is read and written as a 3-D line chart element.
 */
public class Area3DChart extends Line3DChartDataParser
{
	public Area3DChart(XmlReader reader)
	{
		super(reader);
	}

	public Area3DChart()
	{
		super();
	}
}
