/*
 * Turns one chart axis model into rendering state and then draws the axis line and its gridlines,
 * both flat and through the 3-D renderer. The constructor copies values from the axis into fields:
 * text rotation and vertical text type, label offset, number format, crossing value, range, major
 * and minor units, and label spacing. It then creates a label helper and resolves the label font.
 * The scaled getters and the tick-count helpers read those fields back, converting to the
 * logarithm of the axis log base on logarithmic axes. Every draw method builds its default color
 * the same way: theme color 0 is adjusted in brightness by a factor and given full alpha. A pen is
 * then built from the axis or gridline line format, and a shape is handed to the chart style or
 * the 3-D renderer. With a null axis only the chart model is stored, so any method that calls
 * getAxis() without a check needs a non-null axis.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Also carries plot bounds, extraItems and itemCount as package fields with no setters here;
 * extraItems.size() is the label count that getUnitCount turns into tick intervals.
 */
class AxisRenderer {
    private ChartTitleLayout titleFormatter;
    private Axis axis;
    /**
     * Starts true; the constructor clears it when the text frame has an explicit rotation or a
     * vertical text type.
     */
    private boolean horizontal = true;
    private boolean generalNumberFormat;
    private int axisIndex;
    /**
     * Starts true; it is cleared by a positive setMajorUnit call, or when the constructor finds an
     * explicit major unit that is not below the log base.
     */
    private boolean majorUnitLogScale = true;
    private boolean minorUnitAuto = true;
    private double minorUnit;
    private double majorUnit;
    /**
     * Starts at 1, and setTickLabelSpacing ignores zero or negative values, so the spacing never
     * drops below 1.
     */
    private int tickLabelSpacing = 1;
    private boolean tickLabelSpacingAuto = true;
    private int tickMarkSpacing = 1;
    private DisplayUnitHelper labelLayout;
    private ManagedFont axisShape;
    private final ChartAxisModel chartContext;
    float plotLeft = 0;
    float plotTop = 0;
    float plotWidth = 0;
    float plotHeight = 0;
    float plotRight = 0;
    float plotBottom = 0;
    List<Object> extraItems = new List<Object>();
    int itemCount = 0;
    boolean autoScale = true;

    /**
     * With a null axis the constructor returns after storing the chart model, leaving labelLayout
     * and axisShape null and every other field at its default.
     */
    AxisRenderer(Axis axis, ChartAxisModel _chartAxisModel, int axisIndex) {
        this.chartContext = _chartAxisModel;
        if (axis == null) {
            return;
        }

        this.axisIndex = axisIndex;
        this.axis = axis;
        if (axis.hasTitle()) {
            titleFormatter = new ChartTitleLayout((ChartTitle) axis.getTitle(), chartContext, false);
        }
        TextFrameFormatImpl format = (TextFrameFormatImpl) axis.getTextFormat().getTextBlockFormat();

        float fRotationAngle = format.getRotationAngle();

        // A NaN angle or the value -1000 means the text has no rotation of its own; any other
        // angle is stored negated, so 45 becomes a label rotation of -45.
        if (!FloatHelper.isNaN(fRotationAngle) && fRotationAngle != -1000) {
            horizontal = false;
            setLabelRotation(TypeCasts.toInt32((((TextFrameFormatImpl) axis.getTextFormat().getTextBlockFormat()).getRotationAngle()), 13) * (-1));
        }
        // Vertical text types 1, 3, 4 and 5 only mark the labels as non-horizontal and visible.
        // Type 2 also adds 270 to the rotation: with no rotation set it gives 270, and an angle of
        // 30 gives -30 + 270 = 240.
        switch (format.getTextVerticalType()) {
            case 1:
            case 3:
            case 4:
            case 5:
                horizontal = false;
                setTickLabelsVisible(true);
                break;
            case 2:
                horizontal = false;
                setTickLabelsVisible(true);
                setLabelRotation(getLabelRotation() + 270);
                break;
        }
        // Masking keeps only the low 16 bits, so an offset of 100 stays 100 while -1 would become
        // 65535.
        setLabelOffset(axis.getLabelOffset() & 0xFFFF);

        // An empty format, "General", or a format linked to the source data all count as the
        // general number format.
        if ("".equals(axis.getNumberFormat()) || "General".equals(axis.getNumberFormat())
                || axis.isNumberFormatLinkedToSource()) {
            generalNumberFormat = true;
        }
        setCrossAt((float) axis.getCrossAt());
        setMinValue(axis.getMinValue());
        setMaxValue(axis.getMaxValue());
        setMajorUnitScale(axis.getMajorUnitScale());
        setMinorUnitScale(axis.getMinorUnitScale());

        // An explicit major unit on a logarithmic axis that is smaller than the log base (for
        // example unit 5 with base 10) keeps the log-scale flag and is not stored. Otherwise the
        // flag is cleared and the unit is stored.
        if (!axis.isAutomaticMajorUnit()) {
            if (axis.isLogarithmic()
                    && axis.getMajorUnit() < axis.getLogBase()) {

                setMajorUnitLogScale(true);
            } else {
                setMajorUnitLogScale(false);
                setMajorUnit(axis.getMajorUnit());
            }
        }
        // setMinorUnit clears the automatic flag itself too, so after this block an explicit minor
        // unit always disables automatic calculation.
        if (!axis.isAutomaticMinorUnit()) {
            setMinorUnitAuto(false);
            setMinorUnit(axis.getMinorUnit());
        }
        setTickLabelSpacing(axis.getTickLabelSpacing());
        setTickLabelSpacingAuto(axis.isAutomaticTickLabelSpacing());


        // Created last, because the helper receives this renderer after every field above has been
        // filled in.
        labelLayout = new DisplayUnitHelper(this);
        axisShape = chartContext.getChart().resolveFont(axis.getTextFormat());
    }
    private boolean tickLabelsVisible;
    /**
     * Largest label size found by the last label measuring pass of this axis.
     */
    float maxLabelWidth;
    float maxLabelHeight;

