package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

class LinearAxisLayout extends ValueAxisScaleBase {
    @Override
    public SizeF getLayoutSize() {
        return computeLayoutSize();
    }

    LinearAxisLayout(AxisRenderer rnd) {
        super(rnd);
    }

    @Override
    protected void layoutAxis(PointF availableSize) {
        removeAllChildren();
        updateRange(availableSize);
        // Groups are reversed for normal plot order. computeOverflow reverses twice, so this order
        // is kept.
        if (!getRenderer().getAxis().isPlotOrderReversed()) {
            labelGroups.reverse();
        }
        SizeF size = getLabelSize(availableSize).copy();
        setAvailableWidth(availableSize.getX());
        setLayoutHeight(size.getHeight() + getMinPosition());
        setLayoutSize(size.copy());

        computeOverflow(availableSize);
    }

    @Override
    protected void positionTicks(PointF availableSize) {
        double min = getRenderer().toLogScale(getScaledMin());
        double max = getRenderer().toLogScale(getScaledMax());
        for (int i = 0; i < labelGroups.size(); i++) {
            CategoryLabelGroup labelGroup = labelGroups.get_Item(i);
            double csScaled = getRenderer().toLogScale(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(labelGroup.getValue(), double.class).doubleValue());
            float pos = 0;

            if (!getRenderer().getAxis().isPlotOrderReversed()) {
                // Position is the log-scaled fraction of the range. For example min 0, max 100,
                // value 25 on length 200 gives 150 in normal order and 50 reversed.
                pos = getAxisLength() - (float) (((min - csScaled) / (min - max)) * getAxisLength());
            } else {
                pos = (float) (((min - csScaled) / (min - max)) * getAxisLength());
            }
            float off = pos - labelGroup.getSize() / 2;
            float labelHeight = labelGroup.getExtent();
            float offset = getDirection() == 0 ? getMinPosition() : (getEndPosition() - getMinPosition() - labelHeight);
            labelGroup.setOffset(offset);
            labelGroup.setPosition(off);
        }
        final SceneNode[] childrenArray = getChildrenArray();
        for (SceneNode o : childrenArray) {
            o.markUpdated();
        }
    }

    @Override
    protected void adjustValueRange(PointF availableSize) {
        float width = availableSize.getX();
        float textLength = getLabelSize(availableSize).getWidth() * (labelGroups.size() - 1);

        // On a log-scale major unit, when more than two labels would overrun the width, the span
        // grows by 1 and ticks are rebuilt. For example 11 labels 40 wide need 400, which exceeds
        // 350.
        if (getRenderer().getMajorUnitLogScale() && labelGroups.size() > 2 && textLength > width) {
            extraSpan += 1;
            layoutTicks();
            adjustValueRange(availableSize);
        }
        // First and last values are set only with two or more labels. valueToPosition depends on
        // them.
        if (labelGroups.size() >= 2) {
            firstValue = com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(labelGroups.get_Item(0).getValue(), double.class).doubleValue();
            lastValue = com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(labelGroups.get_Item(labelGroups.size() - 1).getValue(), double.class).doubleValue();
            if (getRenderer().getMinorUnitAuto()) {
                getRenderer().setMinorUnit(getRenderer().getMajorUnitLogScale() ? extraSpan / 10 : (getRenderer().getMajorUnit() / 10));
            }
        }
    }

    @Override
    protected void updateLayout() {
        resetLayout();
    }

    @Override
    protected void computeOverflow(PointF availableSize) {
        startOverflow = 0;
        endOverflow = 0;
        if (!isVisible2()) {
            return;
        }
        float startOverflow = 0;
        float endOverflow = 0;

        // Labels are spread evenly along the axis, one step apart, for the overflow check.
        float step = getAxisLength() / (labelGroups.size() - 1);
        if (!getRenderer().getAxis().isPlotOrderReversed()) {
            labelGroups.reverse();
        }
        for (int i = 0; i < labelGroups.size(); i++) {
            float midPos = step * i;
            float start = 0;
            float end = 0;
            if (getRenderer().getLabelRotation() == 0 || getRenderer().getLabelRotation() % 90 == 0) {
                float scale = labelGroups.get_Item(i).getSize();
                start = midPos - scale / 2;
                end = midPos + scale / 2;
            } else {
                float scale = labelGroups.get_Item(i).getSize();
                if (getRenderer().getLabelRotation() > 0) {
                    start = midPos + getLabelOffset() - scale;
                    end = getLabelOffset();
                } else {
                    start = getLabelOffset() * -1;
                    end = midPos - getLabelOffset() + scale;
                }
            }
            // Keeps the most negative start and the largest excess past the width.
            if (start < 0 && start < startOverflow) {
                startOverflow = start;
            }
            if (end > availableSize.getX() && end - availableSize.getX() > endOverflow) {
                endOverflow = end - availableSize.getX();
            }
        }

        // Restores the order from layoutAxis.
        if (!getRenderer().getAxis().isPlotOrderReversed()) {
            labelGroups.reverse();
        }
        this.startOverflow = startOverflow * -1;
        this.endOverflow = endOverflow;
    }

    @Override
    float valueToPosition(double value) {
        // Only the endpoints are log-scaled here, so the value passed in must already be on the
        // log scale.
        double lastScaledValue = getRenderer().toLogScale(lastValue);
        double firstScaledValue = getRenderer().toLogScale(firstValue);
        float result = 0;
        if (getRenderer().getAxis().isPlotOrderReversed()) {
            result = getAxisLength() - (float) (((value - firstScaledValue) / (lastScaledValue - firstScaledValue)) * getAxisLength());
        } else {
            result = (float) (((value - firstScaledValue) / (lastScaledValue - firstScaledValue)) * getAxisLength());
        }
        return result;
    }
}
