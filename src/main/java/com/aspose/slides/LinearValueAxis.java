/*
 * Computes the numeric scale of a linear value axis (its minimum, maximum and step) and then the
 * tick values and their screen positions. updateScaleBounds runs first: depending on the
 * renderer's getMajorUnitLogScale flag it takes one of two paths, each of which sets minScale,
 * maxScale, minorUnit and the scaleMode chosen in determineScaleMode, and then applies the user's
 * unit settings. recalculateTicks later reads those fields and fills labelGroups, so it relies on
 * updateScaleBounds having run before it. The autoMin and autoMax fields start as copies of the
 * axis settings, but several range helpers clear them, which changes the branch determineScaleMode
 * takes. The remaining public methods read labelGroups and the scale fields to place ticks and the
 * crossing point.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Abstract base for value axes whose tick values are spaced evenly by minorUnit; the tick values
 * are kept in labelGroups from highest to lowest.
 */
abstract class LinearValueAxis extends ValueAxisBase {
    protected LinearValueAxis(AxisRenderer context) {
        super(context);
    }

    @Override
    protected void recalculateTicks() {
        // Both the label groups and the child elements are cleared first, so each call rebuilds
        // the ticks from the current scale fields rather than adding to earlier ones.
        this.labelGroups.clear();
        this.removeAllChildren();
        // scaleMode is set by determineScaleMode: 0 steps down from maxScale, 1 steps up from
        // minScale and 2 steps outward from zero in both directions; any other value generates no
        // ticks.
        switch (this.scaleMode) {
            case 0:
                this.generateLogarithmicTicks();
                break;
            case 1:
                this.generateTicksFromMin();
                break;
            case 2:
                this.generateAutoTicks();
                break;
            default:
                break;
        }

        // Each generator leaves the highest value at index 0. For category charts, or a
        // category-type first series, that top tick is passed to keepTick when it lies above
        // maxScale.
        if ((ChartTypeCharacterizer.isCategoryType(this.getAxisRenderer().getChartContext().getChart().getType())
                || ChartTypeCharacterizer.isCategoryType(this.series.get_Item(0).getSeries().getType()))
                && TypeCasts.unbox(this.labelGroups.get_Item(0).getValue(), double.class).doubleValue() > this.maxScale) {
            this.keepTick(this.labelGroups.get_Item(0));
        }
    }

    private void generateAutoTicks() {
        // Each tick is rounded to the step's significant digits before the next step is added, so
        // binary rounding error does not build up over many steps.
        int digits = ChartMath.significantDigits(this.minorUnit);
        double rounded;
        // ticks from zero upwards
        for (double value = 0.0; value <= this.maxScale || ChartMath.subtractPrecise(value, this.maxScale) < this.minorUnit; value = rounded + this.minorUnit) {
            rounded = SystemMath.round(value, digits);
            // With a fixed maximum, the one tick that overshoots maxScale is clamped onto maxScale
            // instead of going past it.
            if (!this.getAxisRenderer().getAxis().isAutomaticMaxValue() && rounded > this.maxScale) {
                this.getLabelGroup(this.maxScale);
            } else {
                this.getLabelGroup(rounded);
            }
        }

        if (this.getAxisRenderer().getAxis().isAutomaticMaxValue()) {
            // This sentinel (the int minimum as a double) only survives when no tick was produced.
            double last = -2.147483648E09;
            if (this.labelGroups.size() > 0) {
                last = TypeCasts.unbox(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class).doubleValue();
            }

            // 0.9523809523809523 == 20 / 21: required share of the axis covered by the data
            if (last - this.dataMax > this.minorUnit) {
                double previous = last - this.minorUnit;
                if ((this.dataMax - this.dataMin) / (previous - this.dataMin) <= 0.9523809523809523) {
                    this.keepTick(this.labelGroups.get_Item(this.labelGroups.size() - 1));
                }
            } else if ((this.dataMax - this.dataMin) / (last - this.dataMin) > 0.9523809523809523) {
                this.getLabelGroup(SystemMath.round(last + this.minorUnit, digits));
            }
        }

        // The upward ticks were collected in ascending order; reversing them makes the list
        // descend, so the downward ticks appended next keep the whole list highest-first.
        this.labelGroups.reverse();

        double roundedDown;
        // ticks from zero downwards
        for (double value = 0.0 - this.minorUnit; value >= this.minScale || ChartMath.subtractPrecise(this.minScale, value) < this.minorUnit; value = roundedDown - this.minorUnit) {
            roundedDown = SystemMath.round(value, digits);
            if (!this.getAxisRenderer().getAxis().isAutomaticMinValue() && roundedDown < this.minScale) {
                this.getLabelGroup(this.minScale);
            } else {
                this.getLabelGroup(roundedDown);
            }
        }

        if (this.getAxisRenderer().getAxis().isAutomaticMinValue()) {
            // This sentinel (the int maximum as a double) stands in for the lowest tick when the
            // list is empty.
            double last = 2.147483647E09;
            if (this.labelGroups.size() > 0) {
                last = TypeCasts.unbox(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class).doubleValue();
            }

            // This mirrors the maximum-side check: lastly the lowest tick is either passed to
            // keepTick or extended by one more step downwards, using the same 20/21 coverage ratio
            // measured from dataMax.
            if (this.dataMin - last > this.minorUnit) {
                double next = last + this.minorUnit;
                if ((this.dataMin - this.dataMax) / (next - this.dataMax) <= 0.9523809523809523) {
                    this.keepTick(this.labelGroups.get_Item(this.labelGroups.size() - 1));
                }
            } else if ((this.dataMin - this.dataMax) / (last - this.dataMax) > 0.9523809523809523) {
                this.getLabelGroup(SystemMath.round(last - this.minorUnit, digits));
            }
        }
    }

