/*
 * Builds, measures and draws the text of chart data labels. measureDataLabel and layoutDataLabel
 * take the same route: they turn a point's category or X value, its Y value and its bubble size
 * into strings with formatLabelValue, then join the parts the label format enables using the
 * separator. measureDataLabel returns the size of that text. layoutDataLabel positions 3-D labels
 * through positionDataLabel and clamps the rectangle to the chart. It then sets padded bounds on
 * the label formatter, draws the legend key and draws the text, in red when a linked format marks
 * a negative value. The remaining helpers pick separators, default positions and category groups,
 * and turn serial day numbers into dates.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;

/**
 * Has no instance fields. All label work is done in static methods that take the series list, the
 * indices and the chart model as arguments, so any two instances compare equal.
 */
class ChartDataLabelRenderer extends ValueBase
{
    /**
     Padding distance from border of the label.

    */
    static int labelPadding = 3;

    /**
     Measures the size of the data label of a point.

    */
    static com.aspose.slides.internal.drawing2.SizeF measureDataLabel(com.aspose.slides.Collections.Generic.List<ChartSeriesWrapper> seriesList, int seriesInd, int pointInd, int elementWidth, ChartAxisModel chartLayout, AxisRenderer axisRenderer)
    {
        // seriesInd and pointInd pick the one point whose label is measured. Only that series is
        // read from the list.
        ChartSeriesWrapper firstSeries = seriesList.get_Item(seriesInd);

        DataPoint firstPoint = firstSeries.getPoints().get_Item(pointInd);
        DataLabelLayout3 labelLayout = firstPoint.getDataLabelLayout();

        // A hidden label with no custom text measures as zero. A hidden label that still has
        // custom text is measured anyway.
        if ((!labelLayout.getLabel().isVisible()) && (("").equals(labelLayout.buildTextFrame().getText())))
            return new  com.aspose.slides.internal.drawing2.SizeF(0f, 0f);

        int pointInd2 = 0;

        boolean hasCategories;
        com.aspose.slides.Collections.Generic.List<CategoryTreeNode> categories;
        com.aspose.slides.Collections.Generic.List<CategoryTreeNode> categories2;

        // Axis index 0 reads the primary categories and any other index reads the secondary ones.
        // hasCategories comes from the chart data while the list comes from the chart model, and
        // both are then indexed by pointInd.
        if (axisRenderer.getAxisIndex() == 0)
        {
            IChartCategoryCollection icc = chartLayout.getChart().getChartData().getCategories();
            hasCategories = (icc != null && icc.size() > 0);
            categories2 = chartLayout.getCategories();
            categories = categories2;
        }
        else
        {
            IChartCategoryCollection icc = chartLayout.getChart().getChartData().getSecondaryCategories();
            hasCategories = (icc != null && icc.size() > 0);
            categories2 = chartLayout.getSecondaryCategories();
            categories = categories2;
        }

        // Starts as the label's own number format. When the label is linked to source and
        // categories exist, it is replaced by the category label below.
        String formatCode = labelLayout.getLabel().getDataLabelFormat().getNumberFormat();
        boolean sourceFormatting = false;

        // A label format of "General" counts as linked to source, so the point's own source
        // formats are used in place of the label format.
        boolean labelSourceLinked = (labelLayout.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource() ||
            ("General").equals(labelLayout.getLabel().getDataLabelFormat().getNumberFormat()));
        String seriesName = firstSeries.getName();

        String XSourceFormat = "";
        String XLabel;

        // Series plotted against X values label the point's X value. All other series label the
        // category at pointInd.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(firstSeries.getSeries().getType()))
        {
            Double xVal = firstPoint.getXValue();
            XLabel = formatLabelValue(xVal, formatCode, sourceFormatting);
            if (labelSourceLinked)
            {
                // When linked, the X label is reformatted with the point's own X format and
                // without source formatting.
                XLabel = formatLabelValue(xVal, firstPoint.getXFormat(), false);
            }
        }
        else
        {
            String category = "";
            boolean isDateTimeAxis = false;
            if (hasCategories)
            {
                // Each lookup is guarded by the list size, so a point past the last category keeps
                // an empty category text and a non-expanded flag.
                if (pointInd < categories.size())
                    category = (categories.get_Item(pointInd)).getLabel();

                if (pointInd < categories.size())
                    isDateTimeAxis = (categories.get_Item(pointInd)).isExpanded();

                // When linked, the category's label text becomes the format code and the
                // category's expanded flag decides whether source formatting is used.
                if (labelSourceLinked)
                {
                    formatCode = category;
                    sourceFormatting = isDateTimeAxis;
                }

                //category axis...
                if (formatCode == null)
                    formatCode = axisRenderer.getAxis().getNumberFormat();

                if (pointInd < categories.size())
                {
                    // A value that toCategoryIndex maps to -1 gives an empty X label. The category
                    // part then adds only its separator, if something is already printed.
                    int ind = AxisScaleCalculator.toCategoryIndex((categories.get_Item(pointInd)).getValue(), false);
                    if (ind == -1)
                        XLabel = "";
                    else
                        XLabel = formatLabelValue((categories.get_Item(pointInd)).getValue(), formatCode, sourceFormatting);
                }
                else
                    XLabel = "";
            }
            else
            {
                // Without categories, the X label comes from the axis renderer's extraItems at
                // pointInd. It is empty past the end of that list.
                XLabel = pointInd < axisRenderer.extraItems.size() ? formatLabelValue(axisRenderer.extraItems.get_Item(pointInd), formatCode, sourceFormatting) : "";
            }
        }

        //value
        AxisRenderer secondAxisRenderer = AxisLabelLayout.getAdjacentAxis(axisRenderer);
        // The Y value belongs to the axis adjacent to axisRenderer.
        double val2 = firstPoint.getYValue();
        double val3 = val2;
        // On a logarithmic axis the value is converted back with fromLogScale and the unit scale
        // is not applied.
        if (secondAxisRenderer.getAxis().isLogarithmic())
        {
            val2 = secondAxisRenderer.fromLogScale(val2);
            val3 = val2;
        }
        // Off a log axis the value is multiplied by the label unit scale. For example, a scale of
        // 0.001 turns 2500 into 2.5 before formatting.
        val3 = secondAxisRenderer.getAxis().isLogarithmic() ? val2 : val2 * AxisLabelLayout.getLabelUnitScale(secondAxisRenderer);

        String YLabel = formatLabelValue(val3, formatCode, sourceFormatting);
        if (labelSourceLinked)
        {
            String sourceFormat;
            // If the series' default label format is linked to source, the point's source format
            // is used; otherwise its Y format is used.
            if (labelLayout.getLabel().getSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource())
                sourceFormat = firstPoint.getSourceFormat();
            else
                sourceFormat = firstPoint.getYFormat();
            YLabel = formatLabelValue(val3, sourceFormat, false);
        }

        //bubble size
        String bubbleSize = formatLabelValue(firstPoint.getBubbleSize(), formatCode, sourceFormatting);
        if (labelSourceLinked)
            bubbleSize = formatLabelValue(firstPoint.getBubbleSize(), firstPoint.getBubbleSizeFormat(), false);

        // An empty stored separator falls back to ", ", as when drawing.
        String separator = getLabelSeparator(labelLayout.getLabel());
        if (("").equals(separator))
            separator = ", ";
        com.aspose.slides.internal.drawing2.ManagedFont font = labelLayout.computeFont();
        // Rotation is converted to an integer angle for the text measurer.
        int angle = TypeCasts.toInt32(labelLayout.getRotation(), 13);
        int horizontalTextAlignment = 1;
        int verticalTextAlignment = 1;

        com.aspose.slides.internal.drawing2.SizeF refSz;
        refSz = new com.aspose.slides.internal.drawing2.SizeF(0f, 0f);

        IDataLabelFormat lf = labelLayout.getLabel().getDataLabelFormat();
        // Only when the legend key is shown does refSz get the legend bar size. Otherwise it stays
        // 0 by 0 and adds nothing.
        if (lf.getShowLegendKey())
        {
            ChartLegendLayouter.computeBarSize(chartLayout).copyTo(refSz);
        }

        String printedLabel = "";

        // Custom text in the label's text frame replaces the composed text. Parts are appended in
        // the order series name, category, value, bubble size. A separator goes in only after a
        // non-empty prefix, so "S1", "Q1" and "10" with ", " give "S1, Q1, 10".
        if (StringHelper.isNullOrEmpty(labelLayout.buildTextFrame().getText()))
        {
            if (lf.getShowSeriesName()
            )
                printedLabel = StringHelper.concat6(printedLabel, seriesName);
            if (lf.getShowCategoryName())
            {
                if (!("").equals(printedLabel))
                    printedLabel = StringHelper.concat6(printedLabel, separator);
                printedLabel = StringHelper.concat6(printedLabel, XLabel);
            }
            if (lf.getShowValue())
            {
                if (!("").equals(printedLabel))
                    printedLabel = StringHelper.concat6(printedLabel, separator);
                printedLabel = StringHelper.concat6(printedLabel, YLabel);
            }
            // Bubble size is printed only for bubble chart series, even when the format asks for
            // it.
            if ((lf.getShowBubbleSize()) && ChartTypeCharacterizer.isChartTypeBubble(firstSeries.getSeries().getType()))
            {
                if (!("").equals(printedLabel))
                    printedLabel = StringHelper.concat6(printedLabel, separator);
                printedLabel = StringHelper.concat6(printedLabel, bubbleSize);
            }
        }
        else
            printedLabel = labelLayout.buildTextFrame().getText();

        // Text is measured inside a box as wide as the element and half the chart height tall.
        com.aspose.slides.internal.drawing2.SizeF textSz = new com.aspose.slides.internal.drawing2.SizeF(elementWidth, chartLayout.getChartHeight() * 0.5f).copy();

        com.aspose.slides.internal.drawing2.Size textSize = TextShapeHelper.measureTextWithLimit(printedLabel, angle, font, textSz, horizontalTextAlignment, verticalTextAlignment).getSize();

        // An empty label gives a zero size, although the measuring call above has already run.
        if ("".equals(printedLabel))
            return new com.aspose.slides.internal.drawing2.SizeF(0f, 0f);

        // The legend key widens the result by the bar width. The height stays the text height.
        if (lf.getShowLegendKey())
        {
            float dw = textSize.getWidth() + refSz.getWidth();
            float dh = textSize.getHeight();
            return new com.aspose.slides.internal.drawing2.SizeF(dw, dh);
        }

        return new com.aspose.slides.internal.drawing2.SizeF(textSize.getWidth(), textSize.getHeight());
    }

