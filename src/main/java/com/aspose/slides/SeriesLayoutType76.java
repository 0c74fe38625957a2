/*
 * Builds the histogram group: each series gets its own column layout, which is kept both in
 * seriesGroups and as a child node of this group.
 */
package com.aspose.slides;

/**
 * Histogram series (type 76): one column layout per series.
 */
class SeriesLayoutType76 extends ChartAxisGroup
{
	SeriesLayoutType76(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			ColumnSeriesLayout layout = new ColumnSeriesLayout(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		// Called once, after the loop, so it sees every series layout.
		collectTree();
	}
}
