package com.aspose.slides;

/**
 * Scatter charts (types 53 to 57): one marker and line layout per series on two value axes.
 */
class SeriesLayoutTypes53To57 extends ChartAxisGroup
{
	SeriesLayoutTypes53To57(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			SeriesCollectionBuilder layout = new SeriesCollectionBuilder(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		collectTree();
	}
}
