/*
 * Builds the waterfall group: each series gets its own waterfall layout, which is kept both in
 * seriesGroups and as a child node of this group.
 */
package com.aspose.slides;

/**
 * Waterfall series (type 79): one waterfall layout per series.
 */
class SeriesLayoutType79 extends ChartAxisGroup
{
	SeriesLayoutType79(ChartSeriesWrapper[] series, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (ChartSeriesWrapper chartSeries : series)
		{
			WaterfallLayout layout = new WaterfallLayout(this, chartSeries);
			seriesGroups.addItem(layout);
			addChild(layout);
		}

		// Called once, after the loop, so it sees every series layout.
		collectTree();
	}
}
