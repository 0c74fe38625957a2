/*
 * Lays out the labels of an axis whose integer label values are placed by their difference from
 * the axis minimum, counted in base-unit steps by AxisLabelLayout.diffDates. onApply runs
 * fitLabels, prepareLabels, layoutTickLabels and computeValueRange in that order before sizing the
 * node and calling resetExtents, and onApplyStyle turns each value into an x offset through
 * valueToPosition. layoutTickLabels adjusts either the major unit together with label rotation for
 * horizontal axes, or the minor unit otherwise. adjustMajorUnit calls itself after each rotation
 * change, adjustMinorUnit after each tuneTickCount call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

class ValueAxisLayout extends AxisLayoutBase {
    ValueAxisLayout(AxisRenderer rnd) {
        super(rnd);
    }

    @Override
    protected void prepareLayout() {
        updateLabelCache();
    }

    @Override
    protected void onApply(PointF availableSize) {
        setWidth(availableSize.getX());
        removeAllChildren();
        // A zero width or height leaves the node with no children and its height unchanged, and
        // extents are not recomputed.
        if (availableSize.getX() == 0 || availableSize.getY() == 0) {
            return;
        }
        // Order matters: layoutTickLabels may change rotation and units, and computeValueRange and
        // the measurement below read the state it leaves.
        fitLabels(availableSize);
        prepareLabels();
        layoutTickLabels(availableSize);
        computeValueRange(availableSize);
        // Labels are measured in a slot that is one label-count share of the width: 600 wide with
        // 12 groups gives 50.
        SizeF layoutSize =measureLabels(new PointF(availableSize.getX() / labelGroups.size(), availableSize.getY())).copy();
        setHeight(layoutSize.getHeight() + getGapValue());
        setOffset(layoutSize.copy());
        resetExtents(availableSize);
    }

    final float getScaledUnit() {
        // Length of one base unit is the axis length over the number of base-unit steps: 300 over
        // 30 steps gives 10.
        int scale = getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getBaseUnitScale());
        float unitSize = getLength() / scale;
        return unitSize;
    }

    @Override
    protected void onApplyStyle(PointF availableSize) {
        float scaledUnit = getScaledUnit();
        for (int i = 0; i < labelGroups.size(); i++) {
            CategoryLabelGroup labelGroup = labelGroups.get_Item(i);
            float pos = 0;
            if (getAxisRenderer().getAxis().getAxisBetweenCategories()) {
                // Label values must be Integer here; any other type throws ClassCastException.
                pos = valueToPosition(((Integer) labelGroup.getValue()).intValue());
                // Between categories the label moves to the middle of its unit slot: position 50
                // with unit 10 becomes 55.
                pos += scaledUnit / 2;
            } else {
                pos = valueToPosition(((Integer) labelGroup.getValue()).intValue());
            }
            // Flat and right-angle labels are centred; slanted labels are anchored by one end a
            // gap from the position, and which end flips with both the sign of the rotation and
            // the plot order.
            if (getAxisRenderer().getLabelRotation() == 0 || getAxisRenderer().getLabelRotation() % 90 == 0) {
                labelGroup.setOffsetX(pos - labelGroup.getExtent() / 2);
            } else {
                if (getAxisRenderer().getLabelRotation() < 0) {
                    if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
                        labelGroup.setOffsetX(pos - labelGroup.getExtent() + getGapValue());
                    } else {
                        labelGroup.setOffsetX(pos - getGapValue());
                    }
                } else {
                    if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
                        labelGroup.setOffsetX(pos - getGapValue());
                    } else {
                        labelGroup.setOffsetX(pos - labelGroup.getExtent() + getGapValue());
                    }
                }
            }
            float labelHeight = labelGroup.getExtent();
            // Direction 0 puts labels a gap from the axis; otherwise they end a gap before
            // getStartOffset().
            float offset = (getDirection() == 0) ? getGapValue() : (getStartOffset() - getGapValue() - labelHeight);
            labelGroup.setOffsetY(offset);
        }
        final SceneNode[] childrenArray = getChildrenArray();
        for (SceneNode o : childrenArray) {
                o.markUpdated();
        }
    }

    protected final void layoutTickLabels(PointF avalilableSize) {
        // Nothing is adjusted when the axis is hidden or its tick label position is 3.
        if (!getAxisRenderer().getAxis().isVisible() || getAxisRenderer().getAxis().getTickLabelPosition() == 3) {
            return;
        }

        if (getAxisRenderer().getHorizontal()) {
            adjustMajorUnit(avalilableSize, getAxisRenderer().getAxis().getBaseUnitScale());
        } else {
            adjustMinorUnit(avalilableSize, getAxisRenderer().getAxis().getBaseUnitScale());
        }
    }

    protected final void adjustMajorUnit(PointF availableSize, int baseScale) {
        float length = 0, max = 0;
        // curMax is the width of one tick slot, and max is the label extent for the current
        // rotation measured against the whole chart size.
        float curMax = computeTickSize(availableSize, getTickCount()).getX();
        max = getLabelExtent(new PointF(getAxisRenderer().getChartContext().getChartWidth(), getAxisRenderer().getChartContext().getChartHeight()));
        // Flat labels turn to 45 degrees when 1.2 times their extent exceeds the slot: slot 50 and
        // label 45 give 54 > 50.
        if (getAxisRenderer().getLabelRotation() == 0 || getAxisRenderer().getLabelRotation() % 180 == 0) {
            if (max * 1.2 > curMax) {
                getAxisRenderer().setLabelRotation(45);
                adjustMajorUnit(availableSize, baseScale);
            }
        } else if (getAxisRenderer().getLabelRotation() % 90 == 0) {
            // At right angles the font height is compared with the slot; if it is too tall the
            // tick layout is changed in one of two ways, rotation goes back to 0 and the check
            // runs again.
            if (getAxisRenderer().getAxisShape().getFontHeight() > curMax * 1.14f) {
                if (getAxisRenderer().getAxis().isAutomaticMajorUnit() && getAxisRenderer().getAxis().isAutomaticMinorUnit()) {
                    // tuneTickCount takes the scale through a one-element array and may write a
                    // new value back, which the recursive call then uses.
                    int[] tuneBaseScale = new int[]{baseScale};
                    tuneTickCount(tuneBaseScale);
                    baseScale = tuneBaseScale[0];
                    getAxisRenderer().setLabelRotation(0);
                    adjustMajorUnit(availableSize, baseScale);
                } else if (getAxisRenderer().getAxis().isAutomaticMajorUnit() && !getAxisRenderer().getAxis().isAutomaticMinorUnit()) {
                    int tickCount = getTickCount();
                    int maxFitCount = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(availableSize.getX() / max, 13);
                    // majorCount is the ceiling of tickCount / maxFitCount: 31 ticks with room for
                    // 10 labels gives 4.
                    int majorCount = (tickCount % maxFitCount == 0) ? tickCount / maxFitCount : tickCount / maxFitCount + 1;
                    setMajorCount(majorCount);
                    getAxisRenderer().setLabelRotation(0);
                    adjustMajorUnit(availableSize, baseScale);
                }
            }
        } else if (max * 0.847 > curMax) {
            getAxisRenderer().setLabelRotation(90);
            adjustMajorUnit(availableSize, baseScale);
        }
    }

    private float getLabelExtent(PointF availableSize) {
        float length;
        // The extent follows the rotation: the minimum-value label's width when flat, the measured
        // width of all labels times 1.3 at right angles, and the rotated font span otherwise.
        if (getAxisRenderer().getLabelRotation() == 0 || getAxisRenderer().getLabelRotation() % 180 == 0) {
            length = measureLabelWidth(availableSize);
        } else if (getAxisRenderer().getLabelRotation() % 90 == 0) {
            length = measureLabels(availableSize).getWidth() * 1.3f;
        } else {
            length = getRotatedExtent();
        }
        return length;
    }

    @Override
    protected PointF computeTickSize(PointF availableSize, int tickCount) {
        // Computed in double: 600 wide over 12 ticks gives 50 per tick; the height is what remains
        // after the gap.
        float scale = (float) ((double) availableSize.getX() / tickCount);
        float offset = (availableSize.getY() - getGapValue());
        return new PointF(scale, offset);
    }

    private float getRotatedExtent() {
        // Font height over the sine of the absolute angle in radians: 12 at 30 degrees gives 24,
        // and at 45 degrees about 16.97.
        float maxRect = (float) (getAxisRenderer().getAxisShape().getFontHeight() / com.aspose.slides.ms.System.SystemMath.sin(com.aspose.slides.ms.System.SystemMath.abs(getAxisRenderer().getLabelRotation()) * 3.141592653589793 / 180));
        return maxRect;

    }

    protected final void adjustMinorUnit(PointF availableSize, int baseScale) {
        float length = 0, max = 0;
        PointF chartSize = new PointF(getAxisRenderer().getChartContext().getChartWidth(), getAxisRenderer().getChartContext().getChartHeight());
        int minScaleValue = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(getAxisRenderer().getMinValue(), 14);
        int majorUnitValue = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(getAxisRenderer().getMajorUnit(), 14);
        int addMajorUnit = AxisLabelLayout.addDateUnits(getAxisRenderer().getAxis().getBaseUnitScale(), getAxisRenderer().getMajorUnitScale(), majorUnitValue, minScaleValue, false);
        // majorUnit is the on-screen length of one major unit: the distance between the minimum
        // and the minimum advanced by one major unit.
        float majorUnit = valueToPosition(addMajorUnit) - valueToPosition(minScaleValue);
        max = getLabelExtent(chartSize);

        // On a log major unit with an automatic minor unit, the tick count is tuned and the check
        // repeated whenever labels are crowded: flat labels (multiples of 180) above 0.85 of the
        // unit, right-angle labels wider than the unit, or other angles whose 0.847 share exceeds
        // it. Flat labels within 0.85 of the unit change nothing.
        if (getAxisRenderer().getMajorUnitLogScale() && getAxisRenderer().getMinorUnitAuto()) {
            if ((getAxisRenderer().getLabelRotation() != 0 && getAxisRenderer().getLabelRotation() % 180 != 0) || !(max > majorUnit * 0.85f)) {
                if (getAxisRenderer().getLabelRotation() % 90 == 0 && max > majorUnit) {
                    int[] tuneBaseScale = new int[]{baseScale};
                    tuneTickCount(tuneBaseScale);
                    baseScale = tuneBaseScale[0];
                    adjustMinorUnit(availableSize, baseScale);
                } else if (max * 0.847 > majorUnit) {
                    int[] tuneBaseScale = new int[]{baseScale};
                    tuneTickCount(tuneBaseScale);
                    baseScale = tuneBaseScale[0];
                    adjustMinorUnit(availableSize, baseScale);
                }
            } else {
                int[] tuneBaseScale = new int[]{baseScale};
                tuneTickCount(tuneBaseScale);
                baseScale = tuneBaseScale[0];

                adjustMinorUnit(availableSize, baseScale);
            }
        } else if (!getAxisRenderer().getMajorUnitLogScale() && getAxisRenderer().getMinorUnitAuto()) {
            // Without a log major unit, an automatic minor unit becomes half the major unit, at
            // least 1, on the major unit's scale: major 10 gives 5, and major 1 gives 1.
            int val = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(Double.valueOf(getAxisRenderer().getMajorUnit() / 2), 14);
            getAxisRenderer().setMinorUnit((val == 0) ? 1 : val);
            getAxisRenderer().setMinorUnitScale(getAxisRenderer().getMajorUnitScale());

        } else if (getAxisRenderer().getMajorUnitLogScale() && !getAxisRenderer().getMinorUnitAuto()) {
            // With a fixed minor unit on a log axis, crowded labels set minorCount to the ceiling
            // of the minor-scale tick count over how many labels fit: 24 and 5 give 5. A non-log
            // axis with a fixed minor unit is left unchanged.
            if (max > majorUnit) {
                int minCount = getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getMinorUnitScale());
                int maxFitCount = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(availableSize.getX() / max, 13);
                int minorCount = (minCount % maxFitCount == 0) ? minCount / maxFitCount : minCount / maxFitCount + 1;
                setMinorCount(minorCount);
                getAxisRenderer().setMinorUnitAuto(false);
            }
        }
    }

    @Override
    float valueToPosition(double value) {
        int minValue = com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(getAxisRenderer().getMinValue(), 14);
        int totalCount = getAxisRenderer().scaleTickIndex(getAxisRenderer().getAxis().getBaseUnitScale());
        if (getAxisRenderer().getAxis().isPlotOrderReversed()) {
            // The float cast applies to the difference before the division, so 6 steps over 30
            // give 0.2 of the length, 60 of 300, or 240 when reversed.
            return getLength() - (float) AxisLabelLayout.diffDates(getAxisRenderer().getAxis().getBaseUnitScale(), com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(value, 14), minValue, false) / totalCount * getLength();
        }
        return (float) AxisLabelLayout.diffDates(getAxisRenderer().getAxis().getBaseUnitScale(), com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(value, 14), minValue, false) / totalCount * getLength();
    }

    @Override
    public SizeF getLayoutSize() {
        return getSize();
    }

    @Override
    protected void resetExtents(PointF availableSize) {
        minExtent = 0;
        maxExtent = 0;
        if (!isVisible()) {
            return;
        }
        CategoryLabelGroup startLabel = null;
        CategoryLabelGroup endLabel = null;
        float offset = Float.NaN;
        float endOffset = Float.NaN;
        float scaledUnit = getScaledUnit();
        CategoryLabelGroup labelGroup1 = labelGroups.get_Item(0);
        CategoryLabelGroup labelGroup2 = labelGroups.get_Item(labelGroups.size() - 1);
        float pos1 = 0, pos2 = 0;
        // Only the first and last groups are checked, at the same positions onApplyStyle gives
        // them.
        if (getAxisRenderer().getAxis().getAxisBetweenCategories()) {
            pos1 = valueToPosition(((Integer) labelGroup1.getValue()).intValue()) + scaledUnit / 2;
        } else {
            pos1 = valueToPosition(((Integer) labelGroup1.getValue()).intValue());
        }
        if (getAxisRenderer().getAxis().getAxisBetweenCategories()) {
            pos2 = valueToPosition(((Integer) labelGroup2.getValue()).intValue()) + scaledUnit / 2;
        } else {
            pos2 = valueToPosition(((Integer) labelGroup2.getValue()).intValue());
        }

        float startOverflow = 0;
        float endOverflow = 0;
        // Flat labels overflow by half their extent past each end; slanted labels add a span of
        // rotation/90 × font height, e.g. 6 at 45 degrees with font height 12. Rotations such as
        // 90 or 180 leave both overflows at 0, so no extents are set.
        if (getAxisRenderer().getLabelRotation() == 0) {
            startOverflow = pos1 - labelGroup1.getExtent() / 2;
            endOverflow = pos2 + labelGroup2.getExtent() / 2;
        } else if (getAxisRenderer().getLabelRotation() % 90 != 0) {
            float length = getAxisRenderer().createShape().getFontHeight();
            float axisSpan = com.aspose.slides.ms.System.SystemMath.abs((getAxisRenderer().getLabelRotation() / 90f) * length);
            if (getAxisRenderer().getLabelRotation() > 0) {
                float firstDepth = pos1 + getGapValue() - labelGroup1.getExtent();
                endOverflow = pos2 + getGapValue() + axisSpan;
                startOverflow = firstDepth + axisSpan;
            } else {
                startOverflow = pos1 + getGapValue() * -1 - axisSpan;
                endOverflow = pos2 - getGapValue() + labelGroup2.getExtent() - axisSpan;
            }
        }
        // Extents are set only for overrun: startOverflow -20 gives minExtent 20, and endOverflow
        // 620 on width 600 gives maxExtent 20.
        if (startOverflow < 0) {
            this.minExtent = startOverflow * -1;
        }
        if (endOverflow > availableSize.getX()) {
            this.maxExtent = endOverflow - availableSize.getX();
        }
        // For area charts with flat labels and an automatically located plot area, maxExtent is
        // replaced by minExtent, so both ends reserve the same space.
        if (ChartTypeCharacterizer.isChartTypeArea(getAxisRenderer().getAxis().getChart().getType())) {
            if (getAxisRenderer().getLabelRotation() == 0) {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.<ChartPlotArea>cast(getAxisRenderer().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
                    this.maxExtent = this.minExtent;
                }
            }
        }
    }

    protected final float measureLabelWidth(PointF size) {

        // A group for the minimum value is borrowed, measured and handed back through
        // releaseLabelGroup; the release must come after the measurement.
        CategoryLabelGroup group = getLabelGroup(getAxisRenderer().getMinValue());
        float scale = group.measure(size).getWidth();
        releaseLabelGroup(group);
        return scale;
    }
}