    private void generateTicksFromMin() {
        double value = this.minScale;
        int digits = ChartMath.significantDigits(this.minorUnit);
        double rounded;
        // The second condition lets the loop produce one tick at or just past maxScale, so the top
        // of the data is always covered by a tick.
        for (; value <= this.maxScale || value < this.maxScale + this.minorUnit; value = rounded + this.minorUnit) {
            rounded = SystemMath.round(value, digits);
            if (!this.getAxisRenderer().getAxis().isAutomaticMaxValue() && rounded > this.maxScale) {
                this.getLabelGroup(this.maxScale);
            } else {
                this.getLabelGroup(rounded);
            }
        }

        if (this.getAxisRenderer().getAxis().isAutomaticMaxValue()) {
            double last = -2.147483648E09;
            if (this.labelGroups.size() > 0) {
                last = TypeCasts.unbox(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class).doubleValue();
            }

            // A last tick of zero is excluded from both branches, and this also avoids dividing by
            // zero when minScale is zero.
            if (ChartMath.subtractPrecise(last, this.dataMax) > this.minorUnit && last != 0.0) {
                // While the top tick lies more than a step above dataMax and the data fill no more
                // than 20/21 of the span, the local bound is lowered one step at a time. The list
                // itself is not changed here; the current last label group is passed to keepTick
                // each time the lowered bound still leaves the data at or below 20/21.
                while (ChartMath.subtractPrecise(last, this.dataMax) > this.minorUnit && last != 0.0
                        && (this.dataMax - this.minScale) / (last - this.minScale) <= 0.9523809523809523) {
                    last -= this.minorUnit;
                    if ((this.dataMax - this.minScale) / (last - this.minScale) <= 0.9523809523809523) {
                        this.keepTick(this.labelGroups.get_Item(this.labelGroups.size() - 1));
                    }
                }
            } else if ((this.dataMax - this.minScale) / (last - this.minScale) > 0.9523809523809523 && last != 0.0) {
                this.getLabelGroup(SystemMath.round(last + this.minorUnit, digits));
            }
        }

        // Ticks were generated from minScale upwards; reversing them gives the highest-first order
        // the other generators also produce.
        this.labelGroups.reverse();
    }

    private void generateLogarithmicTicks() {
        // Starts at maxScale and walks down. The running value is kept as a Decimal and updated in
        // place by copyValueTo at the end of each pass.
        Decimal current = TypeCasts.toNativeValue(this.maxScale, 14).copy();
        int digits = ChartMath.significantDigits(this.minorUnit);

        // decimal arithmetic avoids accumulating floating point error while stepping down
        while (Decimal.greaterThanOrEqual(current, TypeCasts.toNativeValue(this.minScale, 14))
                || Decimal.lessThan(Decimal.difference(TypeCasts.toNativeValue(this.minScale, 14), current),
                        TypeCasts.toNativeValue(this.minorUnit, 14))) {
            double rounded = SystemMath.round(TypeCasts.toDouble(current, 15), digits);
            // With a fixed minimum, the tick that undershoots minScale is clamped to minScale.
            if (!this.getAxisRenderer().getAxis().isAutomaticMinValue() && rounded < this.minScale) {
                this.getLabelGroup(this.minScale);
            } else {
                this.getLabelGroup(rounded);
            }

            Decimal.difference(current, TypeCasts.toNativeValue(this.minorUnit, 14)).copyValueTo(current);
        }

        if (this.getAxisRenderer().getAxis().isAutomaticMinValue()) {
            double last = 2.147483647E09;
            if (this.labelGroups.size() > 0) {
                last = TypeCasts.unbox(this.labelGroups.get_Item(this.labelGroups.size() - 1).getValue(), double.class).doubleValue();
            }

            // The coverage ratios here are measured from maxScale rather than from dataMax. A
            // lowest tick of zero is never extended or passed to keepTick.
            if (this.dataMin - last > this.minorUnit && last != 0.0) {
                double next = last + this.minorUnit;
                if ((this.dataMin - this.maxScale) / (next - this.maxScale) <= 0.9523809523809523) {
                    this.keepTick(this.labelGroups.get_Item(this.labelGroups.size() - 1));
                }
            } else if ((this.dataMin - this.maxScale) / (last - this.maxScale) > 0.9523809523809523 && last != 0.0) {
                TypeCasts.toNativeValue(SystemMath.round(last - this.minorUnit, digits), 14).copyValueTo(current);
                // This extra tick is stored as a Decimal copy, unlike the double values added
                // above; the conversion loop below gives it the same form as the rest.
                this.getLabelGroup(current.copy());
            }
        }

        // Before returning, every tick value in this mode is replaced by its ByteBoxing.toDouble
        // form.
        for (int i = 0; i < this.labelGroups.size(); ++i) {
            this.labelGroups.get_Item(i).setValue(ByteBoxing.toDouble(this.labelGroups.get_Item(i).getValue()));
        }
    }