    public final boolean getTickLabelsVisible() {
        return tickLabelsVisible;
    }

    public final void setTickLabelsVisible(boolean value) {
        tickLabelsVisible = value;
    }

    public final ManagedFont getAxisShape() {
        return axisShape;
    }

    /**
     * Scales the label font size by 0.75 and divides by the default line width, keeping family and
     * style; a 12-point font becomes 9 divided by that width.
     */
    public final ManagedFont createShape() {
        float lw = getAxisShape().getSize() * 0.75f / LineFormatRenderer.getDefaultLineWidth();
        return ManagedFont.unit(getAxisShape().getFamily(), lw, getAxisShape().getStyle());
    }

    public final ArgbColor createAxisFill() {
        Chart chart = chartContext.getChart();

        // Chart styles whose value plus one exceeds 40 take theme color index 1, all others index
        // 0; style 40 gives 41 and so picks index 1.
        ArgbColor c = chart.resolveThemeColor(chart.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copy();
        return chart.resolveFillColor(axis.getTextFormat(), c.copy());
    }

    private Size defaultFormat = new Size();

    public final Size getDefaultFormat() {
        // Size is handed out and stored as copies, so callers cannot change the stored default
        // through a reference they hold.
        return defaultFormat.copy();
    }

    public final void setDefaultFormat(Size value) {
        defaultFormat = value.copy();
    }

    private int labelRotation;

    public final int getLabelRotation() {
        return labelRotation;
    }

    public final void setLabelRotation(int value) {
        labelRotation = value;
    }

    final ChartTitleLayout getTitleFormatter() {
        return titleFormatter;
    }

    final Axis getAxis() {
        return axis;
    }

    final boolean getHorizontal() {
        return horizontal;
    }

    final void setHorizontal(boolean value) {
        horizontal = value;
    }

    private int tickLabelPosition;

    final int getTickLabelPosition() {
        return tickLabelPosition;
    }

    final void setTickLabelPosition(int value) {
        tickLabelPosition = value;
    }

    private int labelOffset;

    public final int getLabelOffset() {
        return labelOffset;
    }

    public final void setLabelOffset(int value) {
        labelOffset = value;
    }

    public final boolean getGeneralNumberFormat() {
        return generalNumberFormat;
    }

    public final int getAxisIndex() {
        return axisIndex;
    }

    /**
     * toLogScale and fromLogScale are inverses for the axis log base: with base 10, 1000 maps to 3
     * and 3 maps back to 1000.
     */
    final double toLogScale(double v) {
        return SystemMath.logBase(v, getAxis().getLogBase());
    }

    final double fromLogScale(double v) {
        return SystemMath.pow(getAxis().getLogBase(), v);
    }


    /**
     * The scaled getters use the raw value on a linear axis or without an axis, and its logarithm
     * on a logarithmic axis. A log axis from 1 to 1000 with base 10 therefore spans 0 to 3.
     */
    final double getScaledMaxValue() {
        if (getAxis() != null && getAxis().isLogarithmic()) {
            return toLogScale(getMaxValue());
        }
        return getMaxValue();
    }

    final double getScaledMinValue() {
        if (getAxis() != null && getAxis().isLogarithmic()) {
            return toLogScale(getMinValue());
        }
        return getMinValue();
    }

    final double getScaledCrossAt() {
        if (getAxis() != null && getAxis().isLogarithmic()) {
            return toLogScale(getCrossAt());
        }
        return getCrossAt();
    }


    /**
     * The value the bars and areas of a 3-D chart start from: the crossing value, in the scale of
     * the axis and kept inside its range.
     */
    final double getBaseValue() {
        return clampToScale(getScaledCrossAt());
    }

    /**
     * The automatic major unit of the axis range: 1, 2 or 5 times a power of ten.
     */
    final double getAutoMajorUnit() {
        // The single-element arrays act as output parameters for computeNiceScale; only the unit
        // is read, and taking its absolute value keeps the result non-negative.
        double[] unit = {0.0};
        double[] bound = {0.0};
        AxisScaleCalculator.computeNiceScale(getMaxValue() - getMinValue(), unit, bound, null);
        return Math.abs(unit[0]);
    }

    /**
     * The minor unit in the scale of the axis (its logarithm on a logarithmic axis).
     */
    final double getScaledMinorUnit() {
        return getAxis() != null && getAxis().isLogarithmic() ? toLogScale(getMinorUnit()) : getMinorUnit();
    }

    /**
     * The number of tick intervals along a category axis: base date units on a date axis,
     * otherwise the labels, one less when the ticks sit on the categories (see adjustTickCount).
     */
    final int getUnitCount() {
        if (getAxis() != null && getAxis().getCategoryAxisType() == 1) {
            return getBaseUnitTickIndex();
        }
        return adjustTickCount(this, extraItems.size());
    }

    /**
     * The automatic minor unit: a fifth of the automatic major unit.
     */
    final double getAutoMinorUnit() {
        return getAutoMajorUnit() / 5.0;
    }

    /**
     * Length of the major tick marks: 0.4 of the label font height, as the 3-D axis drawing uses
     * it (0 without an axis).
     */
    final float getTickMarkLength() {
        // Returns 0 without an axis so that createShape, which needs the resolved font, is not
        // reached.
        return getAxis() == null ? 0 : AxisLabelLayout.scaleLabelMargin(createShape().getSize());
    }

    /**
     * Tests the maximum before the minimum, so if the minimum exceeds the maximum the result ends
     * at the minimum. With a range of 0 to 100, 150 becomes 100 and -5 becomes 0.
     */
    final double clampToScale(double value) {
        if (value > getScaledMaxValue()) {
            value = getScaledMaxValue();
        }
        if (value < getScaledMinValue()) {
            value = getScaledMinValue();
        }
        return value;
    }

    private float crossAt;

    final float getCrossAt() {
        return crossAt;
    }

    /**
     * The crossing value is kept as a float, so the double read in the constructor is narrowed
     * here.
     */
    final void setCrossAt(float value) {
        crossAt = value;
    }

    private double minValue;

    final double getMinValue() {
        return minValue;
    }

    final void setMinValue(double value) {
        minValue = value;
    }

    private double maxValue;

    final double getMaxValue() {
        return maxValue;
    }

    final void setMaxValue(double value) {
        maxValue = value;
    }

    private int majorUnitScale;

    final int getMajorUnitScale() {
        return majorUnitScale;
    }

    final void setMajorUnitScale(int value) {
        majorUnitScale = value;
    }

    private int minorUnitScale;

    final int getMinorUnitScale() {
        return minorUnitScale;
    }

    final void setMinorUnitScale(int value) {
        minorUnitScale = value;
    }

    /**
     * Returns a flag indicating that the major unit is not set explicitly.
     */

    public final boolean getMajorUnitLogScale() {
        return majorUnitLogScale;
    }

    /**
     * Also cleared as a side effect of setMajorUnit with a positive value.
     */
    public final void setMajorUnitLogScale(boolean value) {

        majorUnitLogScale = value;
    }

    /**
     * Returns a value indicating whether the minor unit will be calculated
     * automatically.
     */

    public final boolean getMinorUnitAuto() {
        return minorUnitAuto;
    }

    public final void setMinorUnitAuto(boolean value) {
        minorUnitAuto = value;
    }

    /**
     * The space between minor units.
     */

    public final double getMinorUnit() {
        return minorUnit;
    }

    /**
     * Storing a minor unit always switches automatic minor units off.
     */
    public final void setMinorUnit(double value) {
        minorUnit = value;
        setMinorUnitAuto(false);
    }

    /**
     * The space between gridlines on the major scale.
     */

    public final double getMajorUnit() {
        return majorUnit;
    }

    /**
     * Only a positive unit clears the log-scale flag; zero or a negative value is stored but
     * leaves the flag as it was.
     */
    public final void setMajorUnit(double value) {
        majorUnit = value;
        if (value > 0) {
            majorUnitLogScale = false;
        }
    }

    /**
     * Returns the spacing (based on ticks) between tick labels.
     */

    public final int getTickLabelSpacing() {
        return tickLabelSpacing;
    }

    public final void setTickLabelSpacing(int value) {
        if (value > 0) {
            tickLabelSpacing = value;
        }
    }

    public final boolean getTickLabelSpacingAuto() {
        return tickLabelSpacingAuto;
    }

    public final void setTickLabelSpacingAuto(boolean value) {
        tickLabelSpacingAuto = value;
    }


    /**
     * No setter exists in this class, so the value stays 1.
     */
    public final int getTickMarkSpacing() {
        return tickMarkSpacing;
    }


    final DisplayUnitHelper getLabelLayout() {
        return labelLayout;
    }

    /**
     * A category axis (index 0) whose categories have more than one grouping level always reports
     * between-categories, and so does a missing axis. Otherwise the axis setting decides.
     */
    public final boolean isBetweenCategories() {
        boolean bMultiLevel = (getAxisIndex() == 0
                && chartContext.getChart().getChartData().getCategories() != null
                && chartContext.getChart().getChartData().getCategories()
                .getGroupingLevelCount() > 1);

        if (getAxis() != null && !bMultiLevel) {
            return getAxis().getAxisBetweenCategories();
        } else {
            return true;
        }
    }


    public final ChartAxisModel getChartContext() {
        return chartContext;
    }

    /**
     * Counts base units between the minimum and maximum, both truncated to int. When ticks sit on
     * the categories and there is no data table, the difference is used as is, with 0 raised to 1.
     * Otherwise it is increased by one, so a difference of 4 gives 4 in the first case and 5 in
     * the second.
     */
    final int scaleTickIndex(int originalTickIndex) {
        int iTickIndex = 0;

        if ((!isBetweenCategories()) && !getChartContext().getChart().hasDataTable()) {
            int iIndex = AxisLabelLayout.diffDates(originalTickIndex,
                    TypeCasts.toInt32(getMaxValue(), 14),
                    TypeCasts.toInt32(getMinValue(), 14), false);
            iTickIndex = ((iIndex == 0) ? 1 : iIndex);
        } else {
            iTickIndex = AxisLabelLayout.diffDates(originalTickIndex, TypeCasts.toInt32(getMaxValue(), 14),
                    TypeCasts.toInt32(getMinValue(), 14), false) + 1;
        }

        return iTickIndex;
    }

    /**
     * Uses the axis base unit scale, so it needs a non-null axis.
     */
    final int getBaseUnitTickIndex() {
        return scaleTickIndex(getAxis().getBaseUnitScale());
    }

    /**
     * With ticks on the categories and no data table, the intervals are one fewer than the labels:
     * 5 labels give 4, and a single label gives 0, which is raised to 1.
     */
    static int adjustTickCount(AxisRenderer scale, int tickCount) {
        int result;
        if (!scale.isBetweenCategories()
                && !scale.getChartContext().getChart().hasDataTable()) {
            result = tickCount - 1;
            if (result == 0)
                result = 1;
        } else
            result = tickCount;
        return result;
    }

    /**
     * Display unit 0 gives a factor of 1; any other value n gives 10 to the power -(n+1), so 2
     * gives 0.001.
     */
    final double getDisplayUnitFactor() {
        int displayUnitFactor = 0;
        return SystemMath.pow(10.0, -(getAxis().getDisplayUnit() == 0 ? 0 : getAxis().getDisplayUnit() + 1));
    }

    public final void drawAxisLine(float x1, float y1, float x2, float y2) {
        ArgbColor baseColor = ArgbColor.defaultColor.copy();
        chartContext.getChart().resolveThemeColor((byte) 0).applyTo(baseColor);
        // Brightness factor 0.75 is applied to theme color 0, then alpha is forced to 255 so the
        // default line color is opaque.
        ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.75);
        darkenColor.applyTo(baseColor);
        ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
        modifiedColor.applyTo(baseColor);

        LineStyler linePen = LineFormatRenderer.createStrokePen(baseColor.copy(),
                (LineFormatImpl) getAxis().getFormat().getLine(), chartContext, 1);

        // Axes with index 0 or 1 take the arrowheads as formatted; for any other index begin and
        // end arrowheads are swapped.
        if (axisIndex == 0 || axisIndex == 1) {
            linePen.setEndArrowheadStyle(getAxis().getFormat().getLine()
                    .getEndArrowheadStyle());
            linePen.setBeginArrowheadStyle(getAxis().getFormat().getLine()
                    .getBeginArrowheadStyle());
        } else {
            linePen.setEndArrowheadStyle(getAxis().getFormat().getLine()
                    .getBeginArrowheadStyle());
            linePen.setBeginArrowheadStyle(getAxis().getFormat().getLine()
                    .getEndArrowheadStyle());
        }

        CompositeShape axisShape = new CompositeShape();
        try {
            axisShape.setBounds(new PointD(x1, y1), new PointD(x2, y2));

            // A deep clone is rendered and disposed right away, and the original shape is disposed
            // in the finally block.
            CompositeShape currentShape = (CompositeShape) axisShape.deepClone();
            chartContext.getChartStyle().renderSegment(currentShape, linePen, new ShapeFillParams(ArgbColor.defaultColor.copy()));
            currentShape.dispose();
        } finally {
            if (axisShape != null)
                axisShape.dispose();
        }
    }

