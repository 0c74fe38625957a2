/*
 * Draws a chart's grid lines onto the series wall for up to three axes. renderGridLines sends each
 * axis renderer to renderValueGridLines, which lays horizontal lines across the wall's height, or
 * to renderBarGridLines, which lays vertical lines across its width, and sends the series axis to
 * renderRadarGridLines for lines spread through the depth. Each routine steps from the axis
 * minimum by the major unit, then by the minor unit, builds one CompositeShape per line, passes it
 * with a depth and a 3D offset to drawMajorGrid or drawMinorGrid, and disposes it in a finally
 * block.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.DoubleHelper;

class GridLinesRenderer {
    /**
     * Axes go in a fixed order: primary cross axis, primary axis, then series axis; a renderer
     * whose getAxis returns null is skipped.
     */
    static void renderGridLines(ChartAxisModel chartLayout) {
        // When the chart type reports no grid lines, nothing is drawn for any axis, the series
        // axis included.
        if (ChartTypeUtils.hasNoGridLines(chartLayout.getChart().getType()))
            return;
        // isBar swaps the two routines: for bar types the cross axis gets vertical lines and the
        // primary axis horizontal ones, for other types the reverse.
        boolean isBar = ChartTypeCharacterizer.isChartTypeBar(chartLayout.getChart().getType());
        if (chartLayout.getPrimaryCrossAxis().getAxis() != null) {
            if (!isBar)
                renderValueGridLines(chartLayout, chartLayout.getPrimaryCrossAxis());
            else
                renderBarGridLines(chartLayout, chartLayout.getPrimaryCrossAxis());
        }
        if (chartLayout.getPrimaryAxis().getAxis() != null) {
            if (!isBar)
                renderBarGridLines(chartLayout, chartLayout.getPrimaryAxis());
            else
                renderValueGridLines(chartLayout, chartLayout.getPrimaryAxis());
        }
        // The series axis always goes to renderRadarGridLines, which itself draws nothing unless
        // the renderer's axis index is 4.
        if (chartLayout.getSeriesAxis2().getAxis() != null)
            renderRadarGridLines(chartLayout, chartLayout.getSeriesAxis2());
    }

    /**
     * Horizontal lines: a value v maps to y = wall Y - (wall height / (max - min)) * (v - min), so
     * min sits on the wall's Y and larger values get smaller y. With min 0, max 100, height 200
     * and Y 300, pixelsPerUnit is 2 and v = 25 lands at y = 250.
     */
    private static void renderValueGridLines(ChartAxisModel chartLayout, AxisRenderer axisRendererMain) {
        float max = (float) axisRendererMain.getScaledMaxValue();
        float min = (float) axisRendererMain.getScaledMinValue();
        // On a logarithmic axis the units pass through toLogScale so they step in the same scaled
        // space as getScaledMinValue and getScaledMaxValue.
        float mjUnit = (float) (axisRendererMain.getAxis().isLogarithmic() ? axisRendererMain.toLogScale(axisRendererMain.getMajorUnit()) : axisRendererMain.getMajorUnit());
        float mnUnit = (float) (axisRendererMain.getAxis().isLogarithmic() ? axisRendererMain.toLogScale(axisRendererMain.getMinorUnit()) : axisRendererMain.getMinorUnit());
        // Returns when neither line kind is both enabled and has a positive unit; the same unit
        // tests keep each loop below from stepping by zero or less, which would never pass max.
        if (!(axisRendererMain.getAxis().getShowMajorGridLines() && mjUnit > 0) && !(axisRendererMain.getAxis().getShowMinorGridLines() && mnUnit > 0))
            return;
        IRotation3D rot3d = chartLayout.getChart().getRotation3D();
        // Masking with 0xFFFF keeps the low 16 bits, so the rotation is read as unsigned; 180 or
        // more moves the depth stubs to the wall's right edge.
        int yAngle = rot3d.getRotationY() & 0xFFFF;
        // Depth is the wall depth scaled by the depth percent, then grown by the gap-depth percent
        // of the first series' group: wall depth 50 at 100 percent gives 50, and a gap depth of
        // 150 adds 75 for 125.
        float depth = chartLayout.getSeriesWall().getDepth() * ((rot3d.getDepthPercents() & 0xFFFF) / 100.0f);
        // Reads series 0, so the chart is expected to hold at least one series.
        depth += depth * ((chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f);
        float gridLine3DOffset = 0;
        // Without right-angle axes every line drawn here gets a 3D offset of -depth; with them the
        // offset stays 0.
        if (!chartLayout.getChart().getRotation3D().getRightAngleAxes())
            gridLine3DOffset = -depth;
        float range = max - min;
        float xPos = chartLayout.getSeriesWall().getX();
        float yPos = chartLayout.getSeriesWall().getY();
        float width = chartLayout.getSeriesWall().getWidth();
        float pixelsPerUnit = (chartLayout.getSeriesWall().getHeight() / range);
        float currValue;
        if (axisRendererMain.getAxis().getShowMajorGridLines() && mjUnit > 0)
            for (currValue = min; currValue <= max; currValue += mjUnit) {
                float yShift = currValue - min;
                float x1 = xPos;
                float x2 = xPos + width;
                float y1 = yPos - pixelsPerUnit * yShift;
                float y2 = y1;
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        p.addLine(x1, y1, x2, y2);
                        axisRendererMain.drawMajorGrid(p, 0.0f, gridLine3DOffset);
                    } finally {
                        // Disposal sits in finally so each shape is released even if drawing
                        // throws.
                        if (p != null) p.dispose();
                    }
                }
                // x1 changes only after the full-width line is drawn, so the move affects the stub
                // alone.
                if (yAngle >= 180)
                    x1 = xPos + width;
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        // A stub 0.01 wide at one wall edge, passed with depth -depth instead of
                        // 0.
                        p.addLine(x1, y1, x1 + 0.01f, y1);
                        axisRendererMain.drawMajorGrid(p, -depth, gridLine3DOffset);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
            }
        // Minor lines use the same mapping and also start at min, so a minor line is drawn at min
        // alongside the major one.
        if (axisRendererMain.getAxis().getShowMinorGridLines() && mnUnit > 0)
            for (currValue = min; currValue <= max; currValue += mnUnit) {
                float yShift = currValue - min;
                float x1 = xPos;
                float y1 = yPos - pixelsPerUnit * yShift;
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        p.addLine(x1, y1, xPos + width, y1);
                        axisRendererMain.drawMinorGrid(p, 0.0f, gridLine3DOffset);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
                if (yAngle >= 180)
                    x1 = xPos + width;
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        // Unlike the major stub, this one is vertical: it runs from y1 + 0.01 to
                        // y1 at the chosen edge.
                        p.addLine(x1, y1 + 0.01f, x1, y1);
                        axisRendererMain.drawMinorGrid(p, -depth, gridLine3DOffset);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
            }
    }

    /**
     * Vertical lines: the wall width is divided by the range to get one unit's width, and a value
     * lands at x = wall X + unitWidth * shift. With wall X 100, width 400, min 0 and max 4, a unit
     * is 100 wide and the value 2 lands at x = 300; each line runs from the wall's Y to Y -
     * height.
     */
    private static void renderBarGridLines(ChartAxisModel chartLayout, AxisRenderer axisRendererSecondary) {
        double max = axisRendererSecondary.getScaledMaxValue();
        double min = axisRendererSecondary.getScaledMinValue();
        double mjUnit = axisRendererSecondary.getAxis().isLogarithmic() ? axisRendererSecondary.toLogScale(axisRendererSecondary.getMajorUnit()) : axisRendererSecondary.getMajorUnit();
        double mnUnit = (float) (axisRendererSecondary.getAxis().isLogarithmic() ? axisRendererSecondary.toLogScale(axisRendererSecondary.getMinorUnit()) : axisRendererSecondary.getMinorUnit());
        if (!(axisRendererSecondary.getAxis().getShowMajorGridLines() && mjUnit > 0) && !(axisRendererSecondary.getAxis().getShowMinorGridLines() && mnUnit > 0))
            return;
        IRotation3D rot3d = chartLayout.getChart().getRotation3D();
        float depth = chartLayout.getSeriesWall().getDepth() * ((rot3d.getDepthPercents() & 0xFFFF) / 100.0f);
        depth += depth * ((chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f);
        float gridLine3DOffset = 0;
        if (!chartLayout.getChart().getRotation3D().getRightAngleAxes())
            gridLine3DOffset = -depth;
        // The date branch is taken only for axis index 0 with category axis type 1; range, start,
        // shift and step below all test these same two values.
        int baseUnitScale = axisRendererSecondary.getAxis().getBaseUnitScale();
        double range;
        // On that axis the range is diffDates from min to max plus one, so both ends get a slot:
        // if diffDates gives 10, the width is split into 11. Otherwise it is max - min.
        if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
            range = AxisLabelLayout.diffDates(baseUnitScale, TypeCasts.toInt32(max, 14), TypeCasts.toInt32(min, 14), false) + 1;
        else
            range = max - min;
        float xPos = chartLayout.getSeriesWall().getX();
        float yPos = chartLayout.getSeriesWall().getY();
        float width = chartLayout.getSeriesWall().getWidth();
        width = width / (float) range;
        float height = chartLayout.getSeriesWall().getHeight();
        double currValue;
        if (axisRendererSecondary.getAxis().getShowMajorGridLines() && mjUnit > 0) {
            // On the date axis the first major line starts from addDateUnits applied to min with
            // the major unit and its scale, not from min itself; other axes start at min.
            if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
                currValue = AxisLabelLayout.addDateUnits(axisRendererSecondary.getAxis().getBaseUnitScale(), axisRendererSecondary.getMajorUnitScale(), TypeCasts.toInt32(mjUnit, 14), TypeCasts.toInt32(min, 14), false);
            else
                currValue = min;
            // Both sides of this condition require currValue <= max, so the loop ends the same way
            // on either axis.
            while (currValue <= max || axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1 && currValue <= max) {
                double xShift;
                // The shift is measured with diffDates on the date axis and in value units
                // otherwise, matching how range was computed.
                if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
                    xShift = AxisLabelLayout.diffDates(baseUnitScale, TypeCasts.toInt32(currValue, 14), TypeCasts.toInt32(min, 14), false);
                else
                    xShift = currValue - min;
                {
                    float x1 = (float) (xPos + width * xShift);
                    float x2 = (float) (xPos + width * xShift);
                    float y1 = yPos;
                    float y2 = yPos - height;
                    {
                        CompositeShape p = new CompositeShape();
                        try {
                            p.addLine(x1, y1, x2, y2);
                            axisRendererSecondary.drawMajorGrid(p, 0.0f, gridLine3DOffset);
                        } finally {
                            if (p != null) p.dispose();
                        }
                    }
                }
                {
                    // The stub is a horizontal segment at the wall's Y, as long as the major
                    // line's width when one is set and 0.01 otherwise, passed with depth -depth.
                    CompositeShape p = new CompositeShape();
                    try {
                        float lineWidth = 0.01f;
                        if (axisRendererSecondary.getAxis().getMajorGridLinesFormat().getLine() != null && !DoubleHelper.isNaN(axisRendererSecondary.getAxis().getMajorGridLinesFormat().getLine().getWidth()))
                            lineWidth = (float) axisRendererSecondary.getAxis().getMajorGridLinesFormat().getLine().getWidth();
                        p.addLine((float) (xPos + width * xShift), yPos, (float) (xPos + width * xShift) + lineWidth, yPos);
                        axisRendererSecondary.drawMajorGrid(p, -depth, gridLine3DOffset);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
                // The date axis advances through addDateUnits with the major unit scale; the other
                // axis adds mjUnit, which the earlier guard keeps positive.
                if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
                    currValue = AxisLabelLayout.addDateUnits(axisRendererSecondary.getAxis().getBaseUnitScale(), axisRendererSecondary.getMajorUnitScale(), TypeCasts.toInt32(mjUnit, 14), TypeCasts.toInt32(currValue, 14), false);
                else
                    currValue += mjUnit;
            }
        }
        if (axisRendererSecondary.getAxis().getShowMinorGridLines() && mnUnit > 0) {
            if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
                currValue = AxisLabelLayout.addDateUnits(axisRendererSecondary.getAxis().getBaseUnitScale(), axisRendererSecondary.getMinorUnitScale(), TypeCasts.toInt32(mnUnit, 14), TypeCasts.toInt32(min, 14), false);
            else
                currValue = min + mnUnit;
            while (currValue <= max || axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1 && currValue <= max) {
                double xShift;
                if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
                    xShift = AxisLabelLayout.diffDates(baseUnitScale, TypeCasts.toInt32(currValue, 14), TypeCasts.toInt32(min, 14), false);
                else
                    xShift = currValue - min;
                {
                    float x1 = (float) (xPos + width * xShift);
                    float x2 = (float) (xPos + width * xShift);
                    float y1 = yPos;
                    float y2 = yPos - height;
                    {
                        CompositeShape p = new CompositeShape();
                        try {
                            p.addLine(x1, y1, x2, y2);
                            axisRendererSecondary.drawMinorGrid(p, 0.0f, gridLine3DOffset);
                        } finally {
                            if (p != null) p.dispose();
                        }
                    }
                }
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        float lineWidth = 0.01f;
                        // Uses the minor line's width when a line object exists and its width is
                        // not NaN.
                        if (axisRendererSecondary.getAxis().getMinorGridLinesFormat().getLine() != null && !DoubleHelper.isNaN(axisRendererSecondary.getAxis().getMinorGridLinesFormat().getLine().getWidth()))
                            lineWidth = (float) axisRendererSecondary.getAxis().getMinorGridLinesFormat().getLine().getWidth();
                        p.addLine((float) (xPos + width * xShift), yPos, (float) (xPos + width * xShift) + lineWidth, yPos);
                        axisRendererSecondary.drawMinorGrid(p, -depth, gridLine3DOffset);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
                if (axisRendererSecondary.getAxisIndex() == 0 && axisRendererSecondary.getAxis().getCategoryAxisType() == 1)
                    currValue = AxisLabelLayout.addDateUnits(axisRendererSecondary.getAxis().getBaseUnitScale(), axisRendererSecondary.getMinorUnitScale(), TypeCasts.toInt32(mnUnit, 14), TypeCasts.toInt32(currValue, 14), false);
                else
                    currValue += mnUnit;
            }
        }
    }

    /**
     * Lines through the chart depth for the series axis: each stepped value gets its own depth
     * offset, and at that offset a vertical line at one wall edge and a horizontal line along the
     * wall's Y are drawn.
     */
    private static void renderRadarGridLines(ChartAxisModel chartLayout, AxisRenderer axisRendererSecondary) {
        if (axisRendererSecondary.getAxisIndex() != 4)
            return;
        float max = (float) axisRendererSecondary.getScaledMaxValue();
        float min = (float) axisRendererSecondary.getScaledMinValue();
        float mjUnit = (float) (axisRendererSecondary.getAxis().isLogarithmic() ? axisRendererSecondary.toLogScale(axisRendererSecondary.getMajorUnit()) : axisRendererSecondary.getMajorUnit());
        float mnUnit = (float) (axisRendererSecondary.getAxis().isLogarithmic() ? axisRendererSecondary.toLogScale(axisRendererSecondary.getMinorUnit()) : axisRendererSecondary.getMinorUnit());
        if (!(axisRendererSecondary.getAxis().getShowMajorGridLines() && mjUnit > 0) && !(axisRendererSecondary.getAxis().getShowMinorGridLines() && mnUnit > 0))
            return;
        float currValue;
        IRotation3D rot3d = chartLayout.getChart().getRotation3D();
        float yAngle = rot3d.getRotationY() & 0xFFFF;
        float depth = chartLayout.getSeriesWall().getDepth() * ((rot3d.getDepthPercents() & 0xFFFF) / 100.0f);
        depth += depth * ((chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f);
        float range = max - min;
        float xPos = chartLayout.getSeriesWall().getX();
        // Here yPos holds Y - height, width holds X + width and height holds Y, so these names
        // carry edge coordinates rather than sizes.
        float yPos = chartLayout.getSeriesWall().getY() - chartLayout.getSeriesWall().getHeight();
        float width = chartLayout.getSeriesWall().getX() + chartLayout.getSeriesWall().getWidth();
        float height = chartLayout.getSeriesWall().getY();
        if (axisRendererSecondary.getAxis().getShowMajorGridLines() && mjUnit > 0)
            for (currValue = min; currValue <= max; currValue += mjUnit) {
                float yShift = currValue - min;
                // Depth grows linearly with the value: with min 0, max 10 and depth 125, the value
                // 4 gets 4 * 125 / 10 = 50, and max reaches the full depth.
                float currentDepth = yShift * depth / range;
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        // Below 180 the vertical line sits on the left edge, otherwise on the
                        // right edge; both lines at this value share the same currentDepth.
                        if (yAngle < 180)
                            p.addLine(xPos, yPos, xPos, height);
                        else
                            p.addLine(width, yPos, width, height);
                        axisRendererSecondary.drawMajorGrid(p, 0.0f, currentDepth);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        p.addLine(xPos, height, width, height);
                        axisRendererSecondary.drawMajorGrid(p, 0.0f, currentDepth);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
            }
        if (axisRendererSecondary.getAxis().getShowMinorGridLines() && mnUnit > 0)
            for (currValue = min; currValue <= max; currValue += mnUnit) {
                float yShift = currValue - min;
                float currentDepth = (float) ((double) yShift * depth) / range;
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        if (yAngle < 180)
                            p.addLine(xPos, yPos, xPos, height);
                        else
                            p.addLine(width, yPos, width, height);
                        axisRendererSecondary.drawMinorGrid(p, 0.0f, currentDepth);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
                {
                    CompositeShape p = new CompositeShape();
                    try {
                        p.addLine(xPos, height, width, height);
                        axisRendererSecondary.drawMinorGrid(p, 0.0f, currentDepth);
                    } finally {
                        if (p != null) p.dispose();
                    }
                }
            }
    }
}