    @Override
    protected void updateScaleBounds() {
        // The flags are copied afresh from the axis on every call, because the range helpers below
        // may clear them and determineScaleMode reads the cleared values.
        this.autoMin = this.getAxisRenderer().getAxis().isAutomaticMinValue();
        this.autoMax = this.getAxisRenderer().getAxis().isAutomaticMaxValue();
        // Only calculateScaleRange goes on to normalizeBounds; the other path stops after
        // determineScaleMode.
        if (this.getAxisRenderer().getMajorUnitLogScale()) {
            this.calculateScaleRange();
        } else {
            this.updateForSignedRange();
        }

        // A user-set minor unit acts as a lower bound on the computed step, while a fixed major
        // unit below replaces the step outright, whatever was computed or set before.
        if (!this.getAxisRenderer().getMinorUnitAuto() && this.minorUnit < this.getAxisRenderer().getMinorUnit()) {
            this.minorUnit = this.getAxisRenderer().getMinorUnit();
        }

        if (!this.getAxisRenderer().getAxis().isAutomaticMajorUnit()) {
            this.minorUnit = this.getAxisRenderer().getAxis().getMajorUnit();
        }

        // keep the number of ticks bounded
        while ((this.maxScale - this.minScale) / this.minorUnit > 1000.0) {
            this.minorUnit *= 2.0;
        }
    }

    private void calculateScaleRange() {
        // Each bound comes from the data when automatic, and from getDefaultMin or getDefaultMax
        // when fixed.
        double low = this.getAxisRenderer().getAxis().isAutomaticMinValue() ? this.dataMin : this.getDefaultMin();
        double high = this.getAxisRenderer().getAxis().isAutomaticMaxValue() ? this.dataMax : this.getDefaultMax();
        // computeNiceScale returns its step and bound through these one-element arrays, which act
        // as output parameters.
        double[] lowStep = new double[]{0.0};
        double[] lowBound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(low, lowStep, lowBound, this.getAxisRenderer());
        double lowUnit = lowStep[0];
        double lowLimit = lowBound[0];
        double[] highStep = new double[]{0.0};
        double[] highBound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(high, highStep, highBound, this.getAxisRenderer());
        double highUnit = highStep[0];
        double highLimit = highBound[0];
        // The larger of the two steps is used, and its absolute value is taken so that a negative
        // bound cannot give a negative step.
        this.minorUnit = SystemMath.max(lowUnit, highUnit);
        this.minorUnit = SystemMath.abs(this.minorUnit);
        // The bounds are widened to take in the nice bounds but are never narrowed here.
        this.minScale = SystemMath.min(low, lowLimit);
        this.maxScale = SystemMath.max(high, highLimit);
        // Equal bounds skip all three helpers. A low of exactly zero with a positive high also
        // matches none of the branches, since the positive case needs low > 0.
        if (low != high) {
            if (low > 0.0 && high > 0.0) {
                this.computePositiveRange();
            } else if (low < 0.0 && high < 0.0) {
                this.computeNegativeRange();
            } else if (low < 0.0 && high >= 0.0) {
                this.computeCrossingRange();
            }
        }

        // determineScaleMode must run before normalizeBounds, because normalizeBounds switches on
        // the scaleMode it sets.
        this.determineScaleMode();
        this.normalizeBounds();
    }

