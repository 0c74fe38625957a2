package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An area chart element (c:areaChart). Its children (grouping, varyColors, ser, dLbls, dropLines,
 * two axId and extLst) are those of a line chart in the same order, without the hi-low lines,
 * up-down bars, marker and smooth flags, so it is read and written as a line chart element; its
 * series are read as line series, whose children cover those of an area series.
 */
public class AreaChart extends LineChartElement
{
	public AreaChart(XmlReader reader)
	{
		super(reader);
	}

	public AreaChart()
	{
		super();
	}
}
