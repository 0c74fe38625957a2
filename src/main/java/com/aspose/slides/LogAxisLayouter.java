/*
 * Lays out axis labels whose positions come from AxisLabelLayout.diffDates in the axis base unit
 * scale, divided by that scale's tick count. onApply fits and prepares the labels, then
 * adjustAxisScale sets the major and minor units before the value range and size are computed, so
 * the units depend on label and chart size. onApplyStyle then turns each label value into offsets
 * through valueToPosition. minExtent and maxExtent record how far rotated labels reach past the
 * axis ends.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class LogAxisLayouter extends AxisLayoutBase {
	LogAxisLayouter(AxisRenderer axis) {
		super(axis);
	}

	@Override
	protected void prepareLayout() {
		updateLabelCache();
	}

	@Override
	protected void onApply(PointF availableSize) {
		removeAllChildren();
		fitLabels(availableSize);
		prepareLabels();
		updateLabelCache();
		adjustAxisScale(availableSize);
		computeValueRange(availableSize);
		SizeF labelMaxSize = measureLabels(availableSize).copy();
		setWidth(labelMaxSize.getHeight() + getGapValue());
		setHeight(availableSize.getHeight());
		setOffset(labelMaxSize.copy());
		resetExtents(availableSize);
	}

	@Override
	protected void onApplyStyle(PointF availableSize) {
		double unitlLength = getUnitLength();
		float s2 = getAxisRenderer().getDefaultFormat().getHeight() / 2;
		for (int i = 0; i < labelGroups.size(); i++) {
			CategoryLabelGroup label = labelGroups.get_Item(i);
			// Label values must be Integer here; any other type fails the cast.
			float position = valueToPosition(((Integer) label.getValue()).intValue());

			// Between categories, or when the chart has a data table, labels move half a unit to
			// the middle of their slot.
			if ((getAxisRenderer().isBetweenCategories())
					|| getAxisRenderer().getChartContext().getChart().hasDataTable()) {
				position += (float)(unitlLength / 2);
			}

			if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
				position = getLength() - position;
			}

			if ((getAxisRenderer().getLabelRotation() != 0)
					&& (getAxisRenderer().getLabelRotation() % 90) != 0) {
				if (getAxisRenderer().getLabelRotation() > 0) {
					position += s2;
				} else {
					// For negative angles this is position minus half the text height plus the
					// extent.
					position -= s2 - label.getExtent();
				}
			} else {
				position += label.getExtent() / 2.0f;
			}

			label.setOffsetX(getDirection() == 1 ? getStartOffset() - getGapValue() - label.getBaseOffset()
					: getGapValue());
			label.setOffsetY(getLength() - position);
		}

		for (SceneNode child : getChildrenArray()) {
			child.markUpdated();
		}
	}

	/**
	 * Labels are measured against the whole chart area, and their largest extent is compared with
	 * the width of one tick slot.
	 */
	private void adjustAxisScale(PointF availableSize) {
		PointF tickSize1 = computeTickSize(availableSize,
				getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getBaseUnitScale()));
		PointF titleRect = new PointF(getAxisRenderer().getChartContext().getChartWidth(),
				getAxisRenderer().getChartContext().getChartHeight());
		float space = 0;
		float maxLabelExtent = 0;
		if (getAxisRenderer().getLabelRotation() == 0) {
			maxLabelExtent = computeLabelSpan(titleRect);
		} else if (getAxisRenderer().getLabelRotation() % 90 == 0) {
			maxLabelExtent = computeLabelSpan(titleRect);
		} else {
			maxLabelExtent = measureLabels(titleRect).getWidth();
		}
		// If labels are wider than a tick slot, the major count is the tick count over the number
		// of labels that fit in the height, rounded up: 12 ticks, height 300 and extent 60 give 5
		// labels and 3 majors. Otherwise both units become one base unit.
		if ((getAxisRenderer().getMajorUnitLogScale()) && (getAxisRenderer().getMinorUnitAuto())) {
			if (maxLabelExtent > tickSize1.getWidth()) {
				int tickLabelSpacing = getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getBaseUnitScale());
				int spacing = Math.max(1, TypeCasts.toInt32(availableSize.getHeight() / maxLabelExtent, 13));
				setMajorCount(
						tickLabelSpacing % spacing == 0 ? tickLabelSpacing / spacing : (tickLabelSpacing / spacing) + 1);
			} else {
				getAxisRenderer().setMajorUnit(1);
				getAxisRenderer().setMinorUnit(1);
				getAxisRenderer().setMajorUnitScale(getAxisRenderer().getAxis().getBaseUnitScale());
				getAxisRenderer().setMinorUnitScale(getAxisRenderer().getAxis().getBaseUnitScale());
			}
		} else if ((!getAxisRenderer().getMajorUnitLogScale()) && (getAxisRenderer().getMinorUnitAuto())) {
			// Without log-scaled major units, an auto minor unit becomes half the major unit as an
			// integer, with 0 raised to 1; a major unit of 4 gives 2.
			getAxisRenderer().setMinorUnit(TypeCasts.toInt32(Double.valueOf(getAxisRenderer().getMajorUnit() / 2.0), 14) == 0 ? 1
					: TypeCasts.toInt32(Double.valueOf(getAxisRenderer().getMajorUnit() / 2.0), 14));
			getAxisRenderer().setMinorUnitScale(getAxisRenderer().getMajorUnitScale());
		} else if ((getAxisRenderer().getMajorUnitLogScale()) && (!getAxisRenderer().getMinorUnitAuto())) {
		}
	}

	@Override
	protected PointF computeTickSize(PointF availableSize, int tickCount) {
		// x is half the available width minus the gap; y splits the height evenly among ticks.
		float x = availableSize.getWidth() * 0.5f - getGapValue();
		float y = availableSize.getHeight() / tickCount;
		return new PointF(x, y);
	}

	@Override
	protected void resetExtents(PointF availableSize) {
		// Only rotated labels between categories are checked: each visible label at height minus
		// (spacing times i plus half a spacing), moved by half the text height, records how far
		// its extent runs past the length or below zero. Otherwise both extents are half the text
		// height.
		float s2 = (getAxisRenderer().getDefaultFormat().getHeight() / 2);
		if ((getAxisRenderer().isBetweenCategories())
				&& (getAxisRenderer().getLabelRotation() != 0)) {
			float labelSpacing = getUnitLength();
			for (int i = 0; i < labelGroups.size(); i++) {
				CategoryLabelGroup l = labelGroups.get_Item(i);
				float extent = l.getExtent();
				if (l.isVisible()) {
					float pos = availableSize.getHeight() - (labelSpacing * i + labelSpacing / 2);
					if (getAxisRenderer().getLabelRotation() > 0) {
						pos -= s2;
						if ((pos + extent) > getLength()) {
							// Extents only grow here, so larger values from an earlier pass
							// remain.
							if ((pos + extent - getLength()) > maxExtent) {
								maxExtent = pos + extent - getLength();
							}
						}
					} else {
						pos += s2;
						if ((pos - extent) < 0.0) {
							if ((pos - extent) * -1.0 > minExtent) {
								minExtent = (pos - extent) * -1.0f;
							}
						}
					}
				}
			}
		} else {
			minExtent = maxExtent = s2;
		}
	}

	@Override
	float valueToPosition(double value) {
		// The diffDates result is a fraction of the tick count: 10 ticks, length 200 and a
		// difference of 3 give 60, measured back from the end to 140 unless the plot order is
		// reversed.
		int minorUnt = TypeCasts.toInt32(getAxisRenderer().getMinorUnit(), 14);
		int tick_count = getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getBaseUnitScale());
		if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
			return getLength() - (float) AxisLabelLayout.diffDates(getAxisRenderer().getAxis().getBaseUnitScale(), TypeCasts.toInt32(value, 14), minorUnt, false)
					/ tick_count * getLength();
		} else {
			return (float) AxisLabelLayout.diffDates(getAxisRenderer().getAxis().getBaseUnitScale(), TypeCasts.toInt32(value, 14), minorUnt, false)
					/ tick_count * getLength();
		}
	}

	/**
	 * One base unit along the axis, e.g. length 200 over 10 ticks gives 20.
	 */
	final float getUnitLength() {
		int count = getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getBaseUnitScale());
		return getLength() / count;
	}

	@Override
	public SizeF getLayoutSize() {
		return getSize();
	}
}
