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
			horizontalAxis = newAxis();
		}
		if (verticalAxis == null)
		{
			verticalAxis = newAxis();
			verticalAxis.setPosition(1); // left
			crossAxes(horizontalAxis, verticalAxis);
		}
		if (hasSecondaryAxisSeries())
		{
			if (secondaryHorizontalAxis == null)
			{
				secondaryHorizontalAxis = newAxis();
			}
			if (secondaryVerticalAxis == null)
			{
				secondaryVerticalAxis = newAxis();
				secondaryVerticalAxis.setPosition(2); // right
				crossAxes(secondaryHorizontalAxis, secondaryVerticalAxis);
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
				seriesAxis = newAxis();
				seriesAxis.getDrawingState().setStateHash(verticalAxis.getDrawingState().getPointCount());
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
		seriesAxis = newAxis();
		return seriesAxis;
	}

	/**
	 * A new axis with an id (the c:axId written for it) above the ids of the other axes, so the
	 * ids stay distinct next to axes read from a chart part.
	 */
	private Axis newAxis()
	{
		int id = 0;
		for (Axis axis : new Axis[] { horizontalAxis, verticalAxis, secondaryHorizontalAxis, secondaryVerticalAxis, seriesAxis })
		{
			if (axis != null)
			{
				id = Math.max(id, axis.getDrawingState().getPointCount());
			}
		}
		Axis axis = new Axis(chart);
		axis.getDrawingState().setPointCount(id + 1);
		return axis;
	}

	/** Each axis of the pair names the other as the axis it crosses (c:crossAx). */
	private static void crossAxes(Axis first, Axis second)
	{
		first.getDrawingState().setStateHash(second.getDrawingState().getPointCount());
		second.getDrawingState().setStateHash(first.getDrawingState().getPointCount());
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
