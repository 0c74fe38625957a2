package com.aspose.slides;

/**
 * Line charts (types 19 to 24): one marker and line layout per series, plus the drop lines,
 * high-low lines and up-down bars of the group.
 */
class SeriesLayoutTypes19To24 extends ChartAxisGroup
{
	SeriesLayoutTypes19To24(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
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