    private void normalizeBounds() {
        // candidateMin and candidateMax stay local: they are never written back to minScale or
        // maxScale, and only drive the choice of step at the end.
        double candidateMin = this.minScale;
        double candidateMax = this.maxScale;
        int digits = ChartMath.significantDigits(this.minorUnit);
        switch (this.scaleMode) {
            case 0:
                {
                    double value = this.maxScale;
                    // A fixed minimum is taken as it is, and the search below is skipped.
                    if (!this.getAxisRenderer().getAxis().isAutomaticMinValue()) {
                        candidateMin = this.getDefaultMin();
                        break;
                    }

                    double rounded;
                    // Steps down from maxScale until the value passes minScale, which leaves
                    // candidateMin on the first step at or below it.
                    for (; value >= this.minScale || this.minScale - value < this.minorUnit; value = ChartMath.subtractPrecise(rounded, this.minorUnit)) {
                        rounded = SystemMath.round(value, digits);
                        candidateMin = rounded;
                    }

                    // Broken out of the negation: candidateMin moves one more step down only when
                    // it is nonzero, lies within one step of dataMin, and the data cover more than
                    // 20/21 of the span.
                    if (ChartMath.subtractPrecise(this.dataMin, candidateMin) > this.minorUnit && candidateMin != 0.0
                            || !((this.dataMin - this.minScale) / (candidateMin - this.maxScale) > 0.9523809523809523)
                            || candidateMin == 0.0) {
                        break;
                    }

                    candidateMin = SystemMath.round(candidateMin - this.minorUnit, digits);
                    break;
                }
            case 1:
                {
                    double start = this.minScale;
                    if (!this.getAxisRenderer().getAxis().isAutomaticMaxValue()) {
                        candidateMax = this.getDefaultMax();
                        break;
                    }

                    // value is rounded using digits taken from the step before the refinement
                    // below.
                    double value = SystemMath.round(start, digits);
                    double previousUnit = this.minorUnit;

                    // refine the step until there are at least ten of them, then take the last step before that
                    while ((this.dataMax - this.minScale + this.minorUnit) / this.minorUnit < 10.0) {
                        previousUnit = this.minorUnit;
                        this.roundStepDown();
                    }

                    this.minorUnit = previousUnit;

                    double rounded;
                    // candidateMax ends on the last step below dataMax plus one step, so it sits
                    // at most one step above dataMax.
                    for (; value < this.dataMax + this.minorUnit; value = ChartMath.addPrecise(rounded, this.minorUnit)) {
                        rounded = SystemMath.round(value, digits);
                        candidateMax = rounded;
                    }

                    // As on the minimum side, candidateMax grows by one step only when it is
                    // nonzero, within one step of dataMax, and the data fill more than 20/21 of
                    // the span.
                    if (ChartMath.subtractPrecise(candidateMax, this.dataMax) > this.minorUnit && candidateMax != 0.0
                            || !((this.dataMax - this.minScale) / (candidateMax - this.minScale) > 0.9523809523809523)
                            || candidateMax == 0.0) {
                        break;
                    }

                    candidateMax = SystemMath.round(candidateMax + this.minorUnit, digits);
                    break;
                }
            case 2:
                {
                    double lower = 0.0;
                    if (this.getAxisRenderer().getAxis().isAutomaticMinValue()) {
                        double roundedLower;
                        // Both bounds are found by stepping outward from zero, matching the ticks
                        // generateAutoTicks will produce for this mode.
                        for (; lower >= this.minScale || this.minScale - lower < this.minorUnit; lower = ChartMath.subtractPrecise(roundedLower, this.minorUnit)) {
                            roundedLower = SystemMath.round(lower, digits);
                            candidateMin = roundedLower;
                        }

                        if ((!(ChartMath.subtractPrecise(this.dataMin, candidateMin) > this.minorUnit) || candidateMin == 0.0)
                                && (this.dataMin - this.minScale) / (candidateMin - this.maxScale) > 0.9523809523809523
                                && candidateMin != 0.0) {
                            candidateMin = SystemMath.round(candidateMin - this.minorUnit, digits);
                        }
                    } else {
                        candidateMin = this.getDefaultMin();
                    }

                    double upper = 0.0;
                    if (!this.getAxisRenderer().getAxis().isAutomaticMaxValue()) {
                        candidateMax = this.getDefaultMax();
                        break;
                    }

                    double roundedUpper;
                    for (; upper <= this.maxScale || upper < this.maxScale + this.minorUnit; upper = ChartMath.addPrecise(roundedUpper, this.minorUnit)) {
                        roundedUpper = SystemMath.round(upper, digits);
                        candidateMax = roundedUpper;
                    }

                    if (ChartMath.subtractPrecise(candidateMax, this.dataMax) > this.minorUnit && candidateMax != 0.0
                            || !((this.dataMax - this.minScale) / (candidateMax - this.minScale) > 0.9523809523809523)
                            || candidateMax == 0.0) {
                        break;
                    }

                    candidateMax = SystemMath.round(candidateMax + this.minorUnit, digits);
                    break;
                }
            default:
                break;
        }

        // For category charts, data that touch exactly 1 or -1 with an automatic bound pin that
        // bound to the data value. These are the only lines in this method that write minScale or
        // maxScale.
        if (ChartTypeCharacterizer.isCategoryType(this.getAxisRenderer().getChartContext().getChart().getType())
                || ChartTypeCharacterizer.isCategoryType(this.series.get_Item(0).getSeries().getType())) {
            if (this.dataMax == 1.0 && this.getAxisRenderer().getAxis().isAutomaticMaxValue()) {
                this.maxScale = 1.0;
                candidateMax = 1.0;
            }

            if (this.dataMin == -1.0 && this.getAxisRenderer().getAxis().isAutomaticMinValue()) {
                this.minScale = -1.0;
                candidateMin = -1.0;
            }
        }

        // Worked case: candidates 0 to 100 with step 10 give 10 steps, which is not over 11, so
        // roundStepDown tries 5; 100 > 50 restores 10. With candidates 0 to 40, the step 5 is kept
        // because 40 is not over 50.
        double unitBefore = this.minorUnit;
        if ((candidateMax - candidateMin) / this.minorUnit > 11) {
            this.roundStepUp();
        } else {
            this.roundStepDown();
            if (candidateMax - candidateMin > 10.0 * this.minorUnit) {
                this.minorUnit = unitBefore;
            }
        }
    }

