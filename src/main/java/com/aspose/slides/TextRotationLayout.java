/*
 * Lays out the display-unit label of a chart axis. The constructor sets the helper's display unit
 * to 90 when the helper is default and the axis position is 1 or 2, and getRotation returns that
 * value. onApply measures the unit name within a bound taken from the chart size and adopts the
 * measured size; the other overrides do nothing.
 */
package com.aspose.slides;

class TextRotationLayout extends ChartLabelBase
{
	private DisplayUnitHelper displayUnitHelper;
	private AxisRenderer axis;

	TextRotationLayout(AxisRenderer axis)
	{
		displayUnitHelper = axis.getLabelLayout();
		this.axis = axis;
		int axisPosition = this.axis.getAxis().getPosition();
		boolean isVerticalAxis = (axisPosition == 1) || (axisPosition == 2);
		if (displayUnitHelper.isDefault() && isVerticalAxis)
		{
			displayUnitHelper.setDisplayUnit(90);
		}
	}

	@Override
	protected void onApply(PointF parentPosition)
	{
		com.aspose.slides.internal.drawing2.SizeF maxSize = new com.aspose.slides.internal.drawing2.SizeF();
		ChartAxisModel layout = axis.getChartContext();
		com.aspose.slides.internal.drawing2.SizeF rt = new com.aspose.slides.internal.drawing2.SizeF(layout.getChartWidth(), layout.getChartHeight());
		// The text bound is 85% of chart width by 60% of chart height; a 400 by 300 chart gives
		// 340 by 180.
		maxSize = new com.aspose.slides.internal.drawing2.SizeF((rt.getWidth() * 0.85f), (rt.getHeight() * 0.6f));
		maxSize = measureText(displayUnitHelper.getUnitName(), maxSize.getWidth(), maxSize.getHeight()).copy();
		setWidth(maxSize.getWidth());
		setHeight(maxSize.getHeight());
	}

	@Override
	protected void onApplyStyle(PointF parentPosition)
	{

	}

	@Override
	protected void applySize(PointF position)
	{

	}

	@Override
	protected void attachShape(AutoShape shape)
	{
	}

	@Override
	protected com.aspose.slides.internal.drawing2.ManagedFont getFontStyle()
	{
		return displayUnitHelper.getTextFormatData();
	}

	@Override
	protected com.aspose.slides.internal.drawing2.ArgbColor getColorScheme()
	{
		return displayUnitHelper.getNumberFormat();
	}

	@Override
	protected float getRotation()
	{
		return displayUnitHelper.getDisplayUnit();
	}

	final int collectTree()
	{
		// Returns the axis position, the same value the constructor tests.
		return axis.getAxis().getPosition();
	}
}
