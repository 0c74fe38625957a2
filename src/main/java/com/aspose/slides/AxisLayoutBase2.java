package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * Places the axis labels of a manually laid-out plot area (layout target type 0) and keeps the
 * plot rectangle clear of them. Sides follow the axis layout manager: 0 bottom, 1 left, 2 right,
 * 3 top; the rectangle's origin Y is the margin on side 3.
 */
abstract class AxisLayoutBase2
{
	private final AxisLayoutManager layoutManager;
	private final ChartLayout2 layout;

	/**
	 * Set by layoutLabels when labels need room outside the plot area; adjustLabels then shrinks
	 * the plot rectangle.
	 */
	protected boolean labelsOutside;

	protected AxisLayoutBase2(AxisLayoutManager layoutManager, ChartLayout2 layout)
	{
		this.layoutManager = layoutManager;
		this.layout = layout;
	}

	/**
	 * Sizes the axes of the manager for the chart size bounds.
	 */
	abstract void layoutLabels(PointF bounds);

	/**
	 * Adjusts the plot rectangle passed through the one-element arrays.
	 */
	abstract void adjustLabels(PointD[] position, SizeF[] size);

	final AxisLayoutManager getLayoutManager()
	{
		return this.layoutManager;
	}

	final ChartLayout2 getLayout()
	{
		return this.layout;
	}

	/**
	 * Moves the edges of the rectangle inwards until it leaves at least left, right, top (side 3,
	 * before origin Y) and bottom (side 0) of the chart area free. Example: x 10, width 300 in a
	 * 400 wide chart with left 30 and right 80 gives x 30, width 290.
	 */
	final void placeAxisLabels(PointD[] position, SizeF[] size, float left, float right, float top, float bottom)
	{
		float chartWidth = this.layout.getWidth();
		float chartHeight = this.layout.getHeight();
		if (left > position[0].getX())
		{
			size[0].setWidth(size[0].getWidth() - (left - position[0].getX()));
			position[0].setX(left);
		}
		if (position[0].getX() + size[0].getWidth() + right > chartWidth)
		{
			size[0].setWidth(chartWidth - right - position[0].getX());
		}
		if (top > position[0].getY())
		{
			size[0].setHeight(size[0].getHeight() - (top - position[0].getY()));
			position[0].setY(top);
		}
		if (position[0].getY() + size[0].getHeight() + bottom > chartHeight)
		{
			size[0].setHeight(chartHeight - bottom - position[0].getY());
		}
	}
}