    /**
     * Converts the integer element rectangle to floats and hands all arguments to layoutDataLabel
     * unchanged.
     */
    static void applyDataLabelLayout(com.aspose.slides.Collections.Generic.List<ChartSeriesWrapper> seriesList, int seriesInd, int pointInd, com.aspose.slides.internal.drawing2.IntRectangle elementLayout, ChartAxisModel chartLayout, AxisRenderer axisRenderer)
    {
        layoutDataLabel(seriesList, seriesInd, pointInd, new com.aspose.slides.internal.drawing2.FloatRectangle((float)elementLayout.getX(), (float)elementLayout.getY(), (float)elementLayout.getWidth(), (float)elementLayout.getHeight()).copy(), chartLayout, axisRenderer);
    }

    /**
     * Draws one point's data label. The checks run in this order: visibility, the bounds check for
     * labels without a custom position, 3-D placement, clamping, then text building and drawing.
     */
    static void layoutDataLabel(com.aspose.slides.Collections.Generic.List<ChartSeriesWrapper> seriesList, int seriesInd, int pointInd, com.aspose.slides.internal.drawing2.FloatRectangle elementLayout, ChartAxisModel chartLayout, AxisRenderer axisRenderer)
    {
        ChartSeriesWrapper firstSeries = seriesList.get_Item(seriesInd);

        DataPoint firstPoint = firstSeries.getPoints().get_Item(pointInd);
        DataLabelLayout3 labelLayout = firstPoint.getDataLabelLayout();

        if ((!labelLayout.getLabel().isVisible()) && (("").equals(labelLayout.buildTextFrame().getText())))
            return;

        // A label with no custom Y (NaN) is skipped when its element starts above 0 or ends below
        // the chart's bottom edge. Manually placed labels are drawn wherever they fall.
        if (FloatHelper.isNaN(labelLayout.getLabel().getY()))
        {
            if ((elementLayout.getY() < 0) || (elementLayout.getBottom() > chartLayout.getChartY() + chartLayout.getChartHeight()))
                return;
        }

        // For 3-D charts, positionDataLabel computes the formatter bounds, and those bounds
        // replace the element rectangle for the rest of the method.
        if (ChartTypeCharacterizer.is3DChart(chartLayout.getChart().getType()))
        {
            positionDataLabel(elementLayout.getX(), elementLayout.getY(), labelLayout, elementLayout.getSize().copy(), chartLayout);
            com.aspose.slides.internal.drawing2.IntRectangle temp = labelLayout.labelFormatter.bounds.copy();
            elementLayout = new com.aspose.slides.internal.drawing2.FloatRectangle(temp.getX(), temp.getY(), temp.getWidth(), temp.getHeight());
        }

        // The rectangle goes to clampToChartBounds in a one-slot array. The slot is then copied
        // back into elementLayout, so every later read uses the clamped bounds.
        com.aspose.slides.internal.drawing2.FloatRectangle[] elementLayout1 = new com.aspose.slides.internal.drawing2.FloatRectangle[1];
        elementLayout1[0] = elementLayout;
        chartLayout.clampToChartBounds(elementLayout1);
        elementLayout1[0].copyTo(elementLayout);

        int pointInd2 = 0;

        boolean hasCategories;
        com.aspose.slides.Collections.Generic.List<CategoryTreeNode> categories = null;
        com.aspose.slides.Collections.Generic.List<CategoryTreeNode> categories2;
        if (axisRenderer.getAxisIndex() == 0)
        {
            IChartCategoryCollection icc = chartLayout.getChart().getChartData().getCategories();
            hasCategories = (icc != null && icc.size() > 0);
            categories2 = chartLayout.getCategories();
            categories = categories2;
        }
        else
        {
            IChartCategoryCollection icc = chartLayout.getChart().getChartData().getSecondaryCategories();
            hasCategories = (icc != null && icc.size() > 0);
            categories2 = chartLayout.getSecondaryCategories();
            categories = categories2;
        }

        String formatCode = labelLayout.getLabel().getDataLabelFormat().getNumberFormat();
        boolean sourceFormatting = false;

        boolean labelSourceLinked = (labelLayout.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource() ||
            ("General").equals(labelLayout.getLabel().getDataLabelFormat().getNumberFormat()));
        String seriesName = firstSeries.getName();

        String XSourceFormat = "";
        String XLabel;

        // Set only for linked formats whose negative values are shown in red. Together with
        // YSourceRed it decides the text colour.
        boolean XSourceRed = false;

        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(firstSeries.getSeries().getType()))
        {
            Double xVal = firstPoint.getXValue();

            XLabel = formatLabelValue(xVal, formatCode, sourceFormatting);
            if (labelSourceLinked)
            {
                XLabel = formatLabelValue(xVal, firstPoint.getXFormat(), false);
                // The red check uses the same X value and X format that produced the label.
                XSourceRed = isNegativeRed(xVal, firstPoint.getXFormat());
            }
        }
        else
        {
            String category = "";
            boolean isDateTimeAxis = false;

            if (hasCategories)
            {
                if (pointInd < categories.size())
                    category = (categories.get_Item(pointInd)).getLabel();

                if (pointInd < categories.size())
                    isDateTimeAxis = (categories.get_Item(pointInd)).isExpanded();

                if (labelSourceLinked)
                {
                    formatCode = category;
                    sourceFormatting = isDateTimeAxis;
                }

                //category axis...
                if (formatCode == null)
                    formatCode = axisRenderer.getAxis().getNumberFormat();

                if (pointInd < categories.size())
                {
                    // categories and categories2 refer to the same list, so val and val2 are the
                    // same category value.
                    Object val = (categories.get_Item(pointInd)).getValue();
                    int ind = AxisScaleCalculator.toCategoryIndex(val, false);

                    Object val2 = (categories2.get_Item(pointInd)).getValue();

                    if (ind == -1)
                        XLabel = "";
                    else
                        XLabel = formatLabelValue(val2, formatCode, sourceFormatting);

                    if (labelSourceLinked)
                    {
                        // Checked against formatCode, which at this point is the category label,
                        // because the label is linked.
                        XSourceRed = isNegativeRed(val, formatCode);
                    }
                }
                else
                    XLabel = "";
            }
            else
            {
                XLabel = pointInd < axisRenderer.extraItems.size() ? formatLabelValue(axisRenderer.extraItems.get_Item(pointInd), formatCode, sourceFormatting) : "";

                if (pointInd < axisRenderer.extraItems.size())
                {
                    if (labelSourceLinked)
                    {
                        // Without categories, the red check uses the same extraItems entry that
                        // produced the X label.
                        XSourceRed = isNegativeRed(axisRenderer.extraItems.get_Item(pointInd), formatCode);
                    }
                }
            }
        }

