package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Lays out a bar chart's value axis. The scale comes from the first and last tick items, and both
 * ends are taken with min/max, so the result does not depend on the order of the item list.
 */
class BarChartAxisLayout extends AutoValueAxisScale {
    BarChartAxisLayout(AxisRenderer renderer) {
        super(renderer);
    }

    @Override
    protected void layoutAxis(PointF origin) {
        // Order matters here. Measurements are taken on the list as generated, and the list is
        // reversed only afterwards. removeCloseTicks and the bounds then see the final display
        // order.
        this.clearLayout();
        this.prepareAxis();
        this.setOrigin(origin.getX());
        this.calculateMeasurements(origin);
        if (!this.getRenderer().getAxis().isPlotOrderReversed()) {
            this.items.reverse();
        }

        this.removeCloseTicks();
        // The height of the label block pushes the title out by one extra spacing. Its width
        // becomes the label extent.
        SizeF bounds = this.computeBounds(origin).copy();
        this.setTitleOffset(bounds.getHeight() + this.getSpacing());
        this.setLabelExtent(bounds.getWidth());
        this.computeOffsets(origin);
    }

    @Override
    protected void calculateScale(PointF origin) {
        float unusedOffset = 0.0F;
        // This is the space per gap between adjacent ticks. For example, 300 units of width across
        // 7 items gives 300 / 6 = 50.
        float labelSpace = (TypeCasts.cast(this.getRenderer().getChartContext().getChart().getPlotArea(),
                ChartPlotArea.class).isLocationAutocalculated()
                ? TypeCasts.cast(this.getParentLayout().getLayout(), ChartLayout2.class)
                        .computeDefaultPlotBounds(new PointF(this.getRenderer().getChartContext().getX(),
                                this.getRenderer().getChartContext().getY()))
                        .getX()
                : origin.getX()) / (float) (this.items.size() - 1);
        // A range with a negative end needs room for one more label before thinning is tried: 3
        // instead of 2.
        float minLabelCount = SystemMath.min(
                TypeCasts.unboxCast(this.items.get_Item(0).getValue(), double.class).doubleValue(),
                TypeCasts.unboxCast(this.items.get_Item(this.items.size() - 1).getValue(), double.class)
                        .doubleValue()) < 0.0D ? 3.0F : 2.0F;
        float zeroWidth = this.getMeasuredWidth("0").getWidth();
        // The width needed is counted in widths of "0". Bar charts with fewer than 6 items use
        // items + 2 instead, so 4 items need 6 zero-widths.
        double labelWidthFactor = 7.5D;
        if (ChartTypeCharacterizer.isChartTypeBar(this.seriesItems.get_Item(0).getSeries().getType())
                && this.items.size() < 6) {
            labelWidthFactor = this.items.size() + 2.0D;
        }

        // On a log scale, if labels would not fit in their gap, the major unit grows tenfold. The
        // ticks are then regenerated and the whole calculation runs again on the new items.
        if (this.getRenderer().isMajorUnitLogScale() && this.items.size() > minLabelCount
                && zeroWidth * labelWidthFactor > labelSpace) {
            double unusedMinorUnit = 0.0D;
            // ref/out parameters of the scale computation
            double[] majorUnitRef = {super.computedMajorUnit};
            double[] minorUnitOut = {0.0D};
            // The current major unit is both the input and the ref result. The minor unit written
            // to minorUnitOut is not applied to the renderer here.
            ChartLabelPlacer.computeNiceScale(majorUnitRef[0], majorUnitRef,
                    minorUnitOut, this.getRenderer());
            super.computedMajorUnit = majorUnitRef[0];
            double minorUnit = minorUnitOut[0];
            // For example, a nice unit of 1 becomes 10 for the next pass.
            super.computedMajorUnit *= 10.0D;
            this.recalculateTicks();
            this.calculateScale(origin);
        }

        // With fewer than two items the previous scaleMin and scaleMax are kept.
        if (this.items.size() >= 2) {
            super.scaleMin = SystemMath.min(
                    TypeCasts.unboxCast(this.items.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeCasts.unboxCast(this.items.get_Item(this.items.size() - 1).getValue(), double.class)
                            .doubleValue());
            super.scaleMax = SystemMath.max(
                    TypeCasts.unboxCast(this.items.get_Item(0).getValue(), double.class).doubleValue(),
                    TypeCasts.unboxCast(this.items.get_Item(this.items.size() - 1).getValue(), double.class)
                            .doubleValue());
            // An automatic minor unit is a fifth of the major unit, for example 10 gives 2. Log
            // scales use the computed major unit, not the renderer's.
            if (this.getRenderer().getMinorUnitAuto()) {
                this.getRenderer().setMinorUnit(this.getRenderer().isMajorUnitLogScale() ? super.computedMajorUnit / 5.0D
                        : this.getRenderer().getMajorUnit() / 5.0D);
            }
        }

    }

    @Override
    protected void resetState() {
        this.applyPending();
    }

    @Override
    float valueToPosition(double value) {
        double max = super.scaleMax;
        double min = super.scaleMin;
        // This is a linear map onto the axis length. With min 0, max 100 and length 200, the value
        // 25 maps to 50, or to 150 when plot order is reversed.
        return this.getRenderer().getAxis().isPlotOrderReversed() ? (float) ((max - value) / (max - min) * (double) this.getAxisLength())
                : (float) ((value - min) / (max - min) * (double) this.getAxisLength());
    }

    @Override
    protected void computeOffsets(PointF origin) {
        // Reset first, so a hidden axis reports no overhang.
        super.minStart = 0.0F;
        super.maxEnd = 0.0F;
        if (this.isVisible2()) {
            float minLeft = 0.0F;
            float maxOverflow = 0.0F;
            // Here labels are spaced evenly by index, not by value as in positionLabels.
            float step = this.getAxisLength() / (float) (this.items.size() - 1);

            for (int i = 0; i < this.items.size(); ++i) {
                float position = step * (float) i;
                float labelStart;
                float labelEnd;
                // A rotation that is not a multiple of 90 anchors each label at one end instead of
                // its centre. The sign of the angle decides which end.
                if (this.getRenderer().getLabelRotation() != 0 && this.getRenderer().getLabelRotation() % 90 != 0) {
                    float labelWidth = this.items.get_Item(i).getWidth2();
                    if (this.getRenderer().getLabelRotation() > 0) {
                        labelStart = position + this.getLabelOffset() - labelWidth;
                        labelEnd = this.getLabelOffset();
                    } else {
                        labelStart = this.getLabelOffset() * -1.0F;
                        labelEnd = position - this.getLabelOffset() + labelWidth;
                    }
                } else {
                    float labelWidth = this.items.get_Item(i).getWidth2();
                    labelStart = position - labelWidth / 2.0F;
                    labelEnd = position + labelWidth / 2.0F;
                }

                // Only overhang past the start (negative) and past origin.X counts. The largest of
                // each is kept.
                if (labelStart < 0.0F && labelStart < minLeft) {
                    minLeft = labelStart;
                }

                if (labelEnd > origin.getX() && labelEnd - origin.getX() > maxOverflow) {
                    maxOverflow = labelEnd - origin.getX();
                }
            }

            // The left overhang is stored as a positive amount.
            super.minStart = minLeft * -1.0F;
            super.maxEnd = maxOverflow;
        }
    }

    @Override
    protected void positionLabels(PointF origin) {
        for (int i = 0; i < this.items.size(); ++i) {
            AxisLabelItem item = this.items.get_Item(i);
            float position = this.valueToPosition(
                    TypeCasts.unboxCast(item.getValue(), double.class).doubleValue());
            // Rotated labels hang to one side of the tick. Reversed plot order mirrors which side
            // that is.
            if (this.getRenderer().getLabelRotation() != 0 && this.getRenderer().getLabelRotation() % 90 != 0) {
                if (this.getRenderer().getLabelRotation() < 0) {
                    if (this.getLayoutOwner().getRenderer().getAxis().isPlotOrderReversed()) {
                        item.setOffsetX(position - item.getWidth2() + this.getLabelOffset());
                    } else {
                        item.setOffsetX(position - this.getLabelOffset());
                    }
                } else if (this.getLayoutOwner().getRenderer().getAxis().isPlotOrderReversed()) {
                    item.setOffsetX(position - this.getLabelOffset());
                } else {
                    item.setOffsetX(position - item.getWidth2() + this.getLabelOffset());
                }
            } else {
                item.setOffsetX(position - item.getWidth2() / 2.0F);
            }

            // Axis 0 puts labels one spacing below its edge. Other axes align the label bottoms
            // one spacing inside the plot end.
            item.setOffsetY(this.getAxisIndex() == 0 ? this.getSpacing()
                    : this.getPlotEnd() - this.getSpacing() - item.getHeight2());
        }

        SceneNode[] children = this.getChildrenArray();

        // Children are flagged as updated after all offsets change so they pick up the new
        // positions.
        for (int i = 0; i < children.length; ++i) {
            SceneNode child = children[i];
            child.markUpdated();
        }

    }

    @Override
    public SizeF getLayoutResult() {
        return computeLayoutSize();
    }

}
