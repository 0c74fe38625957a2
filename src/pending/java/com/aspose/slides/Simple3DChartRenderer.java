package com.aspose.slides;

/**
 * Draws a 3-D pie chart (types 27 and 30): the chart area, then the tilted pie with its labels,
 * title and legend as laid out by AxisGeometry.performLayout. A pie has no walls or axes drawn
 * in depth, so no 3-D renderer is set up.
 */
final class Simple3DChartRenderer
{
	private Simple3DChartRenderer()
	{
	}

	static void render(ChartAxisModel chartLayout)
	{
		chartLayout.drawBorder();
		AxisGeometry.performLayout(chartLayout);
	}
}
