/*
 * Draws the axes of a 3-D bar chart: a vertical category axis along the series wall's height and a
 * horizontal value axis along one of the wall's two horizontal edges. drawTickLabels draws the
 * category axis lines and one label per category band, then calls drawTicks for that axis's tick
 * marks. drawValueAxisLabels draws the value axis line and its numeric labels, then calls
 * drawAxisGridLines for that axis's tick marks. Every method computes the same depth from the
 * wall's depth step, the depth percent and the first series group's gap depth, and passes it with
 * each shape to AxisRenderer.drawAxis or Chart3DLabelRenderer.drawLabel. Each CompositeShape is
 * disposed in a finally block right after it is drawn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Holds only static helpers and keeps no state between calls; every input comes from the
 * AxisRenderer and ChartAxisModel passed in.
 */
class BarChart3DAxisRenderer
{
	/**
	 * Splits the wall height into tickCount equal category bands. It draws up to two axis lines
	 * and a label centred in each band that passes the spacing test, then the ticks. tickCount is
	 * the divisor for the band height.
	 */
	static void drawTickLabels(int tickCount, AxisRenderer axisRenderer, ChartAxisModel chartContext)
	{
		IRotation3D rotation3D = chartContext.getChart().getRotation3D();
		float rotY = rotation3D.getRotationX();
		float rotX = (float)(rotation3D.getRotationY() & 0xFFFF);
		// Scales the wall's depth step by the depth percent; masking with 0xFFFF reads the stored
		// value as an unsigned 16-bit number.
		float depth = chartContext.getSeriesWall().computeDepthStep() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100.0f);
		// Enlarges the depth by the gap depth percent of itself: step 10, depth percent 100 and
		// gap depth 150 give 10, then 10 + 15 = 25. Only the first series is read.
		depth += depth * (((float)(chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f));

		// The correction is the full depth only when the masked Y rotation is at most 180 and axes
		// are at right angles; otherwise it is 0. It is passed to every drawAxis and drawLabel
		// call below.
		float depthCorretion = 0;
		if (rotX <= 180)
		{
			depthCorretion = depth;
		}
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			depthCorretion = 0;
		}

		// Category axis type code 1 ends rendering with an exception before anything is drawn.
		if (axisRenderer.getAxis().getCategoryAxisType() == 1)
		{
			throw new NotImplementedException("CategoryAxisType.Date is not implemented");
		}

		// Get crossing position of the vertical axis.
		double verticalCrossingValue = chartContext.getPrimaryCrossAxis().getCrossAt();
		
		double maxValue = chartContext.getPrimaryCrossAxis().getMaxValue();
		double minValue = chartContext.getPrimaryCrossAxis().getMinValue();

