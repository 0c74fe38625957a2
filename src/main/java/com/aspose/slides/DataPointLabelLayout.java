/*
 * Lays out one chart data-point label as a scene node. The constructor adds a
 * RotatedDataLabelLayout child for the point's label. onApply gives the node the full available
 * width and a fixed height of 15, then applies state to that child, and onApplyStyle shifts the
 * child 3 units right. layoutSelf draws an outlined grey box at the node's absolute bounds, but
 * only for series whose parent label layout value is 0.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.IntRectangle;

class DataPointLabelLayout extends SceneNode {
	DataPointLabelLayout(ChartDataPointLevel dataPointLevel, ChartAxisModel chartLayout) {
		this.dataPointLevel = dataPointLevel;
		this.labelFormat = chartLayout;

		textLayout = new RotatedDataLabelLayout(this.dataPointLevel, chartLayout);
		addChild(textLayout);
	}

	private ChartDataPointLevel dataPointLevel;
	private ChartAxisModel labelFormat;
	private RotatedDataLabelLayout textLayout;

	@Override
	protected void onApply(PointF measureContext) {
		setWidth(measureContext.getX());
		setHeight(15.0F);

		textLayout.applyState(measureContext);
	}

	@Override
	protected void onApplyStyle(PointF measureContext) {
		textLayout.setOffsetX(textLayout.getOffsetX() + 3.0F);
		textLayout.markUpdated();
	}

	/**
	 * Left empty, so the size stays as onApply set it.
	 */
	@Override
	protected void applySize(PointF measureContext) {
	}

	@Override
	protected void layoutSelf() {
		if (dataPointLevel.getDataPoint().getParentCollection().getParentSeries().getParentLabelLayout()
				!= 0) {
			return;
		}

		labelFormat.getChartStyle().renderOutline(
			new IntRectangle(
				com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Float.valueOf(getAbsoluteX()), 13),
				com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Float.valueOf(getAbsoluteY()), 13),
				com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Float.valueOf(getWidth()), 13),
				com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Float.valueOf(getHeight()), 13)),
			new LineStyler(ArgbColor.getDefault(), 0.15F),
			new ShapeFillParams(ArgbColor.fromArgb(255, 166, 166, 166)));
	}
}