        //Y val
        AxisRenderer secondAxisRenderer = AxisLabelLayout.getAdjacentAxis(axisRenderer);
        double val2 = firstPoint.getYValue();
        double val3 = val2;

        if (secondAxisRenderer.getAxis().isLogarithmic())
        {
            val2 = secondAxisRenderer.fromLogScale(val2);
            val3 = val2;
        }
        // Same scaling as in measureDataLabel: log axes are left unscaled and other axes are
        // multiplied by the label unit scale.
        val3 = secondAxisRenderer.getAxis().isLogarithmic() ? val2 : val2 * AxisLabelLayout.getLabelUnitScale(secondAxisRenderer);

        String YLabel = formatLabelValue(val3, formatCode, sourceFormatting);
        boolean YSourceRed = false;
        if (labelSourceLinked)
        {
            String sourceFormat;
            if (labelLayout.getLabel().getSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource())
                sourceFormat = firstPoint.getSourceFormat();
            else
                sourceFormat = firstPoint.getYFormat();

            YLabel = formatLabelValue(val3, sourceFormat, false);
            // Tested on the scaled value and the same format that produced YLabel, so the colour
            // matches the printed number.
            YSourceRed = isNegativeRed(val3, sourceFormat);
        }

        //bubble size
        String bubbleSize = formatLabelValue(firstPoint.getBubbleSize(), formatCode, sourceFormatting);
        // With a linked format the bubble size is formatted from the raw point value.
        if (labelSourceLinked)
            bubbleSize = formatLabelValue(firstPoint.getBubbleSize(), firstPoint.getBubbleSizeFormat(), false);

