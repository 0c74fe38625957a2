/*
 * Lays out and draws the X error bar of one chart data point as a geometry node. computeValues
 * picks a rule from the format's value type and sets the bar's min and max values around the
 * point's value, which is its size for bar charts and its position otherwise. applyLayout maps
 * those values through the secondary axis of the parent series group to offset three path nodes:
 * pathA from the min, pathB from the max, and pathC as the anchor. renderShape then draws from
 * pathA and/or pathB back to pathC. Format type 0 uses both arms, 1 only pathA, and 2 only pathB.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class ChartErrorBarLayout extends GeometryNode {
	ChartErrorBarLayout(ChartElementLayout2 layout) {
		initialize(layout);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setAdjustments(ChartElementLayout2 value) {
		// The custom offsets from the data point are applied around its own value. For example, a
		// center of 10 with a minus offset of 2 and a plus offset of 3 gives min 8 and max 13.
		double center = isBarChart() ? this.getAdjustments().getSize() : this.getAdjustments().getPosition();
		double shiftDown = value.getContext().getDataPoint().getErrorBarsCustomValues().getMinusOffset();
		double shiftUp = value.getContext().getDataPoint().getErrorBarsCustomValues().getPlusOffset();
		this.setMinValue(center - shiftDown);
		this.setMaxValue(center + shiftUp);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void computeValues() {
		double meanValue = isBarChart() ? getAdjustments().getSize() : getAdjustments().getPosition();
		switch (getErrorBars().getFormat().getValueType())
		{
			case 0:
				// Value type 0 reuses the current adjustments so that setAdjustments reads the
				// point's custom minus and plus offsets.
				this.setAdjustments(getAdjustments());
				break;
			case 1:
				this.setCentered(meanValue);
				break;
			case 2:
				this.setCenteredPercent(meanValue);
				break;
			case 3:
				this.setCenteredByWidth(meanValue);
				break;
			case 4:
				this.setDistributed(meanValue);
				break;
			default:
				// Do nothing
				break;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected double getCenterValue() {
		// Averages the size or position over every data point of the owning series group. An empty
		// list gives 0.0/0, which is NaN.
		List<ChartElementLayout2> dataPoints = TypeCasts.cast(this.getAdjustments().getParent(), SeriesElementGroup.class).dataPoints;
		double res = 0;
		Iterator iterator = dataPoints.iterator();
		try {
			while (iterator.hasNext())
			{
				ChartElementLayout2 l = (ChartElementLayout2) iterator.next();
				res += isBarChart() ? l.getSize() : l.getPosition();
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return res / dataPoints.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected double getBaseValue() {
		List<ChartElementLayout2> dataPoints = TypeCasts.cast(this.getAdjustments().getParent(), SeriesElementGroup.class).dataPoints;
		// Zero or one point returns 0, which avoids dividing by n-1 = 0 below.
		if (dataPoints.size() <= 1)
			return 0;

		double center = getCenterValue();
		double res = 0;
		for (int i = 0; i < dataPoints.size(); i++)
		{
			res += SystemMath.pow((isBarChart() ? dataPoints.get_Item(i).getSize() : dataPoints.get_Item(i).getPosition()) - center, 2.0);
		}

		// Sample standard deviation with an n-1 denominator. For example, values 2 and 4 have a
		// mean of 3, squared deviations summing to 2, and a result of sqrt(2/1) ≈ 1.414.
		return SystemMath.sqrt(res / (dataPoints.size() - 1));
	}

	final void applyLayout() {
		AxisElementBase verticalAxis = TypeCasts.cast(this.getParent(), SeriesElementGroup.class).getAxisGroup().secondaryAxis;
		final com.aspose.slides.internal.drawing2.PointD offset = this.getAdjustments().computeSize().toPoint();
		// For value type 3 the anchor X comes from the series average mapped on the axis, not from
		// the point's own computed size.
		if (this.getErrorBars().getFormat().getValueType() == 3)
		{
			double center = this.getCenterValue();
			this.pathC.setOffsetX(verticalAxis.valueToPosition(center));
			this.pathC.setOffsetY(offset.getY());
		}
		else
		{
			this.pathC.setOffsetX(offset.getX());
			this.pathC.setOffsetY(offset.getY());
		}

		if (this.getErrorBars().getFormat().getType() == 1 || this.getErrorBars().getFormat().getType() == 0)
		{
			// On a category axis the min value is shifted by 0.5 before mapping; for example, 2
			// maps as 2.5.
			pathA.setOffsetX(verticalAxis.valueToPosition(TypeCasts.isInstance2(verticalAxis, CategoryAxisLayout.class) ? this.getMinValue() + 0.5 : this.getMinValue()));
			pathA.setOffsetY(this.pathC.getOffsetY());
		}

		if (this.getErrorBars().getFormat().getType() == 2 || this.getErrorBars().getFormat().getType() == 0)
		{
			pathB.setOffsetX(
				verticalAxis.valueToPosition(TypeCasts.isInstance2(verticalAxis, CategoryAxisLayout.class) ? this.getMaxValue() + 0.5 : this.getMaxValue()));
			pathB.setOffsetY(this.pathC.getOffsetY());
		}

		// All three nodes are marked updated even when an arm was not repositioned for this format
		// type.
		this.pathC.markUpdated();
		pathB.markUpdated();
		pathA.markUpdated();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void renderShape() {
		if (this.getErrorBars().getFormat().getType() == 1 || this.getErrorBars().getFormat().getType() == 0)
		{
			this.getErrorBars().drawLine(pathA.getCenter().toPoint(),
				new com.aspose.slides.internal.drawing2.PointD(pathC.getAbsoluteX(), pathC.getAbsoluteY()));
			// The end cap is a vertical segment 6 units tall, centered on the arm's absolute end
			// point.
			if (this.getErrorBars().getFormat().hasEndCap())
				this.getErrorBars().drawSegment(pathA.getAbsoluteX(),
					pathA.getAbsoluteY() - 3.0F, pathA.getAbsoluteX(), pathA.getAbsoluteY() + 3.0F);
		}

		if (this.getErrorBars().getFormat().getType() == 2 || this.getErrorBars().getFormat().getType() == 0)
		{
			this.getErrorBars().drawLine(pathB.getCenter().toPoint(),
				new com.aspose.slides.internal.drawing2.PointD(pathC.getAbsoluteX(), pathC.getAbsoluteY()));
			if (this.getErrorBars().getFormat().hasEndCap())
			{
				this.getErrorBars().drawSegment(pathB.getAbsoluteX(),
					pathB.getAbsoluteY() - 3.0F, pathB.getAbsoluteX(), pathB.getAbsoluteY() + 3.0F);
			}
		}
	}

	private boolean isBarChart() {
		return ChartTypeCharacterizer
			.isChartTypeBar((this.getAdjustments().getContext().getSeriesInfo().getSeries()).getType());
	}

	/**
	 * Every format and type check in this class reads the X error bars of the context.
	 */
	@Override
	protected ErrorBarsSeries getErrorBars() {
		return this.getAdjustments().getContext().getXErrorBarsSeries();
	}
}
