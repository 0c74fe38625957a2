package com.aspose.slides;

/**
 * Stock charts (types 58 to 61): one marker layout per series, plus the high-low lines and
 * up-down bars of the group.
 */
class SeriesLayoutTypes58To61 extends ChartAxisGroup
{
	SeriesLayoutTypes58To61(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			SeriesCollectionBuilder layout = new SeriesCollectionBuilder(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		collectTree();

		// Drop lines, high-low lines and up-down bars span all series of the group; the first
		// series carries the group settings.
		if (series.length > 0)
		{
			createSeriesElements(series[0].getSeries());
		}
	}
}