        String separator;
        // An empty stored separator is drawn as ", ".
        if (("").equals(labelLayout.getLabel().getDataLabelFormat().getSeparator()))
            separator = ", ";
        else
            separator = labelLayout.getLabel().getDataLabelFormat().getSeparator();

        com.aspose.slides.internal.drawing2.ManagedFont font = labelLayout.getFont();
        // Taken from the label's colour buffer. It may be replaced by red below before drawing.
        com.aspose.slides.internal.drawing2.ArgbColor fontColor = labelLayout.getColorBuffer().toArgbColor();
        int angle = TypeCasts.toInt32(labelLayout.getRotation(), 13);

        com.aspose.slides.internal.drawing2.SizeF refSz;
        // The legend bar size is computed even when no legend key is shown. It is used only inside
        // the legend-key branches.
        refSz = ChartLegendLayouter.computeBarSize(chartLayout).copy();

        int labelX = TypeCasts.toInt32(elementLayout.getX(), 13);
        int labelY = TypeCasts.toInt32(elementLayout.getY(), 13);
        int labelWidth = TypeCasts.toInt32(elementLayout.getWidth(), 13);
        int labelHeight = TypeCasts.toInt32(elementLayout.getHeight(), 13);

        IDataLabelFormat lf2 = labelLayout.getLabel().getDataLabelFormat();
        // The formatter box grows by labelPadding (3) above and below, and to the left and right
        // only when a legend key is shown. A 40 by 12 label at (100, 50) gives (100, 47, 40, 18)
        // without a key and (97, 47, 46, 18) with one.
        int tx = lf2.getShowLegendKey() ? labelX - labelPadding : labelX;
        int ty = labelY - labelPadding;
        int tw = lf2.getShowLegendKey() ? labelWidth + 2 * labelPadding : labelWidth;
        int th = labelHeight + 2 * labelPadding;

