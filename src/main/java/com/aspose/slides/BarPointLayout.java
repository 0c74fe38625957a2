/*
 * Lays out one data point of a bar-style chart whose value runs along the secondary axis and maps
 * to the horizontal coordinate, while the bar's thickness comes from its vertical offset and
 * getHeight2(). onApply stores the given size as the element's width and height. beginApply turns
 * the point's value into a bar length in pixels from the axis range. The start, end and size
 * points all share the x given by secondaryAxis.valueToPosition(getSize()) and differ only in y.
 * computeSizeFor picks where a data label's leader attaches, using isValueInRange and the point's
 * rank within its stack.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class BarPointLayout extends BarElement {

	public BarPointLayout(DataPoint series) {
		super(series);
	}

	@Override
	protected void onApply(PointF size) {
        // The incoming size becomes the bar's own width and height; applySize below is left empty,
        // so no other size step runs for this element.
        setWidth(size.getWidth());
        setHeight(size.getHeight());
	}

	@Override
	protected void applySize(PointF t) {
	}

	@Override
	PointD computeSize() {
		// The x is the value's position on the secondary axis, and the y is the vertical middle of
		// the bar (offset plus half of getHeight2()).
		return new PointD(getGroup().getAxisGroup().secondaryAxis.valueToPosition(getSize()), getOffsetY() + getHeight2() / 2.0F);
	}

	@Override
	PointD getEndPoint() {
		// With the primary axis in reversed plot order, the end point lies on the bar's top edge,
		// otherwise on its bottom edge. getStartPoint chooses the other edge, so start and end
		// always sit on opposite edges at the same x.
		if (getGroup().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed()) {
			return new PointD(getGroup().getAxisGroup().secondaryAxis.valueToPosition(getSize()), getOffsetY());
		}
		return new PointD(getGroup().getAxisGroup().secondaryAxis.valueToPosition(getSize()), getOffsetY() + getHeight2());
	}

	@Override
	PointD getStartPoint() {
		if (!getGroup().getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed()) {
			return new PointD(getGroup().getAxisGroup().secondaryAxis.valueToPosition(getSize()), getOffsetY());
		}
		else {
			return new PointD(getGroup().getAxisGroup().secondaryAxis.valueToPosition(getSize()), getOffsetY() + getHeight2());
		}
	}

	final boolean isValueInRange() {
		// The origin is the secondary axis cross value, but stacked and percent-stacked series
		// measure from 0 instead.
		double originVal = getGroup().getAxisGroup().secondaryAxis.getCrossValue();
		if (ChartTypeCharacterizer.isStacked(getGroup().getChartGroup().getSeries().getType())
				|| ChartTypeCharacterizer.isPercentStacked(getGroup().getChartGroup().getSeries().getType())) {
			originVal = 0.0;
		}
		// The value is out of range when it lies on the side of the origin opposite to the axis
		// direction. For example, with origin 10 and size 4, a normal axis gives false and a
		// reversed axis gives true. A value equal to the origin always counts as in range.
		if (getSize() < originVal && !getGroup().getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed() ||
				getGroup().getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed() && getSize() > originVal) {
			return false;
		}
		return true;
	}

	@Override
	PointD computeSizeFor(DataLabelLayout4 label) {
		// v is the value end of the bar at mid height, in absolute y. Series that are not stacked
		// always anchor the label there.
		PointD v = new PointD(getGroup().getAxisGroup().secondaryAxis.valueToPosition(getSize()), getAbsoluteY() + getHeight2() / 2.0F);
		if (!ChartTypeCharacterizer.isStacked(getGroup().getChartGroup().getSeries().getType())
				&& !ChartTypeCharacterizer.isPercentStacked(getGroup().getChartGroup().getSeries().getType())) {
			return v;
		}

		PointD topAnchor = new PointD(getAbsoluteX() + getWidth2() / 2.0F, getAbsoluteY());
		PointD topbotmAnchor = new PointD(getAbsoluteX() + getWidth2() / 2.0F, getAbsoluteY() + getHeight2());
		// For the largest point in a stack, a label to the right of the value end anchors at v
		// when the value is in range. When the value is out of range and the label lies left of
		// the bar's absolute x, it anchors at the bar's left edge at mid height.
		if (isMaxInStack()) {
			if (isValueInRange() && label.getCenter().getX() > v.getX()) {
				return v;
			}
			if (!isValueInRange() && label.getCenter().getX() < getAbsoluteX()) {
				return new PointD(getAbsoluteX(), v.getY());
			}
		}
		// The smallest point in a stack mirrors this: in range, a label left of the bar anchors at
		// the left edge; out of range, a label left of v anchors at v.
		if (isMinInStack()) {
			if (isValueInRange() && label.getCenter().getX() < getAbsoluteX()) {
				return new PointD(getAbsoluteX(), v.getY());
			}
			if (!isValueInRange() && label.getCenter().getX() < v.getX()) {
				return v;
			}
		}
		// If no rank rule applied, a label whose centre is at or above mid height gets the
		// top-centre anchor, and any other label gets the bottom-centre anchor.
		if (label.getCenter().getY() <= v.getY()) {
			return topAnchor;
		}
		return topbotmAnchor;
	}

	final float beginApply(PointF size) {
		ValueAxisBase valueAxis = TypeCasts.as(getGroup().getAxisGroup().secondaryAxis, ValueAxisBase.class);
		// As in ColumnBar, min - max below is the axis maximum less its minimum, so lengths are positive.
		double max = valueAxis.getAxisRenderer().getAxis().isLogarithmic()
				? SystemMath.pow(valueAxis.getMinimum(), valueAxis.getAxisRenderer().getAxis().getLogBase())
				: valueAxis.getMinimum();
		double min = valueAxis.getAxisRenderer().getAxis().isLogarithmic()
				? SystemMath.pow(valueAxis.getMaximum(), valueAxis.getAxisRenderer().getAxis().getLogBase())
				: valueAxis.getMaximum();
		// For percent-stacked series, the length is |value| over this index's magnitude sum,
		// divided by the axis span, times the plot width. For example, value -20 with a sum of 80
		// gives 0.25; with span 1 and width 400 the length is 100.
		if (ChartTypeCharacterizer.isPercentStacked(getGroup().getChartGroup().getSeries().getType())) {
			return (float) (SystemMath.abs(getContext().getValue()) * 1.0 / getGroup().getMagnitudeSum(getIndexInGroup()))
					/ (float) (min - max) * size.getWidth();
		}
		// On a logarithmic axis the length is measured in positions. The lower end is the size
		// taken out of log scale minus this point's value, rounded to 4 decimals and put back into
		// log scale. A zero result is left unconverted. The length is the distance between the two
		// positions.
		if (valueAxis.getAxisRenderer().getAxis().isLogarithmic()) {
			double lowestVal = SystemMath.round(valueAxis.getAxisRenderer().fromLogScale(getSize()) - getContext().getValue(), 4);
			if (lowestVal != 0.0) {
				lowestVal = valueAxis.getAxisRenderer().toLogScale(lowestVal);
			}
			float topAnchor = valueAxis.valueToPosition(getSize());
			float botAnchor = valueAxis.valueToPosition(lowestVal);
			return SystemMath.max(topAnchor, botAnchor)
					- SystemMath.min(topAnchor, botAnchor);
		}
		// Stacked series use only this point's own magnitude, without the cross value.
		if (ChartTypeCharacterizer.isStacked(getGroup().getChartGroup().getSeries().getType())) {
			return (float) SystemMath.abs(getContext().getValue()) / (float) (min - max) * size.getWidth();
		}
		// Otherwise the length is the distance from the cross value, scaled to the width. For
		// example, cross 0, value 30, span 60 and width 300 give 30 / 60 * 300 = 150.
		return (float) SystemMath.abs(valueAxis.getCrossValue() - getContext().getValue()) / (float) (min - max)
				* size.getWidth();
	}
}
