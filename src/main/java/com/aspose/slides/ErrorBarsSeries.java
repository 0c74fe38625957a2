package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;

/**
 * The error bars of one data point as the renderer draws them: the series' error bars format
 * (value type, bar type, end cap, value) and the point whose chart layout they are drawn in.
 */
class ErrorBarsSeries
{
	private final DataPoint point;
	private final ErrorBarsFormat format;

	ErrorBarsSeries(DataPoint point, ErrorBarsFormat format)
	{
		this.point = point;
		this.format = format;
	}

	final ErrorBarsFormat getFormat()
	{
		return format;
	}

	/** Draws one bar from start to end with the error bars' line format; the automatic line is black. */
	final void drawLine(PointD start, PointD end)
	{
		LineFormatRenderer.renderLineFill(start, end, ArgbColor.black.copy(),
				(LineFormatImpl)((ShapeFormat)format.getFormat()).getLine(), point.getSeriesWrapper().getChartGroup());
	}

	/** Draws the segment from (x1, y1) to (x2, y2), as for an end cap. */
	final void drawSegment(double x1, double y1, double x2, double y2)
	{
		drawLine(new PointD((float)x1, (float)y1), new PointD((float)x2, (float)y2));
	}
}