    private void determineScaleMode() {
        // With both bounds automatic the mode is 2, unless the data start at zero or are all equal
        // and positive (mode 1 from zero), or end at zero or are all equal and negative (mode 0
        // down to zero). The second test runs last, so data that are all zero end in mode 0 with
        // both bounds zero.
        if (this.autoMin && this.autoMax) {
            this.scaleMode = 2;
            if (this.dataMin == 0.0 || this.dataMax == this.dataMin && this.dataMax > 0.0) {
                this.scaleMode = 1;
                this.minScale = 0.0;
            }

            if (this.dataMax == 0.0 || this.dataMax == this.dataMin && this.dataMax < 0.0) {
                this.scaleMode = 0;
                this.maxScale = 0.0;
            }
        } else if (this.autoMin && !this.autoMax) {
            this.scaleMode = 0;
            this.maxScale = this.getDefaultMax();
            // The 5/6 is computed in float and then widened. For example, dataMin 50 with a fixed
            // maximum of 100 gives 0.5, so the axis starts at zero; dataMin 90 gives 0.9 and
            // leaves minScale unchanged.
            if (this.dataMin > 0.0 && this.dataMin / this.maxScale < (double) ((float) 5 / 6)) {
                this.minScale = 0.0;
            }
        } else if (!this.autoMin && this.autoMax) {
            this.scaleMode = 1;
            this.minScale = this.getDefaultMin();
        } else {
            this.scaleMode = 1;
            this.minScale = this.getDefaultMin();
            this.maxScale = this.getDefaultMax();
            // When both bounds are fixed and the major unit is automatic, the step comes from the
            // nice scale of the fixed span itself.
            if (this.getAxisRenderer().getAxis().isAutomaticMajorUnit()) {
                double range = ChartMath.subtractPrecise(this.maxScale, this.minScale);
                double[] step = new double[]{0.0};
                double[] bound = new double[]{0.0};
                AxisScaleCalculator.computeNiceScale(range, step, bound, this.getAxisRenderer());
                this.minorUnit = step[0];
            }
        }
    }

