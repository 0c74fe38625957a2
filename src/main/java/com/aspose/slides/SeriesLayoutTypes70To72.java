package com.aspose.slides;

/**
 * Radar charts (types 70 to 72): one marker and line layout per series, laid out against the
 * radial value axis and the centred category axis.
 */
class SeriesLayoutTypes70To72 extends ChartAxisGroup
{
	SeriesLayoutTypes70To72(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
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
