/*
 * Column form of BarElement: a vertical bar whose value end sits at the primary axis position of
 * its size. It computes the anchor for its data label's leader line, its start and end points on
 * either side of the value end, whether it lies on the positive side of the cross value, and its
 * length in pixels through beginApply. Stacked and 100% stacked chart types switch both the anchor
 * choice and the length formula. Every query reads the axis through the parent SeriesElementGroup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.SystemMath;

class ColumnBar extends BarElement {
	public ColumnBar(DataPoint point) {
		super(point);
	}
	
	@Override
	protected void onApply(PointF scale)
	{
		// The scale's x and y are used directly as the bar's width and height.
		setWidth(scale.getX());
		setHeight(scale.getY());
	}

	@Override
	PointD computeSizeFor(DataLabelLayout4 label)
	{
		// Top-centre anchor: the bar's horizontal centre at the axis position of its size.
		PointD formulaV = new PointD(getAbsoluteX() + getWidth2() / 2, getGroup().getAxisGroup().primaryAxis.valueToPosition(getSize()));

		// Stacked and 100% stacked bars pick an end or a side depending on where the label sits.
		if (ChartTypeCharacterizer.isStacked(getGroup().getChartGroup().getSeries().getType()) || ChartTypeCharacterizer.isPercentStacked(getGroup().getChartGroup().getSeries().getType()))
		{
			PointD formulaH = new PointD(getAbsoluteX(), getAbsoluteY() + getHeight2() / 2);
			PointD formulaH2 = new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY() + getHeight2() / 2);

			// For the topmost bar of a stack with its label above the bar's top, the anchor is the
			// value position if the bar is within the axis, and otherwise the bar's top edge.
			if (isMaxInStack())
			{
				if (isWithinAxis() && label.getCenter().getY() < getAbsoluteY())
				return formulaV;
				if (!isWithinAxis() && label.getCenter().getY() < getAbsoluteY())
				return new PointD(formulaV.getX(), getAbsoluteY());
			}

			// For the lowest bar of a stack with its label below, the anchor is the value position
			// shifted down by the height, or the plain value position when the bar is outside the
			// axis.
			if (isMinInStack())
			{
				if (isWithinAxis() && label.getCenter().getY() > getAbsoluteY() + getHeight2())
				return new PointD(formulaV.getX(), formulaV.getY() + getHeight2());
				if (!isWithinAxis() && label.getCenter().getY() > formulaV.getY())
				return formulaV;
			}

			// Otherwise the anchor is a side midpoint. For a bar at x 100 with width 20 (centre
			// 110), a label centre at 105 picks the left side.
			if (label.getCenter().getX() <= formulaV.getX())
			return formulaH;

			return formulaH2;
		}

		// Non-stacked types always anchor at the top centre.
		return formulaV;
	}

	@Override
	PointD computeSize()
	{
		return new PointD(getAbsoluteX() + getWidth2() / 2, getGroup().getAxisGroup().primaryAxis.valueToPosition(getSize()));
	}

	@Override
	PointD getEndPoint()
	{
		// Both points sit at the value height. A reversed secondary axis puts the end on the right
		// edge and the start on the left, and a normal one swaps them.
		if (getGroup().getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
			return new PointD(getAbsoluteX() + getWidth2(), getGroup().getAxisGroup().primaryAxis.valueToPosition(getSize()));

		return new PointD(getAbsoluteX(), getGroup().getAxisGroup().primaryAxis.valueToPosition(getSize()));
	}

	@Override
	PointD getStartPoint()
	{
		if (getGroup().getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
			return new PointD(getAbsoluteX(), getGroup().getAxisGroup().primaryAxis.valueToPosition(getSize()));

		return new PointD(getAbsoluteX() + getWidth2(), getGroup().getAxisGroup().primaryAxis.valueToPosition(getSize()));
	}
	
	final boolean isWithinAxis()
	{
		// Stacked types compare against 0 rather than the axis cross value.
		double crossValue =  getGroup().getAxisGroup().primaryAxis.getCrossValue();

		if (ChartTypeCharacterizer.isStacked(getGroup().getChartGroup().getSeries().getType()) || ChartTypeCharacterizer.isPercentStacked(getGroup().getChartGroup().getSeries().getType()))
			crossValue = 0;

		// False when the size lies below the cross value on a normal axis, or above it on a
		// reversed one. A size equal to the cross value counts as within.
		if ((getSize() < crossValue && !getGroup().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed()) ||
		getGroup().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed() && getSize() > crossValue)
		return false;

		return true;
	}
	
	final float beginApply(PointF scale)
	{
		// The primary axis must be a ValueAxisBase or the cast throws.
		ValueAxisBase axis = (ValueAxisBase)getGroup().getAxisGroup().primaryAxis;

		// min - max below must be the span from the top of the axis (the maximum) to the bottom,
		// so the bar length comes out positive.
		double min = axis.getMaximum();
		double max = axis.getMinimum();

		if ((axis.getAxisRenderer().getAxis().isLogarithmic()))
		{
			// On a log axis both ends are measured in log units of the axis base.
			min = SystemMath.logBase(min, axis.getAxisRenderer().getAxis().getLogBase());
			max = SystemMath.logBase(max, axis.getAxisRenderer().getAxis().getLogBase());
		}

		if (ChartTypeCharacterizer.isPercentStacked(getGroup().getChartGroup().getSeries().getType()))
		{
			// For 100% stacked types the length is the bar's share of the magnitude sum at its
			// index, over the span, times the height. With value -20, sum 80, span 1 and height
			// 300, this gives 75.
			return (float)(SystemMath.abs(getContext().getValue()) * 1.0 / getGroup().getMagnitudeSum(getIndexInGroup())) / (float)(min - max) * scale.getY();
		}
		
		if (axis.getAxisRenderer().getAxis().isLogarithmic())
		{
			double v = SystemMath.round(axis.getAxisRenderer().fromLogScale(getSize()) - getContext().getValue(), 4);
			if (v != 0)
			{
				axis.getAxisRenderer().toLogScale(v);
			}

			// On a log axis the length is the pixel distance between the value position and the
			// cross point, whichever is higher.
			float top = axis.valueToPosition(getSize());
			float bottom = axis.getCrossPoint();

			return SystemMath.max(top, bottom) - SystemMath.min(top, bottom);
		}

		// When a stacked bar's size differs from its own value, the length uses only its own
		// value. With value 30 and size 50, 30 is scaled.
		if (ChartTypeCharacterizer.isStacked(getGroup().getChartGroup().getSeries().getType()) && getContext().getValue() != getSize())
			return (float)SystemMath.abs(getContext().getValue()) / (float)(min - max) * scale.getY();

		// Otherwise the length runs from the cross value to the value. With cross 0, value 40,
		// span 100 and height 200, this gives 80.
		return (float)SystemMath.abs(axis.getCrossValue() - (getContext().getValue())) / (float)(min - max) * scale.getY();
	}
}
