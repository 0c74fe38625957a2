/*
 * Lays out and draws the data labels of a chart's series points. layoutDataLabels reads each
 * ElementStyle record for a series index, point index, label center and flags, measures the label,
 * turns the center into a corner, positions it through ChartDataLabelRenderer, and hands the
 * resulting bounds through layoutDataLabelAt to layoutDataLabelText. That method builds the label
 * text from series name, category or X value, Y value and bubble size, pads the bounds, lays out
 * an optional legend key and draws the text with Chart3DLabelRenderer. Each label's
 * DataLabelLayout3 and its labelFormatter.bounds carry the position between these steps.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class RenderingHelper
{
	
	/**
	 * ElementStyle fields carry label data here: getOpacity is the series index, getWidth the
	 * point index, getHeight the label center, isEnabled whether leader lines apply, getItems
	 * whether the label goes above the center, and isLocked the draw scale. Both indexes must be
	 * valid in the chart's series list.
	 */
	static void layoutDataLabels(List<ElementStyle> styles, ChartAxisModel chart)
	{
		List<ChartSeriesWrapper> seriesClone = chart.getAllSeries();

		for (int i = 0; i < styles.size(); ++i)
		{
			ElementStyle style = styles.get_Item(i);

			int seriesIndex = (style.getOpacity());
			int pointIndex = (style.getWidth());
			PointD deCenter = ((style.getHeight().toPoint()));
			boolean hasLeaderLines = (style.isEnabled());
			boolean resetPosition = (style.getItems());
			DataLabelLayout3 dlc =     chart.getAllSeries().get_Item(seriesIndex).getPoints().get_Item(pointIndex).
                getDataLabelLayout
                ();

            SizeF minDLSize = ChartDataLabelRenderer.measureDataLabel(seriesClone, seriesIndex, pointIndex, TypeCasts.toInt32(chart.
                    getSeriesWall()
                    .getWidth(), 13), chart, chart.getPrimaryAxis())
                    .
                    copy
                    ();
			// The label is centered on the point: center (100, 50) and size 40x20 give a corner at
			// (80, 40).
			float deLayoutX = deCenter.getX() - minDLSize.getWidth() / 2.0f;
			float deLayoutY = deCenter.getY() - minDLSize.getHeight() / 2.0f;

			// With leader lines the label hangs off the center instead: with the same numbers y
			// becomes 30 when resetPosition is set and 50 otherwise, while x stays centered.
			if (hasLeaderLines)
			{
				if (resetPosition)
					deLayoutY = deCenter.getY() - minDLSize.getHeight();
				else
					deLayoutY = deCenter.getY();
			}

			ChartDataLabelRenderer.positionDataLabel(deLayoutX, deLayoutY, dlc,
                    minDLSize
                    .copy(), chart);

            float scale = (style.isLocked());
            // Draws from the bounds positionDataLabel left in the label's formatter, not from the
            // corner computed above.
            layoutDataLabelAt(seriesClone, seriesIndex, pointIndex, dlc.labelFormatter.bounds
                    .copy(),
                    chart, chart.getPrimaryAxis(), scale);
		}
	}
	
	
	/**
	 * The x is the right edge of a label centered on centerX; the y is half a legend bar height
	 * above chartY when orientation is true and below it otherwise, shifted by chartTop. centerX
	 * 100, width 40, bar height 10, chartY 50, chartTop 20 and orientation true give (120, 65).
	 */
	static PointD computeLabelOrigin
	(
		ChartAxisModel chart, float centerX, float labelWidth,
                                               float chartTop, float chartY,
                                               boolean orientation
	)
	{
		float labelX = centerX + labelWidth / 2.0f;
        float labelY = orientation ? chartY - (ChartLegendLayouter.computeBarSize(chart).getHeight() / 2.0f)
                                 : chartY + (ChartLegendLayouter.computeBarSize(chart).getHeight() / 2.0f);
		return new PointD(labelX, chartTop + labelY);
	}
	
	
    static void layoutDataLabelAt
    (
                                                 List<ChartSeriesWrapper> series, int seriesIndex, int pointIndex,
        IntRectangle dataLabelRect, ChartAxisModel chart, AxisRenderer primaryAxis,
        float scale)
    {
        layoutDataLabelText(series, seriesIndex, pointIndex, new FloatRectangle(
                (float) dataLabelRect.getX(),
                (float) dataLabelRect.getY(),
                (float) dataLabelRect.getWidth(),
                (float) dataLabelRect.getHeight()).copy(), chart, primaryAxis, scale);
    }
	
	
    /**
     * The label's formatter bounds end up as the padded rectangle, while the text is drawn in an
     * unpadded rectangle shifted past any legend key.
     */
    static void layoutDataLabelText
    (
                                                 List<ChartSeriesWrapper> series, int seriesIndex, int pointIndex,
        FloatRectangle dataLabelRect,
                                                 ChartAxisModel chart, AxisRenderer primaryAxis,
        float scale)
    {
        ChartSeriesWrapper seriesWrapper = series.get_Item(seriesIndex);
        DataPoint point = seriesWrapper.getPoints().get_Item(pointIndex);
        DataLabelLayout3 dlc = point.getDataLabelLayout();

        // Skip rendering if label has no visible content
        if (!dlc.getLabel().isVisible() && StringHelper.isNullOrEmpty(dlc.buildTextFrame().getText()))
            return;

        // Skip labels without a manual position that fall outside the chart area
        if (FloatHelper.isNaN(dlc.getLabel().getY()))
        {
            // Only the vertical extent is tested: with chartY 10 and chart height 200, a label
            // whose top is negative or whose bottom passes 210 is dropped.
            if (dataLabelRect.getY() < 0 || dataLabelRect.getBottom() > chart.getChartY() + chart.getChartHeight())
                return;
        }

        // Adjust 3D chart label position
        if (ChartTypeCharacterizer.is3DChart(chart.getChart().getType()))
        {
            // adjustLabelPosition writes the formatter bounds, which are read back so the rest of
            // the layout uses its rounded, clamped rectangle.
            adjustLabelPosition(dataLabelRect.getX(), dataLabelRect.getY(), dlc, dataLabelRect.getSize().copy(), chart);
            IntRectangle adjustedRect = dlc.labelFormatter.bounds.copy();
            dataLabelRect = new FloatRectangle(
                    adjustedRect.getX(),
                    adjustedRect.getY(),
                    adjustedRect.getWidth(),
                    adjustedRect.getHeight());
        }

        // Get categories and their format information
        List<CategoryTreeNode> categories;
        List<CategoryTreeNode> dataCategories;
        boolean hasDataCategories;

        // Axis index 0 reads the primary categories and any other index the secondary ones;
        // hasDataCategories comes from the chart data, the nodes from the chart model, and both
        // list names refer to the same list.
        if (primaryAxis.getAxisIndex() == 0)
        {
            IChartCategoryCollection catCollection = chart.getChart().getChartData().getCategories();
            hasDataCategories = catCollection != null && catCollection.size() > 0;
            categories = chart.getCategories();
            dataCategories = categories;
        }
        else
        {
            IChartCategoryCollection catCollection = chart.getChart().getChartData().getSecondaryCategories();
            hasDataCategories = catCollection != null && catCollection.size() > 0;
            categories = chart.getSecondaryCategories();
            dataCategories = categories;
        }

        // Determine number format configuration
        String numFormat = dlc.getLabel().getDataLabelFormat().getNumberFormat();
        // Stays false unless the category branch below finds source linking and an expanded
        // category node.
        boolean isLinkedToSource = false;
        // A General format counts as linked, so the point's own formats are used below.
        boolean isSourceLinked = dlc.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource()
                || "General".equals(dlc.getLabel().getDataLabelFormat().getNumberFormat());

        // Initialize label components
        String seriesName = seriesWrapper.getName();
        String categoryName;
        String value;
        String percentage;
        boolean xValueRed = false;
        boolean yValueRed = false;

        // Format X value if available
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesWrapper.getSeries().getType()))
        {
            // The X value first uses the label format, then, when linked, is reformatted with the
            // point's X format, which also decides red text.
            Double xValue = point.getXValue();
            categoryName = ChartDataLabelRenderer.formatLabelValue(xValue, numFormat, isLinkedToSource);
            if (isSourceLinked)
            {
                categoryName = ChartDataLabelRenderer.formatLabelValue(xValue, point.getXFormat(), false);
                xValueRed = ChartDataLabelRenderer.isNegativeRed(xValue, point.getXFormat());
            }
        }
        // Format category name if categories are available
        else if (hasDataCategories)
        {
            // Points past the end of the category list get an empty label and no link.
            String catName = pointIndex < categories.size()
                    ? dataCategories.get_Item(pointIndex).getLabel()
                    : "";
            boolean isLinked = pointIndex < categories.size()
                            && dataCategories.get_Item(pointIndex).isExpanded();

            // Determine number format - prioritize source-linked format
            if (isSourceLinked)
            {
                numFormat = catName;
                isLinkedToSource = isLinked;
            }

            if (numFormat == null)
                numFormat = primaryAxis.getAxis().getNumberFormat();

            if (pointIndex < categories.size())
            {
                Object rawValue = categories.get_Item(pointIndex).getValue();
                int categoryIndex = AxisScaleCalculator.toCategoryIndex(rawValue, false);
                Object dataValue = dataCategories.get_Item(pointIndex).getValue();
                // A raw category value that toCategoryIndex maps to -1 leaves the category name
                // empty.
                if (categoryIndex == -1)
                    categoryName = StringHelper.EMPTY;
                else
                    categoryName = ChartDataLabelRenderer.formatLabelValue(dataValue, numFormat, isLinkedToSource);
                if (isSourceLinked)
                    xValueRed = ChartDataLabelRenderer.isNegativeRed(rawValue, numFormat);
            }
            else
            {
                categoryName = StringHelper.EMPTY;
            }
        }
        // Format extra items if no categories or X values
        else
        {
            // Without categories or X values the axis's extra items supply the name; an index past
            // them gives an empty name.
            categoryName = pointIndex >= primaryAxis.extraItems.size()
                    ? StringHelper.EMPTY
                    : ChartDataLabelRenderer.formatLabelValue(primaryAxis.extraItems.get_Item(pointIndex), numFormat, isLinkedToSource);
            if (pointIndex < primaryAxis.extraItems.size() && isSourceLinked)
                xValueRed = ChartDataLabelRenderer.isNegativeRed(primaryAxis.extraItems.get_Item(pointIndex), numFormat);
        }

        // Handle Y value formatting
        AxisRenderer crossAxis = AxisLabelLayout.getAdjacentAxis(primaryAxis);
        double yValue = point.getYValue();
        // On a logarithmic cross axis the value is taken back out of log scale and no unit scale
        // applies; on a linear axis it is multiplied by the label unit scale.
        if (crossAxis.getAxis().isLogarithmic())
        {
            yValue = crossAxis.fromLogScale(yValue);
        }

        double yValueScaled = yValue;
        if (!crossAxis.getAxis().isLogarithmic())
        {
            // Apply unit scale if not logarithmic
            yValueScaled *= AxisLabelLayout.getLabelUnitScale(crossAxis);
        }

        value = ChartDataLabelRenderer.formatLabelValue(yValueScaled, numFormat, isLinkedToSource);
        if (isSourceLinked)
        {
            // The point's source format is used when the series' default label format is linked,
            // otherwise its Y format; the chosen format also decides red text.
            String yLinkedFormat = dlc.getLabel().getSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource()
                    ? point.getSourceFormat()
                    : point.getYFormat();

            value = ChartDataLabelRenderer.formatLabelValue(yValueScaled, yLinkedFormat, false);
            yValueRed = ChartDataLabelRenderer.isNegativeRed(yValueScaled, yLinkedFormat);
        }
        // percentage holds the bubble size text, formatted like the value.
        percentage = ChartDataLabelRenderer.formatLabelValue(point.getBubbleSize(), numFormat, isLinkedToSource);
        if (isSourceLinked)
        {
            percentage = ChartDataLabelRenderer.formatLabelValue(point.getBubbleSize(), point.getBubbleSizeFormat(), false);
        }

        String separator = ",";
        if (!StringHelper.isNullOrEmpty(dlc.getLabel().getDataLabelFormat().getSeparator()))
        {
            separator = dlc.getLabel().getDataLabelFormat().getSeparator();
        }

        // Retrieve label formatting properties
        ManagedFont dataFont = dlc.getFont();
        ArgbColor textColor = dlc.getColorBuffer().copy();
        int rotation = TypeCasts.toInt32(dlc.getRotation(), 13);
        SizeF barSize = ChartLegendLayouter.computeBarSize(chart).copy();

        // Convert layout coordinates to integers
        int xI = TypeCasts.toInt32(dataLabelRect.getX(), 13);
        int yI = TypeCasts.toInt32(dataLabelRect.getY(), 13);
        int wI = TypeCasts.toInt32(dataLabelRect.getWidth(), 13);
        int hI = TypeCasts.toInt32(dataLabelRect.getHeight(), 13);

        // Update text layout with padding adjustments
        IDataLabelFormat format = dlc.getLabel().getDataLabelFormat();
        int pad = ChartDataLabelRenderer.labelPadding;

        // Top and height are always padded, x and width only with a legend key. If pad were 2,
        // rect (100, 50, 40, 20) gives bounds (98, 48, 44, 24) with a key and (100, 48, 40, 24)
        // without.
        int paddedX = format.getShowLegendKey() ? xI - pad : xI;
        int paddedY = yI - pad;
        int paddedW = format.getShowLegendKey() ? wI + 2 * pad : wI;

        dlc.labelFormatter.bounds = new IntRectangle(paddedX, paddedY, paddedW, hI + 2 * pad);
        dlc.labelFormatter.applyFormats();

        // Handle legend key rendering
        if (format.getShowLegendKey())
        {
            // The key sits at the label's top-left at legend bar size, and the text moves right by
            // the bar width: a bar 12 wide turns x 100 and width 40 into 112 and 28.
            ChartLegendLayouter.layoutSeries(new FloatRectangle(
                    dataLabelRect.getX(),
                    dataLabelRect.getY(),
                    barSize.getWidth(),
                    barSize.getHeight()).copy(), seriesWrapper, point);

            xI += TypeCasts.toInt32(barSize.getWidth(), 13);
            wI -= TypeCasts.toInt32(barSize.getWidth(), 13);
        }

        // Construct final label text
        String labelText = StringHelper.EMPTY;

        // Parts are added only when the text frame is empty, in the order series name, category,
        // value, bubble size, with the separator only between parts: category Q1 and value 5 with
        // a comma give Q1,5. Bubble size counts only for bubble chart types.
        if (StringHelper.isNullOrEmpty(dlc.buildTextFrame().getText()))
        {
            if (format.getShowSeriesName())
                labelText = StringHelper.concat6(labelText, seriesName);

            if (format.getShowCategoryName())
            {
                if (!StringHelper.isNullOrEmpty(labelText))
                    labelText = StringHelper.concat6(labelText, separator);
                labelText = StringHelper.concat6(labelText, categoryName);
            }

            if (format.getShowValue())
            {
                if (!StringHelper.isNullOrEmpty(labelText))
                    labelText = StringHelper.concat6(labelText, separator);
                labelText = StringHelper.concat6(labelText, value);
            }

            if (format.getShowBubbleSize() && ChartTypeCharacterizer.isChartTypeBubble(seriesWrapper.getSeries().getType()))
            {
                if (!StringHelper.isNullOrEmpty(labelText))
                    labelText = StringHelper.concat6(labelText, separator);
                labelText = StringHelper.concat6(labelText, percentage);
            }
        }// Manual override of label text
        else
        {
            labelText = dlc.buildTextFrame().getText();
        }

        // drawRect keeps the unpadded y and height of the incoming rectangle.
        IntRectangle drawRect = new IntRectangle(xI, yI, wI, hI);

        // Negative values shown in red by their number format
        if (xValueRed || yValueRed)
        {
            // Either value flagged red by its linked format turns the whole label red.
            ArgbColor.Red.copyTo(textColor);
        }

        // Draw the final label text
        Chart3DLabelRenderer.drawLabel(
            FloatRectangle.fromIntRectangle(drawRect).copy(),
            labelText,
            rotation,
            dataFont,
            textColor.copy(),
            1,
            2, chart, scale);
    }
	
	
	private static void adjustLabelPosition
	(
		float xLoc, float yLoc, DataLabelLayout3 dlc, SizeF size, ChartAxisModel chart
	)
	{
		// A default-positioned label keeps the given place, rounding x and y half up and the size
		// half even, and only loses width past the chart object's right edge: x 480 and width 50
		// against a chart spanning 0 to 500 give right 530, so width becomes 20. It gets no
		// clamping or offset.
		if (dlc.hasDefaultPosition())
		{
			dlc.labelFormatter.bounds = new IntRectangle(ChartMath.roundHalfUp(xLoc), ChartMath.roundHalfUp(yLoc), ChartMath.roundHalfEven
                    (size.getWidth()), ChartMath.roundHalfEven(size.getHeight()));

			// Truncate the label width so it does not extend past the chart's right edge
			float right = (float) dlc.labelFormatter.bounds.getX() + dlc.labelFormatter.bounds.getWidth();
			float bufferRight = chart.getChart().getX() + chart.getChart().getWidth();
			if (right > bufferRight)
				dlc.labelFormatter.bounds.setWidth(TypeCasts.toInt32(dlc.labelFormatter.bounds.getWidth()
                        -
					(right - bufferRight), 13));
			return;
		}

		// Clamp the position to the chart area, then apply the label's offset

		float xBeg = xLoc >= 0.0f ? xLoc : chart.getChartX();
		float yBeg = yLoc >= 0.0f ? yLoc : chart.getChartY();

		xBeg = xBeg + size.getWidth() <= chart.getChartX() + chart.getChartWidth()
                       ? xBeg
                       : chart.getChartWidth() - size.getWidth() + chart.getChartX();
		yBeg = yBeg + size.getHeight() <= chart.getChartY() + chart.getChartHeight() ? yBeg : chart.getChartHeight
        () - size.getHeight() + chart.getChartY();

		// The label's X and Y are offsets as fractions of the chart area's width and height.
		float xDelta = dlc.getLabel().getX();
		float yDelta = dlc.getLabel().getY();

		// For bar charts a reversed primary axis flips the vertical offset and a reversed cross
		// axis the horizontal one; column charts map them the other way round. A null axis leaves
		// the sign as it is.
		if (ChartTypeCharacterizer.isChartTypeBar(dlc.getChartContext().getChart().getType()))
		{
			if (dlc.getChartContext().getPrimaryAxis().getAxis() != null
				&& dlc.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed())
				yDelta = -yDelta;

			if (dlc.getChartContext().getPrimaryCrossAxis().getAxis() != null
				&& dlc.getChartContext().getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
				xDelta = -xDelta;
		}

		if (ChartTypeCharacterizer.isChartTypeColumn(dlc.getChartContext().getChart().getType()))
		{
			if (dlc.getChartContext().getPrimaryAxis().getAxis() != null
				&& dlc.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed())
				xDelta = -xDelta;

			if (dlc.getChartContext().getPrimaryCrossAxis().getAxis() != null
				&& dlc.getChartContext().getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
				yDelta = -yDelta;
		}

		// x converts the rounded start plus the scaled offset as one value, while y adds the
		// converted offset to the rounded start; chart width 300 and xDelta 0.1 turn xBeg 260 into
		// 290.
		dlc.labelFormatter.bounds = new IntRectangle
		(
			TypeCasts.toInt32(Float.valueOf(ChartMath.roundHalfUp(xBeg) + chart.getChartWidth() * xDelta), 13), 
			ChartMath.roundHalfUp(yBeg) + TypeCasts.toInt32(Float.valueOf(chart.getChartHeight() * yDelta), 13),
			ChartMath.roundHalfEven(size.getWidth()), 
			ChartMath.roundHalfEven(size.getHeight())
		);
	}
}