        labelLayout.labelFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(tx, ty, tw, th);
        // Runs after the padded bounds are set, so the formats apply to the padded box, not to the
        // text box.
        labelLayout.labelFormatter.applyFormats();

        if (lf2.getShowLegendKey())
        {
            float dw = refSz.getWidth();
            float dh = refSz.getHeight();

            float shiftX = elementLayout.getX();
            float shiftY = elementLayout.getY();
            com.aspose.slides.internal.drawing2.SizeF size = new com.aspose.slides.internal.drawing2.SizeF(dw, dh);

            // The legend key is laid out at the element's top-left corner with the legend bar
            // size.
            ChartLegendLayouter.layoutSeries(new com.aspose.slides.internal.drawing2.FloatRectangle(shiftX, shiftY, size.getWidth(), size.getHeight()).copy(), firstSeries, firstPoint);

            // leave room for the legend key in front of the text
            labelX += TypeCasts.toInt32(refSz.getWidth(), 13);
            // The text box moves right by the key width and narrows by the same amount. For
            // example, a 20-wide key turns x 100, width 40 into x 120, width 20.
            labelWidth -= TypeCasts.toInt32(refSz.getWidth(), 13);
        }

        String printedLabel = "";

        if (StringHelper.isNullOrEmpty(labelLayout.buildTextFrame().getText()))
        {
            if (lf2.getShowSeriesName())
                printedLabel = StringHelper.concat6(printedLabel, seriesName);

            if (lf2.getShowCategoryName())
            {
                if (!("").equals(printedLabel))
                    printedLabel = StringHelper.concat6(printedLabel, separator);

                printedLabel = StringHelper.concat6(printedLabel, XLabel);
            }

            if (lf2.getShowValue())
            {
                if (!("").equals(printedLabel))
                    printedLabel = StringHelper.concat6(printedLabel, separator);

                printedLabel = StringHelper.concat6(printedLabel, YLabel);
            }

            if ((lf2.getShowBubbleSize()) && ChartTypeCharacterizer.isChartTypeBubble(firstSeries.getSeries().getType()))
            {
                if (!("").equals(printedLabel))
                    printedLabel = StringHelper.concat6(printedLabel, separator);

                printedLabel = StringHelper.concat6(printedLabel, bubbleSize);
            }
        }
        else
            printedLabel = labelLayout.buildTextFrame().getText();

        // The text box is the unpadded, clamped rectangle, shifted only by the legend key.
        com.aspose.slides.internal.drawing2.IntRectangle textBounds = new com.aspose.slides.internal.drawing2.IntRectangle(labelX, labelY, labelWidth, labelHeight);

        {
            // A red negative value in either the linked X format or the linked Y format turns the
            // whole label red.
            if (XSourceRed || YSourceRed)
            {
                fontColor.copyFrom(ArgbColor.Red);
            }
        }

