/*
 * Lays out bar-chart data points on a ChartAxisModel's series wall and builds their projected
 * outlines, fills and label anchors. The non-private layout methods (clustered, stacked,
 * percent-stacked, 3D and 3D stacked) each check the category axis type first and, for type 1,
 * hand off to a variant that places slots by diffDates distance from the axis minimum. Their loops
 * turn values into pixel extents, pass them to drawDataPoint or drawPointSurface3D, and queue
 * ElementStyle anchors that positionLabels places after the shapes. Every corner comes from
 * computeCornerPoint, which projects a centred rectangle using the layout's Y and X rotation.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Holds only static helpers and ValueBase plumbing; instances carry no fields, which is why the
 * copy and equality members at the end have nothing to compare or copy.
 */
class BarChartRenderer extends ValueBase
{
	/**
	 * Lays bars out category by category, with one bar per series side by side inside the category
	 * slot. Shapes are emitted at once through drawDataPoint, while label anchors are collected
	 * and positioned in one pass at the end. axisLength is the vertical reference handed on as the
	 * fixedX of computeCornerPoint, and baseline is the value from which bar heights are measured.
	 */
	static void layoutClusteredBars(float axisLength, double baseline, int maxCategories, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		int seriesCount = chartSeries.size();
		AxisRenderer categoryAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();

		// Type 1 returns early into layoutDateBars, so none of the slot arithmetic below applies
		// to that axis.
		if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layoutDateBars(axisLength, baseline, chartLayout);
			return;
		}
		List dataLabels = new List();

