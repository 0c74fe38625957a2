package com.aspose.slides;

/**
 * Column charts (types 0 to 2): one column layout per series, sharing the category and value
 * axes.
 */
class SeriesLayoutTypes0To2 extends ChartAxisGroup
{
	SeriesLayoutTypes0To2(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			ChartSeriesLayout3 layout = new ChartSeriesLayout3(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		collectTree();
	}
}