        // Draws the composed text with the label's rotation and font. The alignment codes 1 and 2
        // are passed through unchanged.
        TextShapeHelper.drawTextIntoRect(com.aspose.slides.internal.drawing2.FloatRectangle.fromIntRectangle(textBounds).copy(), printedLabel, angle, font, fontColor.toArgbColor(), 1, 2, chartLayout);
    }

    /**
     * Returns the stored separator as it is, which may be empty. measureDataLabel substitutes ", "
     * itself.
     */
    static String getLabelSeparator(DataLabel label)
    {
        String separator = label.getDataLabelFormat().getSeparator();

        return separator;
    }

    /**
     * Uses a stored non-empty separator as it is. When none is stored, a label showing only
     * category and percentage, without series name or value, gets a newline, for example "North"
     * above "25%". Every other combination gets ", ".
     */
    static String getDefaultSeparator(DataLabel label)
    {
        String preferredSeparator = "";

        if (("").equals(label.getDataLabelFormat().getSeparator()))
        {
            if (label.getDataLabelFormat().getShowCategoryName() && label.getDataLabelFormat().getShowPercentage() &&
                ! ((label.getDataLabelFormat().getShowSeriesName())) && (!(label.getDataLabelFormat().getShowValue())))
                preferredSeparator = "\n";
            else
                preferredSeparator = ", ";
        }
        else
            preferredSeparator = label.getDataLabelFormat().getSeparator();

        return preferredSeparator;
    }

    /**
     * The label position (a LegendDataLabelPosition code) a 2-D series of the given type takes when
     * none is set: best fit on pies; centre on doughnuts, areas and stacked or 100% stacked bars and
     * columns; outside end on other bars and columns; right on the rest (lines, scatter, bubbles,
     * radar and stock).
     */
    static int getDefaultPosition(int chartType)
    {
        // Checks run in this order, so a type that also counts as doughnut or bar takes the first
        // match.
        if (ChartTypeCharacterizer.isChartTypePie(chartType))
            return 1;
        if (ChartTypeCharacterizer.isChartTypeDoughnut(chartType) || ChartTypeCharacterizer.isChartTypeArea(chartType))
            return 2;
        if (ChartTypeCharacterizer.isChartTypeBar(chartType) || ChartTypeCharacterizer.isChartTypeColumn(chartType))
            return (ChartTypeCharacterizer.isStacked(chartType) || ChartTypeCharacterizer.isPercentStacked(chartType)) ? 2 : 6;
        return 7;
    }

    /**
     * Turns a label value into text. null gives "". A null format gives the plain value text, with
     * Doubles going through DoubleHelper. A date-like format with a Double or Integer value first
     * converts the serial number to a date. Any other value is formatted without source
     * formatting. Any RuntimeException while formatting is logged, and the plain value text is
     * returned instead.
     */
    static String formatLabelValue(Object value, String format, boolean sourceFormatted)
    {
        if (value == null)
            return "";

        if (format == null && value != null)
        {
            if (value instanceof Double)
                return DoubleHelper.format((Double) value);
            else
                return value.toString();
        }

        String valLabel = "";
        try
        {
            // Only numeric values are read as serial dates. A string under a date-like format goes
            // to NumberFormatter as it is.
            if (isDateFormat(format) && (TypeCasts.isInstance2(value, Double.class) || TypeCasts.isInstance2(value, Integer.class)))
            {
                com.aspose.slides.ms.System.DateTime dt = new  com.aspose.slides.ms.System.DateTime();

                if (TypeCasts.isInstance2(value, Double.class))
                {
                    // Only this date branch passes the caller's sourceFormatted flag on. The
                    // non-date branch below always passes false.
                    toDateTime(TypeCasts.checkNotNull(value, double.class).doubleValue()).assign(dt);
                    return NumberFormatter.formatObject(dt.getValue(), format, sourceFormatted);
                }
                else
                {
                    toDateTime(((Integer) value).intValue()).assign(dt);
                    return NumberFormatter.formatObject(dt.getValue(), format, sourceFormatted);
                }
            }
            else
                valLabel = NumberFormatter.formatObject(value, format, false);
        }
        catch (RuntimeException exc)
        {
            com.aspose.slides.internal.markup.ExceptionLogger.logException(exc);
            if (value instanceof Double)
                return DoubleHelper.format((Double) value);
            else
                return value.toString();
        }
        return valLabel;
    }

    /**
     * Returns red when a numeric value is negative and its lower-cased format has "[red]" after
     * the first character. For example, "0;[Red]-0" with -5 gives red. A null or empty format, a
     * non-numeric value or a format beginning with "[red]" keeps oldColor.
     */
    static ArgbColor getTextColor(Object value, String format, ArgbColor oldColor)
    {
        ArgbColor textColor = oldColor;

        if (StringHelper.isNullOrEmpty(format))
            return textColor;

        if (TypeCasts.isInstance2(value, Double.class) || TypeCasts.isInstance2(value, Integer.class))
        {
            if (StringHelper.indexOf(StringHelper.toLower(format), "[red]") > 0)
            {
                double Val = (TypeCasts.isInstance2(value, Double.class)) ? (Double) value : ((Integer) value).intValue();
                if (Val < 0)
                    return ArgbColor.Red.copy();
            }
        }
        return textColor;
    }

    /**
     * Same test as getTextColor, giving true or false instead of a colour. For example, -2 with
     * "#,##0;[Red]-#,##0" gives true, and 2 gives false.
     */
    static boolean isNegativeRed(Object value, String format)
    {
        if (StringHelper.isNullOrEmpty(format))
            return false;

        if (TypeCasts.isInstance2(value, Double.class) || TypeCasts.isInstance2(value, Integer.class))
        {
            if (StringHelper.indexOf(StringHelper.toLower(format), "[red]") > 0)
            {
                double Val = (TypeCasts.isInstance2(value, Double.class)) ? (Double) value : ((Integer) value).intValue();
                if (Val < 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * Reports whether a format looks like a date or time. Each token is searched in the format as
     * written and again upper-cased, and the first hit returns true. So "yyyy-mm-dd" matches
     * through "YYYY", while "0.00" matches none.
     */
    private static boolean isDateFormat(String format)
    {
        String[] KeySymbols = new String[] { "MMM", "DD", "YYYY", "YY",
        "M/", "/M", "/D", "D/", "/Y", "Y/",
        "-M", "M-", "-D", "D-", "-Y", "Y-", "MM/DD",
        "DD/MM", "M/D", "D/M", "MM-DD", "DD-MM",
        "M-D", "D-M", "H:MM", "MM:SS", "Дк", "ФВ",
        "ИХ",
                "К±", "·Ц", "Гл",
                "MM"};

        // Returns on the first matching token, so the order of the tokens does not change the
        // result.
        for (int i = 0; i < KeySymbols.length; i++)
        {
            if (StringHelper.indexOf(format, KeySymbols[i]) != -1)
                return true;
            if (StringHelper.indexOf(StringHelper.toUpper(format), KeySymbols[i]) != -1)
                return true;
        }

        return false;
    }

    private static com.aspose.slides.ms.System.DateTime toDateTime(double val)
    {
        // Serial day numbers counted from 1899-12-30; values below 60 are shifted by one day
        // to follow the 1900 date system.
        com.aspose.slides.ms.System.DateTime dtBase = new  com.aspose.slides.ms.System.DateTime(1899, 12, 30, 0, 0, 0);

        // Negative serials return the base itself.
        if (val < 0)
            return dtBase;

        // Serials above 2958465.99 clamp to the last second of 9999-12-31.
        if (val > 2958465.99)
            return new  com.aspose.slides.ms.System.DateTime(9999, 12, 31, 23, 59, 59);

        // With the one-day shift, 1 becomes 2 and gives 1900-01-01, while 61 is added as it is and
        // gives 1900-03-01.
        if (val < 60)
            val++;

        // The fraction of the day becomes the time of day, so 1.5 gives 1900-01-01 12:00.
        TimeSpan add = TimeSpan.fromDays(val);
        return com.aspose.slides.ms.System.DateTime.add(dtBase, add).getValue();
    }

    /**
     * Maps each listed fill type code to one of four group codes: 0x06, 0x02, 0x07 or 0x01. Any
     * code not listed falls into group 0x02.
     */
    static int getCategoryGroup(int fillType)
    {
        switch (fillType)
        {
            case 0x00:
            case 0x03:
            case 0x06:
            case 0x07:
            case 0x0a:
            case 0x0b:
            case 0x0e:
            case 0x0f:
            case 0x12:
            case 0x21:
            case 0x22:
            case 0x26:
            case 0x29:
            case 0x2c:
            case 0x4f:
                return 0x06;

            case 0x01:
            case 0x02:
            case 0x04:
            case 0x05:
            case 0x08:
            case 0x09:
            case 0x0c:
            case 0x0d:
            case 0x10:
            case 0x11:
            case 0x20:
            case 0x23:
            case 0x24:
            case 0x25:
            case 0x27:
            case 0x28:
            case 0x2a:
            case 0x2b:
            case 0x2d:
            case 0x2e:
            case 0x2f:
            case 0x30:
            case 0x31:
            case 0x32:
            case 0x33:
            case 0x34:
            case 0x42:
            case 0x43:
                return 0x02;
            case 0x13:
            case 0x14:
            case 0x15:
            case 0x16:
            case 0x17:
            case 0x18:
            case 0x19:
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
            case 0x39:
            case 0x3a:
            case 0x44:
            case 0x45:
                return 0x07;
            case 0x1a:
            case 0x1b:
            case 0x1c:
            case 0x1d:
            case 0x1e:
            case 0x1f:
                return 0x01;

            default:
                return 0x02;
        }
    }

    /**
     Sets the bounds of the data label formatter. Without a default position the
     label is kept inside the chart area and shifted by the custom offset stored in the DataLabel.

     @param px x of the label
     @param py y of the label
     @param labelLayout layout of the data label
     @param labelSize size of the label
     @param chartLayout layout of the chart

    */
    static void positionDataLabel(float px, float py, DataLabelLayout3 labelLayout, com.aspose.slides.internal.drawing2.SizeF labelSize, ChartAxisModel chartLayout)
    {
        // With a default position, the label keeps the given point. Its width is trimmed so it
        // ends at the chart's right edge. For x 480 and width 60 on a chart at x 0 that is 500
        // wide, the right edge is 540 and the width becomes 20.
        if (labelLayout.hasDefaultPosition())
        {
            labelLayout.labelFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(ChartMath.roundHalfUp(px), ChartMath.roundHalfUp(py), ChartMath.roundHalfEven(labelSize.getWidth()), ChartMath.roundHalfEven(labelSize.getHeight()));

            float locWidth = (float) labelLayout.labelFormatter.bounds.getX() + labelLayout.labelFormatter.bounds.getWidth();
            float maxLocWidth = chartLayout.getChart().getX() + chartLayout.getChart().getWidth();

            if (locWidth > maxLocWidth)
            {
                labelLayout.labelFormatter.bounds.setWidth(TypeCasts.toInt32(labelLayout.labelFormatter.bounds.getWidth() - (locWidth - maxLocWidth), 13));
            }
        }
        else
        {
            // A negative coordinate falls back to the chart's origin on that axis.
            float elementX = px >= 0 ? px : chartLayout.getChartX();
            float elementY = py >= 0 ? py : chartLayout.getChartY();

            // A label that would run past the right or bottom edge is moved back so it ends on
            // that edge. A 60-wide label at x 470 in a chart at x 0 that is 500 wide moves to x
            // 440.
            elementX = (elementX + labelSize.getWidth() <= chartLayout.getChartX() + chartLayout.getChartWidth()) ? elementX : (chartLayout.getChartWidth() - labelSize.getWidth() + chartLayout.getChartX());
            elementY = (elementY + labelSize.getHeight() <= chartLayout.getChartY() + chartLayout.getChartHeight()) ? elementY : (chartLayout.getChartHeight() - labelSize.getHeight() + chartLayout.getChartY());

            // The stored offsets are fractions of the chart size. They are multiplied by the chart
            // width and height below, so 0.1 on a 400-wide chart shifts the label 40 to the right.
            float posX = labelLayout.getLabel().getX();
            float posY = labelLayout.getLabel().getY();
            // For bar charts, a reversed primary axis flips the vertical offset and a reversed
            // cross axis flips the horizontal one. Column charts swap these two roles.
            if (ChartTypeCharacterizer.isChartTypeBar(labelLayout.getChartContext().getChart().getType()))
            {
                if (labelLayout.getChartContext().getPrimaryAxis().getAxis() != null && labelLayout.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed())
                {
                    posY = -posY;
                }
                if (labelLayout.getChartContext().getPrimaryCrossAxis().getAxis() != null && labelLayout.getChartContext().getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                {
                    posX = -posX;
                }
            }
            if (ChartTypeCharacterizer.isChartTypeColumn(labelLayout.getChartContext().getChart().getType()))
            {
                if (labelLayout.getChartContext().getPrimaryAxis().getAxis() != null && labelLayout.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed())
                {
                    posX = -posX;
                }
                if (labelLayout.getChartContext().getPrimaryCrossAxis().getAxis() != null && labelLayout.getChartContext().getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                {
                    posY = -posY;
                }
            }
            // The horizontal offset is added to the rounded X before the integer conversion. The
            // vertical offset is converted on its own and then added to the rounded Y.
            labelLayout.labelFormatter.bounds = new com.aspose.slides.internal.drawing2.IntRectangle(TypeCasts.toInt32(ChartMath.roundHalfUp(elementX) + chartLayout.getChartWidth() * posX, 13), ChartMath.roundHalfUp(elementY) + TypeCasts.toInt32(chartLayout.getChartHeight() * posY, 13), ChartMath.roundHalfEven(labelSize.getWidth()), ChartMath.roundHalfEven(labelSize.getHeight()));
        }
    }

    /**
     * There are no instance fields, so nothing is copied.
     */
    public void copyFields(ChartDataLabelRenderer j)
    {
    }

    /**
     * Returns a new instance. With no state, it equals every other instance.
     */
    public ChartDataLabelRenderer copy()
    {
        ChartDataLabelRenderer j = new ChartDataLabelRenderer();
        copyFields(j);
        return j;
    }

  @Override
  public Object clone()
  {
            return this.copy();
  }

    /**
     * Always true, because there are no fields to compare.
     */
    private boolean isEqual(ChartDataLabelRenderer j)
    {
        return true;
    }
    
    /**
     * null and other types are unequal. Any two instances of this class are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
        {
            return false;
        }
        if (ObjectUtil.areSame(this, obj))
        {
            return true;
        }
        if (!(obj instanceof ChartDataLabelRenderer))
        {
            return false;
        }
        return isEqual((ChartDataLabelRenderer)obj);
    }

    /**
     * Same as clone and copy: a new, stateless instance.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * The cast throws ClassCastException if obj is not a ChartDataLabelRenderer. Otherwise nothing
     * is copied.
     */
    @Override
    public void CloneTo(Object obj) {
        copyFields((ChartDataLabelRenderer)obj);
    }
}
