/*
 * Lays out labels along a continuous numeric axis whose positions pass through the renderer's
 * toLogScale. onApply builds the label groups with layoutValues, orders them by plot direction,
 * sizes the node from the measured labels and then calls resetExtents, and onApplyStyle places
 * each group by its value. computeValueRange sets dataMin and dataMax from the first and last
 * groups, and valueToPosition maps values onto getLength() between those bounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

class LinearAxisLayout extends ValueAxisScaleBase {
    @Override
    public SizeF getLayoutSize() {
        return getSize();
    }

    LinearAxisLayout(AxisRenderer rnd) {
        super(rnd);
    }

    @Override
    protected void onApply(PointF availableSize) {
        removeAllChildren();
        layoutValues(availableSize);
        if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
            // When plot order is not reversed the list is flipped here; resetExtents flips it back
            // for its own loop and restores this order before returning.
            labelGroups.reverse();
        }
        SizeF size = measureLabels(availableSize).copy();
        setWidth(availableSize.getX());
        // The height reserves the gap between axis and labels on top of the measured label height.
        setHeight(size.getHeight() + getGapValue());
        setOffset(size.copy());

        resetExtents(availableSize);
    }

    @Override
    protected void onApplyStyle(PointF availableSize) {
        double min = getAxisRenderer().toLogScale(getDataMin());
        double max = getAxisRenderer().toLogScale(getDataMax());
        for (int i = 0; i < labelGroups.size(); i++) {
            CategoryLabelGroup labelGroup = labelGroups.get_Item(i);
            // Each label value must be a non-null Double; it is put on the same scale as min and
            // max before interpolating.
            double csScaled = getAxisRenderer().toLogScale(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(labelGroup.getValue(), double.class).doubleValue());
            float pos = 0;

            if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
                // pos is the fraction of the way from min to max times the length, counted from
                // the far end when not reversed. Example: scaled min 0, max 100, value 25 and
                // length 400 give 100, so 300 here and 100 in the reversed branch.
                pos = getLength() - (float) (((min - csScaled) / (min - max)) * getLength());
            } else {
                pos = (float) (((min - csScaled) / (min - max)) * getLength());
            }
            // Subtracting half the extent centres the label on its position.
            float off = pos - labelGroup.getExtent() / 2;
            float labelHeight = labelGroup.getExtent();
            // Direction 0 puts labels a gap away from the axis start; otherwise they end a gap
            // before getStartOffset().
            float offset = getDirection() == 0 ? getGapValue() : (getStartOffset() - getGapValue() - labelHeight);
            labelGroup.setOffsetY(offset);
            labelGroup.setOffsetX(off);
        }
        final SceneNode[] childrenArray = getChildrenArray();
        for (SceneNode o : childrenArray) {
            o.markUpdated();
        }
    }

    @Override
    protected void computeValueRange(PointF availableSize) {
        float width = availableSize.getX();
        // Estimated total label width: one measured label width for each gap between neighbouring
        // labels.
        float textLength = measureLabels(availableSize).getWidth() * (labelGroups.size() - 1);

        // With a log major unit and more than two labels that would not fit, minorUnit grows by
        // one and ticks are recalculated; the method then calls itself, so this repeats while the
        // condition still holds.
        if (getAxisRenderer().getMajorUnitLogScale() && labelGroups.size() > 2 && textLength > width) {
            minorUnit += 1;
            recalculateTicks();
            computeValueRange(availableSize);
        }
        if (labelGroups.size() >= 2) {
            // The order of labelGroups at this point decides which end becomes dataMin and which
            // dataMax; values must be non-null Doubles.
            dataMin = com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(labelGroups.get_Item(0).getValue(), double.class).doubleValue();
            dataMax = com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(labelGroups.get_Item(labelGroups.size() - 1).getValue(), double.class).doubleValue();
            if (getAxisRenderer().getMinorUnitAuto()) {
                // An automatic minor unit is a tenth of minorUnit on a log axis and a tenth of the
                // major unit otherwise.
                getAxisRenderer().setMinorUnit(getAxisRenderer().getMajorUnitLogScale() ? minorUnit / 10 : (getAxisRenderer().getMajorUnit() / 10));
            }
        }
    }

    @Override
    protected void prepareLayout() {
        updateLabelCache();
    }

    @Override
    protected void resetExtents(PointF availableSize) {
        minExtent = 0;
        maxExtent = 0;
        if (!isVisible()) {
            return;
        }
        float startOverflow = 0;
        float endOverflow = 0;

        // Labels are treated as evenly spaced: length 400 with 5 labels gives positions 0, 100,
        // 200, 300 and 400.
        float step = getLength() / (labelGroups.size() - 1);
        if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
            labelGroups.reverse();
        }
        for (int i = 0; i < labelGroups.size(); i++) {
            float midPos = step * i;
            float start = 0;
            float end = 0;
            // Flat or right-angle labels reach half their extent to each side; other angles hang
            // to one side of their position, the side chosen by the sign of the rotation.
            if (getAxisRenderer().getLabelRotation() == 0 || getAxisRenderer().getLabelRotation() % 90 == 0) {
                float scale = labelGroups.get_Item(i).getExtent();
                start = midPos - scale / 2;
                end = midPos + scale / 2;
            } else {
                float scale = labelGroups.get_Item(i).getExtent();
                if (getAxisRenderer().getLabelRotation() > 0) {
                    start = midPos + getGapValue() - scale;
                    end = getGapValue();
                } else {
                    start = getGapValue() * -1;
                    end = midPos - getGapValue() + scale;
                }
            }
            // Only the most negative start and the largest overrun past the available width are
            // kept. Example: a label of extent 60 at position 0 starts at -30, giving minExtent
            // 30.
            if (start < 0 && start < startOverflow) {
                startOverflow = start;
            }
            if (end > availableSize.getX() && end - availableSize.getX() > endOverflow) {
                endOverflow = end - availableSize.getX();
            }
        }

        if (!getAxisRenderer().getAxis().isPlotOrderReversed()) {
            labelGroups.reverse();
        }
        this.minExtent = startOverflow * -1;
        this.maxExtent = endOverflow;
    }

    @Override
    float valueToPosition(double value) {
        // The incoming value is compared with scaled bounds without being scaled itself, so
        // callers must pass a value already on the renderer's scale. Example: scaled bounds 0 and
        // 2, value 0.5 and length 400 give 100, or 300 when reversed.
        double lastScaledValue = getAxisRenderer().toLogScale(dataMax);
        double firstScaledValue = getAxisRenderer().toLogScale(dataMin);
        float result = 0;
        if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
            result = getLength() - (float) (((value - firstScaledValue) / (lastScaledValue - firstScaledValue)) * getLength());
        } else {
            result = (float) (((value - firstScaledValue) / (lastScaledValue - firstScaledValue)) * getLength());
        }
        return result;
    }
}
