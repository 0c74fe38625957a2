/*
 * Lays out the numeric value axis of a bar chart. onApply runs its steps in a fixed order: clear
 * children, compute the data range, take the width from origin's X, lay out values, flip the label
 * order unless plot order is reversed, drop close ticks, size height and offset from the measured
 * labels, then compute how far labels stick out past both ends. computeValueRange may widen a
 * log-scale unit tenfold while labels would crowd, then sets minScale and maxScale from the first
 * and last label values. valueToPosition maps values linearly onto the axis length, and
 * onApplyStyle places each label with it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class BarChartAxisLayout extends LinearValueAxis {
    BarChartAxisLayout(AxisRenderer renderer) {
        super(renderer);
    }

    @Override
    protected void onApply(PointF origin) {
        this.removeAllChildren();
        this.computeDataRange();
        this.setWidth(origin.getX());
        this.layoutValues(origin);
        // With normal plot order the label list is flipped here, so removeCloseTicks,
        // measureLabels and resetExtents all see it in reversed order.
        if (!this.getAxisRenderer().getAxis().isPlotOrderReversed()) {
            this.labelGroups.reverse();
        }

        this.removeCloseTicks();
        SizeF bounds = this.measureLabels(origin).copy();
        // Height is the measured label height plus one gap, e.g. 14 + 4 = 18.
        this.setHeight(bounds.getHeight() + this.getGapValue());
        this.setOffset(bounds.copy());
        // Runs last because it reads each label's width and the length set above.
        this.resetExtents(origin);
    }

    @Override
    protected void computeValueRange(PointF origin) {
        float unusedOffset = 0.0F;
        // Space per gap between labels: the chart's default plot width when the plot area is
        // placed automatically, else origin's X, divided by the number of gaps; 400 across 5
        // labels gives 100. With one label the divisor is zero and a positive width gives
        // infinity, so the crowding test below never fires.
        float labelSpace = (TypeCasts.cast(this.getAxisRenderer().getChartContext().getChart().getPlotArea(),
                ChartPlotArea.class).isLocationAutocalculated()
                ? this.findAncestor(ChartLayout2.class)
                        .computeDefaultPlotBounds(new PointF(this.getAxisRenderer().getChartContext().getChartWidth(),
                                this.getAxisRenderer().getChartContext().getChartHeight()))
                        .getX()
                : origin.getX()) / (float) (this.labelGroups.size() - 1);
        // Three labels are the floor when the smaller end value is negative, e.g. -10 and 50, and
        // two otherwise.
        float minLabelCount = SystemMath.min(
                TypeCasts.unboxCast(this.labelGroups.get_Item(0).getValue(), double.class).doubleValue(),
                TypeCasts.unboxCast(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class)
                        .doubleValue()) < 0.0D ? 3.0F : 2.0F;
        // The width of a single "0" in the axis text shape serves as the unit for estimating a
        // label's width.
        float zeroWidth = TextShapeHelper.measureTextNoWrap("0", this.getAxisRenderer().createShape()).getWidth();
        double labelWidthFactor = 7.5D;
        // A label is estimated at 7.5 zero widths; for a bar-type first series with fewer than six
        // labels it is the label count plus 2, so 4 labels give 6.
        if (ChartTypeCharacterizer.isChartTypeBar(this.series.get_Item(0).getSeries().getType())
                && this.labelGroups.size() < 6) {
            labelWidthFactor = this.labelGroups.size() + 2.0D;
        }

        // Labels crowd when the major unit is on a log scale, there are more labels than the
        // floor, and the estimate exceeds the gap: 6 * 7.5 = 45 > 40 triggers widening.
        if (this.getAxisRenderer().getMajorUnitLogScale() && this.labelGroups.size() > minLabelCount
                && zeroWidth * labelWidthFactor > labelSpace) {
            double unusedMinorUnit = 0.0D;
            // ref/out parameters of the scale computation
            double[] majorUnitRef = {super.minorUnit};
            double[] minorUnitOut = {0.0D};
            // The current minorUnit is both the input and the ref slot; the value written back
            // replaces the field before it is scaled.
            AxisScaleCalculator.computeNiceScale(majorUnitRef[0], majorUnitRef,
                    minorUnitOut, this.getAxisRenderer());
            super.minorUnit = majorUnitRef[0];
            double minorUnit = minorUnitOut[0];
            // The step grows tenfold, e.g. 1 to 10.
            super.minorUnit *= 10.0D;
            // An automatic maximum follows the new unit, rounded up to a whole number of units as
            // in calculateScaleRange; else the top tick lies above it and recalculateTicks drops it.
            if (this.getAxisRenderer().getAxis().isAutomaticMaxValue()) {
                double[] maxBound = {0.0D};
                AxisScaleCalculator.computeNiceScale(super.maxScale, new double[]{super.minorUnit}, maxBound,
                        this.getAxisRenderer());
                // Taking the larger value keeps the maximum from shrinking here.
                super.maxScale = SystemMath.max(super.maxScale, maxBound[0]);
            }
            this.recalculateTicks();
            // The recursive call repeats the test with the recalculated ticks and stops once the
            // count reaches the floor or the estimate fits.
            this.computeValueRange(origin);
        }

        // Fewer than two labels leave minScale and maxScale as they were; min and max make the
        // result independent of label order.
        if (this.labelGroups.size() >= 2) {
            super.minScale = SystemMath.min(
                    TypeCasts.unboxCast(this.labelGroups.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeCasts.unboxCast(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class)
                            .doubleValue());
            super.maxScale = SystemMath.max(
                    TypeCasts.unboxCast(this.labelGroups.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeCasts.unboxCast(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class)
                            .doubleValue());
            // An automatic minor unit is a fifth of the step: the widened field on a log scale,
            // the major unit otherwise. A step of 20 gives 4.
            if (this.getAxisRenderer().getMinorUnitAuto()) {
                this.getAxisRenderer().setMinorUnit(this.getAxisRenderer().getMajorUnitLogScale() ? super.minorUnit / 5.0D
                        : this.getAxisRenderer().getMajorUnit() / 5.0D);
            }
        }

    }

    @Override
    protected void prepareLayout() {
        this.updateLabelCache();
    }

    @Override
    float valueToPosition(double value) {
        double max = super.maxScale;
        double min = super.minScale;
        // Linear map onto the axis length, measured from max when plot order is reversed: with
        // 0..100 over a length of 200, value 25 gives 50, or 150 reversed. maxScale must differ
        // from minScale, or the division yields infinity or NaN.
        return this.getAxisRenderer().getAxis().isPlotOrderReversed() ? (float) ((max - value) / (max - min) * (double) this.getLength())
                : (float) ((value - min) / (max - min) * (double) this.getLength());
    }

    @Override
    protected void resetExtents(PointF origin) {
        // An invisible axis reports no overflow at either end.
        super.minExtent = 0.0F;
        super.maxExtent = 0.0F;
        if (this.isVisible()) {
            float minLeft = 0.0F;
            float maxOverflow = 0.0F;
            // Labels are taken as evenly spaced by index here, unlike onApplyStyle, which places
            // them by value.
            float step = this.getLength() / (float) (this.labelGroups.size() - 1);

            for (int i = 0; i < this.labelGroups.size(); ++i) {
                float position = step * (float) i;
                float labelStart;
                float labelEnd;
                // Slanted labels, at any rotation that is not a multiple of 90, hang to one side
                // of their tick: a positive angle extends left by the label width and right only
                // by the gap, and a negative one is the mirror of this.
                if (this.getAxisRenderer().getLabelRotation() != 0 && this.getAxisRenderer().getLabelRotation() % 90 != 0) {
                    float labelWidth = this.labelGroups.get_Item(i).getWidth2();
                    if (this.getAxisRenderer().getLabelRotation() > 0) {
                        labelStart = position + this.getGapValue() - labelWidth;
                        labelEnd = this.getGapValue();
                    } else {
                        labelStart = this.getGapValue() * -1.0F;
                        labelEnd = position - this.getGapValue() + labelWidth;
                    }
                } else {
                    float labelWidth = this.labelGroups.get_Item(i).getWidth2();
                    // Upright labels are centred, so a 40-wide label at 0 starts at -20.
                    labelStart = position - labelWidth / 2.0F;
                    labelEnd = position + labelWidth / 2.0F;
                }

                // Tracks the furthest start left of zero and the furthest end right of origin's X.
                if (labelStart < 0.0F && labelStart < minLeft) {
                    minLeft = labelStart;
                }

                if (labelEnd > origin.getX() && labelEnd - origin.getX() > maxOverflow) {
                    maxOverflow = labelEnd - origin.getX();
                }
            }

            // Stored as positive amounts: a start at -20 gives a minExtent of 20.
            super.minExtent = minLeft * -1.0F;
            super.maxExtent = maxOverflow;
        }
    }

    @Override
    protected void onApplyStyle(PointF origin) {
        for (int i = 0; i < this.labelGroups.size(); ++i) {
            CategoryLabelGroup item = this.labelGroups.get_Item(i);
            // Positions come from the label's value, so uneven values give uneven spacing.
            float position = this.valueToPosition(
                    TypeCasts.unboxCast(item.getValue(), double.class).doubleValue());
            // A slanted label is anchored by one edge. When exactly one of negative rotation or
            // reversed order holds, its left edge sits one gap left of the tick; otherwise its
            // right edge sits one gap right of it.
            if (this.getAxisRenderer().getLabelRotation() != 0 && this.getAxisRenderer().getLabelRotation() % 90 != 0) {
                if (this.getAxisRenderer().getLabelRotation() < 0) {
                    if (this.getAxisRenderer().getAxis().isPlotOrderReversed()) {
                        item.setOffsetX(position - item.getWidth2() + this.getGapValue());
                    } else {
                        item.setOffsetX(position - this.getGapValue());
                    }
                } else if (this.getAxisRenderer().getAxis().isPlotOrderReversed()) {
                    item.setOffsetX(position - this.getGapValue());
                } else {
                    item.setOffsetX(position - item.getWidth2() + this.getGapValue());
                }
            } else {
                // Upright labels are centred on the tick.
                item.setOffsetX(position - item.getWidth2() / 2.0F);
            }

            // Direction 0 puts the label's top at one gap; any other direction sets the top so
            // that the label's bottom lies one gap before the start offset.
            item.setOffsetY(this.getDirection() == 0 ? this.getGapValue()
                    : this.getStartOffset() - this.getGapValue() - item.getHeight2());
        }

        // Every child is marked updated after the offsets change.
        SceneNode[] children = this.getChildrenArray();

        for (int i = 0; i < children.length; ++i) {
            SceneNode child = children[i];
            child.markUpdated();
        }

    }

    @Override
    public SizeF getLayoutSize() {
        // The layout size is the node's own size.
        return getSize();
    }

}
