package com.aspose.slides;

/**
 * Draws a chart of a 3-D type (column, bar, line, area, pie): the chart area first, then what
 * AxisGeometry.performLayout lays out and draws (plot cube with walls, axes and series, or the
 * tilted pie, then labels, titles, data table and legend). performLayout sets up the chart's 3-D
 * renderer, which collects the faces drawn in depth; disposing it at the end draws them,
 * farthest first.
 */
final class Chart3DRenderer
{
	private Chart3DRenderer()
	{
	}

	static void render(ChartAxisModel chartLayout)
	{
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