		// Measures the crossing value from the minimum, or from the maximum when the cross axis is
		// reversed, so the result is always a distance from the wall's left edge.
		double vertOffset;
		if (chartContext.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
		{
			vertOffset = maxValue - verticalCrossingValue;
		}
		else
		{
			vertOffset = verticalCrossingValue - minValue;
		}

		float x = chartContext.getSeriesWall().getLeft();
		float y = chartContext.getSeriesWall().getY();

		float chartWallHeight = chartContext.getSeriesWall().getHeight();

		float chartWallWidth = chartContext.getSeriesWall().getWidth();

		// 14 is the target type code of the conversion
		int horizOffset =
				TypeCasts.toInt32(((vertOffset / (maxValue - minValue))) * chartWallWidth, 14);

		// horizOffset is the crossing's share of the wall width: min 0, max 100, crossing at 25
		// and width 400 give 100. A zero offset draws no crossing line here.
		if (horizOffset != 0)
		{
			CompositeShape shape = new CompositeShape();
			try
			{
				// The line runs from the wall's Y up to Y minus the wall height, shifted right by
				// the crossing offset.
				shape.setLine(x + horizOffset, y, x + horizOffset, y - chartWallHeight);
				axisRenderer.drawAxis(shape, 0, depthCorretion);
			}
			finally
			{
				if (shape != null)
				{
					shape.dispose();
				}
			}
		}
		// The left-edge axis line is drawn only when getRotationX is not negative.
		if (rotY >= 0)
		{
			CompositeShape shape = new CompositeShape();
			try
			{
				shape.setLine(x, y, x, y - chartWallHeight);
				axisRenderer.drawAxis(shape, 0, depthCorretion);
			}
			finally
			{
				if (shape != null)
				{
					shape.dispose();
				}
			}
		}

		// For tick label position code 2, the labels follow the crossing line instead of the left
		// edge.
		if (axisRenderer.getAxis().getTickLabelPosition() == 2)
		{
			x += horizOffset;
		}

		// Starts from the renderer's own tick label offset; for any position code other than 3, it
		// adds a margin and an offset scaled from the axis font size.
		float offsetForOutside = axisRenderer.getTickLabelPosition();
		if (axisRenderer.getAxis().getTickLabelPosition() != 3)
		{
			float axisObj = axisRenderer.createShape().getFontSize();
			offsetForOutside += AxisLabelLayout.scaleLabelMargin(axisObj) +
				AxisLabelLayout.scaleLabelOffset(axisObj);
		}

		// The label box is plotHeight wide, so its right edge ends offsetForOutside to the left of
		// x.
		float zLabelPos = x - axisRenderer.plotHeight - offsetForOutside;

		// Height of one category band: wall height 300 with tickCount 3 gives 100.
		float horInc = chartWallHeight / tickCount;

		// Label drawing.
		
		List<CategoryTreeNode> categories = chartContext.getCategories();

		// Labels and formats come from the sheet's categories only with the general number format
		// and at least one category; otherwise the axis number format is used.
		boolean labelsFromSheet = axisRenderer.getGeneralNumberFormat() && categories.size() > 0;

		for (int i = 0; i < tickCount; i++)
		{
			// Centre of band i: with horInc 100 the centres are 50, 150 and 250.
			double horOffset = (double)(i * horInc) + horInc / 2.0f;
			float zAxisPos;

			// When reversed, centres count down from the top edge (Y minus height); otherwise they
			// count up from Y. Subtracting half of plotWidth centres the box on that point.
			if (axisRenderer.getAxis().isPlotOrderReversed())
			{
				zAxisPos = (float)(y - chartWallHeight + horOffset) -
					axisRenderer.plotWidth / 2.0f;
			}
			else
			{
				zAxisPos = (float)(y - horOffset) - axisRenderer.plotWidth / 2.0f;
			}


			// A label is drawn only if position code is not 3, i is a multiple of the label
			// spacing (spacing 2 gives bands 0, 2, 4…), and extraItems has an entry for i.
			if (axisRenderer.getAxis().getTickLabelPosition() != 3 &&
				(i % axisRenderer.getTickLabelSpacing()) == 0
				&& i < axisRenderer.extraItems.size())
			{
				String categoryText;
				ArgbColor fontColor = axisRenderer.createAxisFill().cloneValue();

				if (!labelsFromSheet)
				{
					// Formats with the axis rules; the text colour chosen for the axis number
					// format replaces the default axis colour.
					categoryText = AxisLabelLayout.formatAxisLabel(axisRenderer.extraItems.get_Item(i), axisRenderer);
					ChartDataLabelRenderer.getTextColor(
						axisRenderer.extraItems.get_Item(i),
						axisRenderer.getAxis().getNumberFormat(), fontColor.cloneValue()).copyTo(fontColor);
				}
				else
				{
					// Indexes past the end of the category list get an empty format and are
					// treated as not expanded.
					String format =
						(i < categories.size())
							? categories.get_Item(i).getLabel()
							: StringHelper.Empty;

					boolean isExpanded = i < categories.size() && categories.get_Item(i).isExpanded();

					categoryText = ChartDataLabelRenderer.formatLabelValue
						(axisRenderer.extraItems.get_Item(i), format, isExpanded);

					ChartDataLabelRenderer.getTextColor(
						axisRenderer.extraItems.get_Item(i),
						format, fontColor.cloneValue()).copyTo(fontColor);
				}

				// Rounds the label box to whole units before drawing.
				Chart3DLabelRenderer.drawLabel(FloatRectangle.fromIntRectangle(IntRectangle.round(new FloatRectangle(zLabelPos, zAxisPos,
					axisRenderer.plotHeight, axisRenderer.plotWidth).cloneValue())).cloneValue(),
					categoryText, axisRenderer.getLabelRotation(),
					axisRenderer.getAxisShape(), fontColor.cloneValue(),
					2, 2, chartContext, depthCorretion);
			}
		}

		// Ticks drawing.
		drawTicks(horizOffset, tickCount, axisRenderer);

		// Multi-level category labels are not rendered. When they exist alongside categories and
		// labels are visible, this throws after the labels and ticks above have been drawn.
		List<CategoryTreeNode>[] upCategoryLabels = chartContext.getMultiLevelCategories();
		if (upCategoryLabels != null && upCategoryLabels.length > 0 && categories.size() > 0 &&
			axisRenderer.getAxis().getTickLabelPosition() != 3)
		{
			throw new NotImplementedException("Not implemented parent labels rendering of 3-D Bar Chart");
		}
	}
	
