/*
 * Draws the lines, tick marks and tick labels of chart axes through an AxisRenderer, using the
 * wall size and corner points from ChartAxisModel and AxisGeometry. Each drawing routine handles
 * one kind of axis: a vertical or horizontal value axis, a horizontal or vertical category axis, a
 * unit-scaled (type 1) category axis, or the axis along the depth edge. Each one draws the axis
 * line and any crossing line, places one rectangle per label and passes it to TextShapeHelper,
 * then calls a private routine that walks the same edge drawing major and minor ticks. The
 * routines share state only through the renderer: extraItems holds the label values, and
 * measureLabels writes plotLeft, plotTop and the tick label position. The drawing routines read
 * those three back as label box size and label gap, so measuring must come before drawing for them
 * to match the current labels. The class has no instance fields, and its instance methods only
 * meet the copy and equality contract of its base type.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemMath;

/**
 * All drawing work is static and acts on the renderer and layout passed in, so nothing survives
 * between calls except what those objects hold.
 */
class ChartElementsDrawer extends ValueBase {
	/**
	 * createCopy uses this constructor, and it sets nothing because the class has no fields.
	 */
	public ChartElementsDrawer() {
	}

	/**
	 * Measures every label at its rotation and returns the largest width and height found, storing
	 * them in plotLeft and plotTop so later drawing calls size their label boxes from them. Each
	 * label is measured against a limit box. Its width is the scale rectangle's width shared among
	 * the labels and multiplied by the tick label spacing, and its height is half the rectangle's
	 * height.
	 */
	static Size measureLabels(List<Object> labels, IntRectangle defaultScaleRect, AxisRenderer yAxisRenderer) {
		// When the renderer has no axis, the axis tick label position is 3, or the list is empty,
		// nothing is measured and the result is 0 by 0. In that case plotLeft, plotTop and the
		// tick label position keep their earlier values.
		if (yAxisRenderer.getAxis() != null && yAxisRenderer.getAxis().getTickLabelPosition() != 3
				&& labels.size() != 0) {
			int offsetDivisor = 250;
			SizeF sizeF = new SizeF(0.0F, 0.0F);
			int size = labels.size();
			// Example: a rectangle 400 wide with 8 labels and a spacing of 2 gives each label a
			// width limit of 400 / 8 * 2 = 100. The float cast comes first, so the division keeps
			// fractions: 400 / 6 stays 66.67.
			sizeF.setWidth((float) defaultScaleRect.getWidth() / size * yAxisRenderer.getTickLabelSpacing());
			sizeF.setHeight(defaultScaleRect.getHeight() * 0.5F);
			int maxWidth = 0;
			int maxHeight = 0;
			// The loop count comes from labels, but each text is read from
			// yAxisRenderer.extraItems at the same index. extraItems must therefore hold at least
			// as many entries as labels, and the labels list only sets the count.
			for (int i = 0; i < labels.size(); i++) {
				String emptyText = "";
				Size labelSize = TextShapeHelper.measureTextWithLimit(
						AxisLabelLayout.formatAxisLabel(yAxisRenderer.extraItems.get_Item(i), yAxisRenderer),
						yAxisRenderer.getLabelRotation(), yAxisRenderer.createShape(), sizeF.copy(), 1, 1).toSize();
				// Widths and heights are tracked separately, so the returned size can pair the
				// widest label with the height of a different label.
				if (labelSize.getWidth() > maxWidth) {
					maxWidth = labelSize.getWidth();
				}
				if (labelSize.getHeight() > maxHeight) {
					maxHeight = labelSize.getHeight();
				}
				// On the first pass only, the tick label position is set from the measured width
				// of a single "a", scaled by the renderer's label offset and divided by
				// offsetDivisor. The drawing routines later add this value to the gap between the
				// axis and its labels.
				if (i == 0) {
					yAxisRenderer.setTickLabelPosition(TextShapeHelper.measureTextInSize("a",
							yAxisRenderer.getLabelRotation(), yAxisRenderer.createShape(),
							defaultScaleRect.getSize().copy(), 1, 1).toSize().getWidth()
							* yAxisRenderer.getLabelOffset() / offsetDivisor);
				}
			}
			// These fields hand the sizes to drawing. drawValueAxis uses plotLeft as the label box
			// width and as the distance labels sit from the axis, and plotTop as the box height.
			yAxisRenderer.plotLeft = maxWidth;
			yAxisRenderer.plotTop = maxHeight;
			return new Size(maxWidth, maxHeight);
		}
		return new Size(0, 0);
	}

	/**
	 * Draws a vertical value axis. It draws the axis line up from its origin by the wall height,
	 * then one label and one major tick for each value in extraItems that lies on a major-unit
	 * step, then the minor ticks along the whole line. Labels are boxed plotLeft by plotTop and
	 * centred vertically on their tick.
	 */
	static void drawValueAxis(AxisRenderer yAxisRenderer, ChartAxisModel layoutData) {
		ChartWallRenderContext seriesWall = layoutData.getSeriesWall();
		PointD pointD = AxisGeometry.getAxisOrigin(layoutData).toPointD();
		// Screen y grows downward, so subtracting the wall height from the origin reaches the top
		// of the plot.
		yAxisRenderer.drawAxisLine(pointD.getX(), pointD.getY(), pointD.getX(), pointD.getY() - seriesWall.getHeight());
		// The source format code comes from the first point of the first series, so the chart must
		// have at least one series with at least one point.
		String formatCode = layoutData.getAllSeries().get_Item(0).getPoints().get_Item(0).getFormatCode();
		boolean linkedToSource = false;
		float spacing = 0.0F;
		int horizontalAlignment = 2;
		float scaleLabelMargin = AxisLabelLayout.scaleLabelMargin(yAxisRenderer.createShape().getSize());
		float labelLeft;
		// Labels go on the side of the axis away from the wall centre. Example: with the wall
		// centred at x = 300 and the axis at x = 500, labels start at 500 plus the margin with
		// alignment 0. With the axis at x = 100 and plotLeft 40, they start at 100 − 40 − margin
		// and keep alignment 2.
		if (pointD.getX() > layoutData.getSeriesWall().getCenterX()) {
			horizontalAlignment = 0;
			labelLeft = pointD.getX() + scaleLabelMargin;
		} else {
			labelLeft = pointD.getX() - yAxisRenderer.plotLeft - scaleLabelMargin;
		}
		List list = yAxisRenderer.extraItems;
		// For logarithmic axes the range and the major unit go through toLogScale, so the position
		// arithmetic and the major-step test run in the same space as the extraItems values. Those
		// values go back through fromLogScale only for display.
		double maxValue = yAxisRenderer.getAxis().isLogarithmic() ? yAxisRenderer.toLogScale(yAxisRenderer.getMaxValue())
				: yAxisRenderer.getMaxValue();
		double minValue = yAxisRenderer.getAxis().isLogarithmic() ? yAxisRenderer.toLogScale(yAxisRenderer.getMinValue())
				: yAxisRenderer.getMinValue();
		double majorUnit = yAxisRenderer.getAxis().isLogarithmic()
				? yAxisRenderer.toLogScale(yAxisRenderer.getMajorUnit())
				: yAxisRenderer.getMajorUnit();
		for (int i = 0; i < yAxisRenderer.extraItems.size(); i++) {
			double doubleValue = TypeCasts.checkNotNull(yAxisRenderer.extraItems.get_Item(i), double.class)
					.doubleValue();
			double labelValue = yAxisRenderer.getAxis().isLogarithmic() ? yAxisRenderer.fromLogScale(doubleValue)
					: doubleValue;
			// A value is kept only when its distance to a neighbour equals the major unit exactly.
			// From the third value on it is compared with the previous value; the first two are
			// compared with the next value, or pass if they are last. Example with major unit 20
			// and values 0, 20, 40, 50: 0 and 20 match their next values and 40 matches 20. 50
			// differs from 40 by 10 and gets neither label nor major tick.
			if (i - 1 > 0
					? SystemMath.abs(ChartMath.subtractPrecise(doubleValue,
							TypeCasts.checkNotNull(list.get_Item(i - 1), double.class).doubleValue())) == majorUnit
					: i + 1 >= list.size() || SystemMath.abs(ChartMath.subtractPrecise(doubleValue,
							TypeCasts.checkNotNull(list.get_Item(i + 1), double.class).doubleValue())) == majorUnit) {
				// The position is the value's fraction of the range times the wall height.
				// Example: min 0, max 100, wall height 200 and value 25 give 50. With the origin
				// at y = 300 the tick sits at 250, or at 300 − 200 + 50 = 150 when plot order is
				// reversed and values grow down from the top.
				float height = (float) ((doubleValue - minValue) / (maxValue - minValue)
						* layoutData.getSeriesWall().getHeight());
				float top;
				if (!yAxisRenderer.getAxis().isPlotOrderReversed()) {
					top = pointD.getY() - height;
				} else {
					top = pointD.getY() - seriesWall.getHeight() + height;
				}
				// With tick label position 3 no text is drawn, but the major tick below is still
				// drawn for the value.
				if (yAxisRenderer.getAxis().getTickLabelPosition() != 3) {
					// For chart type 73 the type of the first data series decides instead. For
					// percent-stacked types a value of 25 becomes 0.25 before it is formatted with
					// "0%".
					if (ChartTypeCharacterizer.isPercentStacked(layoutData.getChart().getType() != 73
							? layoutData.getChart().getType()
							: layoutData.getChart().getChartData().getSeries().get_Item(0).getType())) {
						labelValue /= 100.0;
						formatCode = "0%";
					}
					String emptyText = "";
					// Linear axes apply the renderer's label unit scale, while logarithmic values
					// are shown as computed.
					double labelUnitScale = yAxisRenderer.getAxis().isLogarithmic() ? labelValue
							: labelValue * AxisLabelLayout.getLabelUnitScale(yAxisRenderer);
					// Each label starts from a fresh copy of the axis fill colour. getTextColor
					// may return another colour for the number format, and copyTo writes it back.
					ArgbColor fillColor = yAxisRenderer.createAxisFill().copy();
					String str2;
					// With the general number format, the label uses the series source format
					// code. Otherwise the axis's own formatting and number format decide both the
					// text and the colour.
					if (yAxisRenderer.getGeneralNumberFormat()) {
						str2 = ChartDataLabelRenderer.formatLabelValue(labelUnitScale, formatCode, linkedToSource);
						ChartDataLabelRenderer.getTextColor(labelUnitScale, formatCode, fillColor.copy())
								.copyTo(fillColor);
					} else {
						str2 = AxisLabelLayout.formatAxisLabel(labelUnitScale, yAxisRenderer);
						ChartDataLabelRenderer.getTextColor(labelUnitScale, yAxisRenderer.getAxis().getNumberFormat(),
								fillColor.copy()).copyTo(fillColor);
					}
					// The box is plotLeft wide and plotTop high, with its top half a box above the
					// tick, so the text is centred on the tick. The rectangle is rounded to
					// integers before drawing.
					TextShapeHelper.drawTextIntoRect(FloatRectangle.fromIntRectangle(IntRectangle.round(
							new FloatRectangle(labelLeft, top - yAxisRenderer.plotTop / 2.0F, yAxisRenderer.plotLeft,
									yAxisRenderer.plotTop).copy())).copy(), str2, yAxisRenderer.getLabelRotation(),
							yAxisRenderer.getAxisShape(), fillColor.copy(), horizontalAlignment, 2, layoutData);
				}
				// Major ticks follow the same major-step filter as the labels, so a skipped value
				// gets no tick either.
				drawMajorTicks(pointD.getX(), top, yAxisRenderer);
			}
		}
		// Minor ticks do not depend on extraItems and span from the top of the axis down to the
		// origin.
		drawMinorTicks(pointD.getX(), pointD.getY() - seriesWall.getHeight(), pointD.getY(), yAxisRenderer);
	}

	/**
	 * Draws one horizontal major tick at (f, f2) on a vertical axis whose x is f. Nothing is drawn
	 * when the major tick mark value is 2 or the axis is invisible.
	 */
	private static void drawMajorTicks(float f, float f2, AxisRenderer axisRenderer) {
		if (axisRenderer.getAxis().getMajorTickMark() != 2 && axisRenderer.getAxis().isVisible()) {
			ChartAxisModel chartContext = axisRenderer.getChartContext();
			int drawRight = 0;
			int drawLeft = 0;
			// Value 0 draws on both sides. Value 1 points toward the wall centre: right for an
			// axis left of centre, left for one right of it. Value 3 points away from the centre.
			// Any other value draws nothing.
			switch (axisRenderer.getAxis().getMajorTickMark()) {
				case 0:
					drawRight = 1;
					drawLeft = 1;
					break;
				case 1:
					drawRight = 1;
					if (f > chartContext.getSeriesWall().getCenterX()) {
						drawRight = 0;
						drawLeft = 1;
					}
					break;
				case 3:
					drawLeft = 1;
					if (f > chartContext.getSeriesWall().getCenterX()) {
						drawLeft = 0;
						drawRight = 1;
					}
					break;
				default:
					break;
			}
			// The major tick length is the same scaleLabelMargin that separates value labels from
			// the axis, derived from the axis line width.
			float scaleLabelMargin = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
			if (drawRight != 0) {
				axisRenderer.drawAxisLine(f, f2, f + scaleLabelMargin, f2);
			}
			if (drawLeft != 0) {
				axisRenderer.drawAxisLine(f - scaleLabelMargin, f2, f, f2);
			}
			return;
		}
	}

