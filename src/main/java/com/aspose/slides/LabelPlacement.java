package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * Where the data label of one bar goes: the series and point it belongs to, and the position
 * computed for it, kept until all bars are placed and the labels are laid out.
 */
final class LabelPlacement
{
	private final int seriesIndex;
	private final int pointIndex;
	private final PointD position;

	LabelPlacement(int seriesIndex, int pointIndex, PointD position)
	{
		this.seriesIndex = seriesIndex;
		this.pointIndex = pointIndex;
		this.position = position;
	}

	int getSeriesIndex()
	{
		return seriesIndex;
	}

	int getPointIndex()
	{
		return pointIndex;
	}

	PointD getPosition()
	{
		return position;
	}
}
