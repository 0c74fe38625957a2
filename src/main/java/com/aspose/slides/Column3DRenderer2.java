/*
 * Draws 3-D stacked and 100% stacked column charts straight onto the series wall of a
 * ChartAxisModel. For each column slot it derives an x position, then walks every series to turn
 * that point's value into a segment height measured from a baseline y, collecting one data label
 * anchor per drawn segment. Segments are kept sorted by their bottom edge through
 * insertSortedSegment and drawn front to back or back to front depending on the X rotation. Labels
 * are laid out once per slot and then cleared. A category axis of type 1 throws
 * NotImplementedException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemMath;

class Column3DRenderer2 {

	/**
	 * seriesCount is the number of column slots across the wall and the slot loop bound. The first
	 * series in the chart data must exist, because gap width and gap depth are read from its
	 * series group.
	 */
	static void render3DStackedColumns(double catNumber, int seriesCount, ChartAxisModel axisModel) {
		if (axisModel.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
			throw new NotImplementedException("Not Implemented rendering date or time for 3-D Stacked Column Chart");

		List<ChartSeriesWrapper> series = axisModel.getAllSeries();
		AxisRenderer catAxis = axisModel.getPrimaryAxis();
		AxisRenderer valAxis = axisModel.getPrimaryCrossAxis();

		// A sign pattern of 1 makes the axis minimum the baseline value, 2 makes it the maximum,
		// and any other pattern keeps 0.
		int signMode = AxisScaleCalculator.getValueSignPattern(series);
		double crossValue = 0;
		if (signMode == 1) {
			crossValue = valAxis.getMinValue();
		} else if (signMode == 2) {
			crossValue = valAxis.getMaxValue();
		}

		float top = axisModel.getSeriesWall().getHeight();
		// Value span of the axis, used to turn values into fractions of the wall height top.
		float scale = (float) (valAxis.getMaxValue() - valAxis.getMinValue());

		float y = 0;

		if (valAxis.getAxis().isPlotOrderReversed()) {
			// Baseline y sits below the wall top by the fraction of the span between the cross
			// value and the axis end that is used. With min -20, max 80 and cross 0, the fraction
			// is 0.2.
			y = (axisModel.getSeriesWall().getTop()) - top * (float) SystemMath.abs((valAxis.getMaxValue() - crossValue) / scale);
		} else {
			y = (axisModel.getSeriesWall().getTop()) - top * (float) SystemMath.abs((valAxis.getMinValue() - crossValue) / scale);
		}

		List<ElementStyle> labels = new List<ElementStyle>();

		IRotation3D rotation3D = axisModel.getChart().getRotation3D();

		// Each slot gets an equal share of the wall width, so a 400-wide wall with 4 slots gives
		// 100 per slot.
		float segmentWidth = axisModel.getSeriesWall().getWidth() / seriesCount;

		float columnWidth = axisModel.getSeriesWall().computeBarWidth(false, seriesCount, 1);

		// The mask reads the depth percentage as an unsigned 16-bit value before scaling the wall
		// depth. For example, 100 keeps the full depth.
		float depth = axisModel.getSeriesWall().getDepth() * ((rotation3D.getDepthPercents() & 0xffff)/ 100f);

		// Gap width scales the column width, and half of the result shifts each column right
		// inside its slot. With a column width of 40 and a gap of 150, this gives 60 and a shift
		// of 30.
		float groupColumnWidth = (columnWidth * (axisModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff)) / 100f;

		float gapDepth = depth * ((axisModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff)/ 100f);

		float rotationY = rotation3D.getRotationY() & 0xffff;
		float rotationX = rotation3D.getRotationX();

		for (int catNum = 0; catNum < seriesCount; catNum++) {
			int catIndex = catNum;
			// A Y rotation above 180 walks the slots right to left.
			if (rotationY > 180) {
				catIndex = seriesCount - 1 - catNum;
			}

			float x = axisModel.getSeriesWall().getLeft() + segmentWidth * catIndex + (groupColumnWidth / 2);
			List<StackedSegment> segments = new List<StackedSegment>();

			for (int seriesIndex = 0; seriesIndex < series.size(); seriesIndex++) {
				ChartSeriesWrapper currentSeries = series.get_Item(seriesIndex);
				int colorIndex = currentSeries.getIndex();
				List<DataPoint> points = currentSeries.getPoints();
				int pointIndex = catIndex;
				// A reversed category axis mirrors which point index is read for this slot.
				if (catAxis.getAxis().isPlotOrderReversed()) {
					pointIndex = seriesCount - 1 - catIndex;
				}

				// A slot past the end of this series' points is treated like a missing point and
				// skipped.
				DataPoint currentPoint = pointIndex < points.size() ? points.get_Item(pointIndex) : null;
				int saveIndex = seriesIndex;
				if (currentPoint != null && !currentPoint.isEmptyPoint()) {
					double previosVal = 0;
					double currentVal = currentPoint.getValue();

					double[] currentValRef = new double[] { currentVal };
					double[] totalValRef = new double[] { previosVal };

					// The single-element arrays act as out-parameters: this call can rewrite the
					// current value and fill in the stacked total below it, and only a true result
					// produces a segment.
					boolean processed = ChartMath.distributeAdjustment(currentValRef, totalValRef, series, saveIndex, pointIndex, valAxis.getMaxValue(),
							valAxis.getMinValue());

					currentVal = currentValRef[0];
					previosVal = totalValRef[0];

					if (processed) {
						// Only the first series is measured from the cross value. Later series
						// stack on top of totals that already include it.
						if (signMode == 1 && seriesIndex == 0) {
							currentVal -= crossValue;
						} else if (signMode == 2 && seriesIndex == 0) {
							currentVal -= crossValue;
						}

						// Value and running total become wall heights. With value 30, total 20,
						// cross 0, span 100 and height 300, this gives 90 and 60.
						float seriesHeight = ((float) currentVal / scale) * top;
						float seriesTop = ((float) (previosVal - crossValue) / scale) * top;

						float currentY = y;
						if (valAxis.getAxis().isPlotOrderReversed()) {
							currentY = (y + (seriesTop - seriesHeight));

						} else {
							// On a normal axis the height is negated so the segment extends upward
							// from currentY.
							currentY = (y - (seriesTop - seriesHeight));
							seriesHeight = -seriesHeight;
						}

						// Each new segment enters the slot's list at its sorted place by bottom
						// edge, not at the end.
						insertSortedSegment(currentVal, new StackedSegment(currentPoint, x, currentY, seriesHeight, previosVal), segments, valAxis);

						// The label anchor is the centre of the segment's front face.
						PointD point = new PointD(x + columnWidth / 2, currentY + seriesHeight / 2);
						float offset = depth + gapDepth / 2;
						// Without right-angle axes the label is pushed back by half the gap depth
						// instead of forward by the full depth.
						if (!rotation3D.getRightAngleAxes()) {
							offset = -gapDepth / 2;
						}

						labels.addItem(new ElementStyle(colorIndex, pointIndex, point.toPoint(), offset));
					}
				}
			}

			for (int i = 0; i < segments.size(); i++) {
				// A positive X rotation draws the list in order, and any other rotation draws it
				// reversed.
				StackedSegment s = (rotationX > 0) ? segments.get_Item(i) : segments.get_Item(segments.size() - 1 - i);

				CompositeShape compositeShape = new CompositeShape();
				try {
					// Bounds start at the segment's far edge, with the height negated back, and
					// are converted from float to int.
					compositeShape.setBounds(new IntRectangle(TypeCasts.toInt32(Float.valueOf(x), 13), TypeCasts.toInt32(Float.valueOf(s.getTop() + s.getHeight()), 13),
							TypeCasts.toInt32(Float.valueOf(columnWidth), 13), -TypeCasts.toInt32(Float.valueOf(s.getHeight()), 13)));

					float dX = depth;
					float dY = depth + gapDepth / 2;

					// The extrusion offset follows the same right-angle rule as the label offset.
					if (!rotation3D.getRightAngleAxes()) {
						dY = -gapDepth / 2;
					}

					SegmentContext context = new SegmentContext(s.getSeriesName(), axisModel, s.getIndex());
					LayoutContext layoutContext = new LayoutContext((float) context.getX(), (float) context.getY());
					// The segment is drawn through its data point, using the composite shape, the
					// depth offsets and a layout context positioned by SegmentContext.
					s.getSeriesName().draw(compositeShape, dX, dY, layoutContext);
				} finally {
					if (compositeShape != null) {
						compositeShape.dispose();
					}
				}
			}

			// Segments and labels are cleared after each slot, so each layout batch holds only
			// that slot's labels.
			segments.clear();
			RenderingHelper.layoutDataLabels(labels, axisModel);
			labels.clear();
		}

	}

	/**
	 * Same flow as render3DStackedColumns, but each segment's height is its share of the slot's
	 * total, and the baseline comes from the axis minimum or maximum alone.
	 */
	static void render3DPercentStackedColumns(double catNumber, int seriesCount, ChartAxisModel axisModel) {
		if (axisModel.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
			throw new NotImplementedException("Not Implemented rendering date or time for 3-D 100% Stacked Column Chart");

		List<ChartSeriesWrapper> series = axisModel.getAllSeries();
		AxisRenderer catAxis = axisModel.getPrimaryAxis();
		AxisRenderer valAxis = axisModel.getPrimaryCrossAxis();

		float y = axisModel.getSeriesWall().getTop();
		float top = axisModel.getSeriesWall().getHeight();

		float l = (float) (valAxis.getMaxValue() - valAxis.getMinValue()); //y-axis distance

		if (axisModel.getPrimaryCrossAxis().getAxis().isPlotOrderReversed()) {
			// With min 0 and max 100 on a normal axis, the baseline stays at the wall top.
			y -= top * (float) SystemMath.abs(valAxis.getMaxValue() / l);
		} else {
			y -= top * (float) SystemMath.abs(valAxis.getMinValue() / l);
		}

		IRotation3D rotation3D = axisModel.getChart().getRotation3D();

		float segmentWidth = axisModel.getSeriesWall().getWidth() / seriesCount;
		float columnWidth = axisModel.getSeriesWall().computeBarWidth(false, seriesCount, 1);

		float depth = axisModel.getSeriesWall().getDepth() * ((rotation3D.getDepthPercents() & 0xffff)/ 100f);

		float groupColumnWidth = (columnWidth * (axisModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff)) / 100f;

		float gapDepth = depth * ((axisModel.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff)/ 100f);

		float rotationY = rotation3D.getRotationY() & 0xffff;
		float rotationX = rotation3D.getRotationX();

		float left = axisModel.getSeriesWall().getLeft();

		List<ElementStyle> dLbls = new List<ElementStyle>();

		for (int catNum = 0; catNum < seriesCount; catNum++) {
			int catIndex = catNum;
			if (rotationY > 180) {
				catIndex = seriesCount - 1 - catNum;
			}

			float x = left + segmentWidth * catIndex + (groupColumnWidth / 2);
			List<StackedSegment> segments = new List<StackedSegment>();

			for (int seriesIndex = 0; seriesIndex < series.size(); seriesIndex++) {
				ChartSeriesWrapper currentSeries = series.get_Item(seriesIndex);
				int colorIndex = currentSeries.getIndex();
				List<DataPoint> points = currentSeries.getPoints();

				int pointIndex = catIndex;
				if (catAxis.getAxis().isPlotOrderReversed()) {
					pointIndex = seriesCount - 1 - catIndex;
				}

				// There is no range check here, unlike the stacked variant, so every series needs
				// a point at each index drawn.
				DataPoint currentPoint = points.get_Item(pointIndex);
				int saveIndex = seriesIndex;
				if (currentPoint != null && !currentPoint.isEmptyPoint()) {

					// The total across all series at this index is the denominator for every
					// segment in the slot.
					double totalCatVal = ChartMath.sumValuesAt(series, pointIndex);

					// A zero total skips this series for the slot, so the percentage division
					// below never divides by zero.
					if (totalCatVal == 0) {
						continue;
					}

					double currentVal = currentPoint.getValue();
					double previosVal = currentVal;
					double[] currentValRef = new double[] { currentVal };
					double[] totalValRef = new double[] { previosVal };

					boolean processed = ChartMath.distributeWithLimits(currentValRef, totalValRef, series, saveIndex, pointIndex, totalCatVal, valAxis);
					currentVal = currentValRef[0];
					previosVal = totalValRef[0];

					if (processed) {
						// Value share times 100, over the axis span, times the wall height. With
						// value 25, total 100, span 100 and height 300, this gives 75.
						float seriesHeight = (float) currentVal * 100f / (float) totalCatVal / l * top;
						float seriesTop = (float) previosVal * 100f / (float) totalCatVal / l * top;

						float currentY = y;

						if (valAxis.getAxis().isPlotOrderReversed()) {
							currentY = (y + (seriesTop - seriesHeight));

						} else {
							currentY = (y - (seriesTop - seriesHeight));
							seriesHeight = -seriesHeight;
						}

						insertSortedSegment(currentVal, new StackedSegment(currentPoint, x, currentY, seriesHeight, previosVal), segments, valAxis);

						PointD point = new PointD(x + columnWidth / 2, currentY + seriesHeight / 2);

						float offset = depth + gapDepth / 2;
						if (!rotation3D.getRightAngleAxes()) {
							offset = -gapDepth / 2;
						}

						dLbls.addItem(new ElementStyle(colorIndex, pointIndex, point.toPoint(), offset));
					}
				}
			}

			for (int i = 0; i < segments.size(); i++) {
				StackedSegment s = (rotationX > 0) ? segments.get_Item(i) : segments.get_Item(segments.size() - 1 - i);
				CompositeShape compositeShape = new CompositeShape();
				try {
					compositeShape.setBounds(new IntRectangle(TypeCasts.toInt32(Float.valueOf(x), 13), TypeCasts.toInt32(Float.valueOf(s.getTop() + s.getHeight()), 13),
							TypeCasts.toInt32(Float.valueOf(columnWidth), 13), -TypeCasts.toInt32(Float.valueOf(s.getHeight()), 13)));

					float dX = depth;
					float dY = depth + gapDepth / 2;

					if (!rotation3D.getRightAngleAxes()) {
						dY = -gapDepth / 2;
					}

					SegmentContext context = new SegmentContext(s.getSeriesName(), axisModel, s.getIndex());
					LayoutContext layoutContext = new LayoutContext((float) context.getX(), (float) context.getY());
					s.getSeriesName().draw(compositeShape, dX, dY, layoutContext);
				} finally {
					if (compositeShape != null) {
						compositeShape.dispose();
					}
				}
			}

			segments.clear();
			RenderingHelper.layoutDataLabels(dLbls, axisModel);
			dLbls.clear();
		}

	}

	/**
	 * Keeps segments ordered by bottom edge, largest first, so drawing order follows depth on
	 * screen. Bottoms are compared as integers after adding 0.5. With bottoms [200, 150], a new
	 * bottom of 170 is inserted at index 1.
	 */
	private static void insertSortedSegment(double currentVal, StackedSegment segment, List<StackedSegment> segments, AxisRenderer valAxis) {
		// The first segment of a slot goes in directly.
		if (segments.size() == 0) {
			segments.addItem(segment);

			return;
		}

		int currSegmentBottom = TypeCasts.toInt32(segment.getTop() + segment.getHeight() + 0.5f, 13);

		for (int j = 0; j < segments.size(); j++) {
			StackedSegment s = segments.get_Item(j);
			int sBottom = TypeCasts.toInt32(s.getTop() + s.getHeight() + 0.5f, 13);

			if (currSegmentBottom > sBottom) {
				segments.insertItem(j, segment);

				break;
			}

			// On equal bottoms a normal axis puts a negative value before the existing segment and
			// any other value after it, and a reversed axis does the opposite with positive
			// values.
			if (currSegmentBottom == sBottom) {
				if (valAxis.getAxis().isPlotOrderReversed()) {
					if (currentVal > 0) {
						segments.insertItem(j, segment);
					} else {
						segments.insertItem(j + 1, segment);
					}
				} else {
					if (currentVal < 0) {
						segments.insertItem(j, segment);
					} else {
						segments.insertItem(j + 1, segment);
					}
				}

				break;
			}

			// A segment whose bottom is smaller than every existing one goes at the end.
			if (j == segments.size() - 1) { //last position
				segments.addItem(segment);

				break;
			}
		}
	}
}
