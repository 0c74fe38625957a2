/*
 * Draws the axes of a 3D chart through an AxisRenderer: a vertical value axis with labels and
 * major and minor ticks, a horizontal category axis with labels, tick marks and stacked
 * multi-level category labels, and a column of labels spread along the depth direction. Each
 * stroke is built as a CompositeShape, passed to drawAxis with an x offset of 0 and a depth
 * coordinate z, and disposed in a finally block. The entry methods derive z from the series wall's
 * depth step, the rotation's depth percent and the first series group's gap depth, and set it to 0
 * when right-angle axes are off. drawValueAxis hands its ticks to drawMajorTicks and
 * drawMinorTicks. drawCategoryAxis hands its marks to drawGridLines and its nested labels to
 * drawMultiLevelLabels, which calls offsetLabels for each node's children.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Has no fields, so all state comes in through the AxisRenderer and ChartAxisModel arguments and
 * each call stands alone.
 */
class ChartAxisPainter {
    /**
     * Draws the axis line up the left edge of the series wall, then for each tick value in
     * extraItems a label and major ticks, and finally minor ticks over the whole wall height. It
     * reads the first series and its first point, so the chart must hold at least one series with
     * at least one point.
     */
    static void drawValueAxis(AxisRenderer axisRenderer, ChartAxisModel axisModel) {
        IRotation3D rot3d = axisModel.getChart().getRotation3D();
        // Masking keeps the low 16 bits, so the rotation is read as an unsigned value from 0 to
        // 65535.
        int rotationY = rot3d.getRotationY() & 0xffff;
        // Example: a depth step of 40 and a depth percent of 150 give 40 * 1.5 = 60.
        float depthStep = axisModel.getSeriesWall().computeDepthStep() * ((rot3d.getDepthPercents() & 0xffff) / 100.0f);
        // The gap is a percent of the scaled depth step: with depthStep 60 and gap depth 150, the
        // gap is 90.
        float gapDepth = depthStep * ((axisModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0f);
        float zValue = 0;
        // Up to 180 degrees of Y rotation the axis is pushed back by one depth step plus the gap
        // (60 + 90 = 150 in the example above); beyond 180 it stays at depth 0.
        if (rotationY <= 180)
            zValue = depthStep + gapDepth;
        // This runs after the rotation check, so without right-angle axes z is 0 at every
        // rotation.
        if (!rot3d.getRightAngleAxes()) {
            zValue = 0;
        }

        ChartWallRenderContext wall = axisModel.getSeriesWall();
        // The wall's Y is used as the bottom edge: the axis line and all tick positions are
        // measured upward from it.
        FloatRectangle seriesWall = new FloatRectangle(wall.getLeft(), wall.getY(), wall.getWidth(), wall.getHeight());
        CompositeShape shape = new CompositeShape();
        try {
            // The line runs from the top of the wall (Y minus height) to its bottom at the wall's
            // left x.
            PointD pt1 = new PointD(seriesWall.getX(), seriesWall.getY() - seriesWall.getHeight());
            PointD tmp = new PointD(seriesWall.getX(), seriesWall.getY());
            shape.addLine(pt1.toPoint(), tmp.toPoint());
            axisRenderer.drawAxis(shape, 0f, zValue);
        } finally {
            if (shape != null) {
                shape.dispose();
            }
        }

        PointD pt = new PointD(seriesWall.getX(), seriesWall.getY());
        // The format code of the first point of the first series becomes the default label format
        // on the general-number-format path.
        String numberFormat = axisModel.getAllSeries().get_Item(0).getPoints().get_Item(0).getFormatCode();
        // Passed to formatLabelValue as its flag argument and never changed in this method.
        boolean textColor = false;

        // The gap between label and axis scales with the axis font size; drawMajorTicks uses the
        // same scaleLabelMargin value as its tick length.
        float txtMargin = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getFontSize());
        // Label boxes are plotLeft wide and start here, so each box ends txtMargin to the left of
        // the axis. Example: wall x 120, plotLeft 80, margin 6 give a box from 34 to 114.
        float axisPosition = (pt.getX() - axisRenderer.plotLeft) - txtMargin;

        List extraItems = axisRenderer.extraItems;
        // On a logarithmic axis the bounds and major unit are moved into log space, so they can be
        // compared directly with the stored extra item values.
        double max = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMaxValue()) : axisRenderer.getMaxValue();
        double min = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMinValue()) : axisRenderer.getMinValue();
        double majorUnit = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMajorUnit()) : axisRenderer.getMajorUnit();

        // Each extra item is a boxed double holding one tick value in the same space as min and
        // max.
        for (int i = 0; i < axisRenderer.extraItems.size(); i++) {
            double value = TypeCasts.checkNotNull(axisRenderer.extraItems.get_Item(i), double.class).doubleValue();
            // The label shows the value in data units, so log values are mapped back before
            // formatting.
            double extraItemValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.fromLogScale(value) : value;
            // Only values one major unit away from their neighbour get a tick
            boolean suitableTick;
            // Items from index 2 on are compared with the previous item; items 0 and 1 are
            // compared with the next item when there is one; a lone item always gets a tick. The
            // comparison is exact equality after subtractPrecise.
            if (i - 1 > 0) {
                double previousValue = TypeCasts.checkNotNull(extraItems.get_Item(i - 1), double.class).doubleValue();
                double delta = SystemMath.abs(ChartMath.subtractPrecise(value, previousValue));
                suitableTick = delta == majorUnit;
            } else if (i + 1 < extraItems.size()) {
                double nextValue = TypeCasts.checkNotNull(extraItems.get_Item(i + 1), double.class).doubleValue();
                double delta = SystemMath.abs(ChartMath.subtractPrecise(value, nextValue));
                suitableTick = delta == majorUnit;
            } else {
                suitableTick = true;
            }

            if (suitableTick) {
                // Fraction of the range times wall height. Example: min 0, max 100, value 25,
                // height 200 give an offset of 50.
                float offsetY = (float) ((value - min) / (max - min) * axisModel.getSeriesWall().getHeight());
                float yValue;
                if (!axisRenderer.getAxis().isPlotOrderReversed()) {
                    // Normal order measures up from the bottom: with bottom 300 the tick sits at
                    // 250.
                    yValue = pt.getY() - offsetY;
                } else {
                    // Reversed order measures down from the top: 300 - 200 + 50 = 150.
                    yValue = pt.getY() - wall.getHeight() + offsetY;
                }

                // Tick label position 3 suppresses the label only; the major tick below is still
                // drawn.
                if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
                    // For chart type 73 the first series' own type decides whether the axis is
                    // percent stacked.
                    int tickLabelAxisType = axisModel.getChart().getType() != 73 ? axisModel.getChart().getType() : axisModel.getChart().getChartData().getSeries().get_Item(0).getType();
                    if (ChartTypeCharacterizer.isPercentStacked(tickLabelAxisType)) {
                        // Percent-stacked values are divided by 100 and shown with "0%", so a tick
                        // value of 25 reads as 25%. The format change persists for the following
                        // items.
                        extraItemValue /= 100.0;
                        numberFormat = "0%";
                    }

                    // Log values were already mapped back to data units, so only linear values get
                    // the display unit scale.
                    double labelValue = axisRenderer.getAxis().isLogarithmic() ? extraItemValue : extraItemValue * AxisLabelLayout.getLabelUnitScale(axisRenderer);
                    // The axis fill is the default text color; getTextColor may replace it
                    // depending on the value and format, and the result is copied into
                    // nodeTextColor.
                    ArgbColor nodeTextColor = axisRenderer.createAxisFill().cloneValue();
                    String numberText;
                    // The general-number-format path formats with the first point's format code;
                    // the other path lets formatAxisLabel use the axis's own settings.
                    if (axisRenderer.getGeneralNumberFormat()) {
                        numberText = ChartDataLabelRenderer.formatLabelValue(labelValue, numberFormat, textColor);
                        ChartDataLabelRenderer.getTextColor(labelValue, numberFormat, nodeTextColor.cloneValue()).copyTo(nodeTextColor);
                    } else {
                        numberText = AxisLabelLayout.formatAxisLabel(labelValue, axisRenderer);
                        ChartDataLabelRenderer.getTextColor(labelValue, axisRenderer.getAxis().getNumberFormat(), nodeTextColor.cloneValue()).copyTo(nodeTextColor);
                    }

                    // The box is plotTop tall and is shifted up by half of it to centre on the
                    // tick: yValue 250 with plotTop 20 gives a box from 240 to 260.
                    float axisLabelY = yValue - (axisRenderer.plotTop / 2.0f);
                    Chart3DLabelRenderer.drawLabel(new FloatRectangle(axisPosition, axisLabelY, axisRenderer.plotLeft, axisRenderer.plotTop).copy(), numberText, axisRenderer.getLabelRotation(), axisRenderer.getAxisShape(), nodeTextColor.cloneValue(), 1, 2, axisModel, zValue);
                }

                drawMajorTicks(pt.getX(), yValue, axisRenderer, zValue);
            }
        }

        // Minor ticks cover the full wall from its top (y1) to its bottom (y2), independent of
        // which major ticks were kept.
        drawMinorTicks(pt.getX(), pt.getY() - wall.getHeight(), pt.getY(), axisRenderer, zValue, seriesWall.copy());
    }

    /**
     * Draws one major tick at (x, y). Mark value 2 or an invisible axis draws nothing; any mark
     * value other than 0, 1 or 3 also leaves both flags false and draws nothing.
     */
    private static void drawMajorTicks(float x, float y, AxisRenderer axisRenderer, float z) {
        if (axisRenderer.getAxis().getMajorTickMark() == 2 || !axisRenderer.getAxis().isVisible())
            return;

        ChartAxisModel chart = axisRenderer.getChartContext();

        boolean majorExternalTicks1 = false;
        boolean majorExternalTicks2 = false;

        switch (axisRenderer.getAxis().getMajorTickMark()) {
            case 1:
                // Mark 1 puts the tick on the right of x when the axis is left of the wall's
                // centre, and on the left otherwise.
                majorExternalTicks1 = true;
                if (x > chart.getSeriesWall().getCenterX()) {
                    majorExternalTicks1 = false;
                    majorExternalTicks2 = true;
                }
                break;

            case 3:
                // Mark 3 is the mirror of mark 1: left of x for an axis left of centre, right of x
                // otherwise.
                majorExternalTicks2 = true;
                if (x > chart.getSeriesWall().getCenterX()) {
                    majorExternalTicks2 = false;
                    majorExternalTicks1 = true;
                }
                break;

            case 0:
                // Mark 0 draws on both sides, giving one tick that crosses the axis.
                majorExternalTicks1 = true;
                majorExternalTicks2 = true;
                break;
        }

        float tickLenAxis = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getFontSize());

        if (majorExternalTicks1) {
            CompositeShape shape = new CompositeShape();
            try {
                // Right-hand tick from x to x plus the tick length; the left-hand one below ends
                // at x.
                shape.addLine(x, y, x + tickLenAxis, y);
                axisRenderer.drawAxis(shape, 0f, z);
            } finally {
                if (shape != null) {
                    shape.dispose();
                }
            }
        }

        if (majorExternalTicks2) {
            CompositeShape shape = new CompositeShape();
            try {
                shape.addLine(x - tickLenAxis, y, x, y);
                axisRenderer.drawAxis(shape, 0f, z);
            } finally {
                if (shape != null) {
                    shape.dispose();
                }
            }
        }
    }

    /**
     * Draws minor ticks at (x, y) from one end of the span [y1, y2] toward the other, using the
     * same side rules as drawMajorTicks but the shorter scaleLabelOffset length.
     */
    private static void drawMinorTicks(float x, float y1, float y2, AxisRenderer axisRenderer, float z, FloatRectangle seriesWall) {
        if (axisRenderer.getAxis().getMinorTickMark() == 2 || !axisRenderer.getAxis().isVisible())
            return;

        ChartAxisModel chart = axisRenderer.getChartContext();

        boolean minorExternalTicks1 = false;
        boolean minorExternalTicks2 = false;

        switch (axisRenderer.getAxis().getMinorTickMark()) {
            case 1:
                minorExternalTicks1 = true;
                if (x > chart.getSeriesWall().getCenterX()) {
                    minorExternalTicks1 = false;
                    minorExternalTicks2 = true;
                }
                break;

            case 3:
                minorExternalTicks2 = true;
                if (x > chart.getSeriesWall().getCenterX()) {
                    minorExternalTicks2 = false;
                    minorExternalTicks1 = true;
                }
                break;

            case 0:
                minorExternalTicks1 = true;
                minorExternalTicks2 = true;
                break;
        }

        // Pixel spacing is the minor unit's share of the range times the span. Example: minor unit
        // 5, range 0 to 100, span 200 give 10 pixels.
        float step = (float) (axisRenderer.getMinorUnit() / (axisRenderer.getMaxValue() - axisRenderer.getMinValue()) * (y2 - y1));
        float start = y1;
        if (!axisRenderer.getAxis().isPlotOrderReversed()) {
            // In normal order ticks start at the bottom and move up, so the step turns negative;
            // reversed order starts at the top and moves down.
            start = y2;
            step = -step;
        }

        float y = start;

        float ticklen = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getFontSize());
        // The do-while draws the starting tick before any bounds check, then continues while y
        // stays within [y1, y2]; in the example ticks fall at 300, 290 and so on up to the top.
        do {
            if (minorExternalTicks1) {
                CompositeShape shape = new CompositeShape();
                try {
                    shape.addLine(x, y, x + ticklen, y);
                    axisRenderer.drawAxis(shape, 0f, z);
                } finally {
                    if (shape != null) {
                        shape.dispose();
                    }
                }
            }
            if (minorExternalTicks2) {
                CompositeShape shape = new CompositeShape();
                try {
                    shape.addLine(x - ticklen, y, x, y);
                    axisRenderer.drawAxis(shape, 0f, z);
                } finally {
                    if (shape != null) {
                        shape.dispose();
                    }
                }
            }
            y += step;
        } while (y1 <= y && y <= y2);
    }

    /**
     * Draws one label per extra item at a fixed x and y, spreading the labels along the depth axis
     * by giving each its own z. categoryCount is not read.
     */
    static void drawTickLabels(AxisRenderer chartCategoryAxisRenderer, ChartAxisModel axis, int categoryCount) {
        double maxDblVal = axis.getPrimaryCrossAxis().getScaledMaxValue();
        double minDblVal = axis.getPrimaryCrossAxis().getScaledMinValue();

        // The cross axis's base value is turned into a distance from whichever end is the start:
        // from the minimum in normal order, from the maximum in reversed order.
        double minReserve = axis.getPrimaryCrossAxis().getBaseValue();
        double decrement;
        if (axis.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
            decrement = maxDblVal - minReserve;
        else
            decrement = minReserve - minDblVal;

        // Pixel offset of the crossing. Example: range -50 to 50, base 0, wall height 200 give 50
        // / 100 * 200 = 100.
        int crossAt = TypeCasts.toInt32(decrement / (maxDblVal - minDblVal) * axis.getSeriesWall().getHeight(), 14);
        IRotation3D rot3d = axis.getChart().getRotation3D();
        float rotationY = rot3d.getRotationY() & 0xffff;

        // Labels sit at the wall's right edge by default.
        float txtOffsetX = axis.getSeriesWall().getLeft() + axis.getSeriesWall().getWidth();
        float txtOffsetY = axis.getSeriesWall().getY();
        float txtMargin = chartCategoryAxisRenderer.getTickLabelPosition();

        if (rotationY > 180) {
            // When turned past 180 degrees the labels move left of the wall by one label width
            // (plotLeft) plus the margin.
            txtOffsetX = axis.getSeriesWall().getLeft() - chartCategoryAxisRenderer.plotLeft - txtMargin;
        }

        if (chartCategoryAxisRenderer.getAxis().getTickLabelPosition() == 2) {
            // Tick label position 2 lifts the labels by the crossing offset, to the line where the
            // cross axis crosses.
            txtOffsetY -= crossAt;
        }

        float depthPercents = (rot3d.getDepthPercents() & 0xffff) / 100.0f;
        float gapDepth = (axis.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0f;
        // widthDpth times (1 + gap) gives back depth times depth percent, so cntrWidth is the
        // scaled wall depth. Example: depth 100, depth percent 1.5, gap 0.5 give widthDpth 100 and
        // cntrWidth 150.
        float widthDpth = axis.getSeriesWall().getDepth() * depthPercents / (1.0f + gapDepth);
        float cntrWidth = widthDpth + (widthDpth * gapDepth);
        // Equal depth slot per label: 150 over 3 items gives 50.
        float zStep = (cntrWidth) / (chartCategoryAxisRenderer.extraItems.size());

        for (int counter = 0; counter < chartCategoryAxisRenderer.extraItems.size(); counter++) {
            // Labels sit at slot centres: 25, 75 and 125 in the example.
            float z = zStep / 2 + zStep * counter;
            if (!rot3d.getRightAngleAxes())
                z = -(zStep / 2 + zStep * (chartCategoryAxisRenderer.extraItems.size() - 1 - counter));

            if (rotationY > 180)
                z = zStep * (counter + 1);

            int newCounter = counter;
            if (!chartCategoryAxisRenderer.getAxis().isPlotOrderReversed())
                newCounter = chartCategoryAxisRenderer.extraItems.size() - 1 - counter;

            String numberText = AxisLabelLayout.formatAxisLabel(chartCategoryAxisRenderer.extraItems.get_Item(newCounter), chartCategoryAxisRenderer);

            // Drawn unless position 3 hides labels or the item index is not a multiple of the tick
            // label spacing; with spacing 2 items 0, 2 and 4 are drawn. The box is rounded to
            // whole pixels first.
            if (!(chartCategoryAxisRenderer.getAxis().getTickLabelPosition() == 3 || newCounter % chartCategoryAxisRenderer.getTickLabelSpacing() != 0))
                Chart3DLabelRenderer.drawLabel(FloatRectangle.fromIntRectangle(IntRectangle.round(new FloatRectangle(txtOffsetX, txtOffsetY, chartCategoryAxisRenderer.plotLeft, chartCategoryAxisRenderer.plotTop).copy())).copy(), numberText, chartCategoryAxisRenderer.getLabelRotation(), chartCategoryAxisRenderer.getAxisShape(), chartCategoryAxisRenderer.createAxisFill().cloneValue(), 1, 2, axis, z);
        }
    }

    /**
     * Draws the category axis line, one label per category slot, the tick marks via drawGridLines
     * and, when the categories have levels, nested labels via drawMultiLevelLabels. It throws
     * NotImplementedException for category axis type 1, for a non-zero crossing offset and for
     * layouts where categories do not sit between ticks.
     */
    static void drawCategoryAxis(int categoryCount, IntRectangle rect, boolean drawTickLabelsOnly, AxisRenderer chartCategoryAxisRenderer, ChartAxisModel axis) {
        IRotation3D rot = axis.getChart().getRotation3D();
        // Not masked, so a negative X rotation stays negative; its sign chooses above or below
        // placement throughout.
        float rotationX = rot.getRotationX();

        float depthStep = axis.getSeriesWall().computeDepthStep() * ((rot.getDepthPercents() & 0xffff) / 100.0f);
        float gapDepth = depthStep * ((axis.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0f);
        ChartWallRenderContext tmp = axis.getSeriesWall();
        FloatRectangle seriesWall = new FloatRectangle(tmp.getLeft(), tmp.getY(), tmp.getWidth(), tmp.getHeight());
        // Same depth rule as drawValueAxis except that no Y rotation check is made.
        float z = depthStep + gapDepth;

        if (!axis.getChart().getRotation3D().getRightAngleAxes()) {
            z = 0;
        }

        if (chartCategoryAxisRenderer.getAxis().getCategoryAxisType() == 1) {
            throw new NotImplementedException("CategoryAxisType.Date is not implemented");
        }

        // pt and max are the bottom-left and bottom-right corners of the wall.
        PointD pt = new PointD(axis.getSeriesWall().getLeft(), axis.getSeriesWall().getY());
        PointD max = new PointD(axis.getSeriesWall().getLeft() + axis.getSeriesWall().getWidth(), axis.getSeriesWall().getY());

        double maxDblVal = axis.getPrimaryCrossAxis().getScaledMaxValue();
        double minDblVal = axis.getPrimaryCrossAxis().getScaledMinValue();

        // True when the cross axis's minimum equals its crossing value; it is read only to choose
        // the negative-X-rotation label placement.
        boolean hasMinReserve = axis.getPrimaryCrossAxis().getMinValue() == axis.getPrimaryCrossAxis().getCrossAt();
        double minReserve = axis.getPrimaryCrossAxis().getBaseValue();
        double decrement;
        if (axis.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
            decrement = maxDblVal - minReserve;
        } else {
            decrement = minReserve - minDblVal;
        }

        // crossAt is the cross axis's crossing value scaled into pixels. Example: range 0..100,
        // crossing at 10, extent 200 gives 20. Any non-zero result throws below, so crossAt is 0
        // for the rest of this method.
        int crossAt = TypeCasts.toInt32(decrement / (maxDblVal - minDblVal) * axis.getSeriesWall().getHeight(), 14);
        if (crossAt != 0) {
            throw new NotImplementedException("Not implemeted rendering of Axis Category crossAt!=0");
        }

        // The axis line along the wall's bottom edge is drawn only for non-negative X rotation.
        if (rotationX >= 0) {
            CompositeShape shape = new CompositeShape();
            try {
                shape.addLine(tmp.getLeft(), tmp.getY(), tmp.getLeft() + tmp.getWidth(), tmp.getY());
                chartCategoryAxisRenderer.drawAxis(shape, 0f, z);
            } finally {
                if (shape != null) {
                    shape.dispose();
                }
            }
        }

        if (chartCategoryAxisRenderer.getAxis().getTickLabelPosition() == 2) {
            pt.setY(pt.getY() - crossAt);
            max.setY(max.getY() - crossAt);
        }

        List nodes = axis.getCategories();
        // The renderer's tick label position value is used as a base gap in pixels.
        float labelMargin = chartCategoryAxisRenderer.getTickLabelPosition();

        if (chartCategoryAxisRenderer.getAxis().getTickLabelPosition() != 3) {
            float fontAxisSize = chartCategoryAxisRenderer.createShape().getFontSize();
            // When labels are shown the gap grows by the font-scaled margin and offset. Example:
            // base 4, margin 6, offset 3 give 13.
            labelMargin += AxisLabelLayout.scaleLabelMargin(fontAxisSize) + AxisLabelLayout.scaleLabelOffset(fontAxisSize);
        }

        // Categories sit in slots between ticks when the axis is set between categories or the
        // chart has a data table.
        boolean bOffset = chartCategoryAxisRenderer.isBetweenCategories() || axis.getChart().hasDataTable();

        // Slots need one tick span per category; on-tick layout needs one fewer, but never fewer
        // than 1. Example: 5 categories give 5 or 4 spans, and 1 category gives 1 either way.
        int tickCount = bOffset ? categoryCount : (categoryCount - 1 == 0 ? 1 : categoryCount - 1);

        PointD maxA = new PointD(axis.getSeriesWall().getLeft(), axis.getSeriesWall().getY());
        // Width of one span: a 400-pixel wall with 5 spans gives 80.
        float tickSize = seriesWall.getWidth() / tickCount;

        for (int tickPos = 0; tickPos < categoryCount; tickPos++) {
            // tickPos is the slot on screen and drawPos the category shown in it; reversed order
            // puts the last category in slot 0.
            int drawPos = tickPos;

            if (chartCategoryAxisRenderer.getAxis().isPlotOrderReversed()) {
                drawPos = categoryCount - 1 - tickPos;
            }

            String numberFormatString = StringHelper.EMPTY;
            ArgbColor nodeTextColor = chartCategoryAxisRenderer.createAxisFill().cloneValue();

            // Categories beyond the extra items keep an empty label and the default axis fill
            // color.
            if (drawPos < chartCategoryAxisRenderer.extraItems.size()) {
                numberFormatString = AxisLabelLayout.formatAxisLabel(chartCategoryAxisRenderer.extraItems.get_Item(drawPos), chartCategoryAxisRenderer);
                ChartDataLabelRenderer.getTextColor(chartCategoryAxisRenderer.extraItems.get_Item(drawPos), chartCategoryAxisRenderer.getAxis().getNumberFormat(), nodeTextColor.cloneValue()).copyTo(nodeTextColor);

                if (chartCategoryAxisRenderer.getGeneralNumberFormat() && nodes.size() > 0) {
                    String labelText = drawPos < nodes.size() ? ((CategoryTreeNode) nodes.get_Item(drawPos)).getLabel() : StringHelper.EMPTY;
                    boolean textColor = drawPos < nodes.size() ? ((CategoryTreeNode) nodes.get_Item(drawPos)).isExpanded() : false;
                    // With the general number format and category nodes present, the text and
                    // color come from formatLabelValue and getTextColor given the node's label and
                    // expanded flag; a drawPos beyond the nodes passes an empty label and false.
                    numberFormatString = ChartDataLabelRenderer.formatLabelValue(chartCategoryAxisRenderer.extraItems.get_Item(drawPos), labelText, textColor);
                    ChartDataLabelRenderer.getTextColor(chartCategoryAxisRenderer.extraItems.get_Item(drawPos), labelText, nodeTextColor.cloneValue()).copyTo(nodeTextColor);
                }
            }

            // Same visibility rule as drawTickLabels: position 3 hides labels, and only indexes
            // that are multiples of the label spacing are drawn.
            if (!(chartCategoryAxisRenderer.getAxis().getTickLabelPosition() == 3 || drawPos % chartCategoryAxisRenderer.getTickLabelSpacing() != 0)) {
                PointD tmpPos;
                FloatRectangle rctLabel = new FloatRectangle(0, 0, 0f, 0f);
                if (!bOffset) {
                    // Only the slot layout is placed here, so every label drawn below comes from
                    // the branches that follow.
                    throw new NotImplementedException("Not Implemented rendering of Bar Axis Categories");
                } else {
                    if (rotationX >= 0) {
                        // Below the bottom edge, one slot wide and plotWidth tall. Example: maxA x
                        // 100, tickSize 80, tickPos 2 give x 260. A negative span starts the box
                        // from the slot's far end.
                        rctLabel.setX(tickSize < 0 ? maxA.getX() + (tickPos + 1) * tickSize : maxA.getX() + tickPos * tickSize);
                        rctLabel.setY(maxA.getY() + labelMargin);
                        rctLabel.setWidth(SystemMath.abs(tickSize));
                        rctLabel.setHeight(chartCategoryAxisRenderer.plotWidth);
                    } else if ((rotationX < 0) && !hasMinReserve && chartCategoryAxisRenderer.getAxis().getTickLabelPosition() == 2) {
                        rctLabel.setX(tickSize > 0 ? maxA.getX() + tickPos * tickSize : maxA.getX() + (tickPos + 1) * tickSize);
                        rctLabel.setY(maxA.getY() - chartCategoryAxisRenderer.plotWidth - labelMargin);
                        rctLabel.setWidth(SystemMath.abs(tickSize));
                        rctLabel.setHeight(chartCategoryAxisRenderer.plotWidth);
                    }
                }

                int finalRotation = chartCategoryAxisRenderer.getLabelRotation();
                if (!rot.getRightAngleAxes()) {
                    // Without right-angle axes the label rotation is limited by the X rotation and half the perspective
                    int rotFinX = TypeCasts.toInt32(SystemMath.min(rotationX, SystemMath.min(chartCategoryAxisRenderer.getLabelRotation(), (rot.getPerspective() & 0xff) / 2)), 13);
                    int rotFinY = TypeCasts.toInt32(SystemMath.max(rotationX, SystemMath.max(chartCategoryAxisRenderer.getLabelRotation(), (rot.getPerspective() & 0xff) / 2)), 13);
                    // Example: X rotation 20, label rotation 45, perspective 30 give min(20, 45,
                    // 15) = 15 and max(20, 45, 15) = 45; the larger magnitude wins, so 45 is used.
                    if (SystemMath.abs(rotFinX) > SystemMath.abs(rotFinY)) {
                        finalRotation = rotFinX;
                    } else {
                        finalRotation = rotFinY;
                    }
                }

                if (finalRotation == 0) {
                    // Unrotated labels use the slot box directly, rounded to whole pixels, with
                    // alignment value 1.
                    Chart3DLabelRenderer.drawLabel(FloatRectangle.fromIntRectangle(IntRectangle.round(rctLabel.copy())).copy(), numberFormatString, finalRotation, chartCategoryAxisRenderer.getAxisShape(), nodeTextColor.cloneValue(), 1, 2, axis, z);
                } else {
                    // Rotated labels are measured to place them within their category slot
                    tmpPos = rctLabel.getLocation().toPoint();
                    SizeF szMax = new SizeF();
                    // A throwaway canvas on a 1 by 1 ArcPath is used only to measure the text; the
                    // canvas is disposed before the path it was built from.
                    ArcPath gp = new ArcPath(1, 1);
                    try {
                        Canvas g = Canvas.fromPath(gp);
                        try {
                            new StringFormat(StringFormat.createGenericTypographic()).setDigitSubstitution(3);
                            g.measureString(numberFormatString, chartCategoryAxisRenderer.createShape(), tmpPos.toPoint(), new StringFormat(StringFormat.createGenericTypographic())).copyTo(szMax);
                        } finally {
                            if (g != null) {
                                g.dispose();
                            }
                        }
                    } finally {
                        if (gp != null) {
                            gp.dispose();
                        }
                    }

                    double radAngle = SystemMath.abs(finalRotation) / 180.0 * 3.141592653589793;
                    // Horizontal extent of the rotated text: w cos a + h sin a. Example: 60 by 10
                    // text at 30 degrees gives 60 * 0.866 + 10 * 0.5 = 56.96.
                    float newWidth = (float) (szMax.getWidth() * SystemMath.cos(radAngle) + szMax.getHeight() * SystemMath.sin(radAngle));
                    // The box passed to drawLabel keeps the unrotated text size; newWidth only
                    // shifts x.
                    float newHeight = szMax.getWidth();
                    float newHeight2 = szMax.getHeight();
                    float newX = tmpPos.getX();
                    float newY = tmpPos.getY();
                    // Only axis position 0 adjusts x; for other positions the label starts at the
                    // slot's left edge.
                    if (chartCategoryAxisRenderer.getAxis().getPosition() == 0) {
                        if (finalRotation > 0) {
                            if (finalRotation == 90 || finalRotation == -90) {
                                // At plus or minus 90 degrees the rotated extent is centred on the
                                // slot.
                                newX = tmpPos.getX() + tickSize / 2.0f - newWidth / 2.0f;
                            } else {
                                // Other positive angles end at the slot centre: 260 + 40 - 56.96 =
                                // 243.04 in the example.
                                newX = tmpPos.getX() + tickSize / 2.0f - newWidth;
                            }
                        } else if (finalRotation == 0) {
                            newX = tmpPos.getX() + tickSize / 2.0f - newWidth / 2.0f;
                        } else {
                            // Negative angles start at the slot centre.
                            newX = tmpPos.getX() + tickSize / 2.0f;
                        }
                    }

                    // Alignment passed to drawLabel: 2 for positive angles, 0 for negative ones, 1
                    // otherwise, the same 1 the unrotated path uses.
                    int angleLabel = 1;

                    if (finalRotation > 0)
                        angleLabel = 2;
                    else if (finalRotation < 0)
                        angleLabel = 0;

                    Chart3DLabelRenderer.drawLabel(new FloatRectangle(new PointD(newX, newY), new SizeF(newHeight, newHeight2)), numberFormatString, finalRotation, chartCategoryAxisRenderer.getAxisShape(), nodeTextColor.cloneValue(), angleLabel, 2, axis, z);
                }
            }

        }

        // Tick marks are drawn after all labels, with a copy of the wall rectangle.
        drawGridLines(crossAt, categoryCount, chartCategoryAxisRenderer, z, seriesWall.copy());

        List[] vNodes = axis.getMultiLevelCategories();

        float txtY = pt.getY();
        int textFormat = 1;

        // Nested labels need level lists, at least one category and visible labels.
        if (vNodes != null && vNodes.length > 0 && nodes.size() > 0 && chartCategoryAxisRenderer.getAxis().getTickLabelPosition() != 3) {
            float x;
            if (!chartCategoryAxisRenderer.getAxis().isPlotOrderReversed()) {
                // The first level starts at the left edge, or at the right edge in reversed order,
                // matching the slot order used above.
                x = pt.getX();
            } else {
                x = max.getX();
            }

            // The starting line lies below the bottom edge by one margin per level plus one, plus
            // plotTop. Example: Y 300, margin 13, 2 levels, plotTop 20 give 300 + 39 + 20 = 359.
            float y = txtY + labelMargin * (vNodes.length + 1) + chartCategoryAxisRenderer.plotTop;
            // xMin holds a y coordinate: the bottom edge, where each separator line drawn by
            // drawMultiLevelLabels starts.
            float xMin = txtY;
            boolean below = false;
            // pt and max start on the same Y and are shifted by the same amount, so this compares
            // the two ends of the axis line.
            if (pt.getY() == max.getY()) {
                drawMultiLevelLabels(vNodes, x, y, labelMargin, below, tickSize, textFormat, xMin, rect.copy(), drawTickLabelsOnly, chartCategoryAxisRenderer, z);
            }
        }
    }

    /**
     * Draws each level of category nodes along one row: a label centred over the node's span of
     * leaf categories and vertical separator lines, then moves the row by the level's measured
     * height. Levels stack upward from y when below is false and downward when it is true.
     */
    static void drawMultiLevelLabels(List<CategoryTreeNode>[] vNodes, float x, float y, float labelMargin, boolean below, double tickSize, int textFormat, float xMin, IntRectangle rect, boolean drawTickLabelsOnly, AxisRenderer chartCategoryAxisRenderer, float zPos) {
        int levelIndex = 0;
        float yOffset = y;
        for (int counter = 0; counter < vNodes.length; ++counter) {
            List nodes = vNodes[counter];
            SizeF sfLabels = new SizeF(0, 0);

            if (drawTickLabelsOnly) {
                // The measuring area is shared among the level's nodes, across the height when
                // only tick labels are drawn and across the width otherwise; the other side gets
                // half the rectangle.
                sfLabels.setHeight((float) rect.getHeight() / nodes.size());
                sfLabels.setWidth(rect.getWidth() * 0.5f);
            } else {
                sfLabels.setWidth((float) rect.getWidth() / nodes.size());
                sfLabels.setHeight(rect.getHeight() * 0.5f);
            }

            // The measured size is used crosswise below: its height is the horizontal label size
            // and its width is the row's vertical extent.
            SizeF szTmp = AxisLabelLayout.measureLabelGroup(nodes, levelIndex, sfLabels.copy(), chartCategoryAxisRenderer).toSizeF();

            float currX = x;
            for (int i = 0; i < nodes.size(); i++) {
                CategoryTreeNode currItem = (CategoryTreeNode) nodes.get_Item(i);
                String numberFormatString = ChartDataLabelRenderer.formatLabelValue(currItem.getValue(), currItem.getLabel(), currItem.isExpanded());
                double countChildren = AxisLabelLayout.countLeafItems(currItem);
                // A node spans one tick per leaf category. Example: 3 leaves with tickSize 80 give
                // 240.
                float labelWidth = (float) (countChildren * tickSize);
                // The label is centred in the node's span: currX + 120 - h / 2 in the example, or
                // measured leftward from currX in reversed order.
                float xpos = !chartCategoryAxisRenderer.getAxis().isPlotOrderReversed() ? (float) (currX + labelWidth / 2.0 - szTmp.getHeight() / 2.0) : (float) (currX - labelWidth / 2.0 - szTmp.getHeight() / 2.0);
                // With below false the box ends on the row line and extends up by the row extent.
                float ypos = below ? yOffset : yOffset - szTmp.getWidth();
                Chart3DLabelRenderer.drawLabel(FloatRectangle.fromIntRectangle(IntRectangle.round(new FloatRectangle(xpos, ypos, szTmp.getHeight(), szTmp.getWidth()).copy())).copy(), numberFormatString, chartCategoryAxisRenderer.getLabelRotation(), chartCategoryAxisRenderer.getAxisShape(), chartCategoryAxisRenderer.createAxisFill().cloneValue(), 1, textFormat, chartCategoryAxisRenderer.getChartContext(), zPos);
                CompositeShape shape = new CompositeShape();
                try {
                    // Separator at the start of each node, from xMin to the current row line.
                    shape.addLine(currX, xMin, currX, yOffset);
                    chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                } finally {
                    if (shape != null) {
                        shape.dispose();
                    }
                }

                if (chartCategoryAxisRenderer.getAxis().getMajorTickMark() != 2) {
                    float yMin = yOffset;
                    // yMax is the row's far edge, one margin plus the row extent away from
                    // yOffset.
                    float yMax = below ? yOffset + (labelMargin + szTmp.getWidth()) : yOffset - (labelMargin + szTmp.getWidth());

                    offsetLabels(currItem.getChildren(), currX, xMin, yMax, tickSize, chartCategoryAxisRenderer);
                }

                // currX moves past the node so the next node starts where this one ends.
                if (!chartCategoryAxisRenderer.getAxis().isPlotOrderReversed())
                    currX += labelWidth;
                else
                    currX -= labelWidth;
            }

            // A closing separator is drawn after the last node of the level.
            CompositeShape shape = new CompositeShape();
            try {
                shape.addLine(currX, xMin, currX, yOffset);
                chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
            } finally {
                if (shape != null) {
                    shape.dispose();
                }
            }

            // The next level is offset by one margin plus this level's extent, so levels never
            // overlap.
            if (below)
                yOffset += labelMargin + szTmp.getWidth();
            else
                yOffset -= labelMargin + szTmp.getWidth();
        }
    }

    /**
     * Walks the child nodes in order and advances a running x by each child's leaf count times
     * tickSize, to the right or to the left in reversed order.
     */
    private static void offsetLabels(List<CategoryTreeNode> node, float x, float xMin, float xMax, double tickSize, AxisRenderer chartCategoryAxisRenderer) {
        float i = x;
        for (int counter = 0; counter < node.size(); ++counter) {
            CategoryTreeNode currItem = node.get_Item(counter);
            double countChildren = AxisLabelLayout.countLeafItems(currItem);
            float labelWidth = (float) (countChildren * tickSize);
            if (!chartCategoryAxisRenderer.getAxis().isPlotOrderReversed())
                i += labelWidth;
            else
                i -= labelWidth;
        }

    }

    /**
     * Draws the category tick marks along the wall's bottom edge: major marks every
     * tickMarkSpacing spans and minor marks half a spacing after each. It returns early when both
     * marks are 2 or the axis is hidden, and throws for axis index 4.
     */
    private static void drawGridLines(int crossAt, int categoryCount, AxisRenderer chartCategoryAxisRenderer, float zPos, FloatRectangle seriesWall) {
        ChartAxisModel axis = chartCategoryAxisRenderer.getChartContext();
        if (chartCategoryAxisRenderer.getAxis().getMajorTickMark() == 2 && chartCategoryAxisRenderer.getAxis().getMinorTickMark() == 2 || !chartCategoryAxisRenderer.getAxis().isVisible())
            return;

        float rotationX = axis.getChart().getRotation3D().getRotationX();
        // Major marks use the scaleLabelMargin length and minor marks the shorter
        // scaleLabelOffset, both from the axis font size.
        float initTickSize = AxisLabelLayout.scaleLabelMargin(chartCategoryAxisRenderer.createShape().getFontSize());
        float tickLen = AxisLabelLayout.scaleLabelOffset(chartCategoryAxisRenderer.createShape().getFontSize());
        boolean bOffset = chartCategoryAxisRenderer.isBetweenCategories() || chartCategoryAxisRenderer.getChartContext().getChart().hasDataTable();

        PointD.EMPTY.toPoint();

        if (chartCategoryAxisRenderer.getAxisIndex() == 4)
            throw new NotImplementedException("axisRenderContext.AxisType == ChartAxisType.Series");

        PointD max = new PointD(axis.getSeriesWall().getLeft(), axis.getSeriesWall().getY());
        // Same span count as in drawCategoryAxis.
        int tickCount = bOffset ? categoryCount : (categoryCount - 1 == 0 ? 1 : categoryCount - 1);

        // With a negative X rotation a positive crossing offset is moved into max and cleared, so
        // the loop below runs a single pass.
        if (rotationX < 0 && crossAt > 0) {
            max.setY(max.getY() - crossAt);
            crossAt = 0;
        }

        PointD minEnd = new PointD();
        PointD maxEnd = new PointD();

        if (!chartCategoryAxisRenderer.getAxis().isPlotOrderReversed()) {
            // minEnd is where marks start in reading order and maxEnd where they stop; reversed
            // order swaps them.
            minEnd = new PointD(axis.getSeriesWall().getLeft(), axis.getSeriesWall().getY());
            maxEnd = new PointD(axis.getSeriesWall().getLeft() + axis.getSeriesWall().getWidth(), axis.getSeriesWall().getY());
        } else {
            minEnd = new PointD(axis.getSeriesWall().getLeft() + axis.getSeriesWall().getWidth(), axis.getSeriesWall().getY());
            maxEnd = new PointD(axis.getSeriesWall().getLeft(), axis.getSeriesWall().getY());
        }

        // Step per span: a 400-pixel wall with 5 spans gives 80, or -80 reversed; yStep is 0
        // because both ends share the same Y.
        float xStep = (maxEnd.getX() - minEnd.getX()) / tickCount;
        float yStep = (maxEnd.getY() - minEnd.getY()) / tickCount;

        // Zero steps would never move xx, so a zero-width wall draws no marks.
        if ((xStep == 0) && (yStep == 0)) {
            return;
        }

        // Runs once, or twice when a positive crossAt remains
        for (; crossAt >= 0; crossAt = 0) {
            boolean rotationXBetweenAxis1 = false;
            boolean rotationXBetweenAxis2 = false;

            switch (chartCategoryAxisRenderer.getAxis().getMajorTickMark()) {
                case 1:
                    if (rotationX >= 0) {
                        // Mark 1 draws above the edge for non-negative X rotation and below it
                        // otherwise; mark 3 swaps the sides; mark 0 draws both; other values draw
                        // nothing.
                        rotationXBetweenAxis1 = true;
                        break;
                    }

                    rotationXBetweenAxis2 = true;
                    break;

                case 3:
                    if (rotationX >= 0) {
                        rotationXBetweenAxis2 = true;
                        break;
                    }

                    rotationXBetweenAxis1 = true;
                    break;

                case 0:
                    rotationXBetweenAxis1 = true;
                    rotationXBetweenAxis2 = true;
                    break;
            }

            float xx = minEnd.getX();
            float yy = minEnd.getY();
            // Continues while xx lies between the ends in either direction or rounds to an end
            // pixel, which keeps a last mark lost to float drift. Example: spacing 2 and step 80
            // give marks at offsets 0, 160 and 320 on a 400-pixel wall.
            while (((minEnd.getX() <= xx && xx <= maxEnd.getX()) || (minEnd.getX() >= xx && xx >= maxEnd.getX())
                    || SystemMath.round(xx) == SystemMath.round(minEnd.getX()) || SystemMath.round(xx) == SystemMath.round(maxEnd.getX()))) {

                if (rotationXBetweenAxis1) {
                    CompositeShape shape = new CompositeShape();
                    try {
                        // Upward mark from yy minus the major length to the edge.
                        shape.addLine(xx, yy - initTickSize, xx, yy);
                        chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                    } finally {
                        if (shape != null) {
                            shape.dispose();
                        }
                    }
                }
                if (rotationXBetweenAxis2) {
                    CompositeShape shape = new CompositeShape();
                    try {
                        shape.addLine(xx, yy, xx, yy + initTickSize);
                        chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                    } finally {
                        if (shape != null) {
                            shape.dispose();
                        }
                    }
                }

                xx = xx + chartCategoryAxisRenderer.getTickMarkSpacing() * xStep;
                yy = yy + chartCategoryAxisRenderer.getTickMarkSpacing() * yStep;
            }

            rotationXBetweenAxis1 = false;
            rotationXBetweenAxis2 = false;
            switch (chartCategoryAxisRenderer.getAxis().getMinorTickMark()) {
                case 1:
                    if (rotationX >= 0) {
                        rotationXBetweenAxis1 = true;
                        break;
                    }

                    rotationXBetweenAxis2 = true;
                    break;

                case 3:
                    if (rotationX >= 0) {
                        rotationXBetweenAxis2 = true;
                        break;
                    }

                    rotationXBetweenAxis1 = true;
                    break;

                case 0:
                    rotationXBetweenAxis1 = true;
                    rotationXBetweenAxis2 = true;
                    break;
            }

            // Minor marks start half a spacing in, so they fall midway between major positions:
            // 40, 120, 200 and so on with spacing 1 and step 80.
            xx = minEnd.getX() + chartCategoryAxisRenderer.getTickMarkSpacing() * xStep / 2.0f;
            yy = minEnd.getY() + chartCategoryAxisRenderer.getTickMarkSpacing() * yStep / 2.0f;
            while (((minEnd.getX() <= xx && xx <= maxEnd.getX()) || (minEnd.getX() >= xx && xx >= maxEnd.getX()) || (SystemMath.round(xx) == SystemMath.round(minEnd.getX()) || SystemMath.round(xx) == SystemMath.round(maxEnd.getX())))) {
                if (rotationXBetweenAxis1) {
                    CompositeShape shape = new CompositeShape();
                    try {
                        shape.addLine(xx, yy - tickLen, xx, yy);
                        chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                    } finally {
                        if (shape != null) {
                            shape.dispose();
                        }
                    }
                }
                if (rotationXBetweenAxis2) {
                    CompositeShape shape = new CompositeShape();
                    try {
                        shape.addLine(xx, yy, xx, yy + tickLen);
                        chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                    } finally {
                        if (shape != null) {
                            shape.dispose();
                        }
                    }
                }

                // When major marks are off (value 2), a minor mark is also drawn half a spacing
                // further, on each major position, and xx and yy are stepped back before the
                // normal advance.
                if (chartCategoryAxisRenderer.getAxis().getMajorTickMark() == 2) {
                    xx = xx + chartCategoryAxisRenderer.getTickMarkSpacing() * xStep / 2.0f;
                    yy = yy + chartCategoryAxisRenderer.getTickMarkSpacing() * yStep / 2.0f;
                    // This extra mark's bounds check uses y, not x.
                    if (minEnd.getY() <= yy && yy <= maxEnd.getY()
                            || minEnd.getY() >= yy && yy >= maxEnd.getY()
                            || (SystemMath.round(yy) == SystemMath.round(minEnd.getY())
                            || SystemMath.round(yy) == SystemMath.round(maxEnd.getY()))) {
                        if (rotationXBetweenAxis1) {
                            CompositeShape shape = new CompositeShape();
                            try {
                                shape.addLine(xx, yy - tickLen, xx, yy);
                                chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                            } finally {
                                if (shape != null) {
                                    shape.dispose();
                                }
                            }
                        }
                        if (rotationXBetweenAxis2) {
                            CompositeShape shape = new CompositeShape();
                            try {
                                shape.addLine(xx, yy, xx, yy + tickLen);
                                chartCategoryAxisRenderer.drawAxis(shape, 0f, zPos);
                            } finally {
                                if (shape != null) {
                                    shape.dispose();
                                }
                            }
                        }
                    }

                    xx = xx - chartCategoryAxisRenderer.getTickMarkSpacing() * xStep / 2.0f;
                    yy = yy - chartCategoryAxisRenderer.getTickMarkSpacing() * yStep / 2.0f;
                }

                xx = xx + chartCategoryAxisRenderer.getTickMarkSpacing() * xStep;
                yy = yy + chartCategoryAxisRenderer.getTickMarkSpacing() * yStep;
            }

            // Ends after the current pass unless a positive crossing offset is still left; in that
            // case max is lifted by it and the loop update clears crossAt for one more pass.
            if (crossAt <= 0) {
                break;
            }
            max.setY(max.getY() - crossAt);
        }
    }
}