    private void computePositiveRange() {
        double range = ChartMath.subtractPrecise(this.dataMax, this.dataMin);
        double[] step = new double[]{0.0};
        double[] bound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(range, step, bound, this.getAxisRenderer());
        double niceStep = step[0];
        double niceBound = bound[0];
        // The ratio is at least 5 when the data sit far from zero compared with their spread, for
        // example 100 to 110 (ratio 10); the axis then does not start at zero.
        if (this.dataMin / range >= 5.0) {
            this.maxScale = this.dataMin + niceBound;
            this.minorUnit = SystemMath.abs(niceStep);
            // A span of five or more steps raises the step one level on the 1-2-5 ladder.
            if (ChartMath.subtractPrecise(this.dataMax, this.dataMin) / this.minorUnit >= 5.0) {
                this.roundStepUp();
            }

            int digits = ChartMath.significantDigits(this.minorUnit);
            // Worked case, for a step that ends as 5 with data 100 to 110: the anchor is 190,
            // doubleStep is 10 and stepCount is 19, giving candidate 95; (100 - 95) / 10 = 0.5 is
            // not over 2, so minScale becomes 95.
            double anchor = SystemMath.round(3.0 * this.dataMin - this.dataMax, 10);
            double doubleStep = 2.0 * this.minorUnit;
            double stepCount = SystemMath.floor(anchor / doubleStep);
            if (this.autoMin && this.autoMax) {
                // Clearing autoMin sends determineScaleMode into its fixed-minimum branch
                // afterwards.
                this.autoMin = false;
                if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(this.series.get_Item(0).getSeries().getType())) {
                    this.minScale = this.dataMin - this.minorUnit;
                } else {
                    double candidate = SystemMath.round(stepCount * this.minorUnit, digits);
                    if ((this.dataMin - candidate) / doubleStep > 2.0) {
                        candidate -= this.minorUnit;
                    }

                    this.minScale = candidate;
                }
            }
        } else {
            if (this.autoMin && this.autoMax) {
                this.autoMin = false;
            }

            // Data that are close to zero relative to their spread start the axis at zero.
            this.minScale = 0.0;
        }
    }

    private void computeNegativeRange() {
        // range is negative here, so dataMin / range is positive and grows as the data move
        // further below zero.
        double range = this.dataMin - this.dataMax;
        double[] step = new double[]{0.0};
        double[] bound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(range, step, bound, this.getAxisRenderer());
        double niceStep = step[0];
        double niceBound = bound[0];
        if (this.dataMin / range >= 5.0) {
            // niceBound is added to dataMax here, so the sign convention of computeNiceScale for a
            // negative input determines whether these bounds fall below or above the data.
            this.maxScale = this.dataMax - niceBound / 2.0;
            this.minScale = this.dataMax + niceBound;
            this.minorUnit = SystemMath.abs(niceStep);
            if ((this.dataMax - this.dataMin) / this.minorUnit >= 8.0) {
                this.roundStepUp();
            }

            int digits = ChartMath.significantDigits(this.minorUnit);
            double edge;
            // step down from zero until three steps below the edge pass the data maximum
            for (edge = 0.0; edge - 3.0 * this.minorUnit > this.dataMax; edge = SystemMath.round(edge, digits) - this.minorUnit) {
            }

            // The stepped edge replaces maxScale only when both bounds were automatic; a fixed
            // bound keeps the value set above.
            if (this.autoMin && this.autoMax) {
                this.maxScale = edge;
            }
        } else {
            if (this.autoMin && this.autoMax) {
                // Clearing autoMax sends determineScaleMode into its automatic-minimum-only
                // branch.
                this.autoMax = false;
            }

            this.maxScale = 0.0;
        }
    }

    private void computeCrossingRange() {
        double range = this.dataMax - this.dataMin;
        double[] step = new double[]{0.0};
        double[] bound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(range, step, bound, this.getAxisRenderer());
        this.minorUnit = SystemMath.abs(step[0]);
        // More than nine steps across the crossing data raise the step one level.
        if ((this.dataMax - this.dataMin) / this.minorUnit > 9.0) {
            this.roundStepUp();
        }
    }

    private void roundStepUp() {
        // The invariant decimal separator is used because DoubleHelper.format output is scanned
        // here for its first significant digit.
        char decimalSeparator = ByteBoxing.toChar(NumberFormatInfo.getInvariantInfo().getDecimalSeparator());
        // The sign is set aside and restored at the end, so the scaling below works on the
        // magnitude.
        int sign = this.minorUnit < 0.0 ? 0 : 1;
        this.minorUnit = SystemMath.abs(this.minorUnit);
        int leadingDigit = 1;
        if (this.minorUnit > 1.0) {
            // Above 1 the first character of the formatted value is the leading digit. A step of
            // exactly 1 skips both scans and keeps leadingDigit 1, so it doubles to 2.
            leadingDigit = Int32Helper.parse(CharClass.asString(DoubleHelper.format(this.minorUnit).charAt(0)));
        } else if (this.minorUnit == 0.0) {
            this.minorUnit = 0.0;
        }

        if (this.minorUnit < 1.0) {
            String text = DoubleHelper.format(this.minorUnit);

            // Below 1, leading zeros and the separator are skipped; for example 0.2 yields 2,
            // which scales to 0.5.
            for (int i = 0; i < text.length(); ++i) {
                if (text.charAt(i) != '0' && text.charAt(i) != decimalSeparator) {
                    leadingDigit = Int32Helper.parse(CharClass.asString(text.charAt(i)));
                    break;
                }
            }
        }

        // 1 -> 2, 2 -> 5, 5 -> 10
        if (leadingDigit != 1 && leadingDigit != 5) {
            // Digits other than 1 and 5 (including 2) are scaled by 2.5, so a step of 20 becomes
            // 50.
            this.minorUnit = this.minorUnit * 5.0 / 2.0;
        } else {
            this.minorUnit = 2.0 * this.minorUnit;
        }

        if (sign == 0) {
            this.minorUnit = -this.minorUnit;
        }
    }

    private void roundStepDown() {
        char decimalSeparator = ByteBoxing.toChar(NumberFormatInfo.getInvariantInfo().getDecimalSeparator());
        int sign = this.minorUnit < 0.0 ? 0 : 1;
        this.minorUnit = SystemMath.abs(this.minorUnit);
        int leadingDigit = 1;
        // Same leading-digit scan as roundStepUp; a zero step returns at once and is left at zero.
        if (this.minorUnit > 1.0) {
            leadingDigit = Int32Helper.parse(CharClass.asString(DoubleHelper.format(this.minorUnit).charAt(0)));
        } else if (this.minorUnit == 0.0) {
            this.minorUnit = 0.0;
            return;
        }

        if (this.minorUnit < 1.0) {
            String text = DoubleHelper.format(this.minorUnit);

            for (int i = 0; i < text.length(); ++i) {
                if (text.charAt(i) != '0' && text.charAt(i) != decimalSeparator) {
                    leadingDigit = Int32Helper.parse(CharClass.asString(text.charAt(i)));
                    break;
                }
            }
        }

        // 10 -> 5, 5 -> 2, 2 -> 1
        if (leadingDigit != 1 && leadingDigit != 2) {
            // Digits other than 1 and 2 (including 5) are scaled by 2/5, so 5 becomes 2 and 50
            // becomes 20.
            this.minorUnit = this.minorUnit * 2.0 / 5.0;
        } else {
            this.minorUnit /= 2.0;
        }

        if (sign == 0) {
            this.minorUnit = -this.minorUnit;
        }
    }

    private void updateForSignedRange() {
        // Only same-signed, non-constant data adjust the bounds on this path, and zero counts as
        // nonnegative here. Crossing data go straight to determineScaleMode.
        if (this.dataMin != this.dataMax) {
            if (this.dataMin >= 0.0 && this.dataMax >= 0.0) {
                this.computePositiveAxis();
            } else if (this.dataMin < 0.0 && this.dataMax < 0.0) {
                this.computeNegativeAxis();
            }
        }

        this.determineScaleMode();
    }

    private void computeNegativeAxis() {
        double range = this.dataMin - this.dataMax;
        // minorUnit is taken from the axis major unit, while the tick search below steps by the
        // nice step instead.
        this.minorUnit = this.getAxisRenderer().getAxis().getMajorUnit();
        double[] step = new double[]{0.0};
        double[] bound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(range, step, bound, this.getAxisRenderer());
        double niceStep = step[0];
        double niceBound = bound[0];
        // As with range, both dataMax and range are negative, so the ratio is large when the data
        // lie far below zero.
        if (this.dataMax / range >= 5.0) {
            this.maxScale = this.dataMax;
            this.minScale = this.dataMax + niceBound;
            double stepSize = SystemMath.abs(niceStep);
            int digits = ChartMath.significantDigits(stepSize);
            double edge;
            // step down from zero past the current maximum
            for (edge = 0.0; edge > this.maxScale; edge = SystemMath.round(edge, digits) - stepSize) {
            }

            // When both bounds are automatic, maxScale ends one axis major unit above the first
            // nice step at or below dataMax, and autoMax is cleared for determineScaleMode.
            if (this.autoMin && this.autoMax) {
                this.maxScale = edge + this.minorUnit;
                this.autoMax = false;
            }
        } else {
            if (this.autoMin && this.autoMax) {
                this.autoMax = false;
            }

            this.maxScale = 0.0;
        }
    }

    private void computePositiveAxis() {
        // Unlike the negative case, the span here is measured from the current scale bounds rather
        // than from the data.
        double range = this.maxScale - this.minScale;
        this.minorUnit = this.getAxisRenderer().getAxis().getMajorUnit();
        double[] step = new double[]{0.0};
        double[] bound = new double[]{0.0};
        AxisScaleCalculator.computeNiceScale(range, step, bound, this.getAxisRenderer());
        double niceStep = step[0];
        double niceBound = bound[0];
        if (this.dataMin / range >= 5.0) {
            this.minScale = this.dataMin;
            this.maxScale = this.dataMin + niceBound;
            double stepSize = SystemMath.abs(niceStep);
            int digits = ChartMath.significantDigits(stepSize);
            double edge;
            // step up from zero past the current minimum
            for (edge = 0.0; edge < this.minScale; edge = SystemMath.round(edge, digits) + stepSize) {
            }

            // When both bounds are automatic, minScale ends one axis major unit below the first
            // nice step at or above dataMin, and autoMin is cleared.
            if (this.autoMin && this.autoMax) {
                this.minScale = edge - this.minorUnit;
                this.autoMin = false;
            }
        } else {
            if (this.autoMin && this.autoMax) {
                this.autoMin = false;
            }

            this.minScale = 0.0;
        }
    }

    protected final void removeCloseTicks() {
        // The test is relative: a tick is hidden when its spacing to the neighbour differs from
        // minorUnit by more than one millionth of the step.
        double tolerance = 1.0E-6;

        for (int i = 0; i < this.labelGroups.size(); ++i) {
            // Indices 0 and 1 are compared with the following tick, and later indices with the
            // preceding one. For example, step 10 and ticks [95, 90, 80] (95 being a fixed maximum
            // clamped above 90): index 0 is off by 5, and 5/10 = 0.5, so 95 is hidden.
            if (i - 1 > 0) {
                double deviation = ChartMath.subtractPrecise(this.minorUnit, SystemMath.abs(ChartMath.subtractPrecise(
                        TypeCasts.unbox(this.labelGroups.get_Item(i).getValue(), double.class).doubleValue(),
                        TypeCasts.unbox(this.labelGroups.get_Item(i - 1).getValue(), double.class).doubleValue())));
                if (SystemMath.abs(deviation) / this.minorUnit > tolerance) {
                    this.labelGroups.get_Item(i).setVisible(false);
                }
            } else if (i + 1 < this.labelGroups.size()) {
                double deviation = ChartMath.subtractPrecise(this.minorUnit, SystemMath.abs(ChartMath.subtractPrecise(
                        TypeCasts.unbox(this.labelGroups.get_Item(i).getValue(), double.class).doubleValue(),
                        TypeCasts.unbox(this.labelGroups.get_Item(i + 1).getValue(), double.class).doubleValue())));
                if (SystemMath.abs(deviation) / this.minorUnit > tolerance) {
                    this.labelGroups.get_Item(i).setVisible(false);
                }
            }
        }
    }

    @Override
    public float getCrossPoint() {
        return this.valueToPosition(this.getCrossValue());
    }

    @Override
    public double getCrossValue() {
        // The crossing value starts at the axis setting and is clamped into [min, max]; the min
        // check comes last, so it wins if the bounds are inverted.
        double max = this.maxScale;
        double min = this.minScale;
        double cross = this.getAxisRenderer().getAxis().getCrossAt();
        // A cross type of 1 moves the crossing to the maximum before the clamping.
        if (this.getAxisRenderer().getAxis().getCrossType() == 1) {
            cross = max;
        }

        if (cross > max) {
            cross = max;
        }

        if (cross < min) {
            cross = min;
        }

        // For these two series types the crossing is forced to the minimum, overriding every case
        // above.
        if (this.series.get_Item(0).getSeries().getType() == 78 || this.series.get_Item(0).getSeries().getType() == 79) {
            cross = min;
        }

        return cross;
    }

    @Override
    public List<Float> getMinorTickPositions() {
        List<Float> marks = new List<>();
        float length = this.getLength();
        // The pixel step uses the renderer's minor unit rather than this.minorUnit. For example,
        // length 100, scale 0 to 10 and minor unit 2 give a 20-pixel step.
        float step = (float) (this.getAxisRenderer().getMinorUnit() / (this.maxScale - this.minScale) * length);
        // A zero step would keep the do-while loop below on the same position forever, so it is
        // rejected with an exception.
        if (step == 0.0F) {
            throw new PptxException("MinorTickMarkElement step can't be equal 0");
        } else {
            float start;
            // In normal order marks run from the far end (length) toward 0; with reversed plot
            // order they run from 0 upward. The 20-pixel case gives 100, 80, 60, 40, 20 and 0.
            if (!this.getAxisRenderer().getAxis().isPlotOrderReversed()) {
                start = length;
                step = -step;
            } else {
                start = 0.0F;
            }

            float position = start;

            // The starting mark is always added, and the loop stops at the first position outside
            // [0, length].
            do {
                marks.addItem(position);
                position += step;
            } while (position >= 0.0F && position <= length);

            return marks;
        }
    }

    @Override
    public List<Float> getMajorTickPositions() {
        List<Float> positions = new List<>();

        // The generators leave labelGroups highest-first, so walking it backwards yields positions
        // from the lowest value up, and hidden ticks are skipped.
        for (int i = this.labelGroups.size() - 1; i >= 0; --i) {
            if (this.labelGroups.get_Item(i).isVisible()) {
                positions.addItem(this.valueToPosition(TypeCasts.unbox(this.labelGroups.get_Item(i).getValue(), double.class).doubleValue()));
            }
        }

        return positions;
    }
}