	/**
	 * xAxisPos is the crossing offset from drawTickLabels and axisYLen is the tick count. The
	 * depth correction is recomputed here with the same rules as the caller.
	 */
	private static void drawTicks(int xAxisPos, 
		int axisYLen, 
		AxisRenderer axisRenderer)
	{
		ChartAxisModel chartContext = axisRenderer.getChartContext();

		ChartWallRenderContext wall = chartContext.getSeriesWall();

		IRotation3D rotation3D = chartContext.getChart().getRotation3D();

		float rotX = (float)(rotation3D.getRotationY() & 0xFFFF);
		float depth = chartContext.getSeriesWall().computeDepthStep() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100.0f);
		depth += depth * (((float)(chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f));

		float depthCorretion = 0;
		if (rotX <= 180)
		{
			depthCorretion = depth;
		}
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			depthCorretion = 0;
		}


		// Nothing is drawn when both tick mark codes are 2 or the axis is hidden.
		if (axisRenderer.getAxis().getMajorTickMark() == 2 &&
			axisRenderer.getAxis().getMinorTickMark() == 2)
		{
			return;
		}

		if (!axisRenderer.getAxis().isVisible())
		{
			return;
		}

		PointD basePoint = new PointD(chartContext.getSeriesWall().getLeft(), chartContext.getSeriesWall().getY());
		PointD startPoint = new PointD();
		PointD endPoint = new PointD();

		// A positive offset draws the ticks a second time, shifted by that offset.
		while (xAxisPos >= 0)
		{
			boolean majorInside = false;
			boolean majorOutside = false;
			boolean minorInside = false;
			boolean minorOutside = false;

			// Code 0 marks both sides, 1 only outside, 3 only inside, any other code neither; the
			// minor switch and drawAxisGridLines use the same mapping.
			switch (axisRenderer.getAxis().getMajorTickMark())
			{
				case 0:
					majorInside = true;
					majorOutside = true;
					break;
				case 1:
					majorOutside = true;
					break;
				case 3:
					majorInside = true;
					break;
				default:
					break;
			}

			switch (axisRenderer.getAxis().getMinorTickMark())
			{
				case 0:
					minorInside = true;
					minorOutside = true;
					break;
				case 1:
					minorOutside = true;
					break;
				case 3:
					minorInside = true;
					break;
				default:
					break;
			}

			// When reversed, ticks start at the top edge and run down to Y.
			if (axisRenderer.getAxis().isPlotOrderReversed())
			{
				startPoint = new PointD(basePoint.getX(), basePoint.getY() - wall.getHeight());
				endPoint = new PointD(basePoint.getX(), basePoint.getY());
			}
			else
			{
				startPoint = new PointD(basePoint.getX(), basePoint.getY());
				endPoint = new PointD(basePoint.getX(), basePoint.getY() - wall.getHeight());
			}

			// Height 200 and axisYLen 4, not reversed, give a range of -200 and dStep -50. Spacing
			// 1 then puts major ticks at Y, Y-50, … Y-200, which is five ticks.
			float tickRange = endPoint.getY() - startPoint.getY();
			float dStep = tickRange / axisYLen;

			float tickX = startPoint.getX();
			float tickY = startPoint.getY();
			float tickSize = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getFontSize());

