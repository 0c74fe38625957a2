package com.aspose.slides;

/**
 * Pareto line series (type 77): one line layout per series.
 */
class SeriesLayoutType77 extends ChartAxisGroup
{
	SeriesLayoutType77(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			LineSeriesLayout layout = new LineSeriesLayout(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		collectTree();
	}
}
