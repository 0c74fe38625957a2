package com.aspose.slides;

/**
 * The axes of a chart: the primary horizontal and vertical axes, the secondary pair when a series
 * is plotted on the second axis, and the series (depth) axis of charts with Z values. A chart of
 * an axisless type (such as pie) has none.
 */
class AxesManager implements IAxesManager, PresentationParent
{
	private final Chart chart;
	private Axis horizontalAxis;
	private Axis verticalAxis;
	private Axis secondaryHorizontalAxis;
	private Axis secondaryVerticalAxis;
	private Axis seriesAxis;

	AxesManager(Chart chart)
	{
		this.chart = chart;
	}

	/** The chart the axes belong to. */
	final Chart getOwner()
	{
		return chart;
	}

	public final PresentationParent getParent_Immediate()
	{
		return chart;
	}

	public final IAxis getHorizontalAxis()
	{
		return horizontalAxis;
	}

	public final IAxis getVerticalAxis()
	{
		return verticalAxis;
	}

	public final IAxis getSecondaryHorizontalAxis()
	{
		return secondaryHorizontalAxis;
	}

	public final IAxis getSecondaryVerticalAxis()
	{
		return secondaryVerticalAxis;
	}

	public final IAxis getSeriesAxis()
	{
		return seriesAxis;
	}

	/**
	 * Makes the axes that the chart's type and series need and drops the others. Axes that stay
	 * keep their settings.
	 */
	final void update()
	{
		int type = chart.getType();
		if (ChartTypeCharacterizer.isAxisless(type))
		{
			horizontalAxis = null;
			verticalAxis = null;
			secondaryHorizontalAxis = null;
			secondaryVerticalAxis = null;
			seriesAxis = null;
			return;
		}
		if (horizontalAxis == null)
		{
			horizontalAxis = new Axis(chart);
		}
		if (verticalAxis == null)
		{
			verticalAxis = new Axis(chart);
		}
		if (hasSecondaryAxisSeries())
		{
			if (secondaryHorizontalAxis == null)
			{
				secondaryHorizontalAxis = new Axis(chart);
			}
			if (secondaryVerticalAxis == null)
			{
				secondaryVerticalAxis = new Axis(chart);
			}
		}
		else
		{
			secondaryHorizontalAxis = null;
			secondaryVerticalAxis = null;
		}
		if (ChartTypeCharacterizer.requiresZValues(type))
		{
			if (seriesAxis == null)
			{
				seriesAxis = new Axis(chart);
			}
		}
		else
		{
			seriesAxis = null;
		}
	}

	/** Makes a series axis for a chart part that has one although the chart type has none. */
	final Axis createSeriesAxis()
	{
		seriesAxis = new Axis(chart);
		return seriesAxis;
	}

	private boolean hasSecondaryAxisSeries()
	{
		IChartSeriesCollection series = chart.getChartData().getSeries();
		for (int i = 0; i < series.size(); i++)
		{
			if (series.get_Item(i).getPlotOnSecondAxis())
			{
				return true;
			}
		}
		return false;
	}
}