			// Continues while tickY lies between the ends in either direction, or rounds to the
			// same whole number as either end. The rounding keeps the last tick when float steps
			// overshoot slightly.
			for (; startPoint.getY() <= tickY && tickY <= endPoint.getY() || startPoint.getY() >= tickY && tickY >= endPoint.getY() ||
								SystemMath.round(tickY) == SystemMath.round(startPoint.getY()) ||
								SystemMath.round(tickY) == SystemMath.round(endPoint.getY());
				tickY += axisRenderer.getTickMarkSpacing() * dStep)
			{
				if (startPoint.getY() <= tickY && tickY <= endPoint.getY() || startPoint.getY() >= tickY && tickY >= endPoint.getY() ||
									SystemMath.round(tickY) == SystemMath.round(startPoint.getY()) ||
									SystemMath.round(tickY) == SystemMath.round(endPoint.getY()))
				{
					if (majorOutside)
					{
						CompositeShape shape = new CompositeShape();
						try
						{
							// Outside ticks reach toward larger x from the axis, inside ticks
							// toward smaller x, each one label margin long.
							shape.setLine(tickX, tickY, tickX + tickSize, tickY);
							axisRenderer.drawAxis(shape, 0, depthCorretion);
						}
						finally
						{
							if (shape != null)
							{
								shape.dispose();
							}
						}
					}
					if (majorInside)
					{
						CompositeShape shape = new CompositeShape();
						try
						{
							shape.setLine(tickX - tickSize, tickY, tickX, tickY);
							axisRenderer.drawAxis(shape, 0, depthCorretion);
						}
						finally
						{
							if (shape != null)
							{
								shape.dispose();
							}
						}
					}
				}

				// Minor ticks lie halfway between major ticks.
				float minorY = tickY - axisRenderer.getTickMarkSpacing() * dStep / 2.0f;

				// In the example the first minor position is Y+25, outside the range, so it is
				// skipped; later ones fall at Y-25, Y-75 and so on.
				if (startPoint.getY() <= minorY && minorY <= endPoint.getY() || startPoint.getY() >= minorY && minorY >= endPoint.getY() ||
									SystemMath.round(minorY) == SystemMath.round(startPoint.getY()) ||
									SystemMath.round(minorY) == SystemMath.round(endPoint.getY()))
				{
					if (minorOutside)
					{
						CompositeShape shape = new CompositeShape();
						try
						{
							shape.setLine(tickX, minorY, tickX + tickSize, minorY);
							axisRenderer.drawAxis(shape, 0, depthCorretion);
						}
						finally
						{
							if (shape != null)
							{
								shape.dispose();
							}
						}
					}
					if (minorInside)
					{
						CompositeShape shape = new CompositeShape();
						try
						{
							shape.setLine(tickX - tickSize, minorY, tickX, minorY);
							axisRenderer.drawAxis(shape, 0, depthCorretion);
						}
						finally
						{
							if (shape != null)
							{
								shape.dispose();
							}
						}
					}
				}
			}