		// Slots split the wall evenly: a 400-wide wall with 4 categories gives 100 per slot.
		float barSlotWidth = chartLayout.getSeriesWall().getWidth() / maxCategories;
		// seriesCount is passed because every series shares the slot; the stacked layouts pass 1
		// instead, since their segments sit in a single column.
		float barSize = chartLayout.getSeriesWall().computeBarWidth(false,
			maxCategories, seriesCount);
		float baseOffset = chartLayout.getSeriesWall().computeDepthStep();
		// The gap width of the first series' group, read as a percentage of one bar width, sets
		// the space around the bars; only the low 16 bits of the stored value are kept. With
		// barSize 20 and gap width 150 the offset is 30, and half of it (15) sits before the first
		// bar of every slot.
		float barOffset = barSize * (chartLayout.getChart().getChartData().
			getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0F;
		for (int category = 0; category < maxCategories; ++category)
		{
			int catIdx = category;
			// Reversing catIdx (and seriesIdx below) when the Y rotation exceeds 180 changes only
			// the order in which bars are emitted; each bar's position is computed from the
			// reversed index itself, so the placement of a given category and series stays the
			// same.
			if (chartLayout.getRotationY2() > 180)
				catIdx = maxCategories - 1 - category;

			List sortedSeries = chartSeries;
			double prevDepth = 1.0D;
			int i = 0;
			while (i < sortedSeries.size())
			{
				int seriesIdx = i;
				if (chartLayout.getRotationY2() > 180)
					seriesIdx = sortedSeries.size() - 1 - i;
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) sortedSeries.get_Item(seriesIdx);
				int realIdx = dataSeries.getIndex();

				// Example: wall left 50, slot width 100, half gap 15, bar width 20, category 2 and
				// series 1 give 50 + 200 + 15 + 20 = 285.
				float barLeft = chartLayout.getSeriesWall().getLeft() + (barSlotWidth * catIdx + barOffset / 2.0F + seriesIdx * barSize);
				List pointList = dataSeries.getPoints();
				int ptIdx = catIdx;
				// A reversed category axis draws the last point in the first slot: with 5
				// categories, slot 0 shows point 4.
				if (categoryAxis.getAxis().isPlotOrderReversed())
					ptIdx = maxCategories - 1 - catIdx;
				// A series with fewer points than categories simply leaves its bar out of the
				// remaining slots.
				if (ptIdx > (dataSeries.getPoints().size() - 1))
				{
					i = i + 1;
					continue;
				}
				DataPoint workingPoint = (DataPoint) pointList.get_Item(ptIdx);
				// Null and empty points produce neither a shape nor a label.
				if (workingPoint == null || workingPoint.isEmptyPoint())
				{
					i = i + 1;
					continue;
				}
				// The height is the distance from baseline to the clamped value as a share of the
				// axis range, scaled to the wall height. Baseline 0, value 25, axis 0..100 and
				// wall height 300 give (0 - 25) / 100 * 300 = -75, so values above the baseline
				// come out negative.
				float barSize2 = (float) ChartMath.subtractPrecise(baseline, valueAxis.clampToScale(workingPoint.getValue()))
					/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
				// Negating for a reversed value axis makes the same value extend the opposite way
				// from the baseline.
				if (valueAxis.getAxis().isPlotOrderReversed())
					barSize2 = -barSize2;

				// prevDepth travels in a one-element array so drawDataPoint receives it by
				// reference; whatever the slot holds afterwards is what the next series in this
				// category gets. It restarts at 1 for every category.
				double[] prevDepthRef = new double[] { prevDepth };
				drawDataPoint(workingPoint, barLeft, barSize, baseOffset, axisLength, barSize2, Double.NaN, prevDepthRef, chartLayout);
				prevDepth = prevDepthRef[0];

				// Zero and negative heights set the flag, so computeLabelPoint subtracts the label
				// padding instead of adding it.
				boolean labelBelowAnchor2 = ChartMath.subtractPrecise(barSize2, 0.0) <= 0.0;
				PointD toPoint3 = computeLabelPoint(chartLayout, barLeft, barSize, axisLength, barSize2, labelBelowAnchor2).toPoint();

				// The label records the series' own index from getIndex rather than its list
				// position; positionLabels uses that number as the index into getAllSeries.
				dataLabels.addItem(new ElementStyle(realIdx, ptIdx, toPoint3.toPoint(), labelBelowAnchor2));

				i = i + 1;
			}
		}
		// All labels of the chart are positioned in one pass, after every bar has been emitted.
		positionLabels(dataLabels, chartLayout);
	}

	/**
	 * Date-axis variant of layoutClusteredBars: the number of slots comes from the distance
	 * between the category axis bounds rather than the number of categories, and each category
	 * goes into the slot matching its own distance from the axis minimum, so slots with no
	 * category stay empty.
	 */
	private static void layoutDateBars(float axisLength, double baseline, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		int totalSeries = chartSeries.size();
		AxisRenderer categoryAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		List dataLabels = new List();

		// Both bounds are converted to int and measured in the axis base unit; the slot count is
		// that distance plus one so both end values get a slot, e.g. a distance of 6 units yields
		// 7 slots.
		int minSkipped = TypeCasts.toInt32(categoryAxis.getMaxValue(), 14);
		int maxSkipped = TypeCasts.toInt32(categoryAxis.getMinValue(), 14);
		int baseUnit = categoryAxis.getAxis().getBaseUnitScale();
		int maxCategories = AxisLabelLayout.diffDates(baseUnit, minSkipped, maxSkipped, false) + 1;
		float barSlotWidth = chartLayout.getSeriesWall().getWidth() / maxCategories;
		float barSize = chartLayout.getSeriesWall().computeBarWidth(false, maxCategories, totalSeries);
		float baseOffset = chartLayout.getSeriesWall().computeDepthStep();
		float barOffset = barSize * (chartLayout.getChart().getChartData().
			getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0F;
		// Iteration runs over the actual category values, not over the slots, so maxCategories2
		// can be smaller than maxCategories.
		List categories2 = AxisScaleCalculator.toIntegerList(chartLayout.getCategories(), false);
		int maxCategories2 = categories2.size();
		for (int i2 = 0; i2 < maxCategories2; ++i2) {
			int catIdx = i2;
			if (chartLayout.getRotationY2() > 180)
				catIdx = maxCategories2 - 1 - i2;

			// Each category is converted from its stored integer to a serial in the base unit
			// before its distance from the axis minimum is taken.
			int categoryUnits = AxisLabelLayout.dateUnitsToSerial(baseUnit,
				(Integer) categories2.get_Item(catIdx), false);
			// Example: slot width 50 and a category 3 units after the minimum give 150 + wall left
			// + half gap.
			float barTop = barSlotWidth
				* AxisLabelLayout.diffDates(baseUnit, categoryUnits,
					TypeCasts.toInt32(categoryAxis.getMinValue(), 14), false)
				+ (chartLayout.getSeriesWall().getLeft() + barOffset / 2.0F);

			List sortedSeries = chartSeries;
			double prevDepth = 1.0D;
			int i = 0;
			while (i < sortedSeries.size())
			{
				int seriesIdx = i;
				if (chartLayout.getRotationY2() > 180)
					seriesIdx = sortedSeries.size() - 1 - i;

				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) sortedSeries.get_Item(seriesIdx);
				int realIdx = dataSeries.getIndex();
				// Series bars follow one another across the slot exactly as in the clustered
				// layout.
				float barLeft = barTop + seriesIdx * barSize;
				List pointList = dataSeries.getPoints();
				int ptIdx = catIdx;
				if (categoryAxis.getAxis().isPlotOrderReversed())
					ptIdx = maxCategories2 - 1 - catIdx;
				DataPoint workingPoint = (DataPoint) pointList.get_Item(ptIdx);
				if (workingPoint != null && !workingPoint.isEmptyPoint())
				{
					float barSize2 = (float) ChartMath.subtractPrecise(baseline, valueAxis.clampToScale(workingPoint.getValue()))
						/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						barSize2 = -barSize2;

					double[] prevDepthRef = new double[] { prevDepth };
					drawDataPoint(workingPoint, barLeft, barSize, baseOffset, axisLength, barSize2, Double.NaN, prevDepthRef, chartLayout);
					prevDepth = prevDepthRef[0];

					// Only strictly negative heights set the flag in this variant, so a
					// zero-height bar gets the padding added.
					boolean labelBelowAnchor2 = ChartMath.subtractPrecise(barSize2, 0.0) < 0.0;
					PointD toPoint3 = computeLabelPoint(chartLayout, barLeft, barSize, axisLength, barSize2, labelBelowAnchor2).toPoint();

					dataLabels.addItem(new ElementStyle(realIdx, ptIdx, toPoint3.toPoint(), labelBelowAnchor2));
				}

				i = i + 1;
			}
		}

		positionLabels(dataLabels, chartLayout);
	}

	/**
	 * Stacks the series of each category in one column: each point's segment is placed from the
	 * running total produced by ChartMath.distributeAdjustment, segments are inserted into a
	 * per-category list ordered by insertAnchorSorted and drawn in that order, and the category's
	 * labels are positioned before the next category starts.
	 */
	static void layoutStackedBars(double baseline, int maxCategories,
		ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer categoryAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();

		List sortedSeries = chartSeries;
		// The value sign pattern picks the stack's reference value: pattern 1 uses the axis
		// minimum, pattern 2 the axis maximum, anything else 0.
		int signPattern = AxisScaleCalculator.getValueSignPattern(sortedSeries);
		double refValue = 0.0D;
		if (signPattern == 1)
			refValue = valueAxis.getMinValue();
		else if (signPattern == 2)
			refValue = valueAxis.getMaxValue();

		// baseAnchor is the wall's Y moved by the distance from the axis start (the maximum when
		// reversed) to the reference value. Axis -50..150, reference 0 and wall height 400 give
		// |(-50 - 0) / 200| * 400 = 100, so baseAnchor = Y - 100.
		float baseAnchor = 0.0F;
		if (valueAxis.getAxis().isPlotOrderReversed())
			baseAnchor = chartLayout.getSeriesWall().getY()
				- (float) SystemMath.abs((valueAxis.getMaxValue() - refValue)
				/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()))
				* chartLayout.getSeriesWall().getHeight();
		else
			baseAnchor = chartLayout.getSeriesWall().getY()
				- (float) SystemMath.abs((valueAxis.getMinValue() - refValue)
				/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()))
				* chartLayout.getSeriesWall().getHeight();
		// The date variant receives the baseAnchor computed above, which is why this check comes
		// after it rather than first.
		if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layoutDateStackedBars(baseAnchor, baseline, chartLayout);
			return;
		}
		List dataLabels = new List();

		float barSlotWidth = chartLayout.getSeriesWall().getWidth() / maxCategories;
		// 1 is passed as the series count because all series of a category share a single column.
		float barSize = chartLayout.getSeriesWall().computeBarWidth(false, maxCategories, 1);
		float baseOffset = chartLayout.getSeriesWall().computeDepthStep();
		float barOffset = barSize
			* (chartLayout.getChart().getChartData().getSeries().get_Item(0).
				getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0F;
		List categoryStack;
		for (int categoryPos = 0; categoryPos < maxCategories; ++categoryPos) {
			int catIdx = categoryPos;
			if (chartLayout.getRotationY2() > 180)
				catIdx = maxCategories - 1 - categoryPos;

			// All segments of a category share this left edge; only their vertical extent differs.
			float barLeft = chartLayout.getSeriesWall().getLeft() + barSlotWidth
				* catIdx + barOffset / 2.0F;

			categoryStack = new List();
			int stackPos = 0;
			while (stackPos < sortedSeries.size()) {
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) sortedSeries.get_Item(stackPos);
				int realIdx = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();
				int ptIdx = catIdx;
				if (categoryAxis.getAxis().isPlotOrderReversed())
					ptIdx = maxCategories - 1 - catIdx;
				DataPoint workingPoint = (DataPoint) pointList.get_Item(ptIdx);
				if (workingPoint == null || workingPoint.isEmptyPoint())
				{
					stackPos = stackPos + 1;
					continue;
				}
				// distributeAdjustment updates val and fills restVal through one-element arrays; a
				// false result skips the point entirely, with no shape and no label.
				double val = workingPoint.getValue();
				double restVal = 0.0D;
				double[] valRef = new double[] { val };
				double[] restValRef = new double[] { restVal };
				boolean isStacked2 = ChartMath.distributeAdjustment(valRef, restValRef, sortedSeries, stackPos, ptIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
				val = valRef[0];
				restVal = restValRef[0];

				if (!isStacked2)
				{
					stackPos = stackPos + 1;
					continue;
				}
				// Only the first series of a stack is shifted by the reference value: pattern 1
				// with axis minimum 20 and a first value of 50 leaves a 30-unit segment.
				if (signPattern == 1 && stackPos == 0)
					val = val - refValue;
				else if (signPattern == 2 && stackPos == 0)
					val = val - refValue;

				// Example with range 200 and wall height 400: val 30 gives barHeight 60, and
				// restVal 80 with reference 0 gives restHeight 160.
				float barHeight = (float) val / (float) (valueAxis.getMaxValue()
					- valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();

				float restHeight = (float) (restVal - refValue) / (float)
					(valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
				float barStart;
				// Continuing the example, an unreversed axis gives barStart = baseAnchor - 100 and
				// barHeight -60, so the segment spans baseAnchor - 100 to baseAnchor - 160; a
				// reversed axis mirrors this on the other side of the anchor.
				if (valueAxis.getAxis().isPlotOrderReversed())
					barStart = baseAnchor + (restHeight - barHeight);
				else
				{
					barStart = baseAnchor - (restHeight - barHeight);
					barHeight = -barHeight;
				}

				// The sorted list, not series order, decides which segment is drawn first.
				insertAnchorSorted(val, new BarAnchor(workingPoint, barLeft, barStart, barHeight, restVal), categoryStack, valueAxis);

				// The label anchor sits halfway along the segment: barStart + barHeight / 2
				// becomes its vertical position.
				PointD toPoint3 = computeAnchorPoint(chartLayout, barLeft, barSize, baseOffset, barStart, barHeight).toPoint();
				dataLabels.addItem(new ElementStyle(realIdx, ptIdx, toPoint3.toPoint()));

				++stackPos;
			}
			// prevDepth restarts at 1 for every stack and is carried from segment to segment in
			// draw order.
			double prevDepth = 1.0D;
			int i1 = 0;
			while (i1 < categoryStack.size())
			{
				BarAnchor stackEntry = (BarAnchor) categoryStack.get_Item(i1);
				double[] prevDepthRef2 = new double[] { prevDepth };
				drawDataPoint(stackEntry.getDataPoint(), stackEntry.getX(), barSize, baseOffset, stackEntry
					.getY(), stackEntry.getSize(), stackEntry.getValue(), prevDepthRef2, chartLayout);
				prevDepth = prevDepthRef2[0];
				++i1;
			}
			categoryStack.clear();

			// Labels are positioned per category and the list is then cleared, so it only ever
			// holds one category's labels.
			positionLabels(dataLabels, chartLayout);
			dataLabels.clear();
		}
	}

	/**
	 * Date-axis variant of layoutStackedBars: columns are placed by each category's base-unit
	 * distance from the axis minimum as in layoutDateBars, and baseAnchor arrives precomputed from
	 * the caller.
	 */
	private static void layoutDateStackedBars(float baseAnchor, double baseline, ChartAxisModel chartLayout)
	{
		List sortedSeries = chartLayout.getAllSeries();
		AxisRenderer dateAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		List dataLabels = new List();

		int minSkipped = TypeCasts.toInt32(dateAxis.getMaxValue(), 14);
		int maxSkipped = TypeCasts.toInt32(dateAxis.getMinValue(), 14);
		int baseUnit = dateAxis.getAxis().getBaseUnitScale();
		int maxCategories = AxisLabelLayout.diffDates(baseUnit, minSkipped, maxSkipped, false) + 1;
		float barSlotWidth = chartLayout.getSeriesWall().getWidth() / maxCategories;
		float barSize = chartLayout.getSeriesWall().computeBarWidth(false, maxCategories, 1);
		float baseOffset = chartLayout.getSeriesWall().computeDepthStep();
		float barOffset = barSize * (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0F;
		List categories2 = AxisScaleCalculator.toIntegerList(chartLayout.getCategories(), false);
		int maxCategories2 = categories2.size();
		List categoryStack;
		for (int categoryPos = 0; categoryPos < maxCategories2; ++categoryPos) {
			int catIdx = categoryPos;
			if (chartLayout.getRotationY2() > 180)
				catIdx = maxCategories2 - 1 - categoryPos;

			int categoryUnits = AxisLabelLayout.dateUnitsToSerial(baseUnit,
				(Integer) categories2.get_Item(catIdx), false);
			float slotOffset = barSlotWidth
				* AxisLabelLayout.diffDates(baseUnit, categoryUnits,
					TypeCasts.toInt32(dateAxis.getMinValue(), 14), false);
			float barLeft = chartLayout.getSeriesWall().getLeft() + barOffset / 2.0F + slotOffset;

			categoryStack = new List();
			for (int stackPos = 0; stackPos < sortedSeries.size(); ++stackPos) {
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) sortedSeries.get_Item(stackPos);
				int realIdx = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();
				int ptIdx = catIdx;
				if (dateAxis.getAxis().isPlotOrderReversed())
					ptIdx = maxCategories2 - 1 - catIdx;
				DataPoint workingPoint = (DataPoint) pointList.get_Item(ptIdx);
				if (workingPoint == null || workingPoint.isEmptyPoint())
					continue;
				double val = workingPoint.getValue();
				double restVal = 0.0D;
				double[] valRef = new double[] { val };
				double[] restValRef = new double[] { restVal };
				boolean isStacked2 = ChartMath.distributeAdjustment(valRef, restValRef, sortedSeries, stackPos, ptIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
				val = valRef[0];
				restVal = restValRef[0];

				if (!isStacked2)
					continue;
				// Segment heights here are taken from val and restVal directly, as shares of the
				// axis range times the wall height.
				float barHeight = (float) val /
					(float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
				float restHeight = (float) restVal / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();

				float barStart;

				if (valueAxis.getAxis().isPlotOrderReversed())
					barStart = baseAnchor + (restHeight - barHeight);
				else
				{
					barStart = baseAnchor - (restHeight - barHeight);
					barHeight = -barHeight;
				}

				// Sorting, drawing and labelling follow the same per-category pattern as
				// layoutStackedBars.
				insertAnchorSorted(val, new BarAnchor(workingPoint, barLeft, barStart, barHeight, restVal), categoryStack, valueAxis);

				PointD toPoint3 = computeAnchorPoint(chartLayout, barLeft,
					barSize, baseOffset, barStart, barHeight)
					.toPoint();
				dataLabels.addItem(new ElementStyle(realIdx, ptIdx,
					toPoint3.toPoint()));
			}
			double prevDepth = 1.0D;
			for (int i = 0; i < categoryStack.size(); i++)
			{
				BarAnchor stackEntry = (BarAnchor) categoryStack.get_Item(i);
				double[] prevDepthRef2 = new double[] { prevDepth };
				drawDataPoint(stackEntry.getDataPoint(), stackEntry.getX(), barSize, baseOffset, stackEntry.getY(), stackEntry.getSize(), stackEntry.getValue(), prevDepthRef2, chartLayout);
				prevDepth = prevDepthRef2[0];
			}
			categoryStack.clear();

			positionLabels(dataLabels, chartLayout);
			dataLabels.clear();
		}
	}

	/**
	 * Percent-stacked layout: each point's share of its category total, scaled to 100, becomes a
	 * segment on the value axis; the per-category sorting, drawing and labelling follow
	 * layoutStackedBars.
	 */
	static void layoutPercentStackedBars(double baseline, int maxCategories,
		ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer categoryAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		float baseAnchor = 0.0F;
		// Here the axis bound itself is the distance from zero: axis 0..100 gives Y - |0 / 100| *
		// height = Y, and a reversed axis gives Y - height.
		if (chartLayout.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
			baseAnchor = chartLayout.getSeriesWall().getY()
				- (float) SystemMath.abs(valueAxis.getMaxValue()
				/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()))
				* chartLayout.getSeriesWall().getHeight();
		else
			baseAnchor = chartLayout.getSeriesWall().getY()
				- (float) SystemMath.abs(valueAxis.getMinValue()
				/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()))
				* chartLayout.getSeriesWall().getHeight();
		if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layoutDatePercentStackedBars(baseAnchor, baseline, chartLayout);
			return;
		}
		List dataLabels = new List();

		float barSlotWidth = chartLayout.getSeriesWall().getWidth() / maxCategories;
		float barSize = chartLayout.getSeriesWall().computeBarWidth(false, maxCategories, 1);
		float baseOffset = chartLayout.getSeriesWall().computeDepthStep();
		float barOffset = barSize
			* (chartLayout.getChart().getChartData().getSeries().get_Item(0).
				getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0F;
		List categoryStack;
		for (int categoryPos = 0; categoryPos < maxCategories; ++categoryPos)
		{
			int catIdx = categoryPos;
			if (chartLayout.getRotationY2() > 180)
				catIdx = maxCategories - 1 - categoryPos;

			float barLeft = chartLayout.getSeriesWall().getLeft() + barSlotWidth * catIdx + barOffset
				/ 2.0F;

			categoryStack = new List();
			for (int stackPos = 0; stackPos < chartSeries.size(); ++stackPos)
			{
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(stackPos);
				int realIdx = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();
				int ptIdx = catIdx;
				if (categoryAxis.getAxis().isPlotOrderReversed())
					ptIdx = maxCategories - 1 - catIdx;
				DataPoint workingPoint = (DataPoint) pointList.get_Item(ptIdx);
				if (workingPoint == null || workingPoint.isEmptyPoint())
					continue;
				// The category total comes from ChartMath.sumValuesAt; a zero total skips the
				// point, which also keeps the divisions below from dividing by zero.
				double categoryTotal2 = ChartMath.sumValuesAt(chartSeries,
					ptIdx);
				if (categoryTotal2 == 0.0D)
					continue;
				double val = workingPoint.getValue();
				// restVal starts from the point's own value before distributeWithLimits adjusts
				// both.
				double restVal = val;
				double[] valRef = new double[] { val };
				double[] restValRef = new double[] { restVal };
				boolean isStacked2 = ChartMath.distributeWithLimits(valRef, restValRef, chartSeries, stackPos, ptIdx, categoryTotal2, valueAxis);
				val = valRef[0];
				restVal = restValRef[0];
				if (!isStacked2)
					continue;
				// Example: val 25, total 200, axis 0..100 and wall height 300 give 25 * 100 / 200
				// / 100 * 300 = 37.5.
				float barHeight = (float) val * 100.0F / (float) categoryTotal2
					/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();

				float restHeight = (float) restVal * 100.0F / (float) categoryTotal2
					/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
				float barStart;
				if (valueAxis.getAxis().isPlotOrderReversed())
					barStart = baseAnchor + (restHeight - barHeight);
				else
				{
					barStart = baseAnchor - (restHeight - barHeight);
					barHeight = -barHeight;
				}

				insertAnchorSorted(val, new BarAnchor(workingPoint, barLeft, barStart, barHeight, restVal), categoryStack, valueAxis);

				PointD toPoint3 = computeAnchorPoint(chartLayout, barLeft, barSize, baseOffset, barStart, barHeight).toPoint();

				dataLabels.addItem(new ElementStyle(realIdx, ptIdx, toPoint3.toPoint()));
			}
			double prevDepth = 1.0D;
			int i = 0;
			while (i < categoryStack.size())
			{
				BarAnchor stackEntry = (BarAnchor) categoryStack.get_Item(i);
				double[] prevDepthRef2 = new double[] { prevDepth };
				drawDataPoint(stackEntry.getDataPoint(), stackEntry.getX(), barSize, baseOffset, stackEntry.getY(), stackEntry.getSize(), stackEntry.getValue(), prevDepthRef2, chartLayout);
				prevDepth = prevDepthRef2[0];
				++i;
			}
			categoryStack.clear();

			positionLabels(dataLabels, chartLayout);
			dataLabels.clear();
		}
	}

	/**
	 * Date-axis variant of layoutPercentStackedBars, combining the slot placement of
	 * layoutDateBars with the percentage segments of its caller.
	 */
	private static void layoutDatePercentStackedBars(float baseAnchor, double baseline, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer dateAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		List dataLabels = new List();

		int minSkipped = TypeCasts.toInt32(dateAxis.getMaxValue(), 14);
		int maxSkipped = TypeCasts.toInt32(dateAxis.getMinValue(), 14);
		int baseUnit = dateAxis.getAxis().getBaseUnitScale();
		int maxCategories = AxisLabelLayout.diffDates(baseUnit, minSkipped, maxSkipped, false) + 1;
		float barSlotWidth = chartLayout.getSeriesWall().getWidth() / maxCategories;
		float barSize = chartLayout.getSeriesWall().computeBarWidth(false, maxCategories, 1);
		float baseOffset = chartLayout.getSeriesWall().computeDepthStep();
		float barOffset = barSize
			* (chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100.0F;
		List categories2 = AxisScaleCalculator.toIntegerList(chartLayout.getCategories(), false);
		int maxCategories2 = categories2.size();
		List categoryStack;
		for (int categoryPos = 0; categoryPos < maxCategories2; ++categoryPos) {
			int catIdx = categoryPos;
			if (chartLayout.getRotationY2() > 180)
				catIdx = maxCategories2 - 1 - categoryPos;

			// Same category-to-slot conversion as in layoutDateBars.
			int categoryUnits = AxisLabelLayout.dateUnitsToSerial(baseUnit, (Integer) categories2.get_Item(catIdx), false);
			float slotOffset = barSlotWidth
				* AxisLabelLayout.diffDates(baseUnit, categoryUnits,
					TypeCasts.toInt32(dateAxis.getMinValue(), 14), false);
			float barLeft = chartLayout.getSeriesWall().getLeft() + barOffset / 2.0F + slotOffset;

			categoryStack = new List();
			for (int stackPos = 0; stackPos < chartSeries.size(); ++stackPos) {
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(stackPos);
				int realIdx = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();
				int ptIdx = catIdx;
				if (dateAxis.getAxis().isPlotOrderReversed())
					ptIdx = maxCategories2 - 1 - catIdx;
				DataPoint workingPoint = (DataPoint) pointList.get_Item(ptIdx);
				if (workingPoint == null || workingPoint.isEmptyPoint())
					continue;
				double categoryTotal2 = ChartMath.sumValuesAt(chartSeries, ptIdx);
				if (categoryTotal2 == 0.0D)
					continue;
				double val = workingPoint.getValue();
				double restVal = val;
				double[] valRef = new double[] { val };
				double[] restValRef = new double[] { restVal };
				boolean isStacked2 = ChartMath.distributeWithLimits(valRef, restValRef, chartSeries, stackPos, ptIdx, categoryTotal2, valueAxis);
				val = valRef[0];
				restVal = restValRef[0];

				if (!isStacked2)
					continue;
				float barHeight = (float) val * 100.0F / (float) categoryTotal2
					/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();

				float restHeight = (float) restVal * 100.0F / (float) categoryTotal2
					/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
				float barStart;
				if (valueAxis.getAxis().isPlotOrderReversed())
					barStart = baseAnchor + (restHeight - barHeight);
				else
				{
					barStart = baseAnchor - (restHeight - barHeight);
					barHeight = -barHeight;
				}

				insertAnchorSorted(val, new BarAnchor(workingPoint, barLeft, barStart, barHeight, restVal), categoryStack, valueAxis);

				PointD toPoint3 = computeAnchorPoint(chartLayout, barLeft, barSize, baseOffset, barStart, barHeight).toPoint();

				dataLabels.addItem(new ElementStyle(realIdx, ptIdx, toPoint3.toPoint()));
			}
			double prevDepth = 1.0D;
			int i = 0;
			while (i < categoryStack.size())
			{
				BarAnchor stackEntry = (BarAnchor) categoryStack.get_Item(i);
				double[] prevDepthRef2 = new double[] { prevDepth };
				drawDataPoint(stackEntry.getDataPoint(), stackEntry.getX(), barSize, baseOffset, stackEntry.getY(), stackEntry.getSize(), stackEntry.getValue(), prevDepthRef2, chartLayout);
				prevDepth = prevDepthRef2[0];
				++i;
			}
			categoryStack.clear();

			positionLabels(dataLabels, chartLayout);
			dataLabels.clear();
		}
	}

	/**
	 * Lays out non-stacked 3D bars where each series gets its own depth row: categories run across
	 * the wall, series run into the depth, and each point is drawn by drawPointSurface3D and
	 * labelled at once. Loop nesting and direction change with the Y rotation.
	 */
	static void layout3DBars(float axisLength, double baseline, int maxCategories, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer categoryAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layout3DDateBars(axisLength, baseline, chartLayout);
			return;
		}
		// Depth ratio, gap depth and gap width are percentages read as fractions; gap depth and
		// gap width come from the first series' group and keep only their low 16 bits.
		float depthRatio = chartLayout.getDepthRatio() / 100.0F;
		float gapDepth = (chartLayout.getChart().getChartData().getSeries().
			get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;
		float gapWidth = (chartLayout.getChart().getChartData().getSeries().
			get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
			/ 100.0F;

		List dataLabels = new List();

		// Example: wall width 600, 3 categories and gap width 150% give baseSlotSpan 200, slotSpan
		// 80 and subSlot 120 (80 + 120 = 200); depth ratio 100% and gap depth 150% give thickness
		// 200 / 2.5 = 80.
		float baseSlotSpan = chartLayout.getSeriesWall().getWidth() / maxCategories;
		float slotSpan = baseSlotSpan / (1.0F + gapWidth);
		float subSlot = slotSpan * gapWidth;
		float thickness = baseSlotSpan * depthRatio
			/ (1.0F + gapDepth);

		// Rotations in [0,90) and [180,270) loop over series outside and categories inside;
		// [90,180) and [270,360) swap the nesting.
		if (chartLayout.getRotationY2() >= 0 && chartLayout.getRotationY2() < 90 || chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
		{
			for (int a = 0; a < chartSeries.size(); ++a)
			{
				// By default the last series comes first; the [180,270) band and a reversed series
				// axis each flip the order, so both together restore it.
				int orderA = chartSeries.size() - 1 - a;
				if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
					orderA = chartSeries.size() - 1 - orderA;
				if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
					orderA = chartSeries.size() - 1 - orderA;

				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
				int realA = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();
				for (int categPos = 0; categPos < maxCategories; ++categPos)
				{
					int maxIndex = categPos;
					if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
						maxIndex = maxCategories - 1 - maxIndex;

					// The bar starts half the gap into its slot: slot 1 in the example above
					// begins at left + 200 + 60.
					float xCenter = chartLayout.getSeriesWall().getLeft()
						+ (baseSlotSpan * maxIndex + subSlot / 2.0F);
					int index = maxIndex;
					if (categoryAxis.getAxis().isPlotOrderReversed())
						index = maxCategories - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint == null || workingPoint.isEmptyPoint())
						continue;

					float boxHeight = (float) ChartMath.subtractPrecise(baseline, valueAxis.clampToScale(workingPoint.getValue())) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						boxHeight = -boxHeight;

					// realA + 1 turns the series index into a 1-based depth row for the corner
					// builders, which compare it with seriesCount / 2 to pick the side of the
					// depth centre the row falls on.
					drawPointSurface3D(workingPoint, axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), chartLayout);
					boolean labelBelowAnchor3 = ChartMath.subtractPrecise(boxHeight, 0.0) < 0.0;
					PointD toPoint4 = computeSideCorner(axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), labelBelowAnchor3, chartLayout).toPoint();

					// Each label is positioned as soon as its bar is drawn, so the list holds one
					// entry at a time.
					dataLabels.clear();
					dataLabels.addItem(new ElementStyle(realA, index, toPoint4.toPoint(), labelBelowAnchor3));

					positionLabels(dataLabels, chartLayout);
				}
			}
		}
		else if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 180 || chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
		{
			// Categories are on the outside here; the [270,360) band reverses both the category
			// and the series order.
			for (int categPos = 0; categPos < maxCategories; ++categPos)
			{
				int maxIndex = categPos;
				if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
					maxIndex = maxCategories - 1 - maxIndex;

				for (int a = 0; a < chartSeries.size(); ++a)
				{
					int orderA = a;
					if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
						orderA = chartSeries.size() - 1 - orderA;
					if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
						orderA = chartSeries.size() - 1 - orderA;

					ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
					int realA = dataSeries.getIndex();

					float xCenter = chartLayout.getSeriesWall().getLeft()
						+ (baseSlotSpan * maxIndex + subSlot / 2.0F);
					List pointList = dataSeries.getPoints();
					int index = maxIndex;
					if (categoryAxis.getAxis().isPlotOrderReversed())
						index = maxCategories - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint == null || workingPoint.isEmptyPoint())
						continue;
					float boxHeight = (float) ChartMath.subtractPrecise(baseline, valueAxis.clampToScale(workingPoint.getValue())) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						boxHeight = -boxHeight;

					drawPointSurface3D(workingPoint, axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), chartLayout);
					boolean labelBelowAnchor3 = ChartMath.subtractPrecise(boxHeight, 0.0) < 0.0;
					PointD toPoint4 = computeSideCorner(axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), labelBelowAnchor3, chartLayout).toPoint();

					dataLabels.clear();
					dataLabels.addItem(new ElementStyle(realA, index, toPoint4.toPoint(), labelBelowAnchor3));

					positionLabels(dataLabels, chartLayout);
				}
			}
		}
	}

	/**
	 * Date-axis variant of layout3DBars: slot geometry and loop nesting match the caller, while
	 * each category's slot comes from its base-unit distance to the axis minimum as in
	 * layoutDateBars.
	 */
	private static void layout3DDateBars(float axisLength, double baseline, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer dateAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		AxisRenderer seriesAxis = chartLayout.getSeriesAxis2();
		float depthRatio = chartLayout.getDepthRatio() / 100.0F;
		float gapDepth = (chartLayout.getChart().getChartData().getSeries().
			get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;
		float gapWidth = (chartLayout.getChart().getChartData().getSeries().
			get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF)
			/ 100.0F;

		List dataLabels = new List();

		int minSkipped = TypeCasts.toInt32(dateAxis.getMaxValue(), 14);
		int maxSkipped = TypeCasts.toInt32(dateAxis.getMinValue(), 14);
		int baseUnit = dateAxis.getAxis().getBaseUnitScale();
		int maxCategories = AxisLabelLayout.diffDates(baseUnit, minSkipped, maxSkipped, false) + 1;

		float baseSlotSpan = chartLayout.getSeriesWall().getWidth() / maxCategories;
		float slotSpan = baseSlotSpan / (1.0F + gapWidth);
		float subSlot = slotSpan * gapWidth;
		float thickness = baseSlotSpan * depthRatio
			/ (1.0F + gapDepth);
		List categories2 = AxisScaleCalculator.toIntegerList(chartLayout.getCategories(), false);
		int maxCategories2 = categories2.size();

		if (chartLayout.getRotationY2() >= 0 && chartLayout.getRotationY2() < 90 || chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
		{
			for (int a = 0; a < chartSeries.size(); ++a)
			{
				int orderA = chartSeries.size() - 1 - a;
				if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
					orderA = chartSeries.size() - 1 - orderA;
				if (seriesAxis.getAxis().isPlotOrderReversed())
					orderA = chartSeries.size() - 1 - orderA;
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
				int realA = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();

				for (int categPos = 0; categPos < maxCategories2; ++categPos)
				{
					int maxIndex = categPos;
					if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
						maxIndex = maxCategories2 - 1 - maxIndex;

					// Example: baseSlotSpan 200 and a category 2 units after the minimum put the
					// slot at 400, before the half-gap shift.
					float slotOffset = baseSlotSpan * AxisLabelLayout.diffDates(baseUnit,
						AxisLabelLayout.dateUnitsToSerial(baseUnit, (Integer) categories2.get_Item(maxIndex), false),
						TypeCasts.toInt32(dateAxis.getMinValue(), 14), false);
					float xCenter = chartLayout.getSeriesWall().getLeft() + slotOffset + subSlot / 2.0F;

					int index = maxIndex;
					if (dateAxis.getAxis().isPlotOrderReversed())
						index = maxCategories2 - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint == null || workingPoint.isEmptyPoint())
						continue;
					float boxHeight = (float) ChartMath.subtractPrecise(baseline, valueAxis.clampToScale(workingPoint.getValue())) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						boxHeight = -boxHeight;

					drawPointSurface3D(workingPoint, axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), chartLayout);
					boolean labelBelowAnchor3 = ChartMath.subtractPrecise(boxHeight, 0.0) < 0.0;
					PointD toPoint4 = computeSideCorner(axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), labelBelowAnchor3, chartLayout).toPoint();

					dataLabels.clear();
					dataLabels.addItem(new ElementStyle(realA, index, toPoint4.toPoint(), labelBelowAnchor3));

					positionLabels(dataLabels, chartLayout);
				}
			}
		}
		else if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 180 || chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
		{
			for (int categPos = 0; categPos < maxCategories2; ++categPos)
			{
				int maxIndex = categPos;
				if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
					maxIndex = maxCategories2 - 1 - maxIndex;

				float slotOffset = baseSlotSpan * AxisLabelLayout.diffDates(baseUnit,
					AxisLabelLayout.dateUnitsToSerial(baseUnit, (Integer) categories2.get_Item(maxIndex), false),
					TypeCasts.toInt32(dateAxis.getMinValue(), 14), false);
				float xCenter = chartLayout.getSeriesWall().getLeft() + slotOffset + subSlot / 2.0F;

				for (int a = 0; a < chartSeries.size(); ++a)
				{
					int orderA = a;
					if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
						orderA = chartSeries.size() - 1 - orderA;
					if (seriesAxis.getAxis().isPlotOrderReversed())
						orderA = chartSeries.size() - 1 - orderA;
					ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
					int realA = dataSeries.getIndex();

					List pointList = dataSeries.getPoints();
					int index = maxIndex;
					if (dateAxis.getAxis().isPlotOrderReversed())
						index = maxCategories2 - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint == null || workingPoint.isEmptyPoint())
						continue;
					float boxHeight = (float) ChartMath.subtractPrecise(baseline, valueAxis.clampToScale(workingPoint.getValue()))
						/ (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						boxHeight = -boxHeight;

					drawPointSurface3D(workingPoint, axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), chartLayout);
					boolean labelBelowAnchor3 = ChartMath.subtractPrecise(boxHeight, 0.0) < 0.0;
					PointD toPoint4 = computeSideCorner(axisLength, boxHeight, xCenter, slotSpan, thickness, realA + 1, chartSeries.size(), labelBelowAnchor3, chartLayout).toPoint();

					dataLabels.clear();
					dataLabels.addItem(new ElementStyle(realA, index, toPoint4.toPoint(), labelBelowAnchor3));

					positionLabels(dataLabels, chartLayout);
				}
			}
		}
	}

	/**
	 * Lays out 3D stacked bars: every point becomes a PolygonSet holding the two depth-edge
	 * corners of its top, the points of one series are collected in order across the categories,
	 * and connectSegments then joins neighbouring tops into faces. Labels are anchored on one of
	 * those corners and positioned after each series.
	 */
	static void layout3DStackedBars(float axisLength, double baseline, int maxCategories,
		ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer categoryAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();
		if (chartLayout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layout3DDateStackedBars(axisLength, baseline, chartLayout);
			return;
		}
		float depthRatio = chartLayout.getDepthRatio() / 100.0F;
		float gapDepth = (chartLayout.getChart().getChartData().getSeries().
			get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;

		List dataLabels = new List();

		// Heights use the axis' scaled bounds, and on a logarithmic axis the baseline is converted
		// with toLogScale first so both ends of the subtraction are on the same scale.
		double visibleMax = valueAxis.getScaledMaxValue();
		double visibleMin = valueAxis.getScaledMinValue();
		double scaledBaseline = valueAxis.getAxis().isLogarithmic() ? valueAxis.toLogScale(baseline) : baseline;

		// When categories sit between tick marks, or the chart has a data table, each category
		// gets a full slot and is shifted by half a slot below.
		boolean adjustTick = categoryAxis.isBetweenCategories() || chartLayout.getChart().hasDataTable();
		// without a half-slot shift the categories sit on the tick marks, so there is one slot less
		int tickCount;
		if (adjustTick)
			tickCount = maxCategories;
		else
		{
			tickCount = maxCategories - 1;
			if (tickCount == 0)
				tickCount = 1;
		}
		// Example: wall width 600 with 4 categories gives 150 per slot with the shift and 200
		// without; a single category without the shift keeps tickCount at 1 rather than dividing
		// by zero.
		float baseSlotSpan = chartLayout.getSeriesWall().getWidth() / tickCount;
		float thickness = baseSlotSpan * depthRatio
			/ (1.0F + gapDepth);
		List stack = new List();

		if (chartLayout.getRotationY2() >= 0 && chartLayout.getRotationY2() < 90 || chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
		{
			for (int a = 0; a < chartSeries.size(); ++a)
			{
				int orderA = chartSeries.size() - 1 - a;
				if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
					orderA = chartSeries.size() - 1 - orderA;
				if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
					orderA = chartSeries.size() - 1 - orderA;
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
				int realA = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();

				for (int categPos = 0; categPos < maxCategories; ++categPos)
				{
					int maxIndex = categPos;
					if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
						maxIndex = maxCategories - 1 - maxIndex;

					// Without the half-slot shift the first category sits on the wall's left edge
					// and the last on its right edge.
					float xCenter = chartLayout.getSeriesWall().getLeft() + baseSlotSpan * maxIndex;
					if (adjustTick)
						xCenter += baseSlotSpan / 2.0F;

					int index = maxIndex;
					if (categoryAxis.getAxis().isPlotOrderReversed())
						index = maxCategories - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint != null && !workingPoint.isEmptyPoint())
					{
						// This branch scales by the visible range of the value axis. The branch
						// for the other quadrants does the same.
						float boxHeight = (float) (scaledBaseline - valueAxis.clampToScale(workingPoint.getValue())) / (float) (visibleMax - visibleMin) * chartLayout.getSeriesWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
							boxHeight = -boxHeight;

						// Only the top depth edge is stored; the faces come later from
						// connectSegments joining consecutive tops of the same series.
						PolygonSet seriesPolygon = new PolygonSet(workingPoint, computeStackedCorners(axisLength, boxHeight, xCenter, thickness, realA + 1, chartSeries.size(), chartLayout));
						stack.addItem(seriesPolygon);
						int index2 = 0;
						// Corner 1 rather than corner 0 of the top edge anchors the label when the
						// Y rotation is in [90,270).
						if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 270)
							index2 = 1;

						dataLabels.addItem(new ElementStyle(realA, index, seriesPolygon.getPoints()[index2].toPoint()));
					}
					else
					{
						// The null placeholder keeps an empty point in the run, so connectSegments
						// does not join the tops on either side of it.
						stack.addItem(null);
					}
				}

				// Faces are built per series, and the list is cleared before the next series
				// starts.
				connectSegments(chartLayout, stack);
				stack.clear();
				positionLabels(dataLabels, chartLayout);
				dataLabels.clear();
			}
		}
		else if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 180 || chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
		{
			for (int a = 0; a < chartSeries.size(); ++a)
			{
				int orderA = a;
				if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
					orderA = chartSeries.size() - 1 - orderA;
				if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
					orderA = chartSeries.size() - 1 - orderA;
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
				int realA = dataSeries.getIndex();

				List pointList = dataSeries.getPoints();

				for (int categPos = 0; categPos < maxCategories; ++categPos)
				{
					int maxIndex = categPos;
					if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
						maxIndex = maxCategories - 1 - maxIndex;

					float xCenter = chartLayout.getSeriesWall().getLeft() + baseSlotSpan * maxIndex;
					if (adjustTick)
						xCenter += baseSlotSpan / 2.0F;

					int index = maxIndex;
					if (categoryAxis.getAxis().isPlotOrderReversed())
						index = maxCategories - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint == null || workingPoint.isEmptyPoint())
					{
						// This branch skips empty points without a placeholder, so connectSegments
						// joins the neighbouring tops directly.
						continue;
					}

					float boxHeight = (float) (scaledBaseline - valueAxis.clampToScale(workingPoint.getValue()))
						/ (float) (visibleMax - visibleMin) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						boxHeight = -boxHeight;

					PolygonSet seriesPolygon = new PolygonSet(workingPoint, computeStackedCorners(axisLength, boxHeight, xCenter, thickness, realA + 1, chartSeries.size(), chartLayout));
					stack.addItem(seriesPolygon);

					int index2 = 0;
					if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 270)
						index2 = 1;

					dataLabels.addItem(new ElementStyle(realA, index, seriesPolygon.getPoints()[index2].toPoint()));
				}

				connectSegments(chartLayout, stack);
				stack.clear();
				positionLabels(dataLabels, chartLayout);
				dataLabels.clear();
			}
		}
	}

	/**
	 * Date-axis variant of layout3DStackedBars: slot width comes from the date axis' base-unit
	 * tick count, each category is placed by its distance from the axis minimum, and heights use
	 * the unscaled axis bounds and baseline.
	 */
	private static void layout3DDateStackedBars(float axisLength, double baseline, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();
		AxisRenderer dateAxis = chartLayout.getPrimaryAxis();
		AxisRenderer valueAxis = chartLayout.getPrimaryCrossAxis();

		float depthRatio = chartLayout.getDepthRatio() / 100.0F;
		float gapDepth = (chartLayout.getChart().getChartData().getSeries().
			get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;

		List dataLabels = new List();

		int baseUnit = dateAxis.getAxis().getBaseUnitScale();
		int baseTicks = dateAxis.getBaseUnitTickIndex();
		boolean adjustTick = dateAxis.isBetweenCategories() || chartLayout.getChart().hasDataTable();

		// Example: a 600-wide wall and 12 base-unit ticks give 50 per slot.
		float baseSlotSpan = chartLayout.getSeriesWall().getWidth() / baseTicks;
		float thickness = baseSlotSpan * depthRatio
			/ (1.0F + gapDepth);
		List stack = new List();
		List categories2 = AxisScaleCalculator.toIntegerList(chartLayout.getCategories(), false);
		int maxCategories2 = categories2.size();
		if (chartLayout.getRotationY2() >= 0 && chartLayout.getRotationY2() < 90 || chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
		{
			for (int a = 0; a < chartSeries.size(); ++a)
			{
				int orderA = chartSeries.size() - 1 - a;
				if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
					orderA = chartSeries.size() - 1 - orderA;
				if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
					orderA = chartSeries.size() - 1 - orderA;
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
				int realA = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();

				for (int categPos = 0; categPos < maxCategories2; ++categPos)
				{
					int maxIndex = categPos;
					if (chartLayout.getRotationY2() >= 180 && chartLayout.getRotationY2() < 270)
						maxIndex = maxCategories2 - 1 - maxIndex;

					int categoryUnits = AxisLabelLayout.dateUnitsToSerial(baseUnit, (Integer) categories2.get_Item(maxIndex), false);
					float xCenter = chartLayout.getSeriesWall().getLeft() + baseSlotSpan
						* AxisLabelLayout.diffDates(baseUnit, categoryUnits,
							TypeCasts.toInt32(dateAxis.getMinValue(), 14), false);
					if (adjustTick)
					{
						xCenter += baseSlotSpan / 2.0F;
					}

					int index = maxIndex;
					if (dateAxis.getAxis().isPlotOrderReversed())
						index = maxCategories2 - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint != null && !workingPoint.isEmptyPoint())
					{
						float boxHeight = (float) (baseline - valueAxis.clampToScale(workingPoint.getValue())) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
						if (valueAxis.getAxis().isPlotOrderReversed())
							boxHeight = -boxHeight;

						PolygonSet seriesPolygon = new PolygonSet(workingPoint, computeStackedCorners(axisLength, boxHeight, xCenter, thickness, realA + 1, chartSeries.size(), chartLayout));
						stack.addItem(seriesPolygon);
						int index2 = 0;
						if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 270)
							index2 = 1;

						dataLabels.addItem(new ElementStyle(realA, index, seriesPolygon.getPoints()[index2].toPoint()));
					}
					else
					{
						stack.addItem(null);
					}
				}

				connectSegments(chartLayout, stack);
				stack.clear();
				positionLabels(dataLabels, chartLayout);
				dataLabels.clear();
			}
		}
		else if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 180 || chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
		{
			for (int a = 0; a < chartSeries.size(); ++a)
			{
				int orderA = a;
				if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
					orderA = chartSeries.size() - 1 - orderA;
				if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
					orderA = chartSeries.size() - 1 - orderA;
				ChartSeriesWrapper dataSeries = (ChartSeriesWrapper) chartSeries.get_Item(orderA);
				int realA = dataSeries.getIndex();
				List pointList = dataSeries.getPoints();

				for (int categPos = 0; categPos < maxCategories2; ++categPos)
				{
					int maxIndex = categPos;
					if (chartLayout.getRotationY2() >= 270 && chartLayout.getRotationY2() < 360)
						maxIndex = maxCategories2 - 1 - maxIndex;

					int categoryUnits = AxisLabelLayout.dateUnitsToSerial(baseUnit, (Integer) categories2.get_Item(maxIndex), false);
					float xCenter = chartLayout.getSeriesWall().getLeft() + baseSlotSpan
						* AxisLabelLayout.diffDates(baseUnit, categoryUnits,
							TypeCasts.toInt32(dateAxis.getMinValue(), 14), false);
					if (adjustTick)
					{
						xCenter += baseSlotSpan / 2.0F;
					}

					int index = maxIndex;
					if (dateAxis.getAxis().isPlotOrderReversed())
						index = maxCategories2 - 1 - maxIndex;
					DataPoint workingPoint = (DataPoint) pointList.get_Item(index);
					if (workingPoint == null || workingPoint.isEmptyPoint())
					{
						continue;
					}

					float boxHeight = (float) (baseline - valueAxis.clampToScale(workingPoint.getValue())) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * chartLayout.getSeriesWall().getHeight();
					if (valueAxis.getAxis().isPlotOrderReversed())
						boxHeight = -boxHeight;

					PolygonSet seriesPolygon = new PolygonSet(workingPoint, computeStackedCorners(axisLength, boxHeight, xCenter, thickness, realA + 1, chartSeries.size(), chartLayout));
					stack.addItem(seriesPolygon);
					int index2 = 0;
					if (chartLayout.getRotationY2() >= 90 && chartLayout.getRotationY2() < 270)
						index2 = 1;

					dataLabels.addItem(new ElementStyle(realA, index, seriesPolygon.getPoints()[index2].toPoint()));
				}

				connectSegments(chartLayout, stack);
				stack.clear();
				positionLabels(dataLabels, chartLayout);
				dataLabels.clear();
			}
		}
	}

	// Inserts the anchor into the stack ordered by the rounded end position of its bar;
	// equal positions are ordered by the sign of the value.
	private static void insertAnchorSorted(double val, BarAnchor anchor, List<BarAnchor> categoryStack, AxisRenderer valueAxis)
	{
		// The ordering and tie rules depend on the chart's X rotation, read from the owner of the
		// value axis.
		ChartAxisModel owner = valueAxis.getChartContext();
		BarAnchor categoryStack_Item2;
		// Sort key: the segment's end position (y plus size) plus 0.5, converted to int.
		int xc2 = TypeCasts.toInt32(anchor.getY() + anchor.getSize() + 0.5F, 13);
		int xc10;
		// An empty list simply takes the first anchor.
		if (categoryStack.size() == 0)
		{
			categoryStack.addItem(anchor);
			return;
		}

		for (int i = 0; i < categoryStack.size(); ++i)
		{
			categoryStack_Item2 = categoryStack.get_Item(i);
			xc10 = TypeCasts.toInt32(categoryStack_Item2.getY() + categoryStack_Item2.getSize() + 0.5F, 13);

			// With X rotation 0 or above the list is kept in descending key order. Example: keys
			// [300, 250] and a new key 270 pass index 0 (270 is below 300) and insert at index 1,
			// giving [300, 270, 250].
			if (owner.getRotationX2() >= 0)
			{
				if (xc2 > xc10)
				{
					categoryStack.insertItem(i, anchor);
					return;
				}
				else if (xc2 == xc10)
				{
					// On equal keys the sign of the value decides whether the new anchor goes
					// before or after the existing one; a reversed value axis inverts the sign
					// test.
					if (valueAxis.getAxis().isPlotOrderReversed())
					{
						if (val > 0.0)
							categoryStack.insertItem(i, anchor);
						else
							categoryStack.insertItem(i + 1, anchor);
						return;
					}
					else
					{
						if (val < 0.0)
							categoryStack.insertItem(i, anchor);
						else
							categoryStack.insertItem(i + 1, anchor);
						return;
					}
				}
				else
				{
					// A key that never qualifies earlier reaches this test at the last entry and
					// is appended.
					if (i == (categoryStack.size() - 1))
					{
						categoryStack.addItem(anchor);
						return;
					}
				}
			}
			else
			{
				// With negative X rotation the order is ascending, and the tie rule uses the
				// opposite sign tests.
				if (xc2 < xc10)
				{
					categoryStack.insertItem(i, anchor);
					return;
				}
				else if (xc2 == xc10)
				{
					if (!valueAxis.getAxis().isPlotOrderReversed())
					{
						if (val > 0.0)
							categoryStack.insertItem(i, anchor);
						else
							categoryStack.insertItem(i + 1, anchor);
						return;
					}
					else
					{
						if (val < 0.0)
							categoryStack.insertItem(i, anchor);
						else
							categoryStack.insertItem(i + 1, anchor);
						return;
					}
				}
				else
				{
					if (i == (categoryStack.size() - 1))
					{
						categoryStack.addItem(anchor);
						return;
					}
				}
			}
		}
	}

	/**
	 * Returns the label anchor above or below a 2D bar: the vertical level is axisLength plus the
	 * bar height and the label padding, and the horizontal position is the bar's centre, recovered
	 * through computeCornerPoint.
	 */
	private static PointD computeLabelPoint(ChartAxisModel chartLayout,
		float barLeft, float barWidth, float axisLength,
		float barSize2, boolean labelBelowAnchor2)
	{
		float tn = barWidth / 2.0F;
		float labelGap = ChartDataLabelRenderer.labelPadding;
		float labelOffset;
		if (labelBelowAnchor2)
			labelOffset = barSize2 - labelGap;
		else
			labelOffset = barSize2 + labelGap;

		// computeCornerPoint centres a width on the wall's getCenterX value, so passing twice the
		// distance from that centre puts corner 0 (left of centre) or corner 1 (right of centre)
		// on cornerY. With centre 300 and cornerY 250 at rotation 0 the width is 100 and corner 0
		// lands at 300 - 50 = 250.
		float plotTop = chartLayout.getSeriesWall().getCenterX();
		float cornerY = barLeft + tn;
		if (cornerY <= plotTop)
		{
			return computeCornerPoint(
				chartLayout, axisLength + labelOffset, 2.0F * (plotTop - cornerY), 0.0F, 0
			);
		}
		return computeCornerPoint(
			chartLayout, axisLength + labelOffset, 2.0F * (cornerY - plotTop), 0.0F, 1
		);
	}

	/**
	 * Returns a label anchor at the middle of a stacked segment, choosing which bar corner to use
	 * from the Y rotation in 45-degree zones.
	 */
	static PointD computeAnchorPoint(ChartAxisModel chartLayout, float x, float barWidth, float slotSpan, float offset, float barSize2)
	{
		int coeff = chartLayout.getRotationY2() / 45;
		float tn = 0.0F;
		int end = 0;

		// Zones 1, 2, 5 and 6 drop the depth width to 0; zones 3 and 4 switch to corners 3 or 2
		// through end; zones 0, 7 and 8 use the centre of the bar width. Rotation 90 is zone 2,
		// which puts the anchor at x + barWidth.
		switch (coeff)
		{
		case 0:
		case 8:
			tn = barWidth / 2.0F;
			break;

		case 1:
			tn = barWidth;
			slotSpan = 0.0F;
			break;

		case 2:
			tn = barWidth;
			slotSpan = 0.0F;
			break;

		case 3:
			tn = barWidth / 2.0F;
			end = 1;
			break;

		case 4:
			tn = barWidth / 2.0F;
			end = 2;
			break;

		case 5:
			tn = 0.0F;
			slotSpan = 0.0F;
			break;

		case 6:
			tn = 0.0F;
			slotSpan = 0.0F;
			break;

		case 7:
			tn = barWidth / 2.0F;
			break;

		default:
			break;
		}

		float plotTop = chartLayout.getSeriesWall().getCenterX();
		float cornerY = x + tn;
		if (cornerY <= plotTop)
		{
			// The vertical position passed as fixedX is offset + barSize2 / 2: barStart 400 and
			// height -60 give 370.
			return computeCornerPoint(
				chartLayout, offset + barSize2 / 2.0F,
				2.0F * (plotTop - cornerY), slotSpan, end == 0 ? 0 : 3);
		}
		else
		{
			return computeCornerPoint(
				chartLayout, offset + barSize2 / 2.0F,
				2.0F * (cornerY - plotTop), slotSpan, end == 0 ? 1 : 2
			);
		}
	}

	/**
	 * Places every queued label: each ElementStyle is read back for the series index (getOpacity),
	 * point index (getWidth), anchor (getHeight) and two flags; the label is measured, centred on
	 * the anchor, positioned, and its bounds applied to the point's label layout.
	 */
	static void positionLabels(List<ElementStyle> labels, ChartAxisModel chartLayout)
	{
		List chartSeries = chartLayout.getAllSeries();

		for (int i = 0; i < labels.size(); ++i)
		{
			ElementStyle style = labels.get_Item(i);
			int realA = style.getOpacity();
			int ptIdx = style.getWidth();
			PointD anchor = style.getHeight().toPoint();
			boolean vertAlign = style.isEnabled();
			boolean stacked = style.getItems();
			// getOpacity and getWidth are used directly as indexes into getAllSeries and that
			// series' points, so both must be in range.
			DataLabelLayout3 labelFrame = chartLayout.getAllSeries().get_Item(realA).getPoints().get_Item(ptIdx).getDataLabelLayout();

			SizeF labelSize = ChartDataLabelRenderer.measureDataLabel(chartSeries, realA, ptIdx, TypeCasts.toInt32(chartLayout.getSeriesWall().getWidth(), 13), chartLayout, chartLayout.getPrimaryAxis()).copy();

			// Horizontal centring: anchor x 200 and label width 60 give 170.
			float labelX = anchor.getX() - labelSize.getWidth() / 2.0F;

			float labelY = anchor.getY() - labelSize.getHeight() / 2.0F;
			// The label is centred vertically unless isEnabled is set; then getItems puts its
			// bottom (true) or its top (false) on the anchor. Anchor y 200 and height 20 give 190
			// centred, 180 or 200 aligned.
			if (vertAlign)
			{
				labelY = stacked
					? anchor.getY() - labelSize.getHeight()
					: anchor.getY();
			}

			// The label is positioned first; applyDataLabelLayout is then given the labelFormatter
			// bounds as they stand after positioning.
			ChartDataLabelRenderer.positionDataLabel(labelX, labelY, labelFrame, labelSize.copy(), chartLayout);

			ChartDataLabelRenderer.applyDataLabelLayout(chartSeries, realA, ptIdx, labelFrame.labelFormatter.bounds, chartLayout, chartLayout.getPrimaryAxis());
		}
	}

	/**
	 * Dispatches a 2D-layout point to drawBarFlat or drawBarShadow by the series' bar shape code
	 * and, for codes 1, 2, 4 and 5, derives two size ratios from the point's place in its stack.
	 * val2 is the BarAnchor value (restVal) from stacked layouts and NaN from the clustered ones;
	 * prevDepth[0] supplies both ratios for a zero value.
	 */
	private static void drawDataPoint(DataPoint point, float barLeft,
		float stackHeight, float wallWidth, float slotSpan, float barSize2, double val2, double[] prevDepth, ChartAxisModel chartLayout)
	{
		ChartSeriesWrapper dataSeries = point.getSeriesWrapper();
		double frontScale = 1.0D;
		double backScale = 1.0D;

		// Codes 0 and 3 draw with both ratios at 1; codes outside 0..5 draw nothing.
		switch (dataSeries.getSeries().getBar3DShape())
		{
		case 0:
			drawBarFlat(point, chartLayout, barLeft, stackHeight, wallWidth, slotSpan, barSize2, (float) frontScale, (float) backScale);
			break;

		case 1:
		{
			double relHeight;
			// Code 1 on a non-stacked series collapses the top ratio to 0.
			if (!ChartTypeCharacterizer.isStacked(dataSeries.getSeries().getType())
				&& !ChartTypeCharacterizer.isPercentStacked(dataSeries.getSeries().getType()))
			{
				relHeight = 0.0D;
			}
			else
			{
				double[] v1Ref = new double[] { 0.0D };
				double[] v2Ref = new double[] { 0.0D };
				sumSeriesValues(dataSeries.getChartGroup().getAllSeries(), point.getCategoryIndex(), v1Ref, v2Ref);
				double v1 = v1Ref[0];
				double v2 = v2Ref[0];

				// A zero value reuses prevDepth[0] for both ratios, taking over whatever the
				// caller passed.
				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					backScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					// Ratios against the positive stack total v1: v1 100, val2 70 and value 30
					// give relHeight (100 - 70) / 100 = 0.3 and backScale (100 - 40) / 100 = 0.6.
					// A zero total yields 1.
					relHeight = v1 == 0.0D ? 1.0D : (v1 - val2) / v1;
					backScale = v1 == 0.0D ? 1.0D : (v1 - (val2 - point.getValue())) / v1;
				}
				else
				{
					// Negative values use the negative total v2 the same way; v2 is negative, so
					// v2 -100 and val2 -70 still give (-100 + 70) / -100 = 0.3.
					relHeight = v2 == 0.0D ? 1.0D : (v2 - val2) / v2;
					backScale = v2 == 0.0D ? 1.0D : (v2 - (val2 - point.getValue())) / v2;
				}
			}
			drawBarShadow(point, chartLayout, barLeft, stackHeight, wallWidth, slotSpan, barSize2, (float) relHeight, (float) backScale);
			break;
		}

		case 2:
		{
			double relHeight;
			double topScale;
			// Code 2 on a stacked series measures against the largest positive and smallest
			// negative category totals of the whole group (sumSeriesValuesDated), not the point's
			// own category.
			if (ChartTypeCharacterizer.isStacked(dataSeries.getSeries().getType()))
			{
				double[] v1Ref = new double[] { 0.0D };
				double[] v2Ref = new double[] { 0.0D };
				sumSeriesValuesDated(dataSeries.getChartGroup().getAllSeries(),
					point.getCategoryIndex(), v1Ref, v2Ref, chartLayout);
				double v1 = v1Ref[0];
				double v2 = v2Ref[0];

				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					topScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					relHeight = v1 == 0.0D ? 1.0D : (v1 - val2) / v1;
					topScale = v1 == 0.0D ? 1.0D : (v1 - (val2 - point.getValue())) / v1;
				}
				else
				{
					relHeight = v2 == 0.0D ? 1.0D : (v2 - val2) / v2;
					topScale = v2 == 0.0D ? 1.0D : (v2 - (val2 - point.getValue())) / v2;
				}
			}
			else if (ChartTypeCharacterizer.isPercentStacked(dataSeries.getSeries().getType()))
			{
				// Percent-stacked series measure against the point's own category totals.
				double[] valRef = new double[] { 0.0D };
				double[] valRef2 = new double[] { 0.0D };
				sumSeriesValues(dataSeries.getChartGroup().getAllSeries(),
					point.getCategoryIndex(), valRef, valRef2);
				double d1 = valRef[0];
				double d2 = valRef2[0];

				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					topScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					relHeight = d1 == 0.0D ? 1.0D : (d1 - val2) / d1;
					topScale = d1 == 0.0D ? 1.0D : (d1 - (val2 - point.getValue())) / d1;
				}
				else
				{
					relHeight = d2 == 0.0D ? 1.0D : (d2 - val2) / d2;
					topScale = d2 == 0.0D ? 1.0D : (d2 - (val2 - point.getValue())) / d2;
				}
			}
			else
			{
				// Non-stacked code 2 takes the top ratio from computeValueRatio and keeps the base
				// at full size.
				relHeight = (float) computeValueRatio(point, chartLayout);
				topScale = 1.0D;
			}
			drawBarShadow(point, chartLayout, barLeft, stackHeight, wallWidth, slotSpan, barSize2, (float) relHeight, (float) topScale);
			break;
		}

		case 3:
			drawBarShadow(point, chartLayout, barLeft, stackHeight, wallWidth, slotSpan, barSize2, (float) frontScale, (float) backScale);
			break;

		case 4:
		{
			double relHeight;
			// Code 4 on stacked series also removes the stack's reference value (axis minimum for
			// sign pattern 1, maximum for pattern 2) from the denominator, and from the value of
			// the first series only.
			if (ChartTypeCharacterizer.isStacked(dataSeries.getSeries().getType()))
			{
				List chartSeries = chartLayout.getAllSeries();
				ChartSeriesWrapper chartSeries0 = (ChartSeriesWrapper) chartSeries.get_Item(0);

				int signPattern = AxisScaleCalculator.getValueSignPattern(chartSeries);
				double stackValue = 0.0D;
				if (signPattern == 1)
					stackValue = chartLayout.getPrimaryCrossAxis().getMinValue();
				else if (signPattern == 2)
					stackValue = chartLayout.getPrimaryCrossAxis().getMaxValue();

				double[] v1Ref = new double[] { 0.0D };
				double[] v2Ref = new double[] { 0.0D };
				sumSeriesValues(dataSeries.getChartGroup().getAllSeries(),
					point.getCategoryIndex(), v1Ref, v2Ref);
				double v1 = v1Ref[0];
				double v2 = v2Ref[0];

				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					backScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					double adjusted = point.getValue();
					if (dataSeries == chartSeries0)
						adjusted = adjusted - stackValue;

					// Example with reference 20: v1 120, val2 70 and a first-series value 50
					// (adjusted 30) give relHeight 50 / 100 = 0.5 and backScale (120 - 40) / 100 =
					// 0.8.
					relHeight = v1 == 0.0D ? 1.0D
						: (v1 - val2) / (v1 - stackValue);

					backScale = v1 == 0.0D ? 1.0D
						: (v1 - (val2 - adjusted)) / (v1 - stackValue);
				}
				else
				{
					double adjusted = point.getValue();
					if (dataSeries == chartSeries0)
						adjusted = adjusted - stackValue;

					relHeight = v2 == 0.0D ? 1.0D
						: (v2 - val2) / (v2 - stackValue);

					backScale = v2 == 0.0D ? 1.0D
						: (v2 - (val2 - adjusted)) / (v2 - stackValue);
				}
			}
			else if (ChartTypeCharacterizer.isPercentStacked(dataSeries.getSeries().getType()))
			{
				double[] v1Ref = new double[] { 0.0D };
				double[] v2Ref = new double[] { 0.0D };
				sumSeriesValues(dataSeries.getChartGroup().getAllSeries(),
					point.getCategoryIndex(), v1Ref, v2Ref);
				double v1 = v1Ref[0];
				double v2 = v2Ref[0];

				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					backScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					relHeight = v1 == 0.0D ? 1.0D : (v1 - val2) / v1;
					backScale = v1 == 0.0D ? 1.0D : (v1 - (val2 - point.getValue())) / v1;
				}
				else
				{
					relHeight = v2 == 0.0D ? 1.0D : (v2 - val2) / v2;
					backScale = v2 == 0.0D ? 1.0D : (v2 - (val2 - point.getValue())) / v2;
				}
			}
			else
			{
				// Non-stacked code 4 draws with top ratio 0 and base ratio 1.
				relHeight = 0.0D;
			}
			drawBarFlat(point, chartLayout, barLeft, stackHeight, wallWidth, slotSpan, barSize2, (float) relHeight, (float) backScale);
			break;
		}

		case 5:
		{
			double relHeight;
			double topScale;
			// Code 5 repeats code 2's ratio rules but draws through drawBarFlat.
			if (ChartTypeCharacterizer.isStacked(dataSeries.getSeries().getType()))
			{
				double[] v1Ref = new double[] { 0.0D };
				double[] v2Ref = new double[] { 0.0D };
				sumSeriesValuesDated(dataSeries.getChartGroup().getAllSeries(),
					point.getCategoryIndex(), v1Ref, v2Ref, chartLayout);
				double v1 = v1Ref[0];
				double v2 = v2Ref[0];

				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					topScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					relHeight = v1 == 0.0D ? 1.0D : (v1 - val2) / v1;
					topScale = v1 == 0.0D ? 1.0D : (v1 - (val2 - point.getValue())) / v1;
				}
				else
				{
					relHeight = v2 == 0.0D ? 1.0D : (v2 - val2) / v2;
					topScale = v2 == 0.0D ? 1.0D : (v2 - (val2 - point.getValue())) / v2;
				}
			}
			else if (ChartTypeCharacterizer.isPercentStacked(dataSeries.getSeries().getType()))
			{
				double[] v1Ref = new double[] { 0.0D };
				double[] v2Ref = new double[] { 0.0D };
				sumSeriesValues(dataSeries.getChartGroup().getAllSeries(),
					point.getCategoryIndex(), v1Ref, v2Ref);
				double v1 = v1Ref[0];
				double v2 = v2Ref[0];

				if (point.getValue() == 0.0D)
				{
					relHeight = prevDepth[0];
					topScale = prevDepth[0];
				}
				else if (point.getValue() > 0.0D)
				{
					relHeight = v1 == 0.0D ? 1.0D : (v1 - val2) / v1;
					topScale = v1 == 0.0D ? 1.0D : (v1 - (val2 - point.getValue())) / v1;
				}
				else
				{
					relHeight = v2 == 0.0D ? 1.0D : (v2 - val2) / v2;
					topScale = v2 == 0.0D ? 1.0D : (v2 - (val2 - point.getValue())) / v2;
				}
			}
			else
			{
				relHeight = (float) computeValueRatio(point, chartLayout);
				topScale = 1.0D;
			}
			drawBarFlat(point, chartLayout, barLeft, stackHeight, wallWidth, slotSpan, barSize2, (float) relHeight, (float) topScale);
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Projects a rectangle of widthAlong3D by widthAlong2D, centred horizontally on the wall's
	 * middle and vertically at fixedX, and returns one of its four corners. The Y rotation selects
	 * a 45-degree zone that decides which width runs across and the corner order; the X rotation
	 * tilts the depth side vertically.
	 */
	static PointD computeCornerPoint(ChartAxisModel chartLayout,
		float fixedX, float widthAlong3D, float widthAlong2D, int cornerIndex)
	{
		PointD swa = new PointD(chartLayout.getSeriesWall()
			.getLeft() + chartLayout.getSeriesWall().getWidth() / 2.0F, fixedX);

		// The Y rotation is folded into 0..45 within its quarter turn: 70 becomes 20, while 30
		// stays 30.
		int rotPrim = chartLayout.getRotationY2() % 90;
		if (rotPrim >= 45)
			rotPrim = 90 - rotPrim;
		int zone = chartLayout.getRotationY2() / 45;
		float sideA;
		float sideB;

		// Zones 0, 3, 4, 7 and 8 lay the 3D width across and the 2D width in depth; zones 1, 2, 5
		// and 6 swap them.
		switch (zone)
		{
		case 0:
		case 3:
		case 4:
		case 7:
		case 8:
			sideA = widthAlong3D;
			sideB = widthAlong2D;
			break;
		default:
			sideA = widthAlong2D;
			sideB = widthAlong3D;
			break;
		}

		// Depth appears as a horizontal skew of sideB * sin(folded Y rotation) and a vertical rise
		// of sideB * sin(X rotation).
		float yOffset = sideB
			* (float) SystemMath.sin(rotPrim * 3.141592653589793 / 180.0);
		float xOffset = sideB
			* (float) SystemMath.sin(chartLayout.getRotationX2() * 3.141592653589793 / 180.0);
		PointD[] corners = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), 4));

		switch (zone)
		{
		// Example: zone 0, X rotation 30, sideA 100, sideB 40, centre (300, 500): yOffset 0 and
		// xOffset 20; corners 0 and 1 sit at x 250 and 350 with y 510, corners 2 and 3 at y 490.
		case 0:
		case 8:
			corners[0].setX(swa.getX() - (sideA + yOffset) / 2.0F);

			corners[1].setX(corners[0].getX() + sideA);
			corners[2].setX(corners[1].getX() + yOffset);
			corners[3].setX(corners[0].getX() + yOffset);

			corners[0].setY(swa.getY() + xOffset / 2.0F);
			corners[1].setY(corners[0].getY());
			corners[2].setY(corners[1].getY() - xOffset);
			corners[3].setY(corners[2].getY());
			break;
		// Zones 1 to 3 start from the centre minus half the width, zones 4 to 7 from the centre
		// plus half the width and step leftwards, and each zone decides which index gets which
		// corner.
		case 1:
			corners[0].setX(swa.getX() - (sideA + yOffset) / 2.0F);

			corners[1].setX(corners[0].getX() + yOffset);
			corners[2].setX(corners[1].getX() + sideA);
			corners[3].setX(corners[0].getX() + sideA);

			corners[0].setY(swa.getY() - xOffset / 2.0F);
			corners[1].setY(corners[0].getY() + xOffset);
			corners[2].setY(corners[1].getY());
			corners[3].setY(corners[0].getY());
			break;
		case 2:
			corners[1].setX(swa.getX() - (sideA + yOffset) / 2.0F);

			corners[0].setX(corners[1].getX() + yOffset);
			corners[2].setX(corners[1].getX() + sideA);
			corners[3].setX(corners[0].getX() + sideA);

			corners[0].setY(swa.getY() - xOffset / 2.0F);
			corners[1].setY(corners[0].getY() + xOffset);
			corners[2].setY(corners[1].getY());
			corners[3].setY(corners[0].getY());
			break;
		case 3:
			corners[1].setX(swa.getX() - (sideA + yOffset) / 2.0F);

			corners[0].setX(corners[1].getX() + sideA);
			corners[2].setX(corners[1].getX() + yOffset);
			corners[3].setX(corners[2].getX() + sideA);

			corners[0].setY(swa.getY() - xOffset / 2.0F);
			corners[1].setY(corners[0].getY());
			corners[2].setY(corners[1].getY() + xOffset);
			corners[3].setY(corners[2].getY());
			break;
		case 4:
			corners[0].setX(swa.getX() + (sideA + yOffset) / 2.0F);

			corners[1].setX(corners[0].getX() - sideA);
			corners[2].setX(corners[1].getX() - yOffset);
			corners[3].setX(corners[2].getX() + sideA);

			corners[0].setY(swa.getY() - xOffset / 2.0F);
			corners[1].setY(corners[0].getY());
			corners[2].setY(corners[1].getY() + xOffset);
			corners[3].setY(corners[2].getY());
			break;
		case 5:
			corners[0].setX(swa.getX() + (sideA + yOffset) / 2.0F);

			corners[1].setX(corners[0].getX() - yOffset);
			corners[2].setX(corners[1].getX() - sideA);
			corners[3].setX(corners[0].getX() - sideA);

			corners[0].setY(swa.getY() + xOffset / 2.0F);
			corners[1].setY(corners[0].getY() - xOffset);
			corners[2].setY(corners[1].getY());
			corners[3].setY(corners[0].getY());
			break;
		case 6:
			corners[1].setX(swa.getX() + (sideA + yOffset) / 2.0F);

			corners[0].setX(corners[1].getX() - yOffset);
			corners[2].setX(corners[1].getX() - sideA);
			corners[3].setX(corners[0].getX() - sideA);

			corners[0].setY(swa.getY() + xOffset / 2.0F);
			corners[1].setY(corners[0].getY() - xOffset);
			corners[2].setY(corners[1].getY());
			corners[3].setY(corners[0].getY());
			break;
		case 7:
			corners[1].setX(swa.getX() + (sideA + yOffset) / 2.0F);

			corners[0].setX(corners[1].getX() - sideA);
			corners[2].setX(corners[1].getX() - yOffset);
			corners[3].setX(corners[2].getX() - sideA);

			corners[0].setY(swa.getY() + xOffset / 2.0F);
			corners[1].setY(corners[0].getY());
			corners[2].setY(corners[1].getY() - xOffset);
			corners[3].setY(corners[2].getY());
			break;
		default:
			break;
		}
		// cornerIndex must be 0 to 3; zones above 8 set no coordinates at all.
		return corners[cornerIndex];
	}

	/**
	 * Returns the two top corners of a stacked 3D series row, at both sides of its depth slab: the
	 * level is refEdge + sideA, fixedX the horizontal position, sideB the slab thickness and
	 * cornerIndex the 1-based row.
	 */
	static PointD[] computeStackedCorners(float refEdge, float sideA,
		float fixedX, float sideB, int cornerIndex, int seriesCount,
		ChartAxisModel chartLayout)
	{
		float gapSpan = sideB * (chartLayout.getChart().getChartData().
			getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;

		PointD[] result = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), 2));

		float organizerTop = chartLayout.getSeriesWall().getCenterX();
		// Rows share the wall depth equally: depth 200 with 4 series gives 50 per row and a centre
		// at row 2.
		float cubeProfile = chartLayout.getSeriesWall().getDepth() / seriesCount;
		float profileCenter = seriesCount / 2.0F;

		// A reversed series axis mirrors the row (row 1 of 4 becomes 4), and the condition below
		// then always takes the second branch.
		if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
			cornerIndex = seriesCount + 1 - cornerIndex;

		float tn;
		float tn2;
		if (cornerIndex <= profileCenter && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
		{
			// Rows up to the centre measure outward from it: row 1 of 4 with 50 per row, gap 20
			// and thickness 40 gives (50 + 10 + 40) * 2 = 200, and the second corner sits 2 *
			// thickness back from that.
			tn2 = ((profileCenter - cornerIndex) * cubeProfile + gapSpan / 2.0F + sideB) * 2.0F;

			if (fixedX <= organizerTop)
			{
				tn = 2.0F * (organizerTop - fixedX);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2, 0
				).copyTo(result[0]);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2 - sideB * 2.0F, 0
				).copyTo(result[1]);
			}
			else
			{
				tn = 2.0F * (fixedX - organizerTop);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2, 1
				).copyTo(result[0]);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2 - sideB * 2.0F, 1
				).copyTo(result[1]);
			}
		}
		else
		{
			// Rows past the centre subtract the half gap and thickness instead, and the second
			// corner sits 2 * thickness further out: row 3 of 4 with the same numbers gives (50 -
			// 10 - 40) * 2 = 0.
			tn2 = ((cornerIndex - profileCenter) * cubeProfile - gapSpan / 2.0F - sideB) * 2.0F;

			if (fixedX <= organizerTop)
			{
				tn = 2.0F * (organizerTop - fixedX);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2, 3
				).copyTo(result[0]);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2 + sideB * 2.0F, 3
				).copyTo(result[1]);
			}
			else
			{
				tn = 2.0F * (fixedX - organizerTop);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2, 2
				).copyTo(result[0]);
				computeCornerPoint(
					chartLayout, refEdge + sideA, tn, tn2 + sideB * 2.0F, 2
				).copyTo(result[1]);
			}
		}
		return result;
	}

	/**
	 * Picks the 3D solid from the bar shape code: codes 0 and 4 go to drawBox3D with top ratio 1
	 * and 0, codes 1 and 3 to drawCylinder3D with ratio 0 and 1; other codes draw nothing.
	 */
	private static void drawPointSurface3D(DataPoint point, float fixedX,
		float widthAlong3D, float refEdge, float sideA, float sideB,
		int cornerIndex, int seriesCount, ChartAxisModel chartLayout)
	{
		switch (point.getSeriesWrapper().getSeries().getBar3DShape())
		{
		case 0:
			drawBox3D(point, fixedX, widthAlong3D, refEdge, sideA, sideB, cornerIndex, seriesCount, 1.0F, chartLayout);
			break;
		case 1:
			drawCylinder3D(point, fixedX, widthAlong3D, refEdge, sideA, sideB, cornerIndex, seriesCount, 0.0F, chartLayout);
			break;
		case 3:
			drawCylinder3D(point, fixedX, widthAlong3D, refEdge, sideA, sideB, cornerIndex, seriesCount, 1.0F, chartLayout);
			break;
		case 4:
			drawBox3D(point, fixedX, widthAlong3D, refEdge, sideA, sideB, cornerIndex, seriesCount, 0.0F, chartLayout);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the eight corners of a 3D bar for one depth row and hands them to drawBarFaces:
	 * indexes 0 to 3 form the base at level fixedX, 4 to 7 the top shifted by widthAlong3D, and
	 * sideRatio scales the top's width and depth against the base.
	 */
	private static void drawBox3D(DataPoint point, float fixedX,
		float widthAlong3D, float refEdge, float sideA, float sideB,
		int cornerIndex, int seriesCount, float sideRatio, ChartAxisModel chartLayout)
	{
		float gapSpan = sideB * (chartLayout.getChart().getChartData().
			getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;

		PointD[] corners = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), 8));

		float organizerTop = chartLayout.getSeriesWall().getCenterX();

		float maxX1 = refEdge;
		// The top is centred on the base: with sideA 80 and ratio 0.5 its edge starts 20 in; with
		// ratio 0 it starts at the centre and never widens.
		float minX1 = refEdge + sideA * (1.0F - sideRatio) / 2.0F;
		float cubeProfile = chartLayout.getSeriesWall().getDepth() / seriesCount;
		float profileCenter = seriesCount / 2.0F;

		if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
			cornerIndex = seriesCount + 1 - cornerIndex;

		// aspect marks a non-reversed row in the first half of the depth; it negates the depth
		// offset and selects corners 0/1 instead of 3/2.
		boolean aspect = cornerIndex <= profileCenter && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed();
		float tn2 = ((cornerIndex - profileCenter) * cubeProfile - gapSpan / 2.0F - sideB) * 2.0F;

		int side;
		int oppositeSide;
		if (aspect)
		{
			tn2 = -tn2;
			side = 0;
			oppositeSide = 1;
		}
		else
		{
			side = 3;
			oppositeSide = 2;
		}

		// The first pass writes indexes 0 and 3 (4 and 7 on top); setting cPointIndex to 1 makes
		// the second pass write 1 and 2 (5 and 6), so each quadrilateral runs around in order.
		int cPointIndex = 3;

		PointD auxPoint = PointD.empty.toPoint();
		for (int a = 0; a < 2; ++a)
		{
			if (maxX1 <= organizerTop)
			{
				float tn = 2.0F * (organizerTop - maxX1);
				computeCornerPoint(
					chartLayout, fixedX, tn, tn2, side
				).copyTo(corners[a]);
				float farOffset;
				if (aspect)
					farOffset = tn2 - sideB * 2.0F;
				else
					farOffset = tn2 + sideB * 2.0F;
				computeCornerPoint(
					chartLayout, fixedX, tn, farOffset, side
				).copyTo(corners[a + cPointIndex]);
			}
			else
			{
				float tn = 2.0F * (maxX1 - organizerTop);
				computeCornerPoint(
					chartLayout, fixedX, tn, tn2, oppositeSide
				).copyTo(corners[a]);
				float farOffset;
				if (aspect)
					farOffset = tn2 - sideB * 2.0F;
				else
					farOffset = tn2 + sideB * 2.0F;
				computeCornerPoint(
					chartLayout, fixedX, tn, farOffset, oppositeSide
				).copyTo(corners[a + cPointIndex]);
			}
			// Recomputed each pass because the ratio-1 branch below moves it to the far side of
			// the row.
			float depthOffset = ((cornerIndex - profileCenter) * cubeProfile - gapSpan / 2.0F - sideB) * 2.0F;
			if (aspect)
				depthOffset = -depthOffset;
			if (minX1 <= organizerTop)
			{
				float tn = 2.0F * (organizerTop - minX1);
				computeCornerPoint(
					chartLayout, fixedX, tn, offsetForDepth(depthOffset, aspect, sideB, sideRatio), side
				).copyTo(auxPoint);

				corners[a + 4].setX(auxPoint.getX());
				corners[a + 4].setY(auxPoint.getY() + widthAlong3D);
				// With ratio 1 the far top corner moves a full 2 * sideB away, matching the base;
				// any other ratio keeps both top depth corners at the one offset from
				// offsetForDepth.
				if (sideRatio == 1.0F)
				{
					if (aspect)
						depthOffset -= sideB * 2.0F;
					else
						depthOffset += sideB * 2.0F;
				}

				computeCornerPoint(
					chartLayout, fixedX, tn, offsetForDepth(depthOffset, aspect, sideB, sideRatio), side
				).copyTo(auxPoint);

				corners[a + cPointIndex + 4].setX(auxPoint.getX());
				corners[a + cPointIndex + 4].setY(auxPoint.getY() + widthAlong3D);
			}
			else
			{
				float tn = 2.0F * (minX1 - organizerTop);
				computeCornerPoint(
					chartLayout, fixedX, tn, offsetForDepth(depthOffset, aspect, sideB, sideRatio), oppositeSide
				).copyTo(auxPoint);

				corners[a + 4].setX(auxPoint.getX());
				corners[a + 4].setY(auxPoint.getY() + widthAlong3D);
				if (sideRatio == 1.0F)
				{
					if (aspect)
						depthOffset -= sideB * 2.0F;
					else
						depthOffset += sideB * 2.0F;
				}

				computeCornerPoint(
					chartLayout, fixedX, tn, offsetForDepth(depthOffset, aspect, sideB, sideRatio), oppositeSide
				).copyTo(auxPoint);

				corners[a + cPointIndex + 4].setX(auxPoint.getX());
				corners[a + cPointIndex + 4].setY(auxPoint.getY() + widthAlong3D);
			}
			cPointIndex = 1;

			// Moving to the second horizontal edge: the base advances by the full width, the top
			// by the width times sideRatio.
			maxX1 = maxX1 + sideA;
			minX1 = minX1 + sideA * sideRatio;
			tn2 = ((cornerIndex - profileCenter) * cubeProfile - gapSpan / 2.0F - sideB) * 2.0F;
			if (aspect)
				tn2 = -tn2;
		}
		// drawBarFaces attaches the lines and faces to the point, using widthAlong3D as the bar
		// height.
		drawBarFaces(chartLayout, point, corners, widthAlong3D);
	}

	/**
	 * Samples the base and top rims of a round 3D bar for one depth row at one-degree steps and
	 * passes them to drawRadialFill: aSet1 holds the base rim and aSet2 the top rim shifted by
	 * widthAlong3D, with sideRatio scaling the top's radius.
	 */
	private static void drawCylinder3D(DataPoint point, float fixedX,
		float widthAlong3D, float refEdge, float sideA, float sideB,
		int cornerIndex, int seriesCount, float sideRatio, ChartAxisModel chartLayout)
	{
		float organizerTop = chartLayout.getSeriesWall().getCenterX();

		Dictionary<Integer, PointD> aSet1 = new Dictionary<Integer, PointD>();
		Dictionary<Integer, PointD> aSet2 = new Dictionary<Integer, PointD>();

		float centerX = refEdge + sideA / 2.0F;
		float gapSpan = sideB * (chartLayout.getChart().getChartData().
			getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;
		float cubeProfile = chartLayout.getSeriesWall().getDepth() / seriesCount;
		float profileCenter = seriesCount / 2.0F;

		if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
			cornerIndex = seriesCount + 1 - cornerIndex;

		boolean aspect = cornerIndex <= profileCenter && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed();
		// The rim is centred half a thickness into the row's depth slab, whereas drawBox3D
		// measures from the slab's edge.
		float baseOffset = ((cornerIndex - profileCenter) * cubeProfile - gapSpan / 2.0F - sideB / 2.0F) * 2.0F;

		int side;
		int oppositeSide;

		if (aspect)
		{
			baseOffset = -baseOffset;
			side = 0;
			oppositeSide = 1;
		}
		else
		{
			side = 3;
			oppositeSide = 2;
		}

		// half a revolution is enough: each angle also yields its mirrored counterpart (360 - angle)
		for (int a = 0; a <= 180; ++a)
		{
			double angle = a * 3.141592653589793 / 180.0;
			float edgeRadius1 = (float) (sideB * SystemMath.sin(angle));
			float tempOffset1 = (float) (centerX + sideA / 2.0F * SystemMath.cos(angle));

			if (tempOffset1 <= organizerTop)
			{
				float tn = 2.0F * (organizerTop - tempOffset1);
				// containsKey stops a key being written twice: a = 0 fills 360 and 0, a = 180
				// fills 180 once, so each dictionary ends with exactly 361 keys, 0 to 360, which
				// drawRadialFill relies on.
				if (!aSet1.containsKey(360 - a))
					aSet1.addItem(Integer.valueOf(360 - a), computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(360 - a, aspect, baseOffset, edgeRadius1), side).toPoint());

				if (!aSet1.containsKey(a))
					aSet1.addItem(Integer.valueOf(a), computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(a, aspect, baseOffset, edgeRadius1), side).toPoint());
			}
			else
			{
				float tn = 2.0F * (tempOffset1 - organizerTop);
				if (!aSet1.containsKey(360 - a))
					aSet1.addItem(Integer.valueOf(360 - a), computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(360 - a, aspect, baseOffset, edgeRadius1), oppositeSide).toPoint());

				if (!aSet1.containsKey(a))
					aSet1.addItem(Integer.valueOf(a), computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(a, aspect, baseOffset, edgeRadius1), oppositeSide).toPoint());
			}

			// The top rim is the base rim scaled by sideRatio; ratio 0 collapses it to the centre
			// point.
			float tempOffset2 = (float) (centerX + sideA / 2.0F * sideRatio * SystemMath.cos(angle));
			float edgeRadius2 = (float) (sideB * sideRatio * SystemMath.sin(angle));

			if (tempOffset2 <= organizerTop)
			{
				float tn = 2.0F * (organizerTop - tempOffset2);
				if (!aSet2.containsKey(360 - a))
				{
					PointD toPoint6 = computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(360 - a, aspect, baseOffset, edgeRadius2), side).toPoint();

					toPoint6.setY(toPoint6.getY() + widthAlong3D);
					aSet2.addItem(Integer.valueOf(360 - a), toPoint6.toPoint());
				}

				if (!aSet2.containsKey(a))
				{
					PointD toPoint7 = computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(a, aspect, baseOffset, edgeRadius2), side).toPoint();

					toPoint7.setY(toPoint7.getY() + widthAlong3D);
					aSet2.addItem(Integer.valueOf(a), toPoint7.toPoint());
				}
			}
			else
			{
				float tn = 2.0F * (tempOffset2 - organizerTop);
				if (!aSet2.containsKey(360 - a))
				{
					PointD toPoint8 = computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(360 - a, aspect, baseOffset, edgeRadius2), oppositeSide).toPoint();

					toPoint8.setY(toPoint8.getY() + widthAlong3D);
					aSet2.addItem(Integer.valueOf(360 - a), toPoint8.toPoint());
				}

				if (!aSet2.containsKey(a))
				{
					PointD toPoint9 = computeCornerPoint(chartLayout, fixedX, tn, offsetAngle(a, aspect, baseOffset, edgeRadius2), oppositeSide).toPoint();

					toPoint9.setY(toPoint9.getY() + widthAlong3D);
					aSet2.addItem(Integer.valueOf(a), toPoint9.toPoint());
				}
			}
		}
		drawRadialFill(point, aSet1, aSet2, widthAlong3D);
	}

	/**
	 * Chooses which way a rim point lies in depth: angles up to 180 go one way from the centre
	 * offset and larger angles the other, and aspect swaps the directions. With baseOffsetV 100
	 * and radius 15, angle 90 gives 85 when aspect is set and 115 otherwise.
	 */
	private static float offsetAngle(int angle, boolean aspect,
		float baseOffsetV, float offsetRadius)
	{
		if (aspect)
		{
			if (angle <= 180)
				return baseOffsetV - offsetRadius;
			return baseOffsetV + offsetRadius;
		}
		if (angle <= 180)
			return baseOffsetV + offsetRadius;
		return baseOffsetV - offsetRadius;
	}

	/**
	 * Callers pass the row thickness as sideA, so the offset moves by the part of the thickness
	 * the ratio leaves unused: thickness 40 and ratio 0 move it by 40, ratio 1 not at all.
	 */
	private static float offsetForDepth(float offsetV, boolean aspect,
		float sideA, float sideRatio)
	{
		float depthOffset;
		if (aspect)
			depthOffset = offsetV - sideA * (1.0F - sideRatio);
		else
			depthOffset = offsetV + sideA * (1.0F - sideRatio);
		return depthOffset;
	}

	/**
	 * Joins each non-null top edge to the next one in the list, with a null entry breaking the
	 * chain: for [A, B, null, C, D] it joins A to B and C to D but not B to C. Lists with fewer
	 * than two entries produce nothing.
	 */
	private static void connectSegments(ChartAxisModel chartLayout, List<PolygonSet> polygons)
	{
		if (polygons.size() > 1)
		{
			PointD[] previousPoints = null;

			int i = 0;
			while (i < polygons.size())
			{
				if (polygons.get_Item(i) != null)
				{
					previousPoints = polygons.get_Item(i).getPoints();
					break;
				}

				i = i + 1;
			}

			// A null previous edge makes connectFaces return early, while previousPoints is still
			// set to the current edge afterwards, which restarts the chain.
			for (int a = i + 1; a < polygons.size(); ++a)
			{
				if (polygons.get_Item(a) != null)
				{
					PolygonSet series = polygons.get_Item(a);
					DataPoint point = series.getDataPoint();
					PointD[] currentPoints = series.getPoints();
					connectFaces(chartLayout, point, previousPoints, currentPoints);
					previousPoints = currentPoints;
				}
				else
					previousPoints = null;
			}
		}
	}

	/**
	 * Builds the face between two consecutive top edges (two corners each), gives it factor 1 or
	 * 2/3 according to the Y rotation and the corner positions, and outlines it on the end point's
	 * DataPoint.
	 */
	private static void connectFaces(ChartAxisModel chartLayout, DataPoint point,
		PointD[] start, PointD[] end)
	{
		if (start == null || end == null || point == null)
			return;

		CompositeShape side = new CompositeShape();
		side.addPoints(new PointD[] { start[0], end[0],
			end[1], start[1] });
		side.closePath();

		float sideLum = 1.0F;
		// Rotations 0, 180 and 360 go to the last branch, 90 and 270 to the middle one, and all
		// others to the line test.
		if (chartLayout.getRotationY2() != 0 && chartLayout.getRotationY2() != 360 && chartLayout.getRotationY2() != 180)
		{
			if (chartLayout.getRotationY2() != 90 && chartLayout.getRotationY2() != 270)
			{
				// The test needs distinct X and Y on the two far corners; equal X would divide by
				// zero, and in either case the face keeps factor 1.
				if (start[1].getX() != end[1].getX() && start[1].getY() != end[1].getY())
				{
					// line through the two far corners, compared against the near corner of the end face
					float rotY1Rad = 0.0F;
					float m = (rotY1Rad - start[1].getY() - (rotY1Rad - end[1]
						.getY())) / (start[1].getX() - end[1].getX());
					float p = rotY1Rad - end[1].getY() - m
						* end[1].getX();
					float a = rotY1Rad - end[0].getY();
					float b = m * end[0].getX() + p;

					if (chartLayout.getRotationY2() > 0 && chartLayout.getRotationY2() < 90 || chartLayout.getRotationY2() > 270 && chartLayout.getRotationY2() < 360)
					{
						if (a > b)
							sideLum = 0.6666667F;
					}
					else if (chartLayout.getRotationY2() > 90 && chartLayout.getRotationY2() < 270 && a < b)
					{
						sideLum = 0.6666667F;
					}
				}
			}
			else
			{
				// At 90 and 270 the face gets 2/3 unless the end edge's first corner has a greater
				// Y than the start edge's.
				if (!(end[0].getY() > start[0].getY()))
					sideLum = 0.6666667F;
			}
		}
		else
		{
			// At 0, 180 and 360 the orientation of the end edge decides: a second corner with
			// greater Y than the first gets 2/3 only at 0 and 360, the opposite orientation only
			// at 180.
			if (end[1].getY() > end[0].getY())
			{
				if (chartLayout.getRotationY2() == 0 || chartLayout.getRotationY2() == 360)
					sideLum = 0.6666667F;
			}
			else
			{
				if (chartLayout.getRotationY2() != 0 && chartLayout.getRotationY2() != 360)
					sideLum = 0.6666667F;
			}
		}
		point.addShadedShape(side, sideLum);

		// The outline runs start[0], end[0], end[1], start[1] and back to start[0].
		point.addLine(start[0].toPoint(), end[0].toPoint());
		point.addLine(end[0].toPoint(), end[1].toPoint());
		point.addLine(end[1].toPoint(), start[1].toPoint());
		point.addLine(start[1].toPoint(), start[0].toPoint());
	}

	/**
	 * Returns the label anchor for a non-stacked 3D bar: the same depth-row offset as
	 * computeStackedCorners, pulled back by a rotation-dependent share of the thickness (tO), at
	 * the bar's height plus or minus the label padding.
	 */
	private static PointD computeSideCorner(float refAxis, float barSize2,
		float barLeft, float barWidth, float slotSpan, int seriesPos,
		int seriesCount, boolean labelBelow, ChartAxisModel chartLayout)
	{
		int coeff = chartLayout.getRotationY2() / 45;
		float d = 0.0F;
		float tO = 0.0F;

		// Zones 3 and 4 pull the anchor a full thickness back, zones 1, 2, 5 and 6 half a
		// thickness, zones 0, 7 and 8 none; d picks the start, centre or end of the bar width the
		// same way computeAnchorPoint does.
		switch (coeff)
		{
		case 0:
		case 8:
			d = barWidth / 2.0F;
			break;
		case 1:
			d = barWidth;
			tO = slotSpan / 2.0F;
			break;
		case 2:
			d = barWidth;
			tO = slotSpan / 2.0F;
			break;
		case 3:
			d = barWidth / 2.0F;
			tO = slotSpan;
			break;
		case 4:
			d = barWidth / 2.0F;
			tO = slotSpan;
			break;
		case 5:
			d = 0.0F;
			tO = slotSpan / 2.0F;
			break;
		case 6:
			d = 0.0F;
			tO = slotSpan / 2.0F;
			break;
		case 7:
			d = barWidth / 2.0F;
			break;
		default:
			break;
		}

		float organizerTop = chartLayout.getSeriesWall().getCenterX();
		float cornerY = barLeft + d;
		float labelGap = ChartDataLabelRenderer.labelPadding;
		float labelOffset;
		if (labelBelow)
			labelOffset = barSize2 - labelGap;
		else
			labelOffset = barSize2 + labelGap;
		PointD result = new PointD();
		float gapSpan = slotSpan * (chartLayout.getChart().getChartData().
			getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF)
			/ 100.0F;
		float cubeProfile = chartLayout.getSeriesWall().getDepth() / seriesCount;
		float profileCenter = seriesCount / 2.0F;
		if (chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
			seriesPos = seriesCount + 1 - seriesPos;

		if (seriesPos <= profileCenter && !chartLayout.getSeriesAxis2().getAxis().isPlotOrderReversed())
		{
			// Example: row 1 of 4, 50 per row, gap 20, thickness 40 and zone 3 (tO 40) give (50 +
			// 10 + 40 - 40) * 2 = 120.
			float depthOffset = ((profileCenter - seriesPos) * cubeProfile + gapSpan / 2.0F + slotSpan - tO) * 2.0F;
			if (cornerY <= organizerTop)
				computeCornerPoint(chartLayout, refAxis + labelOffset, 2.0F * (organizerTop - cornerY), depthOffset, 0).copyTo(result);
			else
				computeCornerPoint(chartLayout, refAxis + labelOffset, 2.0F * (cornerY - organizerTop), depthOffset, 1).copyTo(result);
		}
		else
		{
			float depthOffset = ((seriesPos - profileCenter) * cubeProfile - gapSpan / 2.0F - slotSpan + tO) * 2.0F;
			if (cornerY <= organizerTop)
				computeCornerPoint(chartLayout, refAxis + labelOffset, 2.0F * (organizerTop - cornerY), depthOffset, 3).copyTo(result);
			else
				computeCornerPoint(chartLayout, refAxis + labelOffset, 2.0F * (cornerY - organizerTop), depthOffset, 2).copyTo(result);
		}
		return result;
	}

	/**
	 * Returns the share of the range between the base value and the most extreme value on the same
	 * side that a point leaves unused: base 0, largest positive value 80 and point 20 give (80 -
	 * 20) / 80 = 0.75. A side with no values yields 1.
	 */
	static double computeValueRatio(DataPoint point, ChartAxisModel chartLayout)
	{
		double posOffset = 0.0D;
		double negOffset = 0.0D;
		double neutralLine = chartLayout.getPrimaryCrossAxis().getBaseValue();
		List chartSeries = chartLayout.getAllSeries();
		// The scan covers the indexes of this point's own series across every series, skipping
		// null points.
		for (int a = 0; a < point.getSeriesWrapper().getPoints().size(); ++a)
		{
			for (int b = 0; b < chartSeries.size(); ++b)
			{
				DataPoint wallValue = ((ChartSeriesWrapper) chartSeries.get_Item(b)).getPoints().get_Item(a);
				if (wallValue == null)
					continue;
				double pointVal = wallValue.getValue();
				if (pointVal > neutralLine && posOffset < pointVal - neutralLine)
					posOffset = pointVal - neutralLine;
				if (pointVal < neutralLine && negOffset < neutralLine - pointVal)
					negOffset = neutralLine - pointVal;
			}
		}
		// Only the point's own value is clamped to the axis scale; the extremes use raw values.
		double pointValue = chartLayout.getPrimaryCrossAxis().clampToScale(point.getValue());
		if (point.getValue() >= neutralLine)
		{
			return posOffset == 0.0D ? 1.0D : (posOffset - (pointValue - neutralLine)) / posOffset;
		}
		return negOffset == 0.0D ? 1.0D : (negOffset - (neutralLine - pointValue)) / negOffset;
	}

	/**
	 * Fills positive[0] with the sum of the positive values and negative[0] with the sum of the
	 * negative values at categoryIndex; zeros count toward neither. Values 30, -10, 0 and 20 give
	 * 50 and -10.
	 */
	static void sumSeriesValues(List<ChartSeriesWrapper> seriesCollection, int categoryIndex,
		double[] positive, double[] negative)
	{
		positive[0] = 0.0D;
		negative[0] = 0.0D;
		for (int a = 0; a < seriesCollection.size(); ++a)
		{
			double val = seriesCollection.get_Item(a).getPoints().get_Item(categoryIndex).getValue();
			if (val > 0.0D)
				positive[0] += val;
			if (val < 0.0D)
				negative[0] += val;
		}
	}

	/**
	 * Returns the largest positive and most negative category totals over every category:
	 * categories summing to (50, -10) and (80, -5) give 80 and -10. Both outputs start at 0, so a
	 * chart with no positive values leaves positive[0] at 0.
	 */
	static void sumSeriesValuesDated(List<ChartSeriesWrapper> seriesCollection, int categoryIndex,
		double[] positive, double[] negative, ChartAxisModel chartLayout)
	{
		positive[0] = 0.0D;
		negative[0] = 0.0D;
		int maxValues = ChartAxisModel.getMaxCategoryCount(seriesCollection);
		for (int b = 0; b < maxValues; ++b)
		{
			double[] posRef = new double[] { 0.0D };
			double[] negRef = new double[] { 0.0D };
			sumSeriesValues(seriesCollection, b, posRef, negRef);
			double pos = posRef[0];
			double neg = negRef[0];

			if (pos > positive[0])
				positive[0] = pos;
			if (neg < negative[0])
				negative[0] = neg;
		}
	}

	/**
	 * Builds the eight vertices of a flat-sided 2D-layout bar and passes them to drawBarFaces: 0
	 * to 3 form the base at level slotSpan, scaled in width and depth by zRatio, and 4 to 7 the
	 * top shifted by barSize2 and scaled by yRatio, both centred on the bar.
	 */
	private static void drawBarFlat(DataPoint point, ChartAxisModel chartLayout,
		float barLeft, float stackHeight, float wallWidth, float slotSpan,
		float barSize2, float yRatio, float zRatio)
	{
		PointD[] vertices = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), 8));
		float organizerTop = chartLayout.getSeriesWall().getCenterX();
		int cPointIndex = 3;
		PointD auxPoint = PointD.empty.toPoint();
		// Centring example: barLeft 100, width 40 and yRatio 0.5 put the top from 110 to 130,
		// while zRatio 1 keeps the base from 100 to 140.
		float minX1 = barLeft + stackHeight * (1.0F - yRatio) / 2.0F;
		float maxX1 = barLeft + stackHeight * (1.0F - zRatio) / 2.0F;
		// Pass 0 writes vertices 0 and 3 (4 and 7 on top) and pass 1 writes 1 and 2 (5 and 6), so
		// each quadrilateral runs around in order; corners 0/1 of computeCornerPoint form one
		// depth side and 3/2 the other.
		for (int a = 0; a < 2; ++a)
		{
			float tn;
			if (maxX1 <= organizerTop)
			{
				tn = 2.0F * (organizerTop - maxX1);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * zRatio, 0
				).copyTo(vertices[a]);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * zRatio, 3
				).copyTo(vertices[a + cPointIndex]);
			}
			else
			{
				tn = 2.0F * (maxX1 - organizerTop);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * zRatio, 1
				).copyTo(vertices[a]);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * zRatio, 2
				).copyTo(vertices[a + cPointIndex]);
			}
			if (minX1 <= organizerTop)
			{
				tn = 2.0F * (organizerTop - minX1);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * yRatio, 0
				).copyTo(auxPoint);
				vertices[a + 4].setX(auxPoint.getX());
				vertices[a + 4].setY(auxPoint.getY() + barSize2);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * yRatio, 3
				).copyTo(auxPoint);
				vertices[a + cPointIndex + 4].setX(auxPoint.getX());
				vertices[a + cPointIndex + 4].setY(auxPoint.getY() + barSize2);
			}
			else
			{
				tn = 2.0F * (minX1 - organizerTop);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * yRatio, 1
				).copyTo(auxPoint);
				vertices[a + 4].setX(auxPoint.getX());
				vertices[a + 4].setY(auxPoint.getY() + barSize2);
				computeCornerPoint(
					chartLayout, slotSpan, tn, wallWidth * yRatio, 2
				).copyTo(auxPoint);
				vertices[a + cPointIndex + 4].setX(auxPoint.getX());
				vertices[a + cPointIndex + 4].setY(auxPoint.getY() + barSize2);
			}
			cPointIndex = 1;
			maxX1 = maxX1 + stackHeight * zRatio;
			minX1 = minX1 + stackHeight * yRatio;
		}

		drawBarFaces(chartLayout, point, vertices, barSize2);
	}

	/**
	 * Samples the base (aSet1) and top (aSet2) rims of a round 2D-layout bar at one-degree steps
	 * and passes them to drawRadialFill; zRatio scales the base rim, yRatio the top one, and the
	 * top is shifted by barSize2.
	 */
	private static void drawBarShadow(DataPoint point, ChartAxisModel chartLayout,
		float barLeft, float stackHeight, float wallWidth, float slotSpan,
		float barSize2, float yRatio, float zRatio)
	{
		float organizerTop = chartLayout.getSeriesWall().getCenterX();
		Dictionary<Integer, PointD> aSet1 = new Dictionary<Integer, PointD>();
		Dictionary<Integer, PointD> aSet2 = new Dictionary<Integer, PointD>();
		float centerX = barLeft + stackHeight / 2.0F;
		// half a revolution is enough: each angle also yields its mirrored counterpart (360 - angle)
		for (int a = 0; a <= 180; ++a)
		{
			double angle = a * 3.141592653589793 / 180.0;
			// The depth offset follows wallWidth * sin(angle), so angle 90 reaches the full depth
			// and angles 0 and 180 none.
			float radius = (float) (wallWidth * SystemMath.sin(angle));
			float offset1 = (float) (centerX + stackHeight * zRatio / 2.0F * SystemMath.cos(angle));
			if (offset1 <= organizerTop)
			{
				float tn = 2.0F * (organizerTop - offset1);
				// Keys 360 - a take corner 0 or 1 and keys a take corner 3 or 2; the same 361-key
				// rule as in drawCylinder3D holds.
				if (!aSet1.containsKey(360 - a))
					aSet1.addItem(Integer.valueOf(360 - a), computeCornerPoint(chartLayout, slotSpan, tn, radius * zRatio, 0).toPoint());
				if (!aSet1.containsKey(a))
					aSet1.addItem(Integer.valueOf(a), computeCornerPoint(chartLayout, slotSpan, tn, radius * zRatio, 3).toPoint());
			}
			else
			{
				float tn = 2.0F * (offset1 - organizerTop);
				if (!aSet1.containsKey(360 - a))
					aSet1.addItem(Integer.valueOf(360 - a), computeCornerPoint(chartLayout, slotSpan, tn, radius * zRatio, 1).toPoint());
				if (!aSet1.containsKey(a))
					aSet1.addItem(Integer.valueOf(a), computeCornerPoint(chartLayout, slotSpan, tn, radius * zRatio, 2).toPoint());
			}
			float offset2 = (float) (centerX + stackHeight * yRatio / 2.0F * SystemMath.cos(angle));
			if (offset2 <= organizerTop)
			{
				float tn = 2.0F * (organizerTop - offset2);
				if (!aSet2.containsKey(360 - a))
				{
					PointD topPoint = computeCornerPoint(chartLayout, slotSpan, tn, radius * yRatio, 0).toPoint();
					topPoint.setY(topPoint.getY() + barSize2);
					aSet2.addItem(Integer.valueOf(360 - a), topPoint.toPoint());
				}
				if (!aSet2.containsKey(a))
				{
					PointD topPoint = computeCornerPoint(chartLayout, slotSpan, tn, radius * yRatio, 3).toPoint();
					topPoint.setY(topPoint.getY() + barSize2);
					aSet2.addItem(Integer.valueOf(a), topPoint.toPoint());
				}
			}
			else
			{
				float tn = 2.0F * (offset2 - organizerTop);
				if (!aSet2.containsKey(360 - a))
				{
					PointD topPoint = computeCornerPoint(chartLayout, slotSpan, tn, radius * yRatio, 1).toPoint();
					topPoint.setY(topPoint.getY() + barSize2);
					aSet2.addItem(Integer.valueOf(360 - a), topPoint.toPoint());
				}
				if (!aSet2.containsKey(a))
				{
					PointD topPoint = computeCornerPoint(chartLayout, slotSpan, tn, radius * yRatio, 2).toPoint();
					topPoint.setY(topPoint.getY() + barSize2);
					aSet2.addItem(Integer.valueOf(a), topPoint.toPoint());
				}
			}
		}
		drawRadialFill(point, aSet1, aSet2, barSize2);
	}

	/**
	 * Adds outline lines and faces for an eight-vertex bar: the base outline always, the top and
	 * vertical edges only for a non-zero height, then two side faces picked by the Y rotation and
	 * a cap picked by the X rotation; a zero height gets only a shaded base plane.
	 */
	private static void drawBarFaces(ChartAxisModel chartLayout, DataPoint point,
		PointD[] vertices, float barSize2)
	{
		CompositeShape mainFace = new CompositeShape();
		mainFace.addPoints(vertices);
		point.addLine(vertices[0].toPoint(), vertices[1].toPoint());
		point.addLine(vertices[1].toPoint(), vertices[2].toPoint());
		point.addLine(vertices[2].toPoint(), vertices[3].toPoint());
		point.addLine(vertices[0].toPoint(), vertices[3].toPoint());

		if (barSize2 != 0.0F)
		{
			point.addLine(vertices[4].toPoint(), vertices[5].toPoint());
			point.addLine(vertices[5].toPoint(), vertices[6].toPoint());
			point.addLine(vertices[6].toPoint(), vertices[7].toPoint());
			point.addLine(vertices[4].toPoint(), vertices[7].toPoint());
			point.addLine(vertices[0].toPoint(), vertices[4].toPoint());
			point.addLine(vertices[1].toPoint(), vertices[5].toPoint());
			point.addLine(vertices[2].toPoint(), vertices[6].toPoint());
			point.addLine(vertices[3].toPoint(), vertices[7].toPoint());
		}

		if (barSize2 != 0.0F)
		{
			// Each 45-degree band of the Y rotation picks two of the four side faces; the first
			// becomes the base shape and the second is added with factor 0.5.
			if (chartLayout.getRotationY2() <= 45 || chartLayout.getRotationY2() == 360)
			{
				CompositeShape topFace = new CompositeShape();
				topFace.addPoints(new PointD[] { vertices[0], vertices[1], vertices[5], vertices[4] });
				point.setBaseShape(topFace);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[1], vertices[2], vertices[6], vertices[5] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(topFace);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 45 && chartLayout.getRotationY2() <= 90)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[1], vertices[2], vertices[6], vertices[5] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[0], vertices[1], vertices[5], vertices[4] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 90 && chartLayout.getRotationY2() <= 135)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[1], vertices[2], vertices[6], vertices[5] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[2], vertices[3], vertices[7], vertices[6] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 135 && chartLayout.getRotationY2() <= 180)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[2], vertices[3], vertices[7], vertices[6] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[1], vertices[2], vertices[6], vertices[5] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 180 && chartLayout.getRotationY2() <= 225)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[2], vertices[3], vertices[7], vertices[6] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[3], vertices[0], vertices[4], vertices[7] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 225 && chartLayout.getRotationY2() <= 270)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[3], vertices[0], vertices[4], vertices[7] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[2], vertices[3], vertices[7], vertices[6] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 270 && chartLayout.getRotationY2() <= 315)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[3], vertices[0], vertices[4], vertices[7] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[0], vertices[1], vertices[5], vertices[4] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}
			else if (chartLayout.getRotationY2() > 315 && chartLayout.getRotationY2() < 360)
			{
				CompositeShape primary = new CompositeShape();
				primary.addPoints(new PointD[] { vertices[0], vertices[1], vertices[5], vertices[4] });
				point.setBaseShape(primary);

				CompositeShape secondary = new CompositeShape();
				secondary.addPoints(new PointD[] { vertices[3], vertices[0], vertices[4], vertices[7] });
				point.addShadedShape(secondary, 0.5F);
				point.addShape(primary);
				point.addShape(secondary);
			}

			// Positive X rotation adds the top cap (vertices 4 to 7) for zero or negative heights
			// and the base cap otherwise, at factor 2/3; negative X rotation swaps the caps and
			// uses 1/3; zero adds no cap.
			if (chartLayout.getRotationX2() > 0)
			{
				if (barSize2 <= 0.0F)
				{
					CompositeShape topBase = new CompositeShape();
					topBase.addPoints(new PointD[] { vertices[4], vertices[5], vertices[6], vertices[7] });

					point.addShadedShape(topBase, 0.6666667F);
					point.addShape(topBase);
				}
				else
				{
					CompositeShape bottomBase = new CompositeShape();
					bottomBase.addPoints(new PointD[] { vertices[0], vertices[1], vertices[2], vertices[3] });

					point.addShadedShape(bottomBase, 0.6666667F);
					point.addShape(bottomBase);
				}
			}
			else if (chartLayout.getRotationX2() < 0)
			{
				if (barSize2 <= 0.0F)
				{
					CompositeShape bottomBase = new CompositeShape();
					bottomBase.addPoints(new PointD[] {
						vertices[0], vertices[1], vertices[2], vertices[3] });

					point.addShadedShape(bottomBase, 0.33333334F);
					point.addShape(bottomBase);
				}
				else
				{
					CompositeShape topBase = new CompositeShape();
					topBase.addPoints(new PointD[] { vertices[4], vertices[5], vertices[6], vertices[7] });

					point.addShadedShape(topBase, 0.33333334F);
					point.addShape(topBase);
				}
			}
		}
		else
		{
			// A zero-height bar is just its base quadrilateral, shaded by the sign of the X
			// rotation.
			CompositeShape basePlane = new CompositeShape();
			basePlane.addPoints(new PointD[] { vertices[0], vertices[1], vertices[2], vertices[3] });
			if (chartLayout.getRotationX2() > 0)
				point.addShadedShape(basePlane, 0.6666667F);
			else
				point.addShadedShape(basePlane, 0.33333334F);
			point.addShape(basePlane);
		}
	}

	/**
	 * Draws a round bar from its two 361-key rims: it builds the silhouette polygon, fills it with
	 * a rotation-dependent gradient over the point's colour, then adds a rim face, an arc and the
	 * edge lines. refEdge carries the bar height, whose sign decides which rim is shaded.
	 */
	private static void drawRadialFill(DataPoint point, Dictionary<Integer, PointD> aSet1,
		Dictionary<Integer, PointD> aSet2, float refEdge)
	{
		ChartAxisModel chartLayout = point.getSeriesWrapper().getChartGroup();
		int rotation = chartLayout.getRotationY2();

		PointD minX1Point = new PointD();
		PointD maxX1Point = new PointD();
		int minX1Index = 0;
		int maxX1Index = 0;
		PointD[] minX1PointRef = new PointD[] { minX1Point };
		PointD[] maxX1PointRef = new PointD[] { maxX1Point };
		int[] minX1IndexRef = new int[] { minX1Index };
		int[] maxX1IndexRef = new int[] { maxX1Index };
		// Extremes of the base rim: the minX1 pair receives the rightmost entry and the maxX1 pair
		// the leftmost, as findExtremeEntries defines them.
		findExtremeEntries(aSet1, minX1PointRef, maxX1PointRef, minX1IndexRef, maxX1IndexRef);
		minX1PointRef[0].copyTo(minX1Point);
		maxX1PointRef[0].copyTo(maxX1Point);
		minX1Index = minX1IndexRef[0];
		maxX1Index = maxX1IndexRef[0];

		PointD minX2Point = new PointD();
		PointD maxX2Point = new PointD();
		PointD[] minX2PointRef = new PointD[] { minX2Point };
		PointD[] maxX2PointRef = new PointD[] { maxX2Point };
		int[] minX2IndexRef = new int[] { 0 };
		int[] maxX2IndexRef = new int[] { 0 };
		findExtremeEntries(aSet2, minX2PointRef, maxX2PointRef, minX2IndexRef, maxX2IndexRef);
		minX2PointRef[0].copyTo(minX2Point);
		maxX2PointRef[0].copyTo(maxX2Point);

		// outline of the visible half: the top rim forward, the base rim backward
		PointD[] closedPoly = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), 362));
		// The loop takes 181 angles from 180 + rotation to 360 + rotation; top-rim points fill
		// slots 0 to 180 forwards and base-rim points slots 361 down to 181, giving a closed
		// 362-point outline. Rotation 30 covers keys 210 to 359 and then 0 to 30.
		int b = 0;
		for (float a = 180.0F + rotation; a <= 360.0F + rotation; a += 1.0F)
		{
			int rem = TypeCasts.toInt32(a % 360.0F, 13);

			PointD frontPoint = aSet1.get_Item(rem).toPoint();

			aSet2.get_Item(rem).toPoint().copyTo(closedPoly[b]);
			frontPoint.copyTo(closedPoly[closedPoly.length - 1 - b]);
			++b;
		}
		CompositeShape conePolygon = new CompositeShape();
		conePolygon.addPoints(closedPoly);
		point.setBaseShape(conePolygon);
		point.addShape(conePolygon);

		CompositeShape replica = new CompositeShape();
		replica.addPoints(closedPoly);

		FillFormat fill = new FillFormat(point.getPoint());
		fill.setFillType((byte) 2);
		fill.getGradientFormat().setGradientShape((byte) 0);
		fill.getGradientFormat().setLinearGradientAngle(0.0F);

		// A non-solid fill takes the point's own colour and a solid fill its solid colour; only
		// the RGB channels are used, at alpha 130, in the middle gradient stop.
		ArgbColor baseColor = point.getDrawFormat().getFill().getFillType() != FillType.Solid ? point.getColor() : ((ColorFormatImpl) point.getDrawFormat().getFill().getSolidFillColor()).toArgb();
		// Each Y-rotation band sets three stops: black with a band-specific alpha, the base
		// colour, and fully transparent white; the [30,160) band places them at 1, 0.36 and 0
		// instead of 0, 0.64 and 1.
		if (rotation >= 0 && rotation < 30)
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(143, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.64F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		else if (rotation >= 30 && rotation < 160)
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(143, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.36F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		else if (rotation >= 160 && rotation < 200)
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(143, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.64F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		else if (rotation >= 200 && rotation < 240)
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(170, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.64F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		else if (rotation >= 240 && rotation < 320)
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(200, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.64F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		else if (rotation >= 320 && rotation < 340)
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(170, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.64F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		else
		{
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.0F, ArgbColor.fromArgb(143, 0, 0, 0));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(0.64F, ArgbColor.fromArgb(130, baseColor.getRed() & 0xFF, baseColor.getGreen() & 0xFF, baseColor.getBlue() & 0xFF));
			((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addStop(1.0F, ArgbColor.fromArgb(0, 255, 255, 255));
		}
		// The gradient is rendered over replica, a second shape built from the same points as the
		// stored base shape.
		LineFormatRenderer.renderFillScaled(ArgbColor.defaultColor.copy(), point.getSeriesWrapper().getChartGroup(), replica, fill, 1.0F, null);
		CompositeShape frontSide = new CompositeShape();
		CompositeShape backSide = new CompositeShape();

		// Both arrays take aSet1's size, 361, and are filled from keys 0 to 360 of each rim, so
		// aSet2 must hold the same keys.
		PointD[] temp1 = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), aSet1.size()));
		PointD[] temp2 = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), aSet1.size()));

		for (int h = 0; h <= 360; ++h)
		{
			aSet1.get_Item(h).copyTo(temp1[h]);
			aSet2.get_Item(h).copyTo(temp2[h]);
		}

		frontSide.setPoints(temp1);
		backSide.setPoints(temp2);

		// Positive X rotation shades the top rim (aSet2) for negative heights and the base rim
		// otherwise at 0.7, then draws the other rim's arc between the base rim's extreme keys;
		// negative X rotation swaps the rims and uses 1/3.
		if (chartLayout.getRotationX2() > 0)
		{
			if (refEdge < 0.0F)
			{
				point.addShadedShape(backSide, 0.7F);
				point.addShape(backSide);
				drawArcSegment(point, minX1Index, maxX1Index, aSet1);
			}
			else if (refEdge > 0.0F)
			{
				point.addShadedShape(frontSide, 0.7F);
				point.addShape(frontSide);
				drawArcSegment(point, minX1Index, maxX1Index, aSet2);
			}
			else
			{
				point.addShadedShape(frontSide, 0.7F);
				point.addShape(frontSide);
			}
		}
		else if (chartLayout.getRotationX2() < 0)
		{
			if (refEdge < 0.0F)
			{
				point.addShadedShape(frontSide, 0.33333334F);
				point.addShape(frontSide);
				drawArcSegment(point, minX1Index, maxX1Index, aSet2);
			}
			else if (refEdge > 0.0F)
			{
				point.addShadedShape(backSide, 0.33333334F);
				point.addShape(backSide);
				drawArcSegment(point, minX1Index, maxX1Index, aSet1);
			}
			else
			{
				point.addShadedShape(frontSide, 0.33333334F);
				point.addShape(frontSide);
			}
		}
		else
		{
			// With X rotation 0 computeCornerPoint adds no vertical depth, so each rim is flat and
			// drawn as a line between its two extremes.
			CompositeShape rods = new CompositeShape();
			rods.addSegment(maxX1Point.getX(), maxX1Point.getY(),
				minX1Point.getX(), minX1Point.getY());
			rods.newFigure();
			rods.addSegment(maxX2Point.getX(), maxX2Point.getY(),
				minX2Point.getX(), minX2Point.getY());
			point.addShape(rods);
		}

		// For a non-zero height two edge lines join the leftmost base point to the leftmost top
		// point and the rightmost to the rightmost.
		if (refEdge != 0.0F)
		{
			CompositeShape rods = new CompositeShape();
			rods.newFigure();
			rods.addSegment(maxX1Point.getX(), maxX1Point.getY(),
				maxX2Point.getX(), maxX2Point.getY());
			rods.newFigure();
			rods.addSegment(minX1Point.getX(), minX1Point.getY(),
				minX2Point.getX(), minX2Point.getY());
			point.addShape(rods);
		}
	}

	// minPoint/minIndex receive the entry with the largest X, maxPoint/maxIndex the one with the smallest X.
	private static void findExtremeEntries(Dictionary<Integer, PointD> aSet, PointD[] minPoint,
		PointD[] maxPoint, int[] minIndex, int[] maxIndex)
	{
		// PointD.empty marks nothing found yet, so the first entry becomes both extremes.
		PointD.empty.copyTo(minPoint[0]);
		PointD.empty.copyTo(maxPoint[0]);
		minIndex[0] = 0;
		maxIndex[0] = 0;
		// The iterator is disposed in finally when it implements IDisposable, even if a cast
		// inside the loop throws.
		Iterator ienum = aSet.iterator();
		try
		{
			while (ienum.hasNext())
			{
				KeyValuePair current = (KeyValuePair) ienum.next();
				if (PointD.pointsEqual(minPoint[0], PointD.empty)
					|| ((PointD) current.getValue()).getX() > minPoint[0].getX())
				{
					((PointD) current.getValue()).copyTo(minPoint[0]);
					minIndex[0] = (Integer) current.getKey();
				}
				if (PointD.pointsEqual(maxPoint[0], PointD.empty)
					|| ((PointD) current.getValue()).getX() < maxPoint[0].getX())
				{
					((PointD) current.getValue()).copyTo(maxPoint[0]);
					maxIndex[0] = (Integer) current.getKey();
				}
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(ienum, IDisposable.class))
				((IDisposable) ienum).dispose();
		}
	}

	/**
	 * Adds an open polyline along a rim from endIndex forward to startIndex, wrapping past 360:
	 * start 30 and end 300 become 300 to 390, a 91-point arc over keys 300 to 359 and 0 to 30.
	 */
	static void drawArcSegment(DataPoint point, int startIndex, int endIndex,
		Dictionary<Integer, PointD> aSet)
	{
		// Without the 360 shift a start below the end would give a loop that never runs.
		if (endIndex > startIndex)
			startIndex = startIndex + 360;
		PointD[] vertices = (PointD[]) SystemArray2.unwrap(SystemArray2.
			newArray(TypeCasts.getTypeInfo(PointD.class), SystemMath.abs(
				startIndex - endIndex + 1)));
		int b = 0;
		for (int a = endIndex; a <= startIndex; ++a)
		{
			aSet.get_Item(a % 360).copyTo(vertices[b]);
			++b;
		}
		CompositeShape shape = new CompositeShape();
		shape.setPoints(vertices);
		point.addShape(shape);
	}

	/**
	 * There are no fields to copy, so this does nothing and a copy is indistinguishable from the
	 * original.
	 */
	public void copyInto(BarChartRenderer dst)
	{
	}

	/**
	 * copy, clone and Clone all return a fresh instance.
	 */
	public BarChartRenderer copy()
	{
		BarChartRenderer result = new BarChartRenderer();
		copyInto(result);
		return result;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	/**
	 * The cast throws ClassCastException for an argument of another type.
	 */
	@Override
	public void CloneTo(Object dst)
	{
		copyInto((BarChartRenderer) dst);
	}

	/**
	 * Null is unequal, the same reference equal, and any other BarChartRenderer equal through
	 * isEqualTo.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (ObjectUtil.areSame(null, other))
			return false;
		if (ObjectUtil.areSame(this, other))
			return true;
		else if (!(other instanceof BarChartRenderer))
			return false;
		return isEqualTo((BarChartRenderer) other);
	}

	private boolean isEqualTo(BarChartRenderer other)
	{
		return true;
	}

	/**
	 * One stacked segment waiting to be drawn: its point, left edge x, start y, signed height size
	 * and the running stack value that drawDataPoint later receives as val2.
	 */
	private static class BarAnchor
	{
		private DataPoint dataPoint;

		public final DataPoint getDataPoint()
		{
			return dataPoint;
		}

		private float x;

		public final float getX()
		{
			return x;
		}

		private float y;

		public final float getY()
		{
			return y;
		}

		private float size;

		public final float getSize()
		{
			return size;
		}

		private double value;

		public final double getValue()
		{
			return value;
		}

		public BarAnchor(DataPoint dataPoint, float x, float y, float size,
			double value)
		{
			this.dataPoint = dataPoint;
			this.x = x;
			this.y = y;
			this.size = size;
			this.value = value;
		}
	}

	/**
	 * Pairs a point with the two top-edge corners from computeStackedCorners, which
	 * connectSegments reads in list order; the array is kept as passed, not copied.
	 */
	private static class PolygonSet
	{
		private DataPoint dataPoint;

		public final DataPoint getDataPoint()
		{
			return dataPoint;
		}

		private PointD[] points;

		public final PointD[] getPoints()
		{
			return points;
		}

		public PolygonSet(DataPoint dataPoint, PointD[] points)
		{
			this.dataPoint = dataPoint;
			this.points = points;
		}
	}
}
