package com.aspose.slides;

/**
 * Area charts (types 47 to 49): one filled area layout per series, plus the drop lines of the
 * group.
 */
class SeriesLayoutTypes47To49 extends ChartAxisGroup
{
	SeriesLayoutTypes47To49(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			SeriesLabelLayout layout = new SeriesLabelLayout(this, chartSeries);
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