			// tickY now holds the first position that failed the loop test, so minorY is the half
			// step before it, which the loop never tried; it gets the same range check.
			if (axisRenderer.getTickMarkSpacing() * dStep > endPoint.getY() - startPoint.getY())
			{
				float minorY = tickY - axisRenderer.getTickMarkSpacing() * dStep / 2.0f;

				if (startPoint.getY() <= minorY && minorY <= endPoint.getY() || startPoint.getY() >= minorY && minorY >= endPoint.getY() ||
									SystemMath.round(minorY) == SystemMath.round(startPoint.getY()) ||
									SystemMath.round(minorY) == SystemMath.round(endPoint.getY()))
				{
					if (minorOutside)
					{
						CompositeShape shape = new CompositeShape();
						try
						{
							shape.setLine(tickX, minorY, tickX + tickSize, minorY);
							axisRenderer.drawAxis(shape, 0, depthCorretion);
						}
						finally
						{
							if (shape != null)
							{
								shape.dispose();
							}
						}
					}
					if (minorInside)
					{
						CompositeShape shape = new CompositeShape();
						try
						{
							shape.setLine(tickX - tickSize, minorY, tickX, minorY);
							axisRenderer.drawAxis(shape, 0, depthCorretion);
						}
						finally
						{
							if (shape != null)
							{
								shape.dispose();
							}
						}
					}
				}
			}

			// After the shifted pass xAxisPos is 0, so there are at most two passes.
			if (xAxisPos <= 0)
			{
				break;
			}