    /**
     * Same default color as the axis line, but the pen comes from the major gridline format, has
     * cap style 2 and gets no arrowheads.
     */
    public final void drawMajorGridLines(float x1, float y1, float x2, float y2) {
        ArgbColor baseColor = ArgbColor.defaultColor.copy();
        chartContext.getChart().resolveThemeColor((byte) 0).applyTo(baseColor);
        ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.75);
        darkenColor.applyTo(baseColor);
        ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
        modifiedColor.applyTo(baseColor);

        LineStyler linePen = LineFormatRenderer.createStrokePen(baseColor.copy(),
                (LineFormatImpl) getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1);
        linePen.setCapStyle((byte) 2);

        // Create a clone of the line path. This may be manipulated by the
        // various draw methods.

        CompositeShape majorShape = new CompositeShape();
        try {
            majorShape.setBounds(new PointD(x1, y1), new PointD(x2, y2));
            CompositeShape currentShape = (CompositeShape) (majorShape.deepClone());
            chartContext.getChartStyle().renderSegment(currentShape, linePen, new ShapeFillParams(ArgbColor.defaultColor.copy()));
            currentShape.dispose();
        } finally {
            if (majorShape != null)
                majorShape.dispose();
        }
    }

    /**
     * Style values up to 39 (style plus one at most 40) adjust brightness by 0.5, and higher
     * styles by 0.9. Drawing goes through renderLineFill rather than an explicit pen.
     */
    public final void drawMinorGridLines(float x1, float y1, float x2, float y2) {
        ArgbColor baseColor = ArgbColor.defaultColor.copy();

        Chart chart = chartContext.getChart();
        if (chartContext.getChart().getStyle() + 1 <= 40) {
            chart.resolveThemeColor((byte) 0).applyTo(baseColor);
            ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.5);
            darkenColor.applyTo(baseColor);
            ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
            modifiedColor.applyTo(baseColor);
        } else {
            chart.resolveThemeColor((byte) 0).applyTo(baseColor);
            ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.9);
            darkenColor.applyTo(baseColor);
            ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
            modifiedColor.applyTo(baseColor);
        }

        LineFormatRenderer.renderLineFill(new PointD(x1, y1), new PointD(x2, y2), baseColor.copy(),
                (LineFormatImpl) getAxis().getMinorGridLinesFormat().getLine(), chartContext);
    }

    /**
     * 3-D axis drawing clips to the chart bounds, or to the path bounds when the chart uses
     * right-angle axes. It renders a clone of the path and disposes that clone, leaving the
     * caller's path untouched.
     */
    public final void drawAxis(CompositeShape path, float scaleValue, float packScale) {
        ArgbColor baseColor = ArgbColor.defaultColor.copy();
        chartContext.getChart().resolveThemeColor((byte) 0).applyTo(baseColor);
        ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.75);
        darkenColor.applyTo(baseColor);
        ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
        modifiedColor.applyTo(baseColor);

        LineStyler linePen = LineFormatRenderer.createStrokePen(baseColor.copy(),
                (LineFormatImpl) getAxis().getFormat().getLine(), chartContext, 1);

        if (axisIndex == 0 || axisIndex == 1) {
            linePen.setEndArrowheadStyle(getAxis().getFormat().getLine()
                    .getEndArrowheadStyle());
            linePen.setBeginArrowheadStyle(getAxis().getFormat().getLine()
                    .getBeginArrowheadStyle());
        } else {
            linePen.setEndArrowheadStyle(getAxis().getFormat().getLine()
                    .getBeginArrowheadStyle());
            linePen.setBeginArrowheadStyle(getAxis().getFormat().getLine()
                    .getEndArrowheadStyle());
        }

        FloatRectangle clipBounds = chartContext.getBounds().copy();

        CompositeShape clonePath = (CompositeShape) path.deepClone();
        try {
            if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
                path.getBounds().copyTo(clipBounds);
            }

            chartContext.getRenderer3D().renderAxis(clipBounds.copy(), null, linePen, clonePath, scaleValue, packScale);
        } finally {
            if (clonePath != null)
                clonePath.dispose();
        }
    }

    /**
     * Uses the same clipping rule as drawAxis, but passes the caller's path to the 3-D renderer
     * without cloning it.
     */
    public final void drawMajorGrid(CompositeShape axisPath, float scaleValue, float packScale) {
        ArgbColor baseColor = ArgbColor.defaultColor.copy();
        chartContext.getChart().resolveThemeColor((byte) 0).applyTo(baseColor);
        ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.75);
        darkenColor.applyTo(baseColor);
        ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
        modifiedColor.applyTo(baseColor);

        LineStyler linePen = LineFormatRenderer.createStrokePen(baseColor.copy(),
                (LineFormatImpl) getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1);
        linePen.setCapStyle((byte) 2);

        ChartRenderer3D renderer3D = chartContext.getRenderer3D();
        FloatRectangle clipBounds = chartContext.getBounds().copy();
        if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
            axisPath.getBounds().copyTo(clipBounds);
        }
        renderer3D.renderAxis(clipBounds.copy(), null, linePen, axisPath, scaleValue, packScale);
    }

    /**
     * The minor grid is always clipped to the series wall bounds, whatever the right-angle axes
     * setting.
     */
    public final void drawMinorGrid(CompositeShape axisPath, float scaleValue, float packScale) {
        ArgbColor baseColor = ArgbColor.defaultColor.copy();

        Chart chart = chartContext.getChart();
        if (chartContext.getChart().getStyle() + 1 <= 40) {
            chart.resolveThemeColor((byte) 0).applyTo(baseColor);
            ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.5);
            darkenColor.applyTo(baseColor);
            ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
            modifiedColor.applyTo(baseColor);
        } else {
            chart.resolveThemeColor((byte) 0).applyTo(baseColor);
            ArgbColor darkenColor = LineFormatRenderer.adjustColorBrightness(baseColor.copy(), 0.9);
            darkenColor.applyTo(baseColor);
            ArgbColor modifiedColor = ArgbColor.withAlpha(255, baseColor.toArgb());
            modifiedColor.applyTo(baseColor);
        }

        LineStyler linePen = LineFormatRenderer.createStrokePen(baseColor.copy(),
                (LineFormatImpl) getAxis().getMinorGridLinesFormat().getLine(), chartContext, 1);

        // The wall bounds are copied twice, so the renderer receives its own rectangle.
        FloatRectangle clipBounds = chartContext.getSeriesWall().getWallBounds().copy();
        chartContext.getRenderer3D().renderAxis(clipBounds.copy(), null, linePen, axisPath, scaleValue,
                packScale);
    }

}
