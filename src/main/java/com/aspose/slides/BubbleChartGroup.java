package com.aspose.slides;

import com.aspose.slides.ms.System.SystemMath;

class BubbleChartGroup extends ChartAxisGroup
{
	BubbleChartGroup(ChartSeriesWrapper[] series, AxisElementBase xAxis, AxisElementBase yAxis)
{
	super(xAxis, yAxis);
	
	for (ChartSeriesWrapper chartSeries : series)
	{
		BubbleChartLayout bubleLayout = new BubbleChartLayout(this, chartSeries);
		seriesGroups.addItem(bubleLayout);
		addChild(bubleLayout);
	}

	collectTree();
}

/**
 * Largest value among points that are not hidden. Reversed series count absolute
 * values. Starts at 0, so no points or only negative values yield 0.
 */
final double getMaxBubbleSize()
{
	double maxValue = 0;
	for (int i = 0; i < seriesGroups.size(); i++)
	{
		SeriesElementGroup group = seriesGroups.get_Item(i);
		boolean reverseAxis = group.getChartGroup().getSeries().isReversed();
		for (int j = 0; j < group.dataPoints.size(); j++)
		{
			if (group.dataPoints.get_Item(j).getContext().isHidden())
				continue;

			double value = group.dataPoints.get_Item(j).getContext().getValue();
			if (reverseAxis)
				value = SystemMath.abs(value);

			if (maxValue < value)
				maxValue = value;
		}
	}

	return maxValue;
}
}