			// The second pass moves the tick column right by the crossing offset.
			basePoint.setX(basePoint.getX() + xAxisPos);
			xAxisPos = 0;
		}


	}

	/**
	 * Draws the horizontal value axis line and its numeric labels, then calls drawAxisGridLines
	 * for the tick marks.
	 */
	static void drawValueAxisLabels(AxisRenderer axisRenderer)
	{
		ChartAxisModel chartContext = axisRenderer.getChartContext();

		IRotation3D rot = chartContext.getChart().getRotation3D();

		// A negative getRotationX draws nothing at all.
		if (rot.getRotationX() < 0)
		{
			return;
		}

		float depth = chartContext.getSeriesWall().computeDepthStep() * (((float)(rot.getDepthPercents() & 0xFFFF) / 100.0f));

		depth +=
			depth * (((float)(chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f));

		// Depth is 0 without right-angle axes, and also with them when the axis position code is
		// 3.
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			depth = 0;
		}


		if (chartContext.getChart().getRotation3D().getRightAngleAxes() &&
			axisRenderer.getAxis().getPosition() == 3)
		{
			depth = 0;
		}

		int chartType;
		// For chart type code 73 the first series' type is used instead; chartType only feeds the
		// percent-stacked test.
		if (chartContext.getChart().getType() != 73)
		{
			chartType = chartContext.getChart().getType();
		}
		else
		{
			chartType = chartContext.getChart().getChartData().getSeries().get_Item(0).getType();
		}

		// The corners are the two ends of the wall's Y edge.
		PointD corner1 = new PointD(chartContext.getSeriesWall().getLeft(),
			chartContext.getSeriesWall().getY());

		PointD corner2 = new PointD(chartContext.getSeriesWall().getLeft() +
			chartContext.getSeriesWall().getWidth(), chartContext.getSeriesWall().getY());

		// The line lies on the Y edge unless the primary axis is reversed or has cross type code
		// 1; then it lies on the top edge. The test at the label position repeats this, so labels
		// follow the line.
		if (!axisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed() &&
			axisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1)
		{
			CompositeShape shape = new CompositeShape();
			try
			{
				shape.setLine(corner1.getX(), corner1.getY(), corner2.getX(), corner1.getY());
				axisRenderer.drawAxis(shape, 0, depth);
			}
			finally
			{
				if (shape != null)
				{
					shape.dispose();
				}
			}
		}
		else
		{
			CompositeShape shape = new CompositeShape();
			try
			{
				shape.setLine(corner1.getX(), corner1.getY() - chartContext.getSeriesWall().getHeight(),
					corner2.getX(), corner1.getY() - chartContext.getSeriesWall().getHeight());
				axisRenderer.drawAxis(shape, 0, depth);
			}
			finally
			{
				if (shape != null)
				{
					shape.dispose();
				}
			}
		}

		// Label drawing.

		String categoryText =
			axisRenderer.getChartContext().getAllSeries().get_Item(0).getPoints().get_Item(0).getFormatCode();

		// categoryText is the format code of the first point of the first series, used as the
		// label pattern. categoryBoundaryCrossing stays false and is only passed on to
		// formatLabelValue.
		boolean categoryBoundaryCrossing = false;

		float vertPos;

		// Labels sit one margin below the Y edge, or above the top edge by the margin plus the
		// default format's Y.
		if (!axisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed() &&
			axisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1)
		{
			vertPos = corner1.getY() + AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getFontSize());
		}
		else
		{
			vertPos = corner1.getY() - chartContext.getSeriesWall().getHeight() -
				AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getFontSize()) - axisRenderer.getDefaultFormat().getY();
		}

		List<Object> labels;
		labels = axisRenderer.extraItems;

		double maxValue;
		double minValue;
		double majorUnit;

		// On a log axis the bounds and major unit are converted, so extraItems holds log-scale
		// values that are placed against these bounds. fromLogScale then recovers the value shown.
		if (axisRenderer.getAxis().isLogarithmic())
		{
			maxValue = axisRenderer.toLogScale(axisRenderer.getMaxValue());
			minValue = axisRenderer.toLogScale(axisRenderer.getMinValue());
			majorUnit = axisRenderer.toLogScale(axisRenderer.getMajorUnit());
		}
		else
		{
			maxValue = axisRenderer.getMaxValue();
			minValue = axisRenderer.getMinValue();
			majorUnit = axisRenderer.getMajorUnit();
		}

		boolean dontShowLabel = true;

		for (int i = 0; i < axisRenderer.extraItems.size(); i++)
		{
			double labelValue = TypeCasts.checkNotNull(axisRenderer.extraItems.get_Item(i), double.class).doubleValue();

			double renderLabelValue;
			if (axisRenderer.getAxis().isLogarithmic())
			{
				renderLabelValue = axisRenderer.fromLogScale(labelValue);
			}
			else
			{
				renderLabelValue = labelValue;
			}
			// A label is suppressed unless its gap to a neighbour, taken with subtractPrecise,
			// equals the major unit exactly; a lone label is kept.
			if (i - 1 > 0)
			{
				dontShowLabel = (SystemMath.abs(ChartMath.subtractPrecise(labelValue, TypeCasts.checkNotNull(labels.get_Item(i - 1), double.class).doubleValue())) != majorUnit);
			}
			else
			{
				if (i + 1 < labels.size())
				{
					dontShowLabel = (SystemMath.abs(ChartMath.subtractPrecise(labelValue, TypeCasts.checkNotNull(labels.get_Item(i + 1), double.class).doubleValue())) != majorUnit);
				}
				else
				{
					dontShowLabel = false;
				}
			}

			if (dontShowLabel == false)
			{
				// Places the value along the width: min 0, max 50, value 10 and width 500 give
				// 100. That is left + 100, or right − 100 when reversed.
				float horValue = (float)((labelValue - minValue) / (maxValue - minValue) * chartContext.getSeriesWall().getWidth());
				float horPos;

				if (!axisRenderer.getAxis().isPlotOrderReversed())
				{
					horPos = corner1.getX() + horValue;
				}
				else
				{
					horPos = corner2.getX() - horValue;
				}


				if (axisRenderer.getAxis().getTickLabelPosition() != 3)
				{
					float labelWidth = axisRenderer.plotLeft;
					double label;
					String pattern;

					// Percent-stacked values are divided by 100 for the "0%" pattern, so 40
					// becomes 0.4, and the box is twice plotLeft wide.
					if (ChartTypeCharacterizer.isPercentStacked(chartType))
					{
						label = renderLabelValue / 100;
						labelWidth *= 2.0f;
						pattern = "0%";
					}
					else
					{
						pattern = categoryText;

						if (axisRenderer.getAxis().isLogarithmic())
						{
							label = renderLabelValue;
						}
						else
						{
							// Non-log values are multiplied by the label unit scale; log values
							// are used as recovered.
							label = renderLabelValue * AxisLabelLayout.getLabelUnitScale(axisRenderer);
						}
					}

					ArgbColor fontColor = axisRenderer.createAxisFill().cloneValue();
					String labelText;
					// The general number format uses the first point's format code; otherwise the
					// axis formatter and the axis number format set both text and colour.
					if (axisRenderer.getGeneralNumberFormat())
					{
						labelText =
							ChartDataLabelRenderer.formatLabelValue(label, pattern, categoryBoundaryCrossing);
						ChartDataLabelRenderer.getTextColor(label, pattern, fontColor.cloneValue()).copyTo(fontColor);
					}
					else
					{
						labelText =
							AxisLabelLayout.formatAxisLabel(label, axisRenderer);
						ChartDataLabelRenderer.getTextColor(label, axisRenderer.getAxis().getNumberFormat(),
							fontColor.cloneValue()).copyTo(fontColor);
					}

					// The box is centred on horPos, with its top at vertPos and a height of
					// plotTop, and is rounded before drawing.
					Chart3DLabelRenderer.drawLabel(FloatRectangle.fromIntRectangle(IntRectangle.round(new FloatRectangle((horPos - labelWidth / 2), vertPos, labelWidth,
						axisRenderer.plotTop).cloneValue())).cloneValue(), labelText, axisRenderer.getLabelRotation(), axisRenderer.getAxisShape(), fontColor.cloneValue(), 1, 1, chartContext, depth);
				}
			}
		}

		// Tick marks for this axis are drawn after the labels.
		drawAxisGridLines(axisRenderer);
	}

	/**
	 * Draws major and minor tick marks along the wall's Y edge, stepping by the major and minor
	 * units. The depth rules match drawValueAxisLabels except for the position-code case.
	 */
	private static void drawAxisGridLines(AxisRenderer axisRenderer)
	{
		if (!axisRenderer.getAxis().isVisible())
		{
			return;
		}
		ChartAxisModel chartContext = axisRenderer.getChartContext();

		IRotation3D rot = chartContext.getChart().getRotation3D();
		float depth = chartContext.getSeriesWall().computeDepthStep() * (((float)(rot.getDepthPercents() & 0xFFFF) / 100.0f));

		depth +=
								depth * (((float)(chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f));

		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			depth = 0;
		}

		PointD corner1 = new PointD(chartContext.getSeriesWall().getLeft(),
			chartContext.getSeriesWall().getY());

		PointD corner2 = new PointD(chartContext.getSeriesWall().getLeft() +
			chartContext.getSeriesWall().getWidth(), chartContext.getSeriesWall().getY());

		PointD startPoint = new PointD();

		PointD endPoint = new PointD();

		boolean majorInside = false;
		boolean majorOutside = false;
		// The start point is the minimum-value end: the left corner normally, the right one when
		// reversed.
		if (!axisRenderer.getAxis().isPlotOrderReversed())
		{
			 corner1.copyTo(startPoint); // Minimum point.
			 corner2.copyTo(endPoint); // Maximum point.
		}
		else
		{
			 corner2.copyTo(startPoint); // Minimum point.
			 corner1.copyTo(endPoint); // Maximum point.
		}

		// scaler is units of width per axis unit, negative when reversed so steps move left. Width
		// 400 over 0..100 gives 4; a major unit of 20 steps 80, giving six ticks.
		float scaler = (float)((endPoint.getX() - startPoint.getX()) /
			(axisRenderer.getMaxValue() - axisRenderer.getMinValue()));

		// Major tick marks.
		if (axisRenderer.getAxis().getMajorTickMark() != 2)
		{
			switch (axisRenderer.getAxis().getMajorTickMark())
			{
				case 0:
					majorInside = true;
					majorOutside = true;
					break;
				case 1:
					majorOutside = true;
					break;
				case 3:
					majorInside = true;
					break;
				default:
					break;
			}

			float tickX = startPoint.getX();
			float tickY = startPoint.getY();
			float tickSize = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getFontSize());

			// Uses the same in-range and rounding test as drawTicks, but on x.
			for (; startPoint.getX() <= tickX && tickX <= endPoint.getX() || startPoint.getX() >= tickX && tickX >= endPoint.getX() ||
									SystemMath.round(tickX) == SystemMath.round(startPoint.getX()) ||
									SystemMath.round(tickX) == SystemMath.round(endPoint.getX());
				tickX += scaler * (float)axisRenderer.getMajorUnit())
			{
				if (majorOutside)
				{
					CompositeShape shape = new CompositeShape();
					try
					{
						// Outside ticks reach toward smaller y from the edge, inside ticks toward
						// larger y.
						shape.setLine(tickX, tickY - tickSize, tickX, tickY);
						axisRenderer.drawAxis(shape, 0, depth);
					}
					finally
					{
						if (shape != null)
						{
							shape.dispose();
						}
					}
				}
				if (majorInside)
				{
					CompositeShape shape = new CompositeShape();
					try
					{
						shape.setLine(tickX, tickY, tickX, tickY + tickSize);
						axisRenderer.drawAxis(shape, 0, depth);
					}
					finally
					{
						if (shape != null)
						{
							shape.dispose();
						}
					}
				}
			}
		}

		// Minor tick marks.
		if (axisRenderer.getAxis().getMinorTickMark() != 2)
		{
			boolean minorInside = false;
			boolean minorOutside = false;
			switch (axisRenderer.getAxis().getMinorTickMark())
			{
				case 0:
					minorInside = true;
					minorOutside = true;
					break;
				case 1:
					minorOutside = true;
					break;
				case 3:
					minorInside = true;
					break;
				default:
					break;
			}

			float tickX = startPoint.getX();
			float tickY = startPoint.getY();
			// Minor tick length comes from scaleLabelOffset instead of the margin used for major
			// ticks.
			float tickSize = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getFontSize());

			// Also starts at the minimum end and steps by the scaled minor unit.
			for (; startPoint.getX() <= tickX && tickX <= endPoint.getX() || startPoint.getX() >= tickX && tickX >= endPoint.getX() ||
									SystemMath.round(tickX) == SystemMath.round(startPoint.getX()) ||
									SystemMath.round(tickX) == SystemMath.round(endPoint.getX());
				tickX += scaler * (float)axisRenderer.getMinorUnit())
			{
				if (minorOutside)
				{
					CompositeShape shape = new CompositeShape();
					try
					{
						shape.setLine(tickX, tickY - tickSize, tickX, tickY);
						axisRenderer.drawAxis(shape, 0, depth);
					}
					finally
					{
						if (shape != null)
						{
							shape.dispose();
						}
					}
				}
				if (minorInside)
				{
					CompositeShape shape = new CompositeShape();
					try
					{
						shape.setLine(tickX, tickY, tickX, tickY + tickSize);
						axisRenderer.drawAxis(shape, 0, depth);
					}
					finally
					{
						if (shape != null)
						{
							shape.dispose();
						}
					}
				}
			}
		}



	}
}
