package com.aspose.slides;

/**
 * Draws a 3-D column, bar, line or area chart: the chart area first, then the plot cube, its
 * walls, axes and series, labels, titles, data table and legend as laid out by
 * AxisGeometry.performLayout. The faces drawn in depth are collected by the chart's 3-D renderer
 * and drawn, farthest first, when it is disposed at the end.
 */
final class Chart3DRenderer
{
	private Chart3DRenderer()
	{
	}

	static void render(ChartAxisModel chartLayout)
	{
		chartLayout.initRenderer3D();
		try
		{
			chartLayout.drawBorder();
			AxisGeometry.performLayout(chartLayout);
		}
		finally
		{
			chartLayout.disposeRenderer3D();
		}
	}
}
