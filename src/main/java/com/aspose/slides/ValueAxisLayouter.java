/*
 * Lays out value axis labels placed linearly between the log-scaled values of the first and last
 * labels. onApply builds the labels through layoutValues, reverses them for reversed plot order
 * and then sizes the axis. computeValueRange sets dataMin and dataMax from the label list, and
 * valueToPosition, onApplyStyle and resetExtents all map against those bounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class ValueAxisLayouter extends ValueAxisScaleBase {
	@Override
	public SizeF getLayoutSize() {
		return getSize();
	}

	ValueAxisLayouter(AxisRenderer axis) {
		super(axis);
	}

	@Override
	float valueToPosition(double value) {
		double annotation = getAxisRenderer().toLogScale(dataMax);
		double categoryMin = getAxisRenderer().toLogScale(dataMin);
		float pos;
		if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
			pos = (float) ((value - categoryMin) / (annotation - categoryMin) * getLength());
		} else {
			pos = getLength()
					- (float) ((value - categoryMin) / (annotation - categoryMin) * getLength());
		}

		return pos;
	}

	@Override
	protected void onApply(PointF availableSize) {
		removeAllChildren();
		layoutValues(availableSize);
		if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
			labelGroups.reverse();
		}

		SizeF labelMaxSize = measureLabels(availableSize).copy();
		setWidth(labelMaxSize.getHeight() + getGapValue());
		setHeight(availableSize.getHeight());
		setOffset(labelMaxSize.copy());
		resetExtents(availableSize);
	}

	@Override
	protected void onApplyStyle(PointF availableSize) {
		double annotation = getAxisRenderer().toLogScale(getDataMax());
		double categoryMin = getAxisRenderer().toLogScale(getDataMin());
		for (int i = 0; i < labelGroups.size(); i++) {
			CategoryLabelGroup label = labelGroups.get_Item(i);
			// Label values must be non-null doubles; the label is then centred on its position by
			// half its extent.
			double val = getAxisRenderer()
					.toLogScale(TypeCasts.checkNotNull(label.getValue(), double.class).doubleValue());

			float pos;
			if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
				pos = getLength()
						- (float) ((annotation - val) / (annotation - categoryMin) * getLength());
			} else {
				pos = (float) ((annotation - val) / (annotation - categoryMin) * getLength());
			}

			float top = pos - label.getExtent() / 2.0f;
			label.setOffsetX(getDirection() == 1
					? getStartOffset() - getGapValue() - label.getBaseOffset()
					: getGapValue());
			label.setOffsetY(top);
		}

		for (SceneNode child : getChildrenArray()) {
			child.markUpdated();
		}
	}

	@Override
	protected void computeValueRange(PointF availableSize) {
		float veiwportHeight = availableSize.getHeight();
		// Labels are taken as stacked along the axis, measured width times the gaps between them:
		// 6 labels 40 wide need 200, which exceeds a height of 180 and raises minorUnit before
		// ticks are rebuilt and checked again.
		float annotationHeight = measureLabels(availableSize).getWidth() * (labelGroups.size() - 1);
		if ((getAxisRenderer().getMajorUnitLogScale()) && (labelGroups.size() > 2)
				&& (annotationHeight > veiwportHeight)) {
			minorUnit++;
			recalculateTicks();
			computeValueRange(availableSize);
		}

		if (labelGroups.size() >= 2) {
			// The range is read from the first and last labels in the current list order.
			dataMin = TypeCasts
					.checkNotNull(labelGroups.get_Item(0).getValue(), double.class).doubleValue();
			dataMax = TypeCasts.checkNotNull(labelGroups.get_Item(labelGroups.size() - 1).getValue(),
					double.class).doubleValue();

			// An auto minor unit becomes a tenth of minorUnit under log scaling, otherwise a tenth
			// of the major unit.
			if (getAxisRenderer().getMinorUnitAuto()) {
				getAxisRenderer().setMinorUnit(getAxisRenderer().getMajorUnitLogScale()
						? minorUnit / 10D
						: getAxisRenderer().getMajorUnit() / 10D);
			}
		}
	}

	@Override
	protected void prepareLayout() {
		updateLabelCache();
	}

	@Override
	protected void resetExtents(PointF availableSize) {
		// Records how far any visible label's half extent runs before 0 or past the length, with
		// the same mapping as onApplyStyle; the extents only grow.
		double annotation = getAxisRenderer().toLogScale(dataMax);
		double categoryMin = getAxisRenderer().toLogScale(dataMin);
		for (int i = 0; i < labelGroups.size(); i++) {
			if (labelGroups.get_Item(i).isVisible()) {
				double val = getAxisRenderer().toLogScale(
						TypeCasts.checkNotNull(labelGroups.get_Item(i).getValue(), double.class).doubleValue());
				double ext = labelGroups.get_Item(i).getExtent();
				float pos;
				if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
					pos = getLength()
							- (float) ((annotation - val) / (annotation - categoryMin) * getLength());
				} else {
					pos = (float) ((annotation - val) / (annotation - categoryMin) * getLength());
				}

				if (((pos - ext / 2.0)) < 0.0) {
					if ((pos - ext / 2.0) * -1.0 > minExtent) {
						minExtent = (float) (pos - ext / 2.0) * -1.0f;
					}
				}

				if (((pos + ext / 2.0)) > getLength()) {
					if ((pos + ext / 2.0 - getLength()) > maxExtent) {
						maxExtent = (float) ((pos + ext / 2.0) - getLength());
					}
				}
			}
		}
	}
}
