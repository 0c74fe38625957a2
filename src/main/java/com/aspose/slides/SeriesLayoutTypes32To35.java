package com.aspose.slides;

/**
 * Bar charts (types 32 to 35): one horizontal bar layout per series, sharing the category and
 * value axes.
 */
class SeriesLayoutTypes32To35 extends ChartAxisGroup
{
	SeriesLayoutTypes32To35(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			DataLabelLayout layout = new DataLabelLayout(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		collectTree();
	}
}
