package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * The drop lines at one category: a line from each shown point of the category down (or across)
 * to the category axis, drawn with the drop lines format of the series group.
 */
class LineElement extends SceneNode
{
	private final ChartSeriesWrapper chartGroup;
	private final ChartElementLayout2[] points;
	private final AxisElementBase axis;

	public LineElement(ChartSeriesWrapper chartGroup, ChartElementLayout2[] points, AxisElementBase axis)
	{
		this.chartGroup = chartGroup;
		this.points = points;
		this.axis = axis;
	}

	@Override
	public int getPriority()
	{
		return 2;
	}

	@Override
	protected void layoutSelf()
	{
		for (ChartElementLayout2 point : points)
		{
			// Points without a value and hidden points get no drop line.
			if (point == null || !point.isVisible() || point.getContext().isHidden())
			{
				continue;
			}
			PointD start = point.getCenter();
			PointD end;
			if (axis.isVertical())
			{
				// A vertical category axis: the line runs across to the axis line at its plot side.
				end = new PointD(axis.getAbsoluteX() + axis.getWidth(), start.getY());
			}
			else
			{
				// A horizontal category axis: the line runs down to the axis line at its top.
				end = new PointD(start.getX(), axis.getAbsoluteY());
			}
			chartGroup.drawDropLines(start, end);
		}
	}
}
