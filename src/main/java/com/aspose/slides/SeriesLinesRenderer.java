/*
 * Draws two series lines of a chart from four corner points, which copyCorners stores before
 * layout. When the series has series lines, layoutSelf shifts each corner by the node's absolute
 * position. It then draws from corner 1 to 3 and from corner 2 to 4.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;

class SeriesLinesRenderer extends SceneNode {

	public boolean isRenderable() {
		return chart.getSeries().hasSeriesLines();
	}

	public SeriesLinesRenderer(ChartSeriesWrapper chart) {
		super();
		this.chart = chart;
	}

	public final void copyCorners(PointD p1, PointD p2, PointD p3, PointD p4) {
		p1.copyTo(corner1);
		p2.copyTo(corner2);
		p3.copyTo(corner3);
		p4.copyTo(corner4);
	}

	@Override
	protected void layoutSelf() {
		if (!isRenderable())
			return;
		float absX = getAbsoluteX();
		float absY = getAbsoluteY();
		// Shifted values are written back into the corner fields. A second layout without a new
		// copyCorners call shifts them again.
		GeometryUtils.offsetPoint(corner1.copy(), absX, absY).copyTo(
				corner1);
		GeometryUtils.offsetPoint(corner3.copy(), absX, absY).copyTo(
				corner3);
		GeometryUtils.offsetPoint(corner2.copy(), absX, absY).copyTo(
				corner2);
		GeometryUtils.offsetPoint(corner4.copy(), absX, absY).copyTo(
				corner4);
		chart.drawSeriesGroupLine(corner1.copy(), corner3.copy());
		chart.drawSeriesGroupLine(corner2.copy(), corner4.copy());
	}

	private final ChartSeriesWrapper chart;

	private PointD corner1 = new PointD();

	private PointD corner2 = new PointD();

	private PointD corner3 = new PointD();

	private PointD corner4 = new PointD();
}