	/**
	 * Draws minor ticks along a vertical axis at x f, from top f2 to bottom f3. It uses the side
	 * rules of drawMajorTicks but the shorter scaleLabelOffset length. The pixel step is the minor
	 * unit's share of the value range times the axis length.
	 */
	private static void drawMinorTicks(float f, float f2, float f3, AxisRenderer axisRenderer) {
		if (axisRenderer.getAxis().getMinorTickMark() != 2 && axisRenderer.getAxis().isVisible()) {
			ChartAxisModel chartContext = axisRenderer.getChartContext();
			int drawRight = 0;
			int drawLeft = 0;
			switch (axisRenderer.getAxis().getMinorTickMark()) {
				case 0:
					drawRight = 1;
					drawLeft = 1;
					break;
				case 1:
					drawRight = 1;
					if (f > chartContext.getSeriesWall().getCenterX()) {
						drawRight = 0;
						drawLeft = 1;
					}
					break;
				case 3:
					drawLeft = 1;
					if (f > chartContext.getSeriesWall().getCenterX()) {
						drawLeft = 0;
						drawRight = 1;
					}
					break;
				default:
					break;
			}
			// Example: min 0, max 100, minor unit 10, top 100 and bottom 300 give a step of 10 /
			// 100 * 200 = 20. From the bottom the ticks fall at 300, 280, ... 100, eleven in all.
			// This step uses the raw minimum, maximum and minor unit, with no log conversion.
			float minorUnit = (float) (axisRenderer.getMinorUnit()
					/ (axisRenderer.getMaxValue() - axisRenderer.getMinValue()) * (f3 - f2));
			float start;
			// In normal order the walk goes up from the bottom, so the step is negated. In
			// reversed order it goes down from the top.
			if (!axisRenderer.getAxis().isPlotOrderReversed()) {
				start = f3;
				minorUnit = -minorUnit;
			} else {
				start = f2;
			}
			float f5 = start;
			float scaleLabelOffset = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getSize());
			// The do-while draws the starting tick before any test, then continues while the next
			// position stays between top and bottom inclusive.
			do {
				if (drawRight != 0) {
					axisRenderer.drawAxisLine(f, f5, f + scaleLabelOffset, f5);
				}
				if (drawLeft != 0) {
					axisRenderer.drawAxisLine(f - scaleLabelOffset, f5, f, f5);
				}
				f5 += minorUnit;
			} while (f2 <= f5 && f5 <= f3);
			return;
		}
	}

	/**
	 * Draws a horizontal category axis along the floor's front edge. It draws the edge line, a
	 * crossing line where the value axis crosses above the floor, one label per category placed
	 * for the edge's slope, the tick marks and, when present, the multi-level category labels.
	 */
	static void drawCategoryAxis(int categoryCount, IntRectangle intRectangle, boolean drawSeparators,
			AxisRenderer axisRenderer, ChartAxisModel layoutData) {
		// drawAxisTicksOnly positions labels by the renderer's unit count and ends with
		// unit-scaled ticks, so nothing below runs for type 1.
		if (axisRenderer.getAxis().getCategoryAxisType() == 1) {
			drawAxisTicksOnly(axisRenderer, layoutData);
			return;
		}
		// Points 0 and 1 are the two ends of the edge the labels follow, and every position below
		// is an offset from point 0.
		PointD[] computePointBounds = AxisGeometry.getFloorCorners(layoutData);
		double scaledMaxValue = layoutData.getPrimaryCrossAxis().getScaledMaxValue();
		double scaledMinValue = layoutData.getPrimaryCrossAxis().getScaledMinValue();
		double scaledCrossValue = layoutData.getPrimaryCrossAxis().getBaseValue();
		// Records whether the cross axis crosses exactly at its minimum. With negative rotationX2,
		// the labels-above-the-edge layouts are used only when it does not.
		int crossesAtMin = layoutData.getPrimaryCrossAxis().getMinValue() == layoutData.getPrimaryCrossAxis()
				.getCrossAt() ? 1 : 0;
		double d;
		// This is the distance from the cross value to the bottom of the cross axis, measured from
		// the maximum instead when that axis is reversed.
		if (layoutData.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
			d = scaledMaxValue - scaledCrossValue;
		} else {
			d = scaledCrossValue - scaledMinValue;
		}
		// The distance is converted to pixels on the wall height. Example: scaled minimum 0,
		// maximum 100, base value 25 and a wall 200 high give 25 / 100 * 200 = 50. The crossing
		// line is then drawn 50 pixels above the floor edge.
		int int32 = TypeCasts.toInt32(d / (scaledMaxValue - scaledMinValue) * layoutData.getSeriesWall().getHeight(),
				14);
		// An offset of zero means the value axis crosses at the floor itself, which the edge line
		// below covers.
		if (int32 != 0) {
			axisRenderer.drawAxisLine(computePointBounds[0].getX(), computePointBounds[0].getY() - int32,
					computePointBounds[1].getX(), computePointBounds[1].getY() - int32);
		}
		// The floor edge itself is drawn only while rotationX2 is not negative.
		if (layoutData.getRotationX2() >= 0) {
			axisRenderer.drawAxisLine(computePointBounds[0].getX(), computePointBounds[0].getY(),
					computePointBounds[1].getX(), computePointBounds[1].getY());
		}
		// With tick label position 2 the edge points move up to the crossing line, so the labels
		// and the multi-level block follow it. drawTickMarks gets its corners from AxisGeometry
		// again and applies the offset itself.
		if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
			computePointBounds[0].setY(computePointBounds[0].getY() - int32);
			computePointBounds[1].setY(computePointBounds[1].getY() - int32);
		}
		List categories2 = layoutData.getCategories();
		// The label gap from the axis is the tick label position stored by measureLabels. When
		// labels are shown, the margin and offset lengths derived from the line width are added.
		float tickLabelPosition = axisRenderer.getTickLabelPosition();
		if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
			float lineWidth = axisRenderer.createShape().getSize();
			tickLabelPosition += AxisLabelLayout.scaleLabelMargin(lineWidth)
					+ AxisLabelLayout.scaleLabelOffset(lineWidth);
		}
		// Categories occupy slots between ticks when the renderer says so or the chart has a data
		// table. Otherwise each category sits on a tick.
		int betweenCategories = !axisRenderer.isBetweenCategories() && !layoutData.getChart().hasDataTable() ? 0 : 1;
		int divisions;
		// Example: 5 categories give 5 slots between ticks, or 4 intervals when they sit on ticks.
		// A single on-tick category would give 0, so it is raised to 1 to keep the step divisions
		// finite.
		if (betweenCategories != 0) {
			divisions = categoryCount;
		} else {
			divisions = categoryCount - 1;
			if (divisions == 0) {
				divisions = 1;
			}
		}
		// This is the edge's slope against the horizontal, in radians. A vertical edge gets pi/2,
		// which avoids dividing by a zero dx; any other edge gets atan of |dy/dx|. The layouts
		// below split at pi/4 into shallow and steep edges.
		double atan2 = computePointBounds[1].getX() == computePointBounds[0].getX() ? 1.5707963267948966
				: SystemMath.atan(SystemMath.abs((computePointBounds[0].getY() - computePointBounds[1].getY())
						/ (computePointBounds[1].getX() - computePointBounds[0].getX())));
		double angleDegrees = 180.0 * atan2 / 3.141592653589793;
		// These are per-division steps along the edge, and their signs carry its direction.
		// Example: an edge from x 500 to x 100 with 4 divisions gives a step of −100.
		float doubleDivide2 = (computePointBounds[1].getX() - computePointBounds[0].getX()) / divisions;
		float doubleDivide = (computePointBounds[1].getY() - computePointBounds[0].getY()) / divisions;
		PointD copy = PointD.Empty.copy();
		// Screen position comes from i and text comes from index. With reversed plot order, the
		// first slot therefore shows the last category.
		for (int i = 0; i < categoryCount; i++) {
			int index = i;
			if (axisRenderer.getAxis().isPlotOrderReversed()) {
				index = categoryCount - 1 - i;
			}
			String str = "";
			ArgbColor fillColor2 = axisRenderer.createAxisFill().copy();
			// Categories beyond extraItems keep empty text, but a box is still laid out and drawn
			// for them.
			if (index < axisRenderer.extraItems.size()) {
				str = AxisLabelLayout.formatAxisLabel(axisRenderer.extraItems.get_Item(index), axisRenderer);
				ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(index),
						axisRenderer.getAxis().getNumberFormat(), fillColor2.copy()).copyTo(fillColor2);
				// With the general number format and category nodes present, the node's label is
				// passed as the format code and its isExpanded flag as the last argument. Indexes
				// past the node list use an empty format and false.
				if (axisRenderer.getGeneralNumberFormat() && categories2.size() > 0) {
					String emptyText = "";
					int emptyFlag = 0;
					String str2 = index < categories2.size()
							? ((CategoryTreeNode) categories2.get_Item(index)).getLabel()
							: "";
					boolean z3 = index < categories2.size()
							? ((CategoryTreeNode) categories2.get_Item(index)).isExpanded()
							: false;
					str = ChartDataLabelRenderer.formatLabelValue(axisRenderer.extraItems.get_Item(index), str2, z3);
					ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(index), str2,
							fillColor2.copy()).copyTo(fillColor2);
				}
			}
			// The spacing test uses index, not i. With spacing 2, categories 0, 2 and 4 are
			// labelled in whatever order they appear on screen.
			if (axisRenderer.getAxis().getTickLabelPosition() != 3 && index % axisRenderer.getTickLabelSpacing() == 0) {
				FloatRectangle floatRectangle = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
				int rotateAroundCenter = 0;
				if (betweenCategories != 0) {
					if (layoutData.getRotationX2() >= 0) {
						// Flat edge, slot layout: each box spans one slot and sits one label gap
						// below the edge. Example: an edge from x 100 with step 100 and i = 1
						// gives a box from 200 to 300 with centre 250. With a negative step the
						// box starts at (i + 1) steps, so its x is still the slot's left end. Only
						// this case records a centre for rotated labels.
						if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
							floatRectangle.setX(doubleDivide2 < 0.0F
									? computePointBounds[0].getX() + (i + 1) * doubleDivide2
									: computePointBounds[0].getX() + i * doubleDivide2);
							floatRectangle.setY(computePointBounds[0].getY() + tickLabelPosition);
							floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
							floatRectangle.setHeight(axisRenderer.maxLabelHeight);
							rotateAroundCenter = 1;
							copy.setX(doubleDivide2 < 0.0F ? floatRectangle.getX() - doubleDivide2 / 2.0F
									: floatRectangle.getX() + doubleDivide2 / 2.0F);
							copy.setY(floatRectangle.getY());
						} else if (atan2 <= 0.7853981633974483) {
							floatRectangle.setX(doubleDivide2 < 0.0F
									? computePointBounds[0].getX() + (i + 1) * doubleDivide2
									: computePointBounds[0].getX() + i * doubleDivide2);
							floatRectangle.setY(doubleDivide > 0.0F
									? computePointBounds[0].getY() + (i + 1) * doubleDivide
									: computePointBounds[0].getY() + i * doubleDivide);
							floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
							floatRectangle.setHeight(axisRenderer.maxLabelHeight);
						} else {
							// Steep slope: the box sits beside the edge. It moves right by the gap
							// times sin(angle) when dx and dy have opposite signs or one is zero;
							// otherwise it moves left by that amount plus the label width. It then
							// drops by half of the slot height minus the label height, scaled by
							// sin(angle).
							floatRectangle.setX(doubleDivide > 0.0F
									? computePointBounds[0].getX() + i * doubleDivide2
									: computePointBounds[0].getX() + (i + 1) * doubleDivide2);
							floatRectangle.setX(doubleDivide2 * doubleDivide <= 0.0F
									? floatRectangle.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
									: floatRectangle.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
											- axisRenderer.maxLabelWidth);
							floatRectangle.setY(doubleDivide > 0.0F
									? computePointBounds[0].getY() + i * doubleDivide
									: computePointBounds[0].getY() + (i + 1) * doubleDivide);
							floatRectangle.setY(floatRectangle.getY()
									+ (SystemMath.abs(doubleDivide) - axisRenderer.maxLabelHeight)
											* (float) SystemMath.sin(atan2) / 2.0F);
							floatRectangle.setWidth(axisRenderer.maxLabelWidth);
							floatRectangle.setHeight(axisRenderer.maxLabelHeight);
						}
					} else if (layoutData.getRotationX2() < 0 && crossesAtMin == 0
							&& axisRenderer.getAxis().getTickLabelPosition() == 2) {
						// With negative rotationX2, labels go above the edge only if the cross
						// axis does not cross at its minimum and tick label position is 2. The
						// same flat, shallow and steep cases apply, with boxes raised by the label
						// height and the gap.
						if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
							floatRectangle.setX(doubleDivide2 > 0.0F
									? computePointBounds[0].getX() + i * doubleDivide2
									: computePointBounds[0].getX() + (i + 1) * doubleDivide2);
							floatRectangle.setY(computePointBounds[0].getY() - axisRenderer.maxLabelHeight
									- tickLabelPosition);
							floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
							floatRectangle.setHeight(axisRenderer.maxLabelHeight);
						} else if (atan2 <= 0.7853981633974483) {
							floatRectangle.setX(doubleDivide2 < 0.0F
									? computePointBounds[0].getX() + (i + 1) * doubleDivide2
									: computePointBounds[0].getX() + i * doubleDivide2);
							floatRectangle.setY(doubleDivide < 0.0F
									? computePointBounds[0].getY() + (i + 1) * doubleDivide
									: computePointBounds[0].getY() + i * doubleDivide);
							floatRectangle.setY(floatRectangle.getY() - axisRenderer.maxLabelHeight);
							floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
							floatRectangle.setHeight(axisRenderer.maxLabelHeight);
						} else {
							floatRectangle.setX(doubleDivide < 0.0F
									? computePointBounds[0].getX() + i * doubleDivide2
									: computePointBounds[0].getX() + (i + 1) * doubleDivide2);
							floatRectangle.setX(doubleDivide2 * doubleDivide >= 0.0F
									? floatRectangle.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
									: floatRectangle.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
											- axisRenderer.maxLabelWidth);
							floatRectangle.setY(doubleDivide < 0.0F
									? computePointBounds[0].getY() + i * doubleDivide
									: computePointBounds[0].getY() + (i + 1) * doubleDivide);
							floatRectangle.setY(floatRectangle.getY()
									- (SystemMath.abs(doubleDivide) - axisRenderer.maxLabelHeight)
											* (float) SystemMath.sin(atan2) / 2.0F);
							floatRectangle.setY(floatRectangle.getY() - axisRenderer.maxLabelHeight);
							floatRectangle.setWidth(axisRenderer.maxLabelWidth);
							floatRectangle.setHeight(axisRenderer.maxLabelHeight);
						}
					}
				} else if (layoutData.getRotationX2() >= 0) {
					// On-tick layout: each box is one step wide and centred on tick point i.
					// Example: an edge from x 100 with step 100 and i = 2 gives x = 100 + 200 − 50
					// = 250, so the box spans 250 to 350 around the tick at 300.
					if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
						floatRectangle.setX(doubleDivide2 < 0.0F
								? computePointBounds[0].getX() + i * doubleDivide2 + doubleDivide2 / 2.0F
								: computePointBounds[0].getX() + i * doubleDivide2 - doubleDivide2 / 2.0F);
						floatRectangle.setY(computePointBounds[0].getY() + tickLabelPosition);
						floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
						floatRectangle.setHeight(axisRenderer.maxLabelHeight);
					} else if (atan2 <= 0.7853981633974483) {
						// A shallow on-tick box is centred on point i horizontally and placed one
						// label gap below that point's y.
						floatRectangle.setX(computePointBounds[0].getX() + i * doubleDivide2
								- SystemMath.abs(doubleDivide2) / 2.0F);
						floatRectangle.setY(computePointBounds[0].getY() + i * doubleDivide + tickLabelPosition);
						floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
						floatRectangle.setHeight(axisRenderer.maxLabelHeight);
					} else {
						// A steep on-tick box sits beside the edge, using the same left and right
						// rule as the slot layout, with its vertical centre at point i.
						floatRectangle.setX(computePointBounds[0].getX() + i * doubleDivide2);
						floatRectangle.setX(doubleDivide2 * doubleDivide <= 0.0F
								? floatRectangle.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
								: floatRectangle.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
										- axisRenderer.maxLabelWidth);
						floatRectangle.setY(computePointBounds[0].getY() + i * doubleDivide
								- axisRenderer.maxLabelHeight / 2.0F);
						floatRectangle.setWidth(axisRenderer.maxLabelWidth);
						floatRectangle.setHeight(axisRenderer.maxLabelHeight);
					}
				} else if (layoutData.getRotationX2() < 0 && crossesAtMin == 0
						&& axisRenderer.getAxis().getTickLabelPosition() == 2) {
					// The above-edge on-tick variants use the same conditions as the slot layout
					// above.
					if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
						floatRectangle.setX(doubleDivide2 > 0.0F
								? computePointBounds[0].getX() + i * doubleDivide2 - doubleDivide2 / 2.0F
								: computePointBounds[0].getX() + i * doubleDivide2 + doubleDivide2 / 2.0F);
						floatRectangle.setY(computePointBounds[0].getY() - axisRenderer.maxLabelHeight
								- tickLabelPosition);
						floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
						floatRectangle.setHeight(axisRenderer.maxLabelHeight);
					} else if (atan2 <= 0.7853981633974483) {
						floatRectangle.setX(computePointBounds[0].getX() + i * doubleDivide2
								- SystemMath.abs(doubleDivide2) / 2.0F);
						floatRectangle.setY(computePointBounds[0].getY() + i * doubleDivide);
						floatRectangle.setY(floatRectangle.getY()
								- (axisRenderer.maxLabelHeight + tickLabelPosition));
						floatRectangle.setWidth(SystemMath.abs(doubleDivide2));
						floatRectangle.setHeight(axisRenderer.maxLabelHeight);
					} else {
						floatRectangle.setX(computePointBounds[0].getX() + i * doubleDivide2);
						floatRectangle.setX(doubleDivide2 * doubleDivide >= 0.0F
								? floatRectangle.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
								: floatRectangle.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
										- axisRenderer.maxLabelWidth);
						floatRectangle.setY(computePointBounds[0].getY() + i * doubleDivide
								- axisRenderer.maxLabelHeight / 2.0F);
						floatRectangle.setWidth(axisRenderer.maxLabelWidth);
						floatRectangle.setHeight(axisRenderer.maxLabelHeight);
					}
				}
				// Only the flat slot layout sets rotateAroundCenter, so every other layout goes
				// through drawTextIntoRect. A rotation of 0, 90 or −90 also does. Otherwise the
				// label is rotated about the slot's centre x at the box's top y.
				if (axisRenderer.getLabelRotation() != 0 && axisRenderer.getLabelRotation() != 90
						&& axisRenderer.getLabelRotation() != -90 && rotateAroundCenter != 0) {
					AxisLabelLayout.drawRotatedLabel(str, copy.copy(),
							new SizeF(axisRenderer.maxLabelWidth, axisRenderer.maxLabelHeight),
							fillColor2.copy(), axisRenderer);
				} else {
					TextShapeHelper.drawTextIntoRect(
							FloatRectangle.fromIntRectangle(IntRectangle.round(floatRectangle.copy())).copy(), str,
							axisRenderer.getLabelRotation(), axisRenderer.getAxisShape(), fillColor2.copy(), 1, 2,
							layoutData);
				}
			}
		}
		// Ticks get the original offset, and drawTickMarks decides whether to draw them at the
		// floor edge, the crossing line, or both.
		drawTickMarks(int32, categoryCount, axisRenderer);
		List[] listArr = layoutData.getMultiLevelCategories();
		float axisY = computePointBounds[0].getY();
		int levelStep = 1;
		// The multi-level block is laid out only with nested category levels, at least one
		// category node and visible labels.
		if (listArr != null && listArr.length > 0 && categories2.size() > 0
				&& axisRenderer.getAxis().getTickLabelPosition() != 3) {
			float x;
			// The block starts from the end that shows the first category: point 0 normally, point
			// 1 when reversed.
			if (!axisRenderer.getAxis().isPlotOrderReversed()) {
				x = computePointBounds[0].getX();
			} else {
				x = computePointBounds[1].getX();
			}
			// Below the edge this leaves one label gap per level plus one, and plotTop for the
			// first label row. Example: gap 6, 2 levels, plotTop 14 and edge y 400 give 400 + 18 +
			// 14 = 432.
			float levelsBottom = axisY + tickLabelPosition * (listArr.length + 1) + axisRenderer.plotTop;
			float levelsTop = axisY;
			boolean verticalLevels = false;
			// Multi-level labels are laid out only when the edge is exactly horizontal.
			if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
				AxisLabelLayout.layoutSeriesLabels(listArr, x, levelsBottom, tickLabelPosition, verticalLevels,
						doubleDivide2, levelStep, levelsTop, intRectangle.copy(), drawSeparators, axisRenderer);
			}
		}
	}

	/**
	 * Type 1 category axis: works like drawCategoryAxis, but divides the edge by the renderer's
	 * unit count and loops over extraItems. It labels every value with no spacing filter, sizes
	 * boxes from plotLeft and plotTop, and ends with unit-scaled ticks.
	 */
	private static void drawAxisTicksOnly(AxisRenderer axisRenderer, ChartAxisModel layoutData) {
		PointD[] computePointBounds = AxisGeometry.getFloorCorners(layoutData);
		double d;
		// Unlike drawCategoryAxis, the crossing distance here uses the cross axis's raw maximum,
		// minimum and crossing value, not the scaled ones.
		if (layoutData.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
			d = layoutData.getPrimaryCrossAxis().getMaxValue() - layoutData.getPrimaryCrossAxis().getCrossAt();
		} else {
			d = layoutData.getPrimaryCrossAxis().getCrossAt() - layoutData.getPrimaryCrossAxis().getMinValue();
		}
		int int32 = TypeCasts.toInt32(d
				/ (layoutData.getPrimaryCrossAxis().getMaxValue() - layoutData.getPrimaryCrossAxis().getMinValue())
				* layoutData.getSeriesWall().getHeight(), 14);
		if (int32 != 0) {
			axisRenderer.drawAxisLine(computePointBounds[0].getX(), computePointBounds[0].getY() - int32,
					computePointBounds[1].getX(), computePointBounds[1].getY() - int32);
		}
		if (layoutData.getRotationX2() >= 0) {
			axisRenderer.drawAxisLine(computePointBounds[0].getX(), computePointBounds[0].getY(),
					computePointBounds[1].getX(), computePointBounds[1].getY());
		}
		if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
			computePointBounds[0].setY(computePointBounds[0].getY() - int32);
			computePointBounds[1].setY(computePointBounds[1].getY() - int32);
		}
		List categories2 = layoutData.getCategories();
		float tickLabelPosition = axisRenderer.getTickLabelPosition();
		if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
			float lineWidth = axisRenderer.createShape().getSize();
			tickLabelPosition += AxisLabelLayout.scaleLabelMargin(lineWidth)
					+ AxisLabelLayout.scaleLabelOffset(lineWidth);
		}
		double atan2 = computePointBounds[1].getX() == computePointBounds[0].getX() ? 1.5707963267948966
				: SystemMath.atan(SystemMath.abs((computePointBounds[0].getY() - computePointBounds[1].getY())
						/ (computePointBounds[1].getX() - computePointBounds[0].getX())));
		int betweenCategories = !axisRenderer.isBetweenCategories() && !layoutData.getChart().hasDataTable() ? 0 : 1;
		// Each unit of the axis gets one step. Example: an edge 400 long with 10 units gives 40
		// pixels per unit.
		int unitCount = axisRenderer.getUnitCount();
		float stepX = (computePointBounds[1].getX() - computePointBounds[0].getX()) / unitCount;
		float stepY = (computePointBounds[1].getY() - computePointBounds[0].getY()) / unitCount;
		List values = axisRenderer.extraItems;
		// Text follows the reversed index while the box position follows i, as in
		// drawCategoryAxis.
		for (int i = 0; i < values.size(); i++) {
			int index = i;
			if (axisRenderer.getAxis().isPlotOrderReversed()) {
				index = values.size() - 1 - i;
			}
			ByteBoxing.toInt32(axisRenderer.extraItems.get_Item(i));
			String str = "";
			ArgbColor color = axisRenderer.createAxisFill().copy();
			if (index < axisRenderer.extraItems.size()) {
				str = AxisLabelLayout.formatAxisLabel(axisRenderer.extraItems.get_Item(index), axisRenderer);
				ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(index),
						axisRenderer.getAxis().getNumberFormat(), color.copy()).copyTo(color);
				if (axisRenderer.getGeneralNumberFormat() && categories2.size() > 0) {
					String emptyText = "";
					int emptyFlag = 0;
					String formatCode = index < categories2.size()
							? ((CategoryTreeNode) categories2.get_Item(index)).getLabel()
							: "";
					boolean expanded = index < categories2.size()
							&& ((CategoryTreeNode) categories2.get_Item(index)).isExpanded();
					str = ChartDataLabelRenderer.formatLabelValue(axisRenderer.extraItems.get_Item(index), formatCode,
							expanded);
					ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(index), formatCode,
							color.copy()).copyTo(color);
				}
			}
			// Every value gets a box whenever tick label position is not 3; there is no spacing
			// filter.
			if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
				FloatRectangle labelRect = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
				// The slot and on-tick cases match drawCategoryAxis, with boxes sized from
				// plotLeft and plotTop instead of the maximum label size.
				if (betweenCategories != 0) {
					if (layoutData.getRotationX2() >= 0) {
						if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
							labelRect.setX(stepX < 0.0F ? computePointBounds[0].getX() + (i + 1) * stepX
									: computePointBounds[0].getX() + i * stepX);
							labelRect.setY(computePointBounds[0].getY() + tickLabelPosition);
							labelRect.setWidth(SystemMath.abs(stepX));
							labelRect.setHeight(axisRenderer.plotTop);
						} else if (atan2 <= 0.7853981633974483) {
							labelRect.setX(stepX < 0.0F ? computePointBounds[0].getX() + (i + 1) * stepX
									: computePointBounds[0].getX() + i * stepX);
							labelRect.setY(stepY > 0.0F ? computePointBounds[0].getY() + (i + 1) * stepY
									: computePointBounds[0].getY() + i * stepY);
							labelRect.setWidth(axisRenderer.plotLeft);
							labelRect.setHeight(axisRenderer.plotTop);
						} else {
							labelRect.setX(stepY > 0.0F ? computePointBounds[0].getX() + i * stepX
									: computePointBounds[0].getX() + (i + 1) * stepX);
							labelRect.setX(stepX * stepY <= 0.0F
									? labelRect.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
									: labelRect.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
											- axisRenderer.plotLeft);
							labelRect.setY(stepY > 0.0F ? computePointBounds[0].getY() + i * stepY
									: computePointBounds[0].getY() + (i + 1) * stepY);
							labelRect.setY(labelRect.getY() + (SystemMath.abs(stepY) - axisRenderer.plotTop)
									* (float) SystemMath.sin(atan2) / 2.0F);
							labelRect.setWidth(axisRenderer.plotLeft);
							labelRect.setHeight(axisRenderer.plotTop);
						}
					} else if (layoutData.getRotationX2() < 0 && d != 0.0
							&& axisRenderer.getAxis().getTickLabelPosition() == 2) {
						// Here the above-edge layout needs a non-zero crossing distance, rather
						// than testing the crossing value against the minimum.
						if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
							labelRect.setX(stepX > 0.0F ? computePointBounds[0].getX() + i * stepX
									: computePointBounds[0].getX() + (i + 1) * stepX);
							labelRect.setY(computePointBounds[0].getY() - axisRenderer.plotTop - tickLabelPosition);
							labelRect.setWidth(axisRenderer.plotLeft);
							labelRect.setHeight(axisRenderer.plotTop);
						} else if (atan2 <= 0.7853981633974483) {
							labelRect.setX(stepX < 0.0F ? computePointBounds[0].getX() + (i + 1) * stepX
									: computePointBounds[0].getX() + i * stepX);
							labelRect.setY(stepY < 0.0F ? computePointBounds[0].getY() + (i + 1) * stepY
									: computePointBounds[0].getY() + i * stepY);
							labelRect.setY(labelRect.getY() - axisRenderer.plotTop);
							labelRect.setWidth(axisRenderer.plotLeft);
							labelRect.setHeight(axisRenderer.plotTop);
						} else {
							labelRect.setX(stepY < 0.0F ? computePointBounds[0].getX() + i * stepX
									: computePointBounds[0].getX() + (i + 1) * stepX);
							labelRect.setX(stepX * stepY >= 0.0F
									? labelRect.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
									: labelRect.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
											- axisRenderer.plotLeft);
							labelRect.setY(stepY < 0.0F ? computePointBounds[0].getY() + i * stepY
									: computePointBounds[0].getY() + (i + 1) * stepY);
							labelRect.setY(labelRect.getY() - (SystemMath.abs(stepY) - axisRenderer.plotTop)
									* (float) SystemMath.sin(atan2) / 2.0F);
							labelRect.setY(labelRect.getY() - axisRenderer.plotTop);
							labelRect.setWidth(axisRenderer.plotLeft);
							labelRect.setHeight(axisRenderer.plotTop);
						}
					}
				} else if (layoutData.getRotationX2() >= 0) {
					// On-tick boxes are centred on tick point i, half a step back from the point.
					if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
						labelRect.setX(stepX < 0.0F ? computePointBounds[0].getX() + i * stepX + stepX / 2.0F
								: computePointBounds[0].getX() + i * stepX - stepX / 2.0F);
						labelRect.setY(computePointBounds[0].getY() + tickLabelPosition);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else if (atan2 <= 0.7853981633974483) {
						labelRect.setX(computePointBounds[0].getX() + i * stepX - SystemMath.abs(stepX) / 2.0F);
						labelRect.setY(computePointBounds[0].getY() + i * stepY + tickLabelPosition);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else {
						labelRect.setX(computePointBounds[0].getX() + i * stepX);
						labelRect.setX(stepX * stepY <= 0.0F
								? labelRect.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
								: labelRect.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
										- axisRenderer.plotLeft);
						labelRect.setY(computePointBounds[0].getY() + i * stepY - axisRenderer.plotTop / 2.0F);
						labelRect.setWidth(axisRenderer.plotLeft);
						labelRect.setHeight(axisRenderer.plotTop);
					}
				} else if (layoutData.getRotationX2() < 0 && d != 0.0
						&& axisRenderer.getAxis().getTickLabelPosition() == 2) {
					if (computePointBounds[0].getY() == computePointBounds[1].getY()) {
						labelRect.setX(stepX > 0.0F ? computePointBounds[0].getX() + i * stepX - stepX / 2.0F
								: computePointBounds[0].getX() + i * stepX + stepX / 2.0F);
						labelRect.setY(computePointBounds[0].getY() - axisRenderer.plotTop - tickLabelPosition);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else if (atan2 <= 0.7853981633974483) {
						labelRect.setX(computePointBounds[0].getX() + i * stepX - SystemMath.abs(stepX) / 2.0F);
						labelRect.setY(computePointBounds[0].getY() + i * stepY);
						labelRect.setY(labelRect.getY() - (axisRenderer.plotTop + tickLabelPosition));
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else {
						labelRect.setX(computePointBounds[0].getX() + i * stepX);
						labelRect.setX(stepX * stepY >= 0.0F
								? labelRect.getX() + tickLabelPosition * (float) SystemMath.sin(atan2)
								: labelRect.getX() - tickLabelPosition * (float) SystemMath.sin(atan2)
										- axisRenderer.plotLeft);
						labelRect.setY(computePointBounds[0].getY() + i * stepY - axisRenderer.plotTop / 2.0F);
						labelRect.setWidth(axisRenderer.plotLeft);
						labelRect.setHeight(axisRenderer.plotTop);
					}
				}
				TextShapeHelper.drawTextIntoRect(
						FloatRectangle.fromIntRectangle(IntRectangle.round(labelRect.copy())).copy(), str,
						axisRenderer.getLabelRotation(), axisRenderer.getAxisShape(), color.copy(), 1, 2, layoutData);
			}
		}
		// Ticks on this axis are spaced by the diffDates stride rather than by category count.
		drawScaledTicks(int32, axisRenderer);
	}

	/**
	 * Draws the major and minor ticks of a category or depth axis along its edge. Ticks stand
	 * perpendicular to a shallow edge and lie horizontal on a steep one. Majors start at the
	 * edge's first end and repeat every tick mark spacing times the division step, and minors sit
	 * halfway between them. With a positive crossOffset, ticks go at both the floor and the
	 * crossing line, except with negative rotationX2, when only the crossing line gets them.
	 */
	private static void drawTickMarks(int crossOffset, int categoryCount, AxisRenderer axisRenderer) {
		ChartAxisModel layout = axisRenderer.getChartContext();
		// Returns at once when both major and minor tick marks are 2 or the axis is invisible.
		if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
				|| !axisRenderer.getAxis().isVisible()) {
			return;
		}
		float majorTickLength = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
		float minorTickLength = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getSize());
		int betweenCategories = !axisRenderer.isBetweenCategories()
				&& !axisRenderer.getChartContext().getChart().hasDataTable() ? 0 : 1;
		PointD[] bounds;
		// Axis index 4 uses the depth edge and always counts categories as slots.
		if (axisRenderer.getAxisIndex() == 4) {
			bounds = AxisGeometry.getDepthEdge(layout);
			betweenCategories = 1;
		} else {
			bounds = AxisGeometry.getFloorCorners(layout);
		}
		double angle = bounds[1].getX() == bounds[0].getX() ? 1.5707963267948966
				: SystemMath.atan(SystemMath.abs((bounds[0].getY() - bounds[1].getY())
						/ (bounds[1].getX() - bounds[0].getX())));
		int divisions;
		if (betweenCategories != 0) {
			divisions = categoryCount;
		} else {
			divisions = categoryCount - 1;
			if (divisions == 0) {
				divisions = 1;
			}
		}
		// With negative rotationX2, the edge moves to the crossing line before the first pass and
		// the offset is cleared, so the loop runs only once.
		if (layout.getRotationX2() < 0 && crossOffset > 0) {
			bounds[0].setY(bounds[0].getY() - crossOffset);
			bounds[1].setY(bounds[1].getY() - crossOffset);
			crossOffset = 0;
		}
		// The loop runs once, or twice when an offset remains after the first pass.
		while (true) {
			PointD start = new PointD();
			PointD end = new PointD();
			// Shallow edge (up to pi/4): ticks are vertical strokes above or below the edge.
			if (angle <= 0.7853981633974483) {
				int drawAbove = 0;
				int drawBelow = 0;
				// Value 0 draws both sides. Value 1 draws above when rotationX2 is not negative
				// and below otherwise. Value 3 does the reverse.
				switch (axisRenderer.getAxis().getMajorTickMark()) {
					case 0:
						drawAbove = 1;
						drawBelow = 1;
						break;
					case 1:
						if (layout.getRotationX2() >= 0) {
							drawAbove = 1;
							break;
						}
						drawBelow = 1;
						break;
					case 3:
						if (layout.getRotationX2() >= 0) {
							drawBelow = 1;
							break;
						}
						drawAbove = 1;
						break;
					default:
						break;
				}
				// The walk starts from the end that holds the first category in plot order.
				if (!axisRenderer.getAxis().isPlotOrderReversed()) {
					bounds[0].copyTo(start);
					bounds[1].copyTo(end);
				} else {
					bounds[1].copyTo(start);
					bounds[0].copyTo(end);
				}
				// Example: an edge from x 100 to 500 with 4 divisions gives stepX = 100. With
				// spacing 1, majors fall at 100, 200, 300, 400 and 500.
				float stepX = (end.getX() - start.getX()) / divisions;
				float stepY = (end.getY() - start.getY()) / divisions;
				// A zero step would never leave the tested range, so a degenerate edge returns
				// without drawing, and no second pass runs either.
				if (stepX == 0.0F && stepY == 0.0F) {
					return;
				}
				float tickX = start.getX();
				float tickY = start.getY();
				// The walk works in either direction. It continues while tickX lies between the
				// two ends, or rounds to the same integer as either end, so a tick pushed just
				// past an end by float error is still drawn.
				while (start.getX() <= tickX && tickX <= end.getX()
						|| start.getX() >= tickX && tickX >= end.getX()
						|| SystemMath.round(tickX) == SystemMath.round(start.getX())
						|| SystemMath.round(tickX) == SystemMath.round(end.getX())) {
					if (drawAbove != 0) {
						axisRenderer.drawAxisLine(tickX, tickY - majorTickLength, tickX, tickY);
					}
					if (drawBelow != 0) {
						axisRenderer.drawAxisLine(tickX, tickY, tickX, tickY + majorTickLength);
					}
					// tickY moves by the same number of steps, so the ticks follow a sloped edge.
					tickX += axisRenderer.getTickMarkSpacing() * stepX;
					tickY += axisRenderer.getTickMarkSpacing() * stepY;
				}
				int drawMinorAbove = 0;
				int drawMinorBelow = 0;
				switch (axisRenderer.getAxis().getMinorTickMark()) {
					case 0:
						drawMinorAbove = 1;
						drawMinorBelow = 1;
						break;
					case 1:
						if (layout.getRotationX2() >= 0) {
							drawMinorAbove = 1;
							break;
						}
						drawMinorBelow = 1;
						break;
					case 3:
						if (layout.getRotationX2() >= 0) {
							drawMinorBelow = 1;
							break;
						}
						drawMinorAbove = 1;
						break;
					default:
						break;
				}
				// Minor ticks start half a spacing in, at the midpoints between majors. Example:
				// majors every 100 from x 100 give minors at 150, 250, 350 and 450; the next one,
				// 550, ends the walk.
				float minorX = start.getX() + axisRenderer.getTickMarkSpacing() * stepX / 2.0F;
				float minorY = start.getY() + axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
				while (start.getX() <= minorX && minorX <= end.getX()
						|| start.getX() >= minorX && minorX >= end.getX()
						|| SystemMath.round(minorX) == SystemMath.round(start.getX())
						|| SystemMath.round(minorX) == SystemMath.round(end.getX())) {
					if (drawMinorAbove != 0) {
						axisRenderer.drawAxisLine(minorX, minorY - minorTickLength, minorX, minorY);
					}
					if (drawMinorBelow != 0) {
						axisRenderer.drawAxisLine(minorX, minorY, minorX, minorY + minorTickLength);
					}
					// When the major mark is 2, each pass also draws a minor tick at the next
					// major position, half a spacing ahead. It then restores minorX and minorY so
					// the regular stride is unchanged.
					if (axisRenderer.getAxis().getMajorTickMark() == 2) {
						float nextX = minorX + axisRenderer.getTickMarkSpacing() * stepX / 2.0F;
						float nextY = minorY + axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
						if (start.getY() <= nextY && nextY <= end.getY()
								|| start.getY() >= nextY && nextY >= end.getY()
								|| SystemMath.round(nextY) == SystemMath.round(start.getY())
								|| SystemMath.round(nextY) == SystemMath.round(end.getY())) {
							if (drawMinorAbove != 0) {
								axisRenderer.drawAxisLine(nextX, nextY - minorTickLength, nextX, nextY);
							}
							if (drawMinorBelow != 0) {
								axisRenderer.drawAxisLine(nextX, nextY, nextX, nextY + minorTickLength);
							}
						}
						minorX = nextX - axisRenderer.getTickMarkSpacing() * stepX / 2.0F;
						minorY = nextY - axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
					}
					minorX += axisRenderer.getTickMarkSpacing() * stepX;
					minorY += axisRenderer.getTickMarkSpacing() * stepY;
				}
			} else {
				// Steep edge: ticks are horizontal strokes left or right of the edge, and the walk
				// is driven by y.
				int drawRight = 0;
				int drawLeft = 0;
				switch (axisRenderer.getAxis().getMajorTickMark()) {
					case 0:
						drawRight = 1;
						drawLeft = 1;
						break;
					case 1:
						// For value 1 the side is left when rotationY2 is in [90, 225) or is at
						// least 270, and right otherwise. Value 3 takes the opposite side.
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawLeft = 1;
							break;
						}
						drawRight = 1;
						break;
					case 3:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawRight = 1;
							break;
						}
						drawLeft = 1;
						break;
					default:
						break;
				}
				if (!axisRenderer.getAxis().isPlotOrderReversed()) {
					bounds[0].copyTo(start);
					bounds[1].copyTo(end);
				} else {
					bounds[1].copyTo(start);
					bounds[0].copyTo(end);
				}
				float stepX = (end.getX() - start.getX()) / divisions;
				float stepY = (end.getY() - start.getY()) / divisions;
				if (stepX == 0.0F && stepY == 0.0F) {
					return;
				}
				float tickX = start.getX();
				// tickX advances with tickY, so ticks follow an edge that is not exactly vertical.
				for (float tickY = start.getY(); start.getY() <= tickY && tickY <= end.getY()
						|| start.getY() >= tickY && tickY >= end.getY()
						|| SystemMath.round(tickY) == SystemMath.round(start.getY())
						|| SystemMath.round(tickY) == SystemMath.round(end.getY()); tickY += axisRenderer
								.getTickMarkSpacing() * stepY) {
					if (drawRight != 0) {
						axisRenderer.drawAxisLine(tickX, tickY, tickX + majorTickLength, tickY);
					}
					if (drawLeft != 0) {
						axisRenderer.drawAxisLine(tickX - majorTickLength, tickY, tickX, tickY);
					}
					tickX += axisRenderer.getTickMarkSpacing() * stepX;
				}
				int drawMinorRight = 0;
				int drawMinorLeft = 0;
				switch (axisRenderer.getAxis().getMinorTickMark()) {
					case 0:
						drawMinorRight = 1;
						drawMinorLeft = 1;
						break;
					case 1:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawMinorLeft = 1;
							break;
						}
						drawMinorRight = 1;
						break;
					case 3:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawMinorRight = 1;
							break;
						}
						drawMinorLeft = 1;
						break;
					default:
						break;
				}
				float minorX = start.getX() + axisRenderer.getTickMarkSpacing() * stepX / 2.0F;
				for (float minorY = start.getY() + axisRenderer.getTickMarkSpacing() * stepY / 2.0F; start.getY() <= minorY
						&& minorY <= end.getY() || start.getY() >= minorY && minorY >= end.getY()
						|| SystemMath.round(minorY) == SystemMath.round(start.getY())
						|| SystemMath.round(minorY) == SystemMath.round(end.getY()); minorY += axisRenderer
								.getTickMarkSpacing() * stepY) {
					if (drawMinorRight != 0) {
						axisRenderer.drawAxisLine(minorX, minorY, minorX + minorTickLength, minorY);
					}
					if (drawMinorLeft != 0) {
						axisRenderer.drawAxisLine(minorX - minorTickLength, minorY, minorX, minorY);
					}
					if (axisRenderer.getAxis().getMajorTickMark() == 2) {
						float nextX = minorX + axisRenderer.getTickMarkSpacing() * stepX / 2.0F;
						float nextY = minorY + axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
						if (start.getY() <= nextY && nextY <= end.getY()
								|| start.getY() >= nextY && nextY >= end.getY()
								|| SystemMath.round(nextY) == SystemMath.round(start.getY())
								|| SystemMath.round(nextY) == SystemMath.round(end.getY())) {
							if (drawMinorRight != 0) {
								axisRenderer.drawAxisLine(nextX, nextY, nextX + minorTickLength, nextY);
							}
							if (drawMinorLeft != 0) {
								axisRenderer.drawAxisLine(nextX - minorTickLength, nextY, nextX, nextY);
							}
						}
						minorX = nextX - axisRenderer.getTickMarkSpacing() * stepX / 2.0F;
						minorY = nextY - axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
					}
					minorX += axisRenderer.getTickMarkSpacing() * stepX;
				}
			}
			// A remaining positive offset means the floor pass is done. The corners move up to the
			// crossing line for a second pass, and clearing the offset ends the loop after it.
			if (crossOffset <= 0) {
				return;
			}
			bounds[0].setY(bounds[0].getY() - crossOffset);
			bounds[1].setY(bounds[1].getY() - crossOffset);
			crossOffset = 0;
		}
	}

	/**
	 * Unit-scaled counterpart of drawTickMarks for type 1 category axes. The edge is split into
	 * the renderer's unit count. Each major or minor stride is the count diffDates reports between
	 * the axis minimum and addDateUnits applied to it with the major or minor unit and scale. Side
	 * rules and the two-pass crossing behaviour match drawTickMarks.
	 */
	private static void drawScaledTicks(int crossOffset, AxisRenderer axisRenderer) {
		ChartAxisModel layout = axisRenderer.getChartContext();
		if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
				|| !axisRenderer.getAxis().isVisible()) {
			return;
		}
		float majorTickLength = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
		float minorTickLength = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getSize());
		PointD[] bounds = AxisGeometry.getFloorCorners(layout);
		double angle = bounds[1].getX() == bounds[0].getX() ? 1.5707963267948966
				: SystemMath.atan(SystemMath.abs((bounds[0].getY() - bounds[1].getY())
						/ (bounds[1].getX() - bounds[0].getX())));
		PointD start = new PointD();
		PointD end = new PointD();
		// The base unit scale and the unit count turn unit strides into pixels.
		int baseUnitScale = axisRenderer.getAxis().getBaseUnitScale();
		int unitCount = axisRenderer.getUnitCount();
		if (layout.getRotationX2() < 0 && crossOffset > 0) {
			bounds[0].setY(bounds[0].getY() - crossOffset);
			bounds[1].setY(bounds[1].getY() - crossOffset);
			crossOffset = 0;
		}
		while (true) {
			if (angle <= 0.7853981633974483) {
				int drawAbove = 0;
				int drawBelow = 0;
				switch (axisRenderer.getAxis().getMajorTickMark()) {
					case 0:
						drawAbove = 1;
						drawBelow = 1;
						break;
					case 1:
						if (layout.getRotationX2() >= 0) {
							drawAbove = 1;
							break;
						}
						drawBelow = 1;
						break;
					case 3:
						if (layout.getRotationX2() >= 0) {
							drawBelow = 1;
							break;
						}
						drawAbove = 1;
						break;
					default:
						break;
				}
				if (!axisRenderer.getAxis().isPlotOrderReversed()) {
					bounds[0].copyTo(start);
					bounds[1].copyTo(end);
				} else {
					bounds[1].copyTo(start);
					bounds[0].copyTo(end);
				}
				float stepX = (end.getX() - start.getX()) / unitCount;
				float stepY = (end.getY() - start.getY()) / unitCount;
				float tickX = start.getX();
				float tickY = start.getY();
				while (start.getX() <= tickX && tickX <= end.getX()
						|| start.getX() >= tickX && tickX >= end.getX()
						|| SystemMath.round(tickX) == SystemMath.round(start.getX())
						|| SystemMath.round(tickX) == SystemMath.round(end.getX())) {
					if (drawAbove != 0) {
						axisRenderer.drawAxisLine(tickX, tickY - majorTickLength, tickX, tickY);
					}
					if (drawBelow != 0) {
						axisRenderer.drawAxisLine(tickX, tickY, tickX, tickY + majorTickLength);
					}
					// The stride is recomputed from the axis minimum each time, so every major
					// stride has the same length. Example: 40 pixels per unit and a stride of 3
					// put majors 120 pixels apart.
					tickX += stepX * AxisLabelLayout.diffDates(baseUnitScale,
							AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
									axisRenderer.getMajorUnitScale(),
									TypeCasts.toInt32(axisRenderer.getMajorUnit(), 14),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
							TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false);
					tickY += stepY * AxisLabelLayout.diffDates(baseUnitScale,
							AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
									axisRenderer.getMajorUnitScale(),
									TypeCasts.toInt32(axisRenderer.getMajorUnit(), 14),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
							TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false);
				}
				int drawMinorAbove = 0;
				int drawMinorBelow = 0;
				switch (axisRenderer.getAxis().getMinorTickMark()) {
					case 0:
						drawMinorAbove = 1;
						drawMinorBelow = 1;
						break;
					case 1:
						if (layout.getRotationX2() >= 0) {
							drawMinorAbove = 1;
							break;
						}
						drawMinorBelow = 1;
						break;
					case 3:
						if (layout.getRotationX2() >= 0) {
							drawMinorBelow = 1;
							break;
						}
						drawMinorAbove = 1;
						break;
					default:
						break;
				}
				// Unlike drawTickMarks, minor ticks start at the first end, so they can land on
				// major positions.
				float minorX = start.getX();
				float minorY = start.getY();
				while (start.getX() <= minorX && minorX <= end.getX()
						|| start.getX() >= minorX && minorX >= end.getX()
						|| SystemMath.round(minorX) == SystemMath.round(start.getX())
						|| SystemMath.round(minorX) == SystemMath.round(end.getX())) {
					if (drawMinorAbove != 0) {
						axisRenderer.drawAxisLine(minorX, minorY - minorTickLength, minorX, minorY);
					}
					if (drawMinorBelow != 0) {
						axisRenderer.drawAxisLine(minorX, minorY, minorX, minorY + minorTickLength);
					}
					minorX += stepX * AxisLabelLayout.diffDates(baseUnitScale,
							AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
									axisRenderer.getMinorUnitScale(),
									TypeCasts.toInt32(axisRenderer.getMinorUnit(), 14),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
							TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false);
					minorY += stepY * AxisLabelLayout.diffDates(baseUnitScale,
							AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
									axisRenderer.getMinorUnitScale(),
									TypeCasts.toInt32(axisRenderer.getMinorUnit(), 14),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
							TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false);
				}
			} else {
				// Steep edge: the left and right rules match drawTickMarks, and the walk is driven
				// by y.
				int drawRight = 0;
				int drawLeft = 0;
				switch (axisRenderer.getAxis().getMajorTickMark()) {
					case 0:
						drawRight = 1;
						drawLeft = 1;
						break;
					case 1:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawLeft = 1;
							break;
						}
						drawRight = 1;
						break;
					case 3:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawRight = 1;
							break;
						}
						drawLeft = 1;
						break;
					default:
						break;
				}
				if (!axisRenderer.getAxis().isPlotOrderReversed()) {
					bounds[0].copyTo(start);
					bounds[1].copyTo(end);
				} else {
					bounds[1].copyTo(start);
					bounds[0].copyTo(end);
				}
				float stepX = (end.getX() - start.getX()) / unitCount;
				float stepY = (end.getY() - start.getY()) / unitCount;
				float tickX = start.getX();
				for (float tickY = start.getY(); start.getY() <= tickY && tickY <= end.getY()
						|| start.getY() >= tickY && tickY >= end.getY()
						|| SystemMath.round(tickY) == SystemMath.round(start.getY())
						|| SystemMath.round(tickY) == SystemMath.round(end.getY()); tickY += stepY
								* AxisLabelLayout.diffDates(baseUnitScale,
										AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
												axisRenderer.getMajorUnitScale(),
												TypeCasts.toInt32(axisRenderer.getMajorUnit(), 14),
												TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
										TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false)) {
					if (drawRight != 0) {
						axisRenderer.drawAxisLine(tickX, tickY, tickX + majorTickLength, tickY);
					}
					if (drawLeft != 0) {
						axisRenderer.drawAxisLine(tickX - majorTickLength, tickY, tickX, tickY);
					}
					tickX += stepX * AxisLabelLayout.diffDates(baseUnitScale,
							AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
									axisRenderer.getMajorUnitScale(),
									TypeCasts.toInt32(axisRenderer.getMajorUnit(), 14),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
							TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false);
				}
				int drawMinorRight = 0;
				int drawMinorLeft = 0;
				switch (axisRenderer.getAxis().getMinorTickMark()) {
					case 0:
						drawMinorRight = 1;
						drawMinorLeft = 1;
						break;
					case 1:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawMinorLeft = 1;
							break;
						}
						drawMinorRight = 1;
						break;
					case 3:
						if (layout.getRotationY2() >= 90 && (layout.getRotationY2() < 225 || layout.getRotationY2() >= 270)) {
							drawMinorRight = 1;
							break;
						}
						drawMinorLeft = 1;
						break;
					default:
						break;
				}
				float minorX = start.getX();
				boolean inclusive;
				for (float minorY = start.getY(); start.getY() <= minorY && minorY <= end.getY()
						|| start.getY() >= minorY && minorY >= end.getY()
						|| SystemMath.round(minorY) == SystemMath.round(start.getY())
						|| SystemMath.round(minorY) == SystemMath.round(end.getY()); minorY += stepY
								* AxisLabelLayout.diffDates(baseUnitScale,
										AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
												axisRenderer.getMinorUnitScale(),
												TypeCasts.toInt32(axisRenderer.getMinorUnit(), 14),
												TypeCasts.toInt32(axisRenderer.getMinValue(), 14), inclusive),
										TypeCasts.toInt32(axisRenderer.getMinValue(), 14), inclusive)) {
					if (drawMinorRight != 0) {
						axisRenderer.drawAxisLine(minorX, minorY, minorX + minorTickLength, minorY);
					}
					if (drawMinorLeft != 0) {
						axisRenderer.drawAxisLine(minorX - minorTickLength, minorY, minorX, minorY);
					}
					inclusive = false;
					minorX += stepX * AxisLabelLayout.diffDates(baseUnitScale,
							AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
									axisRenderer.getMinorUnitScale(),
									TypeCasts.toInt32(axisRenderer.getMinorUnit(), 14),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), inclusive),
							TypeCasts.toInt32(axisRenderer.getMinValue(), 14), inclusive);
				}
			}
			// The two-pass crossing rule is the same as in drawTickMarks.
			if (crossOffset <= 0) {
				return;
			}
			bounds[0].setY(bounds[0].getY() - crossOffset);
			bounds[1].setY(bounds[1].getY() - crossOffset);
			crossOffset = 0;
		}
	}

	/**
	 * Draws a horizontal value axis: the axis line along the floor's front or top edge, one label
	 * below or above it for each value on a major-unit step, and then the value ticks. Each box is
	 * plotLeft wide and plotTop high, centred on the value's x.
	 */
	static void drawValueAxisLabels(AxisRenderer axisRenderer) {
		ChartAxisModel layout = axisRenderer.getChartContext();
		// Chart type 73 defers to the first series type for the percent-stacked test, as in
		// drawValueAxis.
		int chartType = layout.getChart().getType() != 73 ? layout.getChart().getType()
				: layout.getChart().getChartData().getSeries().get_Item(0).getType();
		PointD[] bounds = AxisGeometry.getFloorCorners(layout);
		// The primary axis's reversal and cross type choose the edge. Points 0 and 1 give the
		// floor's front edge; otherwise points 2 and 3, raised by the wall height, give the top
		// edge. getFloorCorners must therefore return at least four points.
		if (!axisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed()
				&& axisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1) {
			axisRenderer.drawAxisLine(bounds[0].getX(), bounds[0].getY(), bounds[1].getX(), bounds[1].getY());
		} else {
			axisRenderer.drawAxisLine(bounds[2].getX(), bounds[2].getY() - layout.getSeriesWall().getHeight(),
					bounds[3].getX(), bounds[3].getY() - layout.getSeriesWall().getHeight());
		}
		// This assumes at least one series with at least one point, as in drawValueAxis.
		String formatCode = axisRenderer.getChartContext().getAllSeries().get_Item(0).getPoints().get_Item(0).getFormatCode();
		boolean linkedToSource = false;
		float spacing = 0.0F;
		float labelTop;
		// Labels go one margin below the bottom edge. On the top edge they go above it by the
		// margin plus the default format's height.
		if (!axisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed()
				&& axisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1) {
			labelTop = bounds[0].getY() + AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
		} else {
			labelTop = bounds[2].getY() - layout.getSeriesWall().getHeight()
					- AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize())
					- axisRenderer.getDefaultFormat().getHeight();
		}
		List values = axisRenderer.extraItems;
		double maxValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMaxValue())
				: axisRenderer.getMaxValue();
		double minValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.toLogScale(axisRenderer.getMinValue())
				: axisRenderer.getMinValue();
		double majorUnit = axisRenderer.getAxis().isLogarithmic()
				? axisRenderer.toLogScale(axisRenderer.getMajorUnit())
				: axisRenderer.getMajorUnit();
		for (int i = 0; i < axisRenderer.extraItems.size(); i++) {
			double doubleValue = TypeCasts.checkNotNull(axisRenderer.extraItems.get_Item(i), double.class)
					.doubleValue();
			double labelValue = axisRenderer.getAxis().isLogarithmic() ? axisRenderer.fromLogScale(doubleValue)
					: doubleValue;
			// The major-step filter is the same as in drawValueAxis: a value is kept only when its
			// gap to a neighbour equals the major unit exactly.
			if (i - 1 > 0
					? SystemMath.abs(ChartMath.subtractPrecise(doubleValue,
							TypeCasts.checkNotNull(values.get_Item(i - 1), double.class).doubleValue())) == majorUnit
					: i + 1 >= values.size() || SystemMath.abs(ChartMath.subtractPrecise(doubleValue,
							TypeCasts.checkNotNull(values.get_Item(i + 1), double.class).doubleValue())) == majorUnit) {
				// Example: min 0, max 50, wall width 400 and value 10 give 10 / 50 * 400 = 80
				// pixels from the starting corner.
				float offset = (float) ((doubleValue - minValue) / (maxValue - minValue)
						* layout.getSeriesWall().getWidth());
				float labelX;
				// This axis's own reversal decides whether the offset runs right from the left
				// corner or left from the right corner.
				if (!axisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed()
						&& axisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1) {
					if (!axisRenderer.getAxis().isPlotOrderReversed()) {
						labelX = bounds[0].getX() + offset;
					} else {
						labelX = bounds[1].getX() - offset;
					}
				} else if (!axisRenderer.getAxis().isPlotOrderReversed()) {
					labelX = bounds[2].getX() + offset;
				} else {
					labelX = bounds[3].getX() - offset;
				}
				if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
					// Percent-stacked values are divided by 100 and formatted with "0%", as in
					// drawValueAxis.
					if (ChartTypeCharacterizer.isPercentStacked(chartType)) {
						labelValue /= 100.0;
						formatCode = "0%";
					}
					String emptyText = "";
					double scaledValue = axisRenderer.getAxis().isLogarithmic() ? labelValue
							: labelValue * AxisLabelLayout.getLabelUnitScale(axisRenderer);
					ArgbColor color = axisRenderer.createAxisFill().copy();
					String text;
					if (axisRenderer.getGeneralNumberFormat()) {
						text = ChartDataLabelRenderer.formatLabelValue(scaledValue, formatCode, linkedToSource);
						ChartDataLabelRenderer.getTextColor(scaledValue, formatCode, color.copy()).copyTo(color);
					} else {
						text = AxisLabelLayout.formatAxisLabel(scaledValue, axisRenderer);
						ChartDataLabelRenderer.getTextColor(scaledValue, axisRenderer.getAxis().getNumberFormat(),
								color.copy()).copyTo(color);
					}
					// The box's left edge is half its width left of labelX, so the label is
					// centred on the value.
					TextShapeHelper.drawTextIntoRect(FloatRectangle.fromIntRectangle(IntRectangle.round(
							new FloatRectangle(labelX - axisRenderer.plotLeft / 2.0F, labelTop, axisRenderer.plotLeft,
									axisRenderer.plotTop).copy())).copy(), text, axisRenderer.getLabelRotation(),
							axisRenderer.getAxisShape(), color.copy(), 1, 1, layout);
				}
			}
		}
		// Ticks cover the whole range, whatever the label filter kept.
		drawHorizontalValueTicks(axisRenderer);
	}

	/**
	 * Draws the ticks of a horizontal value axis along the floor's front edge at every major and
	 * minor unit. Value 0 draws above and below, 1 draws above only and 3 below only.
	 */
	private static void drawHorizontalValueTicks(AxisRenderer axisRenderer) {
		if (!axisRenderer.getAxis().isVisible()) {
			return;
		}
		PointD[] bounds = AxisGeometry.getFloorCorners(axisRenderer.getChartContext());
		PointD start = new PointD();
		PointD end = new PointD();
		int drawAbove = 0;
		int drawBelow = 0;
		if (!axisRenderer.getAxis().isPlotOrderReversed()) {
			bounds[0].copyTo(start);
			bounds[1].copyTo(end);
		} else {
			bounds[1].copyTo(start);
			bounds[0].copyTo(end);
		}
		// This is pixels per value unit. Example: an edge from x 100 to 500 with min 0 and max 100
		// gives 4, so a major unit of 25 puts ticks at 100, 200, ... 500. Reversed order starts at
		// 500 with a negative width and walks left.
		float unitWidth = (float) ((end.getX() - start.getX())
				/ (axisRenderer.getMaxValue() - axisRenderer.getMinValue()));
		// Major ticks are skipped when the major mark is 2, but minor ticks are still checked
		// separately.
		if (axisRenderer.getAxis().getMajorTickMark() != 2) {
			switch (axisRenderer.getAxis().getMajorTickMark()) {
				case 0:
					drawAbove = 1;
					drawBelow = 1;
					break;
				case 1:
					drawAbove = 1;
					break;
				case 3:
					drawBelow = 1;
					break;
				default:
					break;
			}
			float tickX = start.getX();
			float tickY = start.getY();
			float majorTickLength = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
			// The range test is the same inclusive, two-direction test as in the category tick
			// walks, with rounding to either end allowed.
			for (; start.getX() <= tickX && tickX <= end.getX()
					|| start.getX() >= tickX && tickX >= end.getX()
					|| SystemMath.round(tickX) == SystemMath.round(start.getX())
					|| SystemMath.round(tickX) == SystemMath.round(end.getX()); tickX += unitWidth
							* (float) axisRenderer.getMajorUnit()) {
				if (drawAbove != 0) {
					axisRenderer.drawAxisLine(tickX, tickY - majorTickLength, tickX, tickY);
				}
				if (drawBelow != 0) {
					axisRenderer.drawAxisLine(tickX, tickY, tickX, tickY + majorTickLength);
				}
			}
		}
		if (axisRenderer.getAxis().getMinorTickMark() == 2) {
			return;
		}
		int drawMinorAbove = 0;
		int drawMinorBelow = 0;
		switch (axisRenderer.getAxis().getMinorTickMark()) {
			case 0:
				drawMinorAbove = 1;
				drawMinorBelow = 1;
				break;
			case 1:
				drawMinorAbove = 1;
				break;
			case 3:
				drawMinorBelow = 1;
				break;
			default:
				break;
		}
		// Minor ticks start at the same end as the majors, so the first minor lands on the first
		// major.
		float minorX = start.getX();
		float minorY = start.getY();
		float minorTickLength = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getSize());
		for (; start.getX() <= minorX && minorX <= end.getX()
				|| start.getX() >= minorX && minorX >= end.getX()
				|| SystemMath.round(minorX) == SystemMath.round(start.getX())
				|| SystemMath.round(minorX) == SystemMath.round(end.getX()); minorX += unitWidth
						* (float) axisRenderer.getMinorUnit()) {
			if (drawMinorAbove != 0) {
				axisRenderer.drawAxisLine(minorX, minorY - minorTickLength, minorX, minorY);
			}
			if (drawMinorBelow != 0) {
				axisRenderer.drawAxisLine(minorX, minorY, minorX, minorY + minorTickLength);
			}
		}
	}

	/**
	 * Draws a vertical category axis: the axis line at the floor's left edge, a crossing line
	 * where the value axis crosses, one label per category centred in its band of the wall height,
	 * the tick marks, and any multi-level labels to the left. Type 1 category axes use
	 * drawVerticalDateAxisLabels instead.
	 */
	static void drawCategoryLabels(int categoryCount, IntRectangle intRectangle, AxisRenderer axisRenderer,
			ChartAxisModel chartLayout) {
		if (axisRenderer.getAxis().getCategoryAxisType() == 1) {
			drawVerticalDateAxisLabels(axisRenderer, chartLayout);
			return;
		}
		PointD[] bounds = AxisGeometry.getFloorCorners(chartLayout);
		double crossDistance;
		if (chartLayout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
			crossDistance = chartLayout.getPrimaryCrossAxis().getMaxValue() - chartLayout.getPrimaryCrossAxis().getCrossAt();
		} else {
			crossDistance = chartLayout.getPrimaryCrossAxis().getCrossAt() - chartLayout.getPrimaryCrossAxis().getMinValue();
		}
		// The crossing offset is horizontal here and is taken on the wall width. Example: a cross
		// axis from 0 to 10 crossing at 5 with a wall 300 wide gives 150 pixels right of the left
		// edge.
		int crossOffset = TypeCasts.toInt32(crossDistance
				/ (chartLayout.getPrimaryCrossAxis().getMaxValue() - chartLayout.getPrimaryCrossAxis().getMinValue())
				* chartLayout.getSeriesWall().getWidth(), 14);
		// The crossing line runs up from the floor for the full wall height at the offset x.
		if (crossOffset != 0) {
			axisRenderer.drawAxisLine(bounds[0].getX() + crossOffset, bounds[0].getY(), bounds[0].getX() + crossOffset,
					bounds[0].getY() - chartLayout.getSeriesWall().getHeight());
		}
		if (chartLayout.getRotationX2() >= 0) {
			axisRenderer.drawAxisLine(bounds[0].getX(), bounds[0].getY(), bounds[0].getX(),
					bounds[0].getY() - chartLayout.getSeriesWall().getHeight());
		}
		// With tick label position 2, the label column follows the crossing line.
		if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
			bounds[0].setX(bounds[0].getX() + crossOffset);
		}
		float spacing = 0.0F;
		float labelGap = axisRenderer.getTickLabelPosition();
		if (axisRenderer.getAxis().getTickLabelPosition() != 3) {
			float lineWidth = axisRenderer.createShape().getSize();
			labelGap += AxisLabelLayout.scaleLabelMargin(lineWidth) + AxisLabelLayout.scaleLabelOffset(lineWidth);
		}
		int horizontalAlignment = 2;
		// Each box is maxLabelWidth wide and ends one label gap left of the axis; it is drawn with
		// horizontal alignment value 2.
		float labelLeft = bounds[0].getX() - axisRenderer.maxLabelWidth - labelGap;
		// Example: a wall 300 high with 6 categories gives bands of 50. Category 2 is centred 125
		// above the floor, so its box top is floor y − 125 − half the label height.
		float bandHeight = chartLayout.getSeriesWall().getHeight() / categoryCount;
		List categories = chartLayout.getCategories();
		// Source formats apply only with the general number format and at least one category node.
		int useSourceFormat = axisRenderer.getGeneralNumberFormat() && categories.size() > 0 ? 1 : 0;
		for (int i = 0; i < categoryCount; i++) {
			// The band centre is measured from the bottom, or from the top when plot order is
			// reversed.
			double bandCenter = (double) (i * bandHeight) + bandHeight / 2.0F;
			float labelTop;
			if (axisRenderer.getAxis().isPlotOrderReversed()) {
				labelTop = (float) (bounds[0].getY() - chartLayout.getSeriesWall().getHeight() + bandCenter)
						- axisRenderer.maxLabelHeight / 2.0F;
			} else {
				labelTop = (float) (bounds[0].getY() - bandCenter) - axisRenderer.maxLabelHeight / 2.0F;
			}
			// Every tick-label-spacing-th category with a value in extraItems is labelled. Later
			// categories keep their band but get no text.
			if (axisRenderer.getAxis().getTickLabelPosition() != 3 && i % axisRenderer.getTickLabelSpacing() == 0
					&& i < axisRenderer.extraItems.size()) {
				String emptyText = "";
				ArgbColor color = axisRenderer.createAxisFill().copy();
				String text;
				if (useSourceFormat == 0) {
					text = AxisLabelLayout.formatAxisLabel(axisRenderer.extraItems.get_Item(i), axisRenderer);
					ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(i),
							axisRenderer.getAxis().getNumberFormat(), color.copy()).copyTo(color);
				} else {
					String emptyFormat = "";
					int emptyFlag = 0;
					String formatCode = i < categories.size() ? ((CategoryTreeNode) categories.get_Item(i)).getLabel()
							: "";
					boolean expanded = i < categories.size() && ((CategoryTreeNode) categories.get_Item(i)).isExpanded();
					text = ChartDataLabelRenderer.formatLabelValue(axisRenderer.extraItems.get_Item(i), formatCode,
							expanded);
					ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(i), formatCode, color.copy())
							.copyTo(color);
				}
				TextShapeHelper.drawTextIntoRect(FloatRectangle.fromIntRectangle(IntRectangle.round(
						new FloatRectangle(labelLeft, labelTop, axisRenderer.maxLabelWidth,
								axisRenderer.maxLabelHeight).copy())).copy(), text, axisRenderer.getLabelRotation(),
						axisRenderer.getAxisShape(), color.copy(), horizontalAlignment, 2, chartLayout);
			}
		}
		// Tick marks get the original crossing offset and fetch their own corners.
		drawVerticalTickMarks(crossOffset, categoryCount, axisRenderer);
		List[] levels = chartLayout.getMultiLevelCategories();
		// Multi-level labels need nested levels, at least one node and visible labels.
		if (levels != null && levels.length > 0 && categories.size() > 0
				&& axisRenderer.getAxis().getTickLabelPosition() != 3) {
			float levelOffset = 0.0F;
			float levelsTop;
			if (!axisRenderer.getAxis().isPlotOrderReversed()) {
				levelsTop = bounds[0].getY();
			} else {
				levelsTop = bounds[0].getY() - chartLayout.getSeriesWall().getHeight();
			}
			// The block starts one label gap per level plus one, plus plotLeft, left of the axis.
			// Example: gap 6, 2 levels, plotLeft 40 and axis x 100 give 100 − 18 − 40 = 42.
			float levelsLeft = bounds[0].getX() - labelGap * (levels.length + 1) - axisRenderer.plotLeft;
			float axisX = bounds[0].getX();
			AxisLabelLayout.layoutCategoryLabels(levels, true, bandHeight, intRectangle.copy(), labelGap, axisX,
					levelsLeft, levelsTop, axisRenderer);
		}
	}

	/**
	 * Vertical type 1 category axis: each value in extraItems is placed at the centre of its unit,
	 * counted from the axis minimum with diffDates, and labelled in a box of plotLeft by plotTop.
	 * Unit-scaled ticks follow.
	 */
	private static void drawVerticalDateAxisLabels(AxisRenderer axisRenderer, ChartAxisModel chartLayout) {
		ChartWallRenderContext seriesWall = chartLayout.getSeriesWall();
		PointD[] bounds = AxisGeometry.getFloorCorners(chartLayout);
		double crossDistance;
		if (chartLayout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
			crossDistance = chartLayout.getPrimaryCrossAxis().getMaxValue() - chartLayout.getPrimaryCrossAxis().getCrossAt();
		} else {
			crossDistance = chartLayout.getPrimaryCrossAxis().getCrossAt() - chartLayout.getPrimaryCrossAxis().getMinValue();
		}
		int crossOffset = TypeCasts.toInt32(crossDistance
				/ (chartLayout.getPrimaryCrossAxis().getMaxValue() - chartLayout.getPrimaryCrossAxis().getMinValue())
				* chartLayout.getSeriesWall().getWidth(), 14);
		if (crossOffset != 0) {
			axisRenderer.drawAxisLine(bounds[0].getX() + crossOffset, bounds[0].getY(), bounds[0].getX() + crossOffset,
					bounds[0].getY() - chartLayout.getSeriesWall().getHeight());
		}
		if (chartLayout.getRotationX2() >= 0) {
			axisRenderer.drawAxisLine(bounds[0].getX(), bounds[0].getY(), bounds[0].getX(),
					bounds[0].getY() - chartLayout.getSeriesWall().getHeight());
		}
		if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
			bounds[0].setX(bounds[0].getX() + crossOffset);
		}
		List values = axisRenderer.extraItems;
		float spacing = 0.0F;
		float labelGap = axisRenderer.getTickLabelPosition();
		float halfLabelHeight = axisRenderer.plotTop / 2.0F;
		int horizontalAlignment = 2;
		// The gap here is only the stored tick label position, without the margin and offset that
		// drawCategoryLabels adds.
		float labelLeft = bounds[0].getX() - axisRenderer.plotLeft - labelGap;
		List categories = chartLayout.getCategories();
		int useSourceFormat = axisRenderer.getGeneralNumberFormat() && categories.size() > 0 ? 1 : 0;
		int maxDate = TypeCasts.toInt32(axisRenderer.getMaxValue(), 14);
		int minDate = TypeCasts.toInt32(axisRenderer.getMinValue(), 14);
		int baseUnitScale = axisRenderer.getAxis().getBaseUnitScale();
		// Example: when diffDates reports 9 between maximum and minimum there are 10 units. A wall
		// 200 high then gives 20 per unit, so a value 3 units past the minimum is centred 3 * 20 +
		// 10 = 70 from the floor.
		int unitCount = AxisLabelLayout.diffDates(baseUnitScale, maxDate, minDate, false) + 1;
		float unitHeight = seriesWall.getHeight() / unitCount;
		for (int i = 0; i < values.size(); i++) {
			// Each value is read as an int with ByteBoxing.toInt32 before diffDates measures it
			// against the minimum.
			float offset = unitHeight * AxisLabelLayout.diffDates(baseUnitScale,
					ByteBoxing.toInt32(axisRenderer.extraItems.get_Item(i)), minDate, false) + unitHeight / 2.0F;
			// In reversed order the offset runs down from the top of the wall.
			float labelCenterY = axisRenderer.getAxis().isPlotOrderReversed()
					? bounds[0].getY() - chartLayout.getSeriesWall().getHeight() + offset
					: bounds[0].getY() - offset;
			if (axisRenderer.getAxis().getTickLabelPosition() != 3 && i % axisRenderer.getTickLabelSpacing() == 0
					&& i < axisRenderer.extraItems.size()) {
				String emptyText = "";
				ArgbColor color = axisRenderer.createAxisFill().copy();
				String text;
				if (useSourceFormat == 0) {
					text = AxisLabelLayout.formatAxisLabel(axisRenderer.extraItems.get_Item(i), axisRenderer);
					ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(i),
							axisRenderer.getAxis().getNumberFormat(), color.copy()).copyTo(color);
				} else {
					String emptyFormat = "";
					int emptyFlag = 0;
					String formatCode = i < categories.size() ? ((CategoryTreeNode) categories.get_Item(i)).getLabel()
							: "";
					boolean expanded = i < categories.size() && ((CategoryTreeNode) categories.get_Item(i)).isExpanded();
					text = ChartDataLabelRenderer.formatLabelValue(axisRenderer.extraItems.get_Item(i), formatCode,
							expanded);
					ChartDataLabelRenderer.getTextColor(axisRenderer.extraItems.get_Item(i), formatCode, color.copy())
							.copyTo(color);
				}
				TextShapeHelper.drawTextIntoRect(FloatRectangle.fromIntRectangle(IntRectangle.round(
						new FloatRectangle(labelLeft, labelCenterY - halfLabelHeight, axisRenderer.plotLeft,
								axisRenderer.plotTop).copy())).copy(), text, axisRenderer.getLabelRotation(),
						axisRenderer.getAxisShape(), color.copy(), horizontalAlignment, 2, chartLayout);
			}
		}
		drawVerticalScaledTicks(crossOffset, axisRenderer);
	}

	/**
	 * Draws horizontal category ticks along the vertical axis at the floor's left edge. Majors
	 * fall every tick mark spacing times the band height, with a minor half a stride before each
	 * major, and both use the scaleLabelMargin length. With a positive crossOffset the walk
	 * repeats on a line moved right by that offset.
	 */
	private static void drawVerticalTickMarks(int crossOffset, int categoryCount, AxisRenderer axisRenderer) {
		ChartAxisModel layout = axisRenderer.getChartContext();
		ChartWallRenderContext seriesWall = layout.getSeriesWall();
		if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
				|| !axisRenderer.getAxis().isVisible()) {
			return;
		}
		PointD[] bounds = AxisGeometry.getFloorCorners(layout);
		new PointD();
		new PointD();
		while (true) {
			int drawRight = 0;
			int drawLeft = 0;
			// Value 0 draws both sides, 1 right only and 3 left only. Minor ticks follow the same
			// rules using their own value.
			switch (axisRenderer.getAxis().getMajorTickMark()) {
				case 0:
					drawRight = 1;
					drawLeft = 1;
					break;
				case 1:
					drawRight = 1;
					break;
				case 3:
					drawLeft = 1;
					break;
				default:
					break;
			}
			int drawMinorRight = 0;
			int drawMinorLeft = 0;
			switch (axisRenderer.getAxis().getMinorTickMark()) {
				case 0:
					drawMinorRight = 1;
					drawMinorLeft = 1;
					break;
				case 1:
					drawMinorRight = 1;
					break;
				case 3:
					drawMinorLeft = 1;
					break;
				default:
					break;
			}
			PointD start;
			PointD end;
			// The walk starts at the floor and ends at the top, or the reverse when plot order is
			// reversed.
			if (axisRenderer.getAxis().isPlotOrderReversed()) {
				start = new PointD(bounds[0].getX(), bounds[0].getY() - seriesWall.getHeight());
				end = new PointD(bounds[0].getX(), bounds[0].getY());
			} else {
				start = new PointD(bounds[0].getX(), bounds[0].getY());
				end = new PointD(bounds[0].getX(), bounds[0].getY() - seriesWall.getHeight());
			}
			// Example: height 300 with 6 categories in normal order gives stepY = −50, so seven
			// majors run from floor y up to the top.
			float stepY = (end.getY() - start.getY()) / categoryCount;
			float tickX = start.getX();
			float tickY = start.getY();
			// Major and minor ticks share this length.
			float tickLength = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
			for (; start.getY() <= tickY && tickY <= end.getY()
					|| start.getY() >= tickY && tickY >= end.getY()
					|| SystemMath.round(tickY) == SystemMath.round(start.getY())
					|| SystemMath.round(tickY) == SystemMath.round(end.getY()); tickY += axisRenderer.getTickMarkSpacing()
							* stepY) {
				if (start.getY() <= tickY && tickY <= end.getY()
						|| start.getY() >= tickY && tickY >= end.getY()
						|| SystemMath.round(tickY) == SystemMath.round(start.getY())
						|| SystemMath.round(tickY) == SystemMath.round(end.getY())) {
					if (drawRight != 0) {
						axisRenderer.drawAxisLine(tickX, tickY, tickX + tickLength, tickY);
					}
					if (drawLeft != 0) {
						axisRenderer.drawAxisLine(tickX - tickLength, tickY, tickX, tickY);
					}
				}
				// The minor tick sits half a stride behind the current major. Behind the first
				// major it falls outside the range and is skipped, unless it rounds to an end.
				float minorY = tickY - axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
				if (start.getY() <= minorY && minorY <= end.getY()
						|| start.getY() >= minorY && minorY >= end.getY()
						|| SystemMath.round(minorY) == SystemMath.round(start.getY())
						|| SystemMath.round(minorY) == SystemMath.round(end.getY())) {
					if (drawMinorRight != 0) {
						axisRenderer.drawAxisLine(tickX, minorY, tickX + tickLength, minorY);
					}
					if (drawMinorLeft != 0) {
						axisRenderer.drawAxisLine(tickX - tickLength, minorY, tickX, minorY);
					}
				}
			}
			// After the walk, tickY is the first position past the range. When this condition
			// holds, one more minor half a stride back from it is drawn if it lies within the
			// range.
			if (axisRenderer.getTickMarkSpacing() * stepY > end.getY() - start.getY()) {
				float minorY = tickY - axisRenderer.getTickMarkSpacing() * stepY / 2.0F;
				if (start.getY() <= minorY && minorY <= end.getY()
						|| start.getY() >= minorY && minorY >= end.getY()
						|| SystemMath.round(minorY) == SystemMath.round(start.getY())
						|| SystemMath.round(minorY) == SystemMath.round(end.getY())) {
					if (drawMinorRight != 0) {
						axisRenderer.drawAxisLine(tickX, minorY, tickX + tickLength, minorY);
					}
					if (drawMinorLeft != 0) {
						axisRenderer.drawAxisLine(tickX - tickLength, minorY, tickX, minorY);
					}
				}
			}
			// The second pass moves the axis x right by the offset and clears the offset so the
			// loop ends.
			if (crossOffset <= 0) {
				return;
			}
			bounds[0].setX(bounds[0].getX() + crossOffset);
			crossOffset = 0;
		}
	}

	/**
	 * Vertical unit-scaled ticks: majors and minors both start at the first end. They advance by
	 * unitHeight times the diffDates count of one major or minor unit from the axis minimum. Side
	 * rules and the two-pass offset match drawVerticalTickMarks.
	 */
	private static void drawVerticalScaledTicks(int crossOffset, AxisRenderer axisRenderer) {
		ChartAxisModel layout = axisRenderer.getChartContext();
		ChartWallRenderContext seriesWall = layout.getSeriesWall();
		if (axisRenderer.getAxis().getMajorTickMark() == 2 && axisRenderer.getAxis().getMinorTickMark() == 2
				|| !axisRenderer.getAxis().isVisible()) {
			return;
		}
		PointD[] bounds = AxisGeometry.getFloorCorners(layout);
		new PointD();
		new PointD();
		while (true) {
			int drawRight = 0;
			int drawLeft = 0;
			switch (axisRenderer.getAxis().getMajorTickMark()) {
				case 0:
					drawRight = 1;
					drawLeft = 1;
					break;
				case 1:
					drawRight = 1;
					break;
				case 3:
					drawLeft = 1;
					break;
				default:
					break;
			}
			PointD start;
			PointD end;
			if (axisRenderer.getAxis().isPlotOrderReversed()) {
				start = new PointD(bounds[0].getX(), bounds[0].getY() - seriesWall.getHeight());
				end = new PointD(bounds[0].getX(), bounds[0].getY());
			} else {
				start = new PointD(bounds[0].getX(), bounds[0].getY());
				end = new PointD(bounds[0].getX(), bounds[0].getY() - seriesWall.getHeight());
			}
			int baseUnitScale = axisRenderer.getAxis().getBaseUnitScale();
			double range;
			// For axis index 0 of type 1 the range is the unit count plus one, matching
			// drawVerticalDateAxisLabels. Otherwise it is the numeric value range.
			if (axisRenderer.getAxisIndex() == 0 && axisRenderer.getAxis().getCategoryAxisType() == 1) {
				range = AxisLabelLayout.diffDates(baseUnitScale, TypeCasts.toInt32(axisRenderer.getMaxValue(), 14),
						TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false) + 1.0;
			} else {
				range = axisRenderer.getMaxValue() - axisRenderer.getMinValue();
			}
			// This is pixels per unit, negative when walking up. Example: a range of 10 over a
			// wall 200 high gives −20 in normal order.
			float unitHeight = (float) ((end.getY() - start.getY()) / range);
			float tickX = start.getX();
			float tickY = start.getY();
			float majorTickLength = AxisLabelLayout.scaleLabelMargin(axisRenderer.createShape().getSize());
			for (; start.getY() <= tickY && tickY <= end.getY()
					|| start.getY() >= tickY && tickY >= end.getY()
					|| SystemMath.round(tickY) == SystemMath.round(start.getY())
					|| SystemMath.round(tickY) == SystemMath.round(end.getY()); tickY += unitHeight
							* AxisLabelLayout.diffDates(baseUnitScale,
									AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
											axisRenderer.getMajorUnitScale(),
											TypeCasts.toInt32(axisRenderer.getMajorUnit(), 14),
											TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false)) {
				if (drawRight != 0) {
					axisRenderer.drawAxisLine(tickX, tickY, tickX + majorTickLength, tickY);
				}
				if (drawLeft != 0) {
					axisRenderer.drawAxisLine(tickX - majorTickLength, tickY, tickX, tickY);
				}
			}
			int drawMinorRight = 0;
			int drawMinorLeft = 0;
			switch (axisRenderer.getAxis().getMinorTickMark()) {
				case 0:
					drawMinorRight = 1;
					drawMinorLeft = 1;
					break;
				case 1:
					drawMinorRight = 1;
					break;
				case 3:
					drawMinorLeft = 1;
					break;
				default:
					break;
			}
			// Minor ticks use the shorter scaleLabelOffset length and start at the same end as the
			// majors.
			float minorX = start.getX();
			float minorY = start.getY();
			float minorTickLength = AxisLabelLayout.scaleLabelOffset(axisRenderer.createShape().getSize());
			for (; start.getY() <= minorY && minorY <= end.getY()
					|| start.getY() >= minorY && minorY >= end.getY()
					|| SystemMath.round(minorY) == SystemMath.round(start.getY())
					|| SystemMath.round(minorY) == SystemMath.round(end.getY()); minorY += unitHeight
							* AxisLabelLayout.diffDates(baseUnitScale,
									AxisLabelLayout.addDateUnits(axisRenderer.getAxis().getBaseUnitScale(),
											axisRenderer.getMinorUnitScale(),
											TypeCasts.toInt32(axisRenderer.getMinorUnit(), 14),
											TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false),
									TypeCasts.toInt32(axisRenderer.getMinValue(), 14), false)) {
				if (drawMinorRight != 0) {
					axisRenderer.drawAxisLine(minorX, minorY, minorX + minorTickLength, minorY);
				}
				if (drawMinorLeft != 0) {
					axisRenderer.drawAxisLine(minorX - minorTickLength, minorY, minorX, minorY);
				}
			}
			if (crossOffset <= 0) {
				return;
			}
			bounds[0].setX(bounds[0].getX() + crossOffset);
			crossOffset = 0;
		}
	}

	/**
	 * Draws the axis along the edge from AxisGeometry.getDepthEdge: the edge line, a crossing
	 * line, one label per entry in extraItems placed for the edge slope, and the tick marks. Every
	 * label box ends up plotLeft by plotTop and uses the plain axis fill colour.
	 */
	static void drawSeriesAxis(AxisRenderer axisRenderer, ChartAxisModel chartLayout) {
		PointD[] bounds = AxisGeometry.getDepthEdge(chartLayout);
		double scaledMaxValue = chartLayout.getPrimaryCrossAxis().getScaledMaxValue();
		double scaledMinValue = chartLayout.getPrimaryCrossAxis().getScaledMinValue();
		double scaledCrossValue = chartLayout.getPrimaryCrossAxis().getBaseValue();
		// As in drawCategoryAxis, this decides whether the above-edge layout applies when
		// rotationX2 is negative.
		int crossesAtMin = chartLayout.getPrimaryCrossAxis().getMinValue() == chartLayout.getPrimaryCrossAxis()
				.getCrossAt() ? 1 : 0;
		double crossDistance;
		if (chartLayout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
			crossDistance = scaledMaxValue - scaledCrossValue;
		} else {
			crossDistance = scaledCrossValue - scaledMinValue;
		}
		// The offset is in pixels on the wall height, computed the same way as in
		// drawCategoryAxis.
		int crossOffset = TypeCasts.toInt32(crossDistance / (scaledMaxValue - scaledMinValue)
				* chartLayout.getSeriesWall().getHeight(), 14);
		if (crossOffset != 0) {
			axisRenderer.drawAxisLine(bounds[0].getX(), bounds[0].getY() - crossOffset, bounds[1].getX(),
					bounds[1].getY() - crossOffset);
		}
		if (chartLayout.getRotationX2() >= 0) {
			axisRenderer.drawAxisLine(bounds[0].getX(), bounds[0].getY(), bounds[1].getX(), bounds[1].getY());
		}
		if (axisRenderer.getAxis().getTickLabelPosition() == 2) {
			bounds[0].setY(bounds[0].getY() - crossOffset);
			bounds[1].setY(bounds[1].getY() - crossOffset);
		}
		float labelGap = axisRenderer.getTickLabelPosition();
		double angle = bounds[1].getX() == bounds[0].getX() ? 1.5707963267948966
				: SystemMath.atan(SystemMath.abs((bounds[0].getY() - bounds[1].getY())
						/ (bounds[1].getX() - bounds[0].getX())));
		// There is one slot per entry. Example: an edge 300 long with 3 entries gives slots 100
		// long.
		float stepX = (bounds[1].getX() - bounds[0].getX()) / axisRenderer.extraItems.size();
		float stepY = (bounds[1].getY() - bounds[0].getY()) / axisRenderer.extraItems.size();
		// Label text uses the reversed index, while slot position uses i.
		for (int i = 0; i < axisRenderer.extraItems.size(); i++) {
			int index = i;
			if (axisRenderer.getAxis().isPlotOrderReversed()) {
				index = axisRenderer.extraItems.size() - 1 - i;
			}
			String emptyText = "";
			String text = AxisLabelLayout.formatAxisLabel(axisRenderer.extraItems.get_Item(index), axisRenderer);
			// The spacing test uses index, so reversed order keeps labelling the same entries.
			if (axisRenderer.getAxis().getTickLabelPosition() != 3 && index % axisRenderer.getTickLabelSpacing() == 0) {
				FloatRectangle labelRect = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);
				if (chartLayout.getRotationX2() >= 0) {
					if (bounds[0].getY() == bounds[1].getY()) {
						labelRect.setX(stepX < 0.0F ? bounds[0].getX() + (i + 1) * stepX : bounds[0].getX() + i * stepX);
						labelRect.setY(bounds[0].getY() + labelGap);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else if (angle <= 0.7853981633974483) {
						labelRect.setX(stepX < 0.0F ? bounds[0].getX() + (i + 1) * stepX : bounds[0].getX() + i * stepX);
						labelRect.setY(stepY > 0.0F ? bounds[0].getY() + (i + 1) * stepY : bounds[0].getY() + i * stepY);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else {
						labelRect.setX(stepY > 0.0F ? bounds[0].getX() + i * stepX : bounds[0].getX() + (i + 1) * stepX);
						labelRect.setX(stepX * stepY <= 0.0F
								? labelRect.getX() + labelGap * (float) SystemMath.sin(angle)
								: labelRect.getX() - labelGap * (float) SystemMath.sin(angle) - axisRenderer.plotLeft);
						labelRect.setY(stepY > 0.0F ? bounds[0].getY() + i * stepY : bounds[0].getY() + (i + 1) * stepY);
						labelRect.setY(labelRect.getY() + (SystemMath.abs(stepY) - axisRenderer.plotTop)
								* (float) SystemMath.sin(angle) / 2.0F);
						labelRect.setWidth(axisRenderer.plotLeft);
						labelRect.setHeight(axisRenderer.plotTop);
					}
				} else if (chartLayout.getRotationX2() < 0 && crossesAtMin == 0
						&& axisRenderer.getAxis().getTickLabelPosition() == 2) {
					if (bounds[0].getY() == bounds[1].getY()) {
						labelRect.setX(stepX > 0.0F ? bounds[0].getX() + i * stepX : bounds[0].getX() + (i + 1) * stepX);
						labelRect.setY(bounds[0].getY() - axisRenderer.plotTop - labelGap);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else if (angle <= 0.7853981633974483) {
						labelRect.setX(stepX < 0.0F ? bounds[0].getX() + (i + 1) * stepX : bounds[0].getX() + i * stepX);
						labelRect.setY(stepY < 0.0F ? bounds[0].getY() + (i + 1) * stepY : bounds[0].getY() + i * stepY);
						labelRect.setY(labelRect.getY() - axisRenderer.plotTop);
						labelRect.setWidth(SystemMath.abs(stepX));
						labelRect.setHeight(axisRenderer.plotTop);
					} else {
						labelRect.setX(stepY < 0.0F ? bounds[0].getX() + i * stepX : bounds[0].getX() + (i + 1) * stepX);
						labelRect.setX(stepX * stepY >= 0.0F
								? labelRect.getX() + labelGap * (float) SystemMath.sin(angle)
								: labelRect.getX() - labelGap * (float) SystemMath.sin(angle) - axisRenderer.plotLeft);
						labelRect.setY(stepY < 0.0F ? bounds[0].getY() + i * stepY : bounds[0].getY() + (i + 1) * stepY);
						labelRect.setY(labelRect.getY() - (SystemMath.abs(stepY) - axisRenderer.plotTop)
								* (float) SystemMath.sin(angle) / 2.0F);
						labelRect.setY(labelRect.getY() - axisRenderer.plotTop);
						labelRect.setWidth(axisRenderer.plotLeft);
						labelRect.setHeight(axisRenderer.plotTop);
					}
				}
				// The width and height chosen by the branch are replaced here, so every box has
				// the same size and only its corner depends on the layout.
				labelRect.setWidth(axisRenderer.plotLeft);
				labelRect.setHeight(axisRenderer.plotTop);
				TextShapeHelper.drawTextIntoRect(
						FloatRectangle.fromIntRectangle(IntRectangle.round(labelRect.copy())).copy(), text,
						axisRenderer.getLabelRotation(), axisRenderer.getAxisShape(),
						axisRenderer.createAxisFill().copy(), 1, 2, chartLayout);
			}
		}
		// Ticks are spaced by the number of entries. drawTickMarks switches to the depth edge only
		// when the renderer's axis index is 4.
		drawTickMarks(crossOffset, axisRenderer.extraItems.size(), axisRenderer);
	}

	/**
	 * There is nothing to copy, since the class declares no fields.
	 */
	public void copyFields(ChartElementsDrawer chartElementsDrawer) {
	}

	/**
	 * Returns a new instance, which cannot differ from the original because there are no fields.
	 */
	public ChartElementsDrawer createCopy() {
		ChartElementsDrawer chartElementsDrawer = new ChartElementsDrawer();
		copyFields(chartElementsDrawer);
		return chartElementsDrawer;
	}

	@Override
	public Object clone() {
		return createCopy();
	}

	/**
	 * Returns true for every argument, because instances have no fields that could differ.
	 */
	private boolean isSameType(ChartElementsDrawer chartElementsDrawer) {
		return true;
	}

	/**
	 * Any two ChartElementsDrawer instances compare equal, while null and other types do not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (ObjectUtil.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectUtil.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof ChartElementsDrawer)) {
			return false;
		}
		return isSameType((ChartElementsDrawer) obj);
	}

	/**
	 * Behaves like clone(): a new instance from createCopy.
	 */
	@Override
	public Object Clone() {
		return createCopy();
	}

	/**
	 * The cast raises ClassCastException for an object of another type; for a ChartElementsDrawer,
	 * nothing changes.
	 */
	@Override
	public void CloneTo(Object obj) {
		copyFields((ChartElementsDrawer) obj);
	}
}
