package com.aspose.slides;

/**
 * The chart area of a chart's layout tree: it spans the whole chart and draws the chart's fill,
 * border and effects. Its negative priority sorts it before every other node, so the title,
 * legend, axes and series are drawn over it.
 */
class SeriesLayout extends SceneNode
{
	private final ChartAxisModel chartContext;

	SeriesLayout(ChartAxisModel chartContext)
	{
		this.chartContext = chartContext;
	}

	@Override
	public int getPriority()
	{
		return -1;
	}

	@Override
	protected void layoutSelf()
	{
		chartContext.drawBorder();
	}
}
