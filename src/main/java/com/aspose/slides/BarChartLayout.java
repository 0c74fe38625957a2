/*
 * Turns chart values into 3D bar geometry on each data point and into data-label anchors.
 * Clustered, stacked and percent-stacked entry points each hand a date category axis (type 1) to a
 * variant that spaces categories by date distance; otherwise categories are spread evenly over the
 * wall height. Each layout walks categories then series, derives a value-axis start and signed
 * length per point, calls applyBarShape (stacked kinds first order segments with
 * insertSegmentSorted) and records a LabelPlacement. adjustLabelOverlaps positions all labels
 * after the bars exist, and applyBarShape picks box or cylinder geometry from the series' 3D shape
 * code.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Static layout helpers that turn chart data into 3D bar shapes and data-label positions. Category
 * slots are placed from the wall's lower edge (Top) upward, toward smaller values: category i
 * sits at Top minus i slot widths.
 */
class BarChartLayout
{
	/**
	* Lays out bars for the "clustered" type:<br>
	* this type has no stacking of bars: bars for different series are placed one beside another under the same
	* category.
	*/
	static void layoutClusteredBars(float zeroCoord, double baseValue, int categoryCount, ChartAxisModel layout)
	{
		List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		// seriesCount drives computeBarWidth, so clustered bars split a slot between all series
		// whether or not a series has a point in a given category.
		int seriesCount = chartSeries.size();
		AxisRenderer categoryAxis = layout.getPrimaryAxis();
		AxisRenderer valueAxis = layout.getPrimaryCrossAxis();
		// date category axis
		if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			// A date axis ignores categoryCount: the variant recomputes the slot count from the
			// category axis's minimum and maximum.
			layoutClusteredBarsByScale(zeroCoord, baseValue, layout);
			return;
		}
		List<LabelPlacement> elems = new List<LabelPlacement>();
		// Height of one category slot along the wall; categoryCount must be positive. Example:
		// wall height 300 with 3 categories gives slots of 100, so category 2 starts 200 below
		// Top.
		float zeroY = layout.getSeriesWall().getHeight() / categoryCount;
		// Width of one bar, with all series sharing a category slot; the wall turns the flag and
		// the two counts into the width.
		float barWidth = layout.getSeriesWall().computeBarWidth(true, categoryCount, seriesCount);
		float depth = layout.getSeriesWall().computeDepthStep();
		// The gap is a percentage of the bar width taken from the first series' group, so at least
		// one series must exist. Example: bar width 20 with a gap width of 150 gives 30, and half
		// of it (15) is left before the first bar of each slot.
		float gapWidth = barWidth * TypeCasts.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100f;
		for (int i = 0; i < categoryCount; i++)
		{
			// A fresh copy is built per category so the reverse below never reorders the layout's
			// own series list.
			List<ChartSeriesWrapper> currentSeries = new List<ChartSeriesWrapper>();
			for (int k = 0; k < chartSeries.size(); k++)
			{
				currentSeries.addItem(chartSeries.get_Item(k));
			}
			// reverse series if the category axis plot order is reversed
			if (categoryAxis.getAxis().isPlotOrderReversed())
			{
				// Reversing changes which series takes which sub-slot; positions still come from
				// j, so the last series is drawn nearest the slot start.
				currentSeries.reverse();
			}
			for (int j = 0; j < currentSeries.size(); j++)
			{
				ChartSeriesWrapper serie = currentSeries.get_Item(j);
				int actualSerieIndex = serie.getIndex();
				// Each bar occupies the band from x down to x minus barWidth, and series sit side
				// by side. Example: Top 400, slot 100, gap 30, bar width 20, i = 1, j = 2 gives
				// 400 − (100 + 15 + 40) = 245.
				float x = layout.getSeriesWall().getTop() - (zeroY * i + gapWidth / 2.0f + j * barWidth);
				// find the data point of the series for the category
				List<DataPoint> dataPoints = serie.getPoints();
				// With a reversed category axis, visible slot i shows data index categoryCount − 1
				// − i, so with 4 categories slot 0 shows the last point.
				int idx = i;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					idx = categoryCount - 1 - idx;
				}
				// Each series must hold at least categoryCount points; a null entry is allowed and
				// handled below.
				DataPoint dp = dataPoints.get_Item(idx);
				// data point might not exist
				if (dp == null || dp.isEmptyPoint())
				{
					// Skipping leaves the sub-slot empty; no shape or label is recorded for it.
					continue;
				}
				// bar length along the value axis, negated when the value axis is reversed
				float barHeight = ((float)(valueAxis.clampToScale(dp.getValue()) - baseValue) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * layout.getSeriesWall().getWidth();
				if (valueAxis.getAxis().isPlotOrderReversed())
				{
					barHeight = -barHeight;
				}
				// zeroCoord is where every clustered bar starts on the value axis; NaN is passed
				// as the stack value, which applyBarShape reads only in its stacked and
				// percent-stacked ratio formulas.
				applyBarShape(dp, x, barWidth, depth, zeroCoord, barHeight, Double.NaN, layout);
				// The anchor comes from the bar's end relative to the wall centre, as worked out
				// in computeLabelBounds.
				PointD bounds = computeLabelBounds(layout, x, barWidth, depth, zeroCoord, barHeight).copy();
				// The series' own index, not its loop position j, is stored with the data index,
				// so the label renderer finds the right point even when series order was reversed.
				elems.addItem(new LabelPlacement(actualSerieIndex, idx, bounds.copy()));
			}
		}
		// Labels are positioned only after every bar has its shape.
		adjustLabelOverlaps(elems, layout);
	}

	/**
	 * Lays out clustered bars when the category axis is a date axis.
	 */
	private static void layoutClusteredBarsByScale(float zeroCoord, double actualZero, ChartAxisModel layout)
	{
		final List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		ChartWallRenderContext wall = layout.getSeriesWall();
		int seriesCount = chartSeries.size();
		AxisRenderer categoryAxis = layout.getPrimaryAxis();
		AxisRenderer valueAxis = layout.getPrimaryCrossAxis();
		List<LabelPlacement> elems = new List<LabelPlacement>();
		// Category axis bounds are date serials converted to int; the slot count spans the whole
		// date range, not just the categories present.
		int maxCategory = TypeCasts.toInt32(categoryAxis.getMaxValue(), 14);
		int minCategory = TypeCasts.toInt32(categoryAxis.getMinValue(), 14);
		int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
		// The diffDates result plus one gives a slot to both ends. Example: if it reports 4 base
		// units between minimum and maximum, there are 5 slots.
		int categoryCount = AxisLabelLayout.diffDates(baseUnitScale, maxCategory, minCategory, false) + 1;
		// Slot height per base unit of date; dates missing from the data leave empty slots.
		float zeroY = wall.getHeight() / categoryCount;
		float barWidth = layout.getSeriesWall().computeBarWidth(true, categoryCount, seriesCount);
		float depth = layout.getSeriesWall().computeDepthStep();
		float gapWidth = barWidth * TypeCasts.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100f;
		// Category values as integers; each is converted back to a serial in the loop to find its
		// slot.
		List<Integer> categories = AxisScaleCalculator.toIntegerList(layout.getCategories(), false);

		for (int i = 0, count = categories.size(); i < count; i++)
		{
			// Offset of this category's slot from the wall top: slot height times the unit
			// distance from the axis minimum, plus half the gap. Example: slot 50, a category 3
			// units after the minimum and gap 10 give 155.
			float x = zeroY * AxisLabelLayout.diffDates(baseUnitScale, AxisLabelLayout.dateUnitsToSerial(baseUnitScale, categories.get_Item(i), false), TypeCasts.toInt32(categoryAxis.getMinValue(), 14), false) + gapWidth / 2.0f;
			// barWidth is added here because the series loop subtracts it before placing each bar,
			// so the first series ends up at Top minus the offset.
			x = layout.getSeriesWall().getTop() - x + barWidth;

			// Unlike the evenly spaced layout, series are neither copied nor reversed here, so
			// sub-slot order follows the series list.
			List<ChartSeriesWrapper> currentSeries = chartSeries;

			for (int j = 0; j < currentSeries.size(); j++)
			{
				ChartSeriesWrapper ser = currentSeries.get_Item(j);
				int serIndex = ser.getIndex();

				// Decrementing before the empty-point check keeps a missing point's sub-slot empty
				// instead of shifting later series up.
				x -= barWidth;

				int idx = i;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					// Reversal maps by the number of category values, not by the slot count.
					idx = count - 1 - idx;
				}
				List<DataPoint> dataPoints = ser.getPoints();
				DataPoint dp = dataPoints.get_Item(idx);

				// data point might not exist
				if (dp == null || dp.isEmptyPoint())
				{
					continue;
				}

				double xv = dp.getValue();
				// bar length along the value axis, negated when the value axis is reversed
				float barHeight = ((float)(valueAxis.clampToScale(xv) - actualZero) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * layout.getSeriesWall().getWidth();
				if (valueAxis.getAxis().isPlotOrderReversed())
				{
					barHeight = -barHeight;
				}
				applyBarShape(dp, x, barWidth, depth, zeroCoord, barHeight, Double.NaN, layout);
				PointD bounds = computeLabelBounds(layout, x, barWidth, depth, zeroCoord, barHeight).copy();
				elems.addItem(new LabelPlacement(serIndex, idx, bounds.copy()));
			}
		}
		adjustLabelOverlaps(elems, layout);
	}

	/**
	 * Lays out stacked bars.
	 */
	static void layoutStackedBars(double baseValue, int categoryCount, ChartAxisModel layout)
	{
		List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		AxisRenderer categoryAxis = layout.getPrimaryAxis();
		AxisRenderer valueAxis = layout.getPrimaryCrossAxis();
		float zeroCoord = 0f; // plot zero value coordinate
		// zeroCoord is where value zero falls along the wall width; stacked and percent layouts
		// compute it here rather than taking it as a parameter.
		if (valueAxis.getAxis().isPlotOrderReversed())
		{
			// Reversed axis: zero sits max/(max − min) of the width from X. Example: X 50, width
			// 400, axis −20..80 gives 50 + 0.8 × 400 = 370.
			zeroCoord = layout.getSeriesWall().getX() + (float)SystemMath.abs(valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * layout.getSeriesWall().getWidth();
		}
		else
		{
			// Normal axis: zero sits that same share back from the right edge. Same example: 50 +
			// 400 − 320 = 130, i.e. 20 units (80 px) in from X.
			zeroCoord = layout.getSeriesWall().getX() + layout.getSeriesWall().getWidth() - ((float)valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth());
		}
		// date category axis
		if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			// The date variant receives the zeroCoord just computed.
			layoutStackedBarsByScale(zeroCoord, baseValue, layout);
			return;
		}
		List<LabelPlacement> elems = new List<LabelPlacement>();
		float zeroY = layout.getSeriesWall().getHeight() / categoryCount;
		// Bar width for a single series, because stacked segments share one full-width bar per
		// category.
		float barWidth = layout.getSeriesWall().computeBarWidth(true, categoryCount, 1);
		float depth = layout.getSeriesWall().computeDepthStep();
		float gapWidth = barWidth * TypeCasts.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100f;
		for (int i = 0; i < categoryCount; i++)
		{
			// Segments of this category collect here and are shaped only after all series were
			// visited, in the order insertSegmentSorted gives.
			List<LabelSlot> order = new List<LabelSlot>();
			List<ChartSeriesWrapper> currentSeries = chartSeries;
			for (int j = 0; j < currentSeries.size(); j++)
			{
				ChartSeriesWrapper serie = currentSeries.get_Item(j);
				int actualSerieIndex = serie.getIndex();
				// x does not depend on j: every segment of a category lies in the same band.
				float x = layout.getSeriesWall().getTop() - (zeroY * i + gapWidth / 2.0f);
				// idx stores original categories index from chart data
				int idx = i;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					idx = categoryCount - 1 - idx;
				}
				List<DataPoint> dataPoints = serie.getPoints();
				DataPoint dp = dataPoints.get_Item(idx);
				// data point might not exist
				if (dp == null || dp.isEmptyPoint())
				{
					continue;
				}

				double dpv = dp.getValue();
				// stack boundaries of the current data point
				double from = 0;
				double to = 0;
				double[] dblFrom = new double[] { dpv };
				double[] dblTo = new double[] { from };
				// distributeAdjustment receives the value in the from slot and 0 in the to slot
				// and writes back both. The code below treats from as the segment's length and to
				// as where the stack reaches, so the segment covers zeroCoord + toCoord −
				// fromCoord to zeroCoord + toCoord. A false result drops the point: no shape and
				// no label.
				boolean success = ChartMath.distributeAdjustment(dblFrom, dblTo, chartSeries, j, idx, valueAxis.getMaxValue(), valueAxis.getMinValue());
				from = dblFrom[0];
				to = dblTo[0];
				if (success)
				{
					// before translating to the CS starting at zero coord
					float fromCoord = (float)from / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
					// Example: if the call yields from 20 and to 30 on a 0..100 axis drawn 400
					// wide, fromCoord is 80 and toCoord 120, so the segment starts 40 past
					// zeroCoord and is 80 long.
					float toCoord = (float)to / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
					float barHeight = fromCoord;
					float startCoord;
					if (valueAxis.getAxis().isPlotOrderReversed())
					{
						// On a reversed axis the segment grows toward smaller coordinates: the
						// start moves back from zero and the length is negated.
						startCoord = zeroCoord - (toCoord - fromCoord);
						barHeight = -fromCoord;
					}
					else
					{
						startCoord = zeroCoord + (toCoord - fromCoord);
						// keep the segment start inside the plot area
						if (startCoord < layout.getSeriesWall().getX())
						{
							// The length shrinks by the overshoot so the far end stays where it
							// was. Example: X 50, start 30, length 100 becomes start 50, length
							// 80.
							barHeight -= layout.getSeriesWall().getX() - startCoord;
							startCoord = layout.getSeriesWall().getX();
						}
					}
					// Stored as category coordinate x, value-axis start, signed length and stack
					// end to; the drawing loop passes the start as applyBarShape's zeroCoord and
					// to as its stack value.
					LabelSlot labelSlot = new LabelSlot(dp, x, startCoord, barHeight, to);
					// from breaks ties between segments whose far ends coincide.
					insertSegmentSorted(from, labelSlot, order, valueAxis);
					// Labels are anchored at each segment's centre and recorded in series order,
					// independent of the sorted drawing order.
					PointD bounds = computeLabelRect(layout, x, barWidth, depth, startCoord, barHeight).copy();
					elems.addItem(new LabelPlacement(actualSerieIndex, idx, bounds.copy()));
				}
			}
			// draw segments in sorted order
			for (int j = 0; j < order.size(); j++)
			{
				LabelSlot p = order.get_Item(j);
				// getStart is the category coordinate and getExtent the value-axis start, matching
				// applyBarShape's x and zeroCoord parameters.
				applyBarShape(p.getPoint(), p.getStart(), barWidth, depth, p.getExtent(), p.getSize(), p.getValue(), layout);
			}
			order.clear();
		}
		adjustLabelOverlaps(elems, layout);
	}

	/**
	 * Stacked layout for a date category axis: slot positions come from each category's date
	 * distance to the axis minimum, and segment math is the same as in layoutStackedBars.
	 */
	private static void layoutStackedBarsByScale(float zeroCoord, double actualZero, ChartAxisModel layout)
	{
		final List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		AxisRenderer categoryAxis = layout.getPrimaryAxis();
		AxisRenderer valueAxis = layout.getPrimaryCrossAxis();
		List<LabelPlacement> elems = new List<LabelPlacement>();
		int maxCategory = TypeCasts.toInt32(categoryAxis.getMaxValue(), 14);
		int minCategory = TypeCasts.toInt32(categoryAxis.getMinValue(), 14);
		int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
		// The slot count covers the full date range plus one, as in the clustered date layout.
		int categoryCount = AxisLabelLayout.diffDates(baseUnitScale, maxCategory, minCategory, false) + 1;
		float zeroY = layout.getSeriesWall().getHeight() / categoryCount;
		float barWidth = layout.getSeriesWall().computeBarWidth(true, categoryCount, 1);
		float depth = layout.getSeriesWall().computeDepthStep();
		float gapWidth = barWidth * TypeCasts.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100f;

		List<Integer> categories = AxisScaleCalculator.toIntegerList(layout.getCategories(), false);
		int count = categories.size();
		for (int i = 0; i < count; i++)
		{
			List<LabelSlot> order = new List<LabelSlot>();
			// Same slot offset as the clustered date layout; x is Top minus it, with no per-series
			// shift since segments share the bar.
			float x = zeroY * AxisLabelLayout.diffDates(baseUnitScale, AxisLabelLayout.dateUnitsToSerial(baseUnitScale, categories.get_Item(i), false), TypeCasts.toInt32(categoryAxis.getMinValue(), 14), false) + gapWidth / 2.0f;
			x = layout.getSeriesWall().getTop() - x;
			List<ChartSeriesWrapper> currentSeries = chartSeries;
			for (int j = 0; j < currentSeries.size(); j++)
			{
				ChartSeriesWrapper serie = currentSeries.get_Item(j);
				int actualSerieIndex = serie.getIndex();
				int idx = i;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					// Reversed order maps by the count of category values.
					idx = count - 1 - idx;
				}
				List<DataPoint> dataPoints = serie.getPoints();
				DataPoint dp = dataPoints.get_Item(idx);
				if (dp == null || dp.isEmptyPoint())
				{
					continue;
				}
				double dpv = dp.getValue();
				// stack boundaries of the current data point
				double from = 0;
				double to = 0;
				double[] dblFrom = new double[] { dpv };
				double[] dblTo = new double[] { from };
				boolean success = ChartMath.distributeAdjustment(dblFrom, dblTo, chartSeries, j, idx, valueAxis.getMaxValue(), valueAxis.getMinValue());
				from = dblFrom[0];
				to = dblTo[0];
				if (success)
				{
					// before translating to the CS starting at zero coord
					float fromCoord = (float)from / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
					float toCoord = (float)to / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
					float barHeight = fromCoord;
					float startCoord;
					if (valueAxis.getAxis().isPlotOrderReversed())
					{
						startCoord = zeroCoord - (toCoord - fromCoord);
						barHeight = -fromCoord;
					}
					else
					{
						// Unlike the evenly spaced stacked layout, the start is not clipped to the
						// wall's X edge here.
						startCoord = zeroCoord + (toCoord - fromCoord);
					}
					LabelSlot labelSlot = new LabelSlot(dp, x, startCoord, barHeight, to);
					insertSegmentSorted(from, labelSlot, order, valueAxis);
					PointD bounds = computeLabelRect(layout, x, barWidth, depth, startCoord, barHeight).copy();
					elems.addItem(new LabelPlacement(actualSerieIndex, idx, bounds.copy()));
				}
			}
			// draw segments in sorted order
			for (int j = 0; j < order.size(); j++)
			{
				LabelSlot p = order.get_Item(j);
				applyBarShape(p.getPoint(), p.getStart(), barWidth, depth, p.getExtent(), p.getSize(), p.getValue(), layout);
			}
			order.clear();
		}
		adjustLabelOverlaps(elems, layout);
	}

	/**
	 * Lays out percent stacked bars.
	 */
	static void layoutPercentStackedBars(double baseValue, int categoryCount, ChartAxisModel layout)
	{
		List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		AxisRenderer categoryAxis = layout.getPrimaryAxis();
		AxisRenderer valueAxis = layout.getPrimaryCrossAxis();
		float zeroCoord = 0f; // plot zero value coordinate
		if (valueAxis.getAxis().isPlotOrderReversed())
		{
			zeroCoord = layout.getSeriesWall().getX() + (float)SystemMath.abs(valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * layout.getSeriesWall().getWidth();
		}
		else
		{
			// Normal axis: zero sits |min|/(max − min) of the width from X. Example: axis 0..100
			// puts zero at X; axis −20..80 on width 400 with X 50 puts it at 130, where the
			// stacked formula also puts it.
			zeroCoord = layout.getSeriesWall().getX() + (float)SystemMath.abs(valueAxis.getMinValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * layout.getSeriesWall().getWidth();
		}
		// date category axis
		if (layout.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
		{
			layoutPercentStackedBarsByScale(zeroCoord, baseValue, layout);
			return;
		}
		List<LabelPlacement> elems = new List<LabelPlacement>();
		float zeroY = layout.getSeriesWall().getHeight() / categoryCount;
		float barWidth = layout.getSeriesWall().computeBarWidth(true, categoryCount, 1);
		float depth = layout.getSeriesWall().computeDepthStep();
		float gapWidth = barWidth * TypeCasts.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100f;
		for (int i = 0; i < categoryCount; i++)
		{
			List<LabelSlot> order = new List<LabelSlot>();
			List<ChartSeriesWrapper> currentSeries = chartSeries;
			for (int j = 0; j < currentSeries.size(); j++)
			{
				ChartSeriesWrapper serie = currentSeries.get_Item(j);
				int actualSerieIndex = serie.getIndex();
				float x = layout.getSeriesWall().getTop() - (zeroY * i + gapWidth / 2.0f);
				int idx = i;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					idx = categoryCount - 1 - idx;
				}
				List<DataPoint> dataPoints = serie.getPoints();
				DataPoint dp = dataPoints.get_Item(idx);
				// data point might not exist
				if (dp == null || dp.isEmptyPoint())
				{
					continue;
				}
				// Sum of every series' values at this data index; a zero total would make the
				// percent conversion divide by zero, so such points are skipped.
				double total = ChartMath.sumValuesAt(chartSeries, idx);
				// percentages need a non-zero category total
				if (total != 0)
				{
					// x start and x end positions
					double from = dp.getValue();
					double fromPercent = from;
					double toPercent = from;
					double[] dblFromPercent = new double[] { fromPercent };
					double[] dblToPercent = new double[] { toPercent };
					// Both slots start with the raw value and the call also receives total and the
					// value axis; the code below uses the written-back values as the segment
					// length and the stack end, both in raw units.
					boolean success = ChartMath.distributeWithLimits(dblFromPercent, dblToPercent, chartSeries, j, idx, total, valueAxis);
					fromPercent = dblFromPercent[0];
					toPercent = dblToPercent[0];
					if (success)
					{
						// based on 100 percent, before translating to the CS starting at zero coord
						float fromCoord = (float)fromPercent * 100.0f / (float)total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
						float toCoord = (float)toPercent * 100.0f / (float)total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
						float barHeight = fromCoord;
						float startCoord;
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							startCoord = zeroCoord - (toCoord - fromCoord);
							barHeight = -fromCoord;
						}
						else
						{
							startCoord = zeroCoord + (toCoord - fromCoord);
						}
						// The stack end is stored in raw units, not percent, and reaches
						// applyBarShape as the stack value.
						LabelSlot labelSlot = new LabelSlot(dp, x, startCoord, barHeight, toPercent);
						insertSegmentSorted(fromPercent, labelSlot, order, valueAxis);
						PointD bounds = computeLabelRect(layout, x, barWidth, depth, startCoord, barHeight).copy();
						elems.addItem(new LabelPlacement(actualSerieIndex, idx, bounds.copy()));
					}
				}
			}
			// draw segments in sorted order
			for (int j = 0; j < order.size(); j++)
			{
				LabelSlot p = order.get_Item(j);
				applyBarShape(p.getPoint(), p.getStart(), barWidth, depth, p.getExtent(), p.getSize(), p.getValue(), layout);
			}
			order.clear();
		}
		adjustLabelOverlaps(elems, layout);
	}

	/**
	 * Percent-stacked layout for a date category axis: slots follow date distances as in the other
	 * date layouts, and each segment is sized as in layoutPercentStackedBars.
	 */
	private static void layoutPercentStackedBarsByScale(float zeroCoord, double actualZero, ChartAxisModel layout)
	{
		final List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		AxisRenderer categoryAxis = layout.getPrimaryAxis();
		AxisRenderer valueAxis = layout.getPrimaryCrossAxis();
		List<LabelPlacement> elems = new List<LabelPlacement>();
		int maxCategory = TypeCasts.toInt32(categoryAxis.getMaxValue(), 14);
		int minCategory = TypeCasts.toInt32(categoryAxis.getMinValue(), 14);
		int baseUnitScale = categoryAxis.getAxis().getBaseUnitScale();
		int categoryCount = AxisLabelLayout.diffDates(baseUnitScale, maxCategory, minCategory, false) + 1;
		float zeroY = layout.getSeriesWall().getHeight() / categoryCount;
		float barWidth = layout.getSeriesWall().computeBarWidth(true, categoryCount, 1);
		float depth = layout.getSeriesWall().computeDepthStep();
		float gapWidth = barWidth * TypeCasts.toFloat(layout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100f;
		List<Integer> categories = AxisScaleCalculator.toIntegerList(layout.getCategories(), false);

		int count = categories.size();
		for (int i = 0; i < count; i++)
		{
			List<LabelSlot> order = new List<LabelSlot>();
			float x = zeroY * AxisLabelLayout.diffDates(baseUnitScale, AxisLabelLayout.dateUnitsToSerial(baseUnitScale, categories.get_Item(i), false), TypeCasts.toInt32(categoryAxis.getMinValue(), 14), false) + gapWidth / 2.0f;
			x = layout.getSeriesWall().getTop() - x;
			List<ChartSeriesWrapper> currentSeries = chartSeries;
			for (int j = 0; j < currentSeries.size(); j++)
			{
				ChartSeriesWrapper serie = currentSeries.get_Item(j);
				int actualSerieIndex = serie.getIndex();
				int idx = i;
				if (categoryAxis.getAxis().isPlotOrderReversed())
				{
					idx = count - 1 - idx;
				}
				List<DataPoint> dataPoints = serie.getPoints();
				DataPoint dp = dataPoints.get_Item(idx);
				if (dp == null || dp.isEmptyPoint())
				{
					continue;
				}
				// Zero totals skip the point, as in the evenly spaced layout.
				double total = ChartMath.sumValuesAt(chartSeries, idx);
				if (total != 0)
				{
					// x start and x end positions
					double from = dp.getValue();
					double fromPercent = from;
					double toPercent = from;
					double[] dblFromPercent = new double[] { fromPercent };
					double[] dblToPercent = new double[] { toPercent };
					boolean success = ChartMath.distributeWithLimits(dblFromPercent, dblToPercent, chartSeries, j, idx, total, valueAxis);
					fromPercent = dblFromPercent[0];
					toPercent = dblToPercent[0];
					if (success)
					{
						// based on 100 percent, before translating to the CS starting at zero coord
						float fromCoord = (float)fromPercent * 100.0f / (float)total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
						float toCoord = (float)toPercent * 100.0f / (float)total / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * layout.getSeriesWall().getWidth();
						float barHeight = fromCoord;
						float startCoord;
						if (valueAxis.getAxis().isPlotOrderReversed())
						{
							startCoord = zeroCoord - (toCoord - fromCoord);
							barHeight = -fromCoord;
						}
						else
						{
							// The start is not clipped to the wall edge here either.
							startCoord = zeroCoord + (toCoord - fromCoord);
						}
						LabelSlot labelSlot = new LabelSlot(dp, x, startCoord, barHeight, toPercent);
						insertSegmentSorted(fromPercent, labelSlot, order, valueAxis);
						PointD bounds = computeLabelRect(layout, x, barWidth, depth, startCoord, barHeight).copy();
						elems.addItem(new LabelPlacement(actualSerieIndex, idx, bounds.copy()));
					}
				}
			}
			// draw segments in sorted order
			for (int j = 0; j < order.size(); j++)
			{
				LabelSlot p = order.get_Item(j);
				applyBarShape(p.getPoint(), p.getStart(), barWidth, depth, p.getExtent(), p.getSize(), p.getValue(), layout);
			}
			order.clear();
		}
		adjustLabelOverlaps(elems, layout);
	}

	/**
	* Inserts a stacked segment into the list, ordered by its end coordinate; used for stacked and % stacked layouts.
	*/
	private static void insertSegmentSorted(double value, LabelSlot slot, List<LabelSlot> slots, AxisRenderer valueAxis)
	{
		// Far end of the segment on the value axis; the list is kept ascending by it. Example:
		// ends [100, 200] and a new end 150 give [100, 150, 200].
		float openEdge = slot.getExtent() + slot.getSize();
		if (slots.size() == 0)
		{
			slots.addItem(slot);
		}
		else
		{
			for (int idx = 0; idx < slots.size(); idx++)
			{
				LabelSlot p = slots.get_Item(idx);
				// First entry with a larger far end: insert before it; equal ends fall to the next
				// branch.
				if (openEdge < (p.getExtent() + p.getSize()))
				{
					slots.insertItem(idx, slot);
					break;
				}
				else if (openEdge == (p.getExtent() + p.getSize()))
				{
					// Equal far ends on a reversed axis: a positive value goes before the match
					// and any other after it; this branch always breaks, so the test below runs
					// only for a normal axis.
					if (valueAxis.getAxis().isPlotOrderReversed())
					{
						if (value > 0)
						{
							slots.insertItem(idx, slot);
							break;
						}
						else
						{
							slots.insertItem(idx + 1, slot);
							break;
						}
					}
					// Normal axis: a negative value goes before the match, zero or positive after
					// it.
					if (value < 0)
					{
						slots.insertItem(idx, slot);
						break;
					}
					else
					{
						slots.insertItem(idx + 1, slot);
						break;
					}
				}
				else
				{
					// was not added, add to the end
					if (idx == slots.size() - 1)
					{
						slots.addItem(slot);
						break;
					}
				}
			}
		}
	}

	/**
	* Computes label bounds for the clustered bars.
	*/
	private static PointD computeLabelBounds(ChartAxisModel layout, float x, float barWidth, float depth, float barStartY, float barHeight)
	{
		PointD labelBounds = new PointD();
		// Where the bar ends on the value axis; it is compared with the wall's centre X, held in
		// zeroCoordY, to pick which corner of the projected bar anchors the label.
		float barEndY = barStartY + barHeight;
		float zeroCoordY = layout.getSeriesWall().getCenterX();
		int q;
		// At or before the centre, q is 0 when the bar runs toward smaller coordinates (start >
		// end), else 3; past the centre the pair is 1 and 2.
		if (barEndY <= zeroCoordY)
		{
			// computeCornerPoint takes twice the distance from the centre. Example: centre 250 and
			// bar end 200 give 100.
			float extent = 2 * (zeroCoordY - barEndY);
			if (barStartY > barEndY)
			{
				q = 0;
			}
			else
			{
				q = 3;
			}
			BarChartRenderer.computeCornerPoint(layout, x, extent, depth, q).copyTo(labelBounds);
		}
		else
		{
			if (barStartY > barEndY)
			{
				q = 1;
			}
			else
			{
				q = 2;
			}
			BarChartRenderer.computeCornerPoint(layout, x, 2 * (barEndY - zeroCoordY), depth, q).copyTo(labelBounds);
		}

		// A corner at extent 1 with q 0 gives the reference Y for the bar band; the label Y is
		// then lifted by half the bar width plus half the depth's vertical projection.
		PointD referencePoint = BarChartRenderer.computeCornerPoint(layout, x, 1, depth, 0).copy();
		// Vertical share of the depth at rotationX2 degrees. Example: depth 20 at 30 degrees gives
		// 10; with bar width 20 the label sits 15 above the reference Y.
		float h = depth * (float)SystemMath.sin(layout.getRotationX2() * 3.141592653589793 / 180.0);
		// X comes from the bar-end corner, Y from the reference point.
		return new PointD(labelBounds.getX(), referencePoint.getY() - (barWidth + h) / 2.0f);
	}

	/**
	* Computes label bounds for a stacked bar segment.
	*/
	private static PointD computeLabelRect(ChartAxisModel layout, float x, float barWidth, float depth, float barStartY, float barHeight)
	{
		// Segment midpoint on the value axis. Example: start 100 and length 60 give 130; a
		// negative length gives a midpoint before the start.
		float segmentCenter = barStartY + barHeight / 2.0f;
		float zeroCoordY = layout.getSeriesWall().getCenterX();
		if (segmentCenter <= zeroCoordY)
		{
			// x − barWidth/2 is the middle of the bar band; q is 0 at or before the wall centre
			// and 1 past it, with the same doubled distance as in computeLabelBounds.
			return BarChartRenderer.computeCornerPoint(layout, x - barWidth / 2.0f, 2 * (zeroCoordY - segmentCenter), depth, 0);
		}
		else
		{
			return BarChartRenderer.computeCornerPoint(layout, x - barWidth / 2.0f, 2 * (segmentCenter - zeroCoordY), depth, 1);
		}
	}

	/**
	 * Measures each recorded label and hands it to the data-label renderer in recording order,
	 * with the stored anchor as the rectangle's top-left corner and the measured size; the wall
	 * width is passed converted to int.
	 */
	private static void adjustLabelOverlaps(List<LabelPlacement> elems, ChartAxisModel layout)
	{
		List<ChartSeriesWrapper> chartSeries = layout.getAllSeries();
		for (int idx = 0; idx < elems.size(); idx++)
		{
			LabelPlacement p = elems.get_Item(idx);
			int actualSerieIndex = p.getSeriesIndex();
			int dpi = p.getPointIndex();
			PointD curPos = p.getPosition().copy();
			SizeF sz = ChartDataLabelRenderer.measureDataLabel(chartSeries, actualSerieIndex, dpi, TypeCasts.toInt32(layout.getSeriesWall().getWidth(), 13), layout, layout.getPrimaryAxis()).copy();
			ChartDataLabelRenderer.layoutDataLabel(chartSeries, actualSerieIndex, dpi, new FloatRectangle(curPos.getX(), curPos.getY(), sz.getWidth(), sz.getHeight()).copy(), layout, layout.getPrimaryAxis());
		}
	}

	/**
	* Applies the 3D shape of the series (box, cylinder, cone, pyramid) to a data point.
	* The start and end ratios scale the bar cross-section at its two ends.
	*/
	private static void applyBarShape(DataPoint point, float x, float barWidth, float depth, float zeroCoord, float barHeight, double dpv, ChartAxisModel layout)
	{
		// The shape code and the series type come from the point's own series.
		ChartSeriesWrapper serie = point.getSeriesWrapper();
		// Ratios of 1.0 keep the full cross-section at both ends; codes 0 and 3 use them
		// unchanged.
		double startGap = 1.0;
		double endGap = 1.0;
		// Codes 0, 4 and 5 build boxes and 1, 2 and 3 cylinders; any other code leaves the point
		// without shapes.
		switch (serie.getSeries().getBar3DShape())
		{
			case 0:
				applyBoxShape(point, layout, x, barWidth, depth, zeroCoord, barHeight, (float)startGap, (float)endGap);
				break;
			case 1:
			{
				double startRatio;
				// Non-stacked series shrink the far end to a point (ratio 0) and keep the base
				// full.
				if (!ChartTypeCharacterizer.isStacked(serie.getSeries().getType())
						&& !ChartTypeCharacterizer.isPercentStacked(serie.getSeries().getType()))
				{
					startRatio = 0.0;
				}
				else
				{
					double aMax = 0.0;
					double pointAreaActualMax = 0.0;
					double[] dblAreaMax = new double[] { aMax };
					double[] dblPointAreaActualMax = new double[] { pointAreaActualMax };
					// aMax and pointAreaActualMax come back through one-element arrays; the first
					// sizes positive points, the second the others.
					BarChartRenderer.sumSeriesValues(serie.getChartGroup().getAllSeries(), point.getCategoryIndex(), dblAreaMax, dblPointAreaActualMax);
					aMax = dblAreaMax[0];
					pointAreaActualMax = dblPointAreaActualMax[0];
					if (point.getValue() > 0)
					{
						// The ratios place the segment on one taper spanning the whole stack:
						// stack end dpv gives the far-end ratio and dpv minus the point's value
						// the base ratio. Example: aMax 100, dpv 60 and value 20 give 0.4 at the
						// far end and 0.6 at the base. A zero sum gives 1.0 instead of dividing by
						// zero.
						startRatio = aMax == 0 ? 1.0 : (aMax - dpv) / aMax;
						endGap = aMax == 0 ? 1.0 : (aMax - (dpv - point.getValue())) / aMax;
					}
					else
					{
						// Zero and negative points use the same formula with pointAreaActualMax.
						startRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - dpv) / pointAreaActualMax;
						endGap = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - (dpv - point.getValue())) / pointAreaActualMax;
					}
				}
				applyCylinderShape(point, layout, x, barWidth, depth, zeroCoord, barHeight, (float)startRatio, (float)endGap);
				break;
			}
			case 2:
			{
				double startRatio;
				double endRatio;
				// Stacked series read their sums through the date-aware helper, which also takes
				// the layout; percent-stacked series use the plain one.
				if (ChartTypeCharacterizer.isStacked(serie.getSeries().getType()))
				{
					double aMax = 0.0;
					double pointAreaActualMax = 0.0;
					double[] dblAreaMax = new double[] { aMax };
					double[] dblPointAreaActualMax = new double[] { pointAreaActualMax };
					BarChartRenderer.sumSeriesValuesDated(serie.getChartGroup().getAllSeries(), point.getCategoryIndex(), dblAreaMax, dblPointAreaActualMax, layout);
					aMax = dblAreaMax[0];
					pointAreaActualMax = dblPointAreaActualMax[0];
					if (point.getValue() > 0)
					{
						startRatio = aMax == 0 ? 1.0 : (aMax - dpv) / aMax;
						endRatio = aMax == 0 ? 1.0 : (aMax - (dpv - point.getValue())) / aMax;
					}
					else
					{
						startRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - dpv) / pointAreaActualMax;
						endRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - (dpv - point.getValue())) / pointAreaActualMax;
					}
				}
				else if (ChartTypeCharacterizer.isPercentStacked(serie.getSeries().getType()))
				{
					double aMax = 0.0;
					double pointAreaActualMax = 0.0;
					double[] dblAreaMax = new double[] { aMax };
					double[] dblPointAreaActualMax = new double[] { pointAreaActualMax };
					BarChartRenderer.sumSeriesValues(serie.getChartGroup().getAllSeries(), point.getCategoryIndex(), dblAreaMax, dblPointAreaActualMax);
					aMax = dblAreaMax[0];
					pointAreaActualMax = dblPointAreaActualMax[0];
					if (point.getValue() > 0)
					{
						startRatio = aMax == 0 ? 1.0 : (aMax - dpv) / aMax;
						endRatio = aMax == 0 ? 1.0 : (aMax - (dpv - point.getValue())) / aMax;
					}
					else
					{
						startRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - dpv) / pointAreaActualMax;
						endRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - (dpv - point.getValue())) / pointAreaActualMax;
					}
				}
				else
				{
					// Other series get a far-end ratio from computeValueRatio and keep a full
					// base.
					startRatio = (float)BarChartRenderer.computeValueRatio(point, layout);
					endRatio = 1.0;
				}
				applyCylinderShape(point, layout, x, barWidth, depth, zeroCoord, barHeight, (float)startRatio, (float)endRatio);
				break;
			}
			case 3:
				// Code 3 is a cylinder with full ends for every series type.
				applyCylinderShape(point, layout, x, barWidth, depth, zeroCoord, barHeight, (float)startGap, (float)endGap);
				break;
			case 4:
			{
				double startRatio;
				if (!ChartTypeCharacterizer.isStacked(serie.getSeries().getType())
						&& !ChartTypeCharacterizer.isPercentStacked(serie.getSeries().getType()))
				{
					// Same ratio rules as code 1, applied to a box.
					startRatio = 0.0;
				}
				else
				{
					double aMax = 0.0;
					double pointAreaActualMax = 0.0;
					double[] dblAreaMax = new double[] { aMax };
					double[] dblPointAreaActualMax = new double[] { pointAreaActualMax };
					BarChartRenderer.sumSeriesValues(serie.getChartGroup().getAllSeries(), point.getCategoryIndex(), dblAreaMax, dblPointAreaActualMax);
					aMax = dblAreaMax[0];
					pointAreaActualMax = dblPointAreaActualMax[0];
					if (point.getValue() > 0)
					{
						startRatio = aMax == 0 ? 1.0 : (aMax - dpv) / aMax;
						endGap = aMax == 0 ? 1.0 : (aMax - (dpv - point.getValue())) / aMax;
					}
					else
					{
						startRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - dpv) / pointAreaActualMax;
						endGap = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - (dpv - point.getValue())) / pointAreaActualMax;
					}
				}
				applyBoxShape(point, layout, x, barWidth, depth, zeroCoord, barHeight, (float)startRatio, (float)endGap);
				break;
			}
			// Code 5 repeats code 2's ratio rules on a box.
			case 5:
			{
				double startRatio;
				double endRatio;
				if (ChartTypeCharacterizer.isStacked(serie.getSeries().getType()))
				{
					double aMax = 0.0;
					double pointAreaActualMax = 0.0;
					double[] dblAreaMax = new double[] { aMax };
					double[] dblPointAreaActualMax = new double[] { pointAreaActualMax };
					BarChartRenderer.sumSeriesValuesDated(serie.getChartGroup().getAllSeries(), point.getCategoryIndex(), dblAreaMax, dblPointAreaActualMax, layout);
					aMax = dblAreaMax[0];
					pointAreaActualMax = dblPointAreaActualMax[0];
					if (point.getValue() > 0)
					{
						startRatio = aMax == 0 ? 1.0 : (aMax - dpv) / aMax;
						endRatio = aMax == 0 ? 1.0 : (aMax - (dpv - point.getValue())) / aMax;
					}
					else
					{
						startRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - dpv) / pointAreaActualMax;
						endRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - (dpv - point.getValue())) / pointAreaActualMax;
					}
				}
				else if (ChartTypeCharacterizer.isPercentStacked(serie.getSeries().getType()))
				{
					double aMax = 0.0;
					double pointAreaActualMax = 0.0;
					double[] dblAreaMax = new double[] { aMax };
					double[] dblPointAreaActualMax = new double[] { pointAreaActualMax };
					BarChartRenderer.sumSeriesValues(serie.getChartGroup().getAllSeries(), point.getCategoryIndex(), dblAreaMax, dblPointAreaActualMax);
					aMax = dblAreaMax[0];
					pointAreaActualMax = dblPointAreaActualMax[0];
					if (point.getValue() > 0)
					{
						startRatio = aMax == 0 ? 1.0 : (aMax - dpv) / aMax;
						endRatio = aMax == 0 ? 1.0 : (aMax - (dpv - point.getValue())) / aMax;
					}
					else
					{
						startRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - dpv) / pointAreaActualMax;
						endRatio = pointAreaActualMax == 0 ? 1.0 : (pointAreaActualMax - (dpv - point.getValue())) / pointAreaActualMax;
					}
				}
				else
				{
					startRatio = (float)BarChartRenderer.computeValueRatio(point, layout);
					endRatio = 1.0;
				}
				applyBoxShape(point, layout, x, barWidth, depth, zeroCoord, barHeight, (float)startRatio, (float)endRatio);
				break;
			}
			default:
				break;
		}
	}

	/**
	* Helper function for applying box shapes.
	*/
	private static void applyBoxShape(DataPoint point, ChartAxisModel layout, float x, float barWidth, float depth, float startY, float deltaHeight, float startZ, float endZ)
	{
		// Eight corners: 0 and 3 at the base end, 1 and 2 at the far end, each with a partner four
		// higher in the index whose Y is reduced by the scaled bar width.
		PointD[] dp = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 8));
		float idx;
		float l;
		float barWidthl;
		float barAdvance;
		float zeroCoordY = layout.getSeriesWall().getCenterX();
		float segmentStart = startY;
		// start is 3 on the first pass so the base corners land in 0 and 3, then 1 so the far-end
		// corners land in 1 and 2.
		int start = 3;
		PointD p = PointD.Empty.copy();
		barAdvance = depth * endZ;
		barWidthl = barWidth * endZ;
		// The base cross-section is scaled by endZ and kept centred in the band. Example: bar
		// width 20 and endZ 0.6 give width 12 and a start shifted 4 inward.
		idx = x - barWidth * (1 - endZ) / 2.0f;
		for (int i = 0; i < 2; i++)
		{
			// Corner pairs follow the label rule: q 0 and 3 at or before the wall centre, 1 and 2
			// past it, with twice the distance passed as the extent.
			if (segmentStart <= zeroCoordY)
			{
				float barHeight = 2 * (zeroCoordY - segmentStart);
				BarChartRenderer.computeCornerPoint(layout, idx, barHeight, barAdvance, 0).copyTo(dp[i]);
				dp[i + 4].setX(dp[i].getX());
				dp[i + 4].setY(dp[i].getY() - barWidthl);
				BarChartRenderer.computeCornerPoint(layout, idx, barHeight, barAdvance, 3).copyTo(dp[i + start]);
				dp[i + start + 4].setX(dp[i + start].getX());
				dp[i + start + 4].setY(dp[i + start].getY() - barWidthl);
			}
			else
			{
				float barHeight = 2 * (segmentStart - zeroCoordY);
				BarChartRenderer.computeCornerPoint(layout, idx, barHeight, barAdvance, 1).copyTo(dp[i]);
				dp[i + 4].setX(dp[i].getX());
				dp[i + 4].setY(dp[i].getY() - barWidthl);
				BarChartRenderer.computeCornerPoint(layout, idx, barHeight, barAdvance, 2).copyTo(dp[i + start]);
				dp[i + start + 4].setX(dp[i + start].getX());
				dp[i + start + 4].setY(dp[i + start].getY() - barWidthl);
			}
			start = 1;
			// Second pass: move to the far end and scale by startZ instead.
			segmentStart += deltaHeight;
			barAdvance = depth * startZ;
			barWidthl = barWidth * startZ;
			l = barWidth * (1 - startZ) / 2.0f;
			idx = x - l;
		}
		// Zero-length bars get no side faces; otherwise face 0-1-5-4 becomes the base shape and
		// face 4-5-6-7 is added with shading 0.6666667.
		if (deltaHeight != 0)
		{
			// side faces
			CompositeShape shape = new CompositeShape();
			shape.addPolygon(new PointD[] { dp[0], dp[1], dp[5], dp[4] });
			point.setBaseShape(shape);
			CompositeShape shape2 = new CompositeShape();
			shape2.addPolygon(new PointD[] { dp[4], dp[5], dp[6], dp[7] });
			point.addShadedShape(shape2, 0.6666667f);
			point.addShape(shape);
			point.addShape(shape2);
		}

		// The cap depends on direction: a positive length caps the far end (1-2-6-5, shade 0.5), a
		// negative one the base end (0-3-7-4, shade 0), and zero length draws only the base-end
		// face at 0.5.
		if (deltaHeight > 0)
		{
			CompositeShape sc = new CompositeShape();
			sc.addPolygon(new PointD[] { dp[1], dp[2], dp[6], dp[5] });
			point.addShadedShape(sc, 0.5f);
			point.addShape(sc);
		}
		else if (deltaHeight < 0)
		{
			CompositeShape sc = new CompositeShape();
			sc.addPolygon(new PointD[] { dp[0], dp[3], dp[7], dp[4] });
			point.addShadedShape(sc, 0.0f);
			point.addShape(sc);
		}
		else
		{
			CompositeShape sc = new CompositeShape();
			sc.addPolygon(new PointD[] { dp[0], dp[3], dp[7], dp[4] });
			point.addShadedShape(sc, 0.5f);
			point.addShape(sc);
		}
	}

	/**
	* Helper function for applying cylinder shapes.
	*/
	private static void applyCylinderShape(DataPoint point, ChartAxisModel layout, float x, float barWidth, float depth, float startY, float deltaHeight, float startZ, float endZ)
	{
		// centerY is the base's value-axis coordinate; centerYl is the middle of the bar band.
		float centerY = startY;
		float zeroCoordY = layout.getSeriesWall().getCenterX();
		Dictionary<Integer, PointD> barPoints = new Dictionary<Integer, PointD>();
		Dictionary<Integer, PointD> barPointsl = new Dictionary<Integer, PointD>();
		int q;
		float centerYl = x - barWidth / 2.0f;
		// points of the two end ellipses, keyed by angle in degrees
		for (int i = 0; i <= 90; i++)
		{
			// Each i from 0 to 90 fills four keys, 180 − i, 180 + i, i and 360 − i, so keys 0
			// through 360 end up present (361 entries); the containsKey checks drop the repeats at
			// i = 0 (key 180) and i = 90 (keys 90 and 270).
			double angle = i * 3.141592653589793 / 180.0;
			// The depth offset follows cos and the sideways offset sin: key 180 is at full depth
			// on the band's centre, keys 90 and 270 are at zero depth half a scaled width to
			// either side.
			float barAdvance = (float)(depth * endZ * SystemMath.cos(angle));
			float lowCenterY = (float)(centerYl - barWidth * endZ / 2.0f * SystemMath.sin(angle));
			float highCenterY = (float)(centerYl + barWidth * endZ / 2.0f * SystemMath.sin(angle));
			// Corner choice matches the box: keys around 180 use q (0 or 1), keys around 0 and 360
			// use the partner corner (3 or 2).
			if (centerY <= zeroCoordY)
			{
				q = 0;
				float barHeight = 2 * (zeroCoordY - centerY);
				if (!barPoints.containsKey(180 - i))
				{
					barPoints.addItem(180 - i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPoints.containsKey(180 + i))
				{
					barPoints.addItem(180 + i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPoints.containsKey(i))
				{
					barPoints.addItem(i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q + 3).copy());
				}
				if (!barPoints.containsKey(360 - i))
				{
					barPoints.addItem(360 - i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q + 3).copy());
				}

			}
			else
			{
				q = 1;
				float barHeight = 2 * (centerY - zeroCoordY);
				if (!barPoints.containsKey(180 - i))
				{
					barPoints.addItem(180 - i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPoints.containsKey(180 + i))
				{
					barPoints.addItem(180 + i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPoints.containsKey(i))
				{
					barPoints.addItem(i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q + 1).copy());
				}
				if (!barPoints.containsKey(360 - i))
				{
					barPoints.addItem(360 - i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q + 1).copy());
				}
			}

			// The far ellipse sits at centerY + deltaHeight, is scaled by startZ and fills
			// barPointsl.
			float endCenterY = centerY + deltaHeight;
			barAdvance = (float)(depth * startZ * SystemMath.cos(angle));
			lowCenterY = (float)(centerYl - barWidth * startZ / 2.0f * SystemMath.sin(angle));
			highCenterY = (float)(centerYl + barWidth * startZ / 2.0f * SystemMath.sin(angle));
			if (endCenterY <= zeroCoordY)
			{
				q = 0;
				float barHeight = 2 * (zeroCoordY - endCenterY);
				if (!barPointsl.containsKey(180 - i))
				{
					barPointsl.addItem(180 - i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPointsl.containsKey(180 + i))
				{
					barPointsl.addItem(180 + i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPointsl.containsKey(i))
				{
					barPointsl.addItem(i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q + 3).copy());
				}
				if (!barPointsl.containsKey(360 - i))
				{
					barPointsl.addItem(360 - i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q + 3).copy());
				}
			}
			else
			{
				q = 1;
				float barHeight = 2 * (endCenterY - zeroCoordY);
				if (!barPointsl.containsKey(180 - i))
				{
					barPointsl.addItem(180 - i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPointsl.containsKey(180 + i))
				{
					barPointsl.addItem(180 + i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q).copy());
				}
				if (!barPointsl.containsKey(i))
				{
					barPointsl.addItem(i, BarChartRenderer.computeCornerPoint(layout, lowCenterY, barHeight, barAdvance, q + 1).copy());
				}
				if (!barPointsl.containsKey(360 - i))
				{
					barPointsl.addItem(360 - i, BarChartRenderer.computeCornerPoint(layout, highCenterY, barHeight, barAdvance, q + 1).copy());
				}
			}
		}
		PointD topPoint = new PointD();
		PointD bottomPoint = new PointD();
		int topIdx = 0;
		int bottomIdx = 0;
		int topPointIndex = 0;
		int bottomPointIndex = 0;
		PointD[] dblTopPoint = new PointD[] { topPoint };
		PointD[] dblBottomPoint = new PointD[] { bottomPoint };
		int[] dblTopIdx = new int[] { topIdx };
		int[] dblBottomIdx = new int[] { bottomIdx };
		// The extreme Y points and their keys on the near ellipse mark its silhouette; the far
		// ellipse's extremes follow below.
		findExtremePoints(barPoints, dblTopPoint, dblBottomPoint, dblTopIdx, dblBottomIdx);
		topPoint = dblTopPoint[0];
		bottomPoint = dblBottomPoint[0];
		topIdx = dblTopIdx[0];
		bottomIdx = dblBottomIdx[0];
		topPointIndex = topIdx;
		bottomPointIndex = bottomIdx;

		PointD topPointl = new PointD();
		PointD bottomPointl = new PointD();
		int topIdxl = 0;
		int bottomIdxl = 0;
		int topPointIndexl = 0;
		int bottomPointIndexl = 0;
		PointD[] dblTopPointl = new PointD[] { topPointl };
		PointD[] dblBottomPointl = new PointD[] { bottomPointl };
		int[] dblTopIdxl = new int[] { topIdxl };
		int[] dblBottomIdxl = new int[] { bottomIdxl };
		findExtremePoints(barPointsl, dblTopPointl, dblBottomPointl, dblTopIdxl, dblBottomIdxl);
		topPointl = dblTopPointl[0];
		bottomPointl = dblBottomPointl[0];
		topIdxl = dblTopIdxl[0];
		bottomIdxl = dblBottomIdxl[0];
		topPointIndexl = topIdxl;
		bottomPointIndexl = bottomIdxl;

		// side surface
		if (deltaHeight != 0)
		{
			int from = 90;
			int to = 270;
			float step = 0.5f;
			float sumStep = 11.75f;
			// Strips run over keys 90 to 270 shifted back by rotationX2 degrees, so a rotation of
			// 20 starts at 70.
			int blnloop = layout.getRotationX2();
			float i = from - blnloop;
			// The body in the series colour under the shaded strips: the near rim over the strips'
			// angles, then back along the far rim.
			PointD[] body = new PointD[2 * (to - from + 1)];
			// The array holds 181 near-rim and 181 far-rim points; keys wrap modulo 360.
			for (int a = 0; a <= to - from; a++)
			{
				body[a] = barPoints.get_Item((from - blnloop + a) % 360).copy();
				body[body.length - 1 - a] = barPointsl.get_Item((from - blnloop + a) % 360).copy();
			}
			CompositeShape bodyShape = new CompositeShape();
			bodyShape.addPolygon(body);
			point.addShape(bodyShape);
			// Each pass adds one shaded strip of about 11.75 degrees until the shifted end key is
			// reached.
			while (i <= to - blnloop)
			{
				int curr_i = TypeCasts.toInt32(i % 360.0f, 13);
				PointD lowerPoint = barPoints.get_Item(curr_i).copy();
				PointD higherPoint = barPointsl.get_Item(curr_i).copy();
				// The first strip's leading edge snaps to the ellipses' bottom extremes so the
				// strips start on the silhouette.
				if (i == (from - blnloop))
				{
					bottomPoint.copyTo(lowerPoint);
					bottomPointl.copyTo(higherPoint);
				}

				float step_ = sumStep;
				// && binds tighter than ||: the step doubles at 30 past from when the rotation is
				// at most 30, at 75 always, and at 120 when the rotation exceeds 30.
				if (i - from == 30 && blnloop <= 30 || i - from == 75 || i - from == 120 && blnloop > 30)
				{
					step_ = 2 * sumStep;
				}
				// A rotation that is not a multiple of 11.75 makes the first step the remainder.
				// Example: rotation 20 gives 8.25, so the next strip starts at 78.25.
				if (i == (from - blnloop) && blnloop % sumStep != 0)
				{
					step_ = blnloop % sumStep;
				}
				int j;
				// The last strip is clamped to the end key, and below its trailing edge snaps to
				// the top extremes.
				if (i + step_ > to - blnloop)
				{
					j = (to - blnloop) % 360;
				}
				else
				{
					j = TypeCasts.toInt32((i + step_) % 360.0f, 13);
				}
				PointD higherPoint2 = barPoints.get_Item(j).copy();
				PointD lowerPoint2 = barPointsl.get_Item(j).copy();
				if (i + step_ >= to - blnloop)
				{
					topPoint.copyTo(higherPoint2);
					topPointl.copyTo(lowerPoint2);
				}

				PointD[] newpoints = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), TypeCasts.toInt32(step_, 13) + 1));
				int k = 0;
				for (int l = TypeCasts.toInt32(i, 13); l <= TypeCasts.toInt32(i, 13) + TypeCasts.toInt32(step_, 13); l++)
				{
					barPoints.get_Item(l % 360).copyTo(newpoints[k++]);
				}
				CompositeShape sc = new CompositeShape();
				// The strip outline is four straight lines: near rim at i, near rim at j, far rim
				// at j, far rim at i, and back to the start.
				sc.addLine(lowerPoint.copy(), higherPoint2.copy());
				sc.addLine(higherPoint2.copy(), lowerPoint2.copy());
				k = 0;
				PointD[] newpointsl = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), TypeCasts.toInt32(step_, 13) + 1));
				for (int l = TypeCasts.toInt32(i, 13) + TypeCasts.toInt32(step_, 13); l >= TypeCasts.toInt32(i, 13); l--)
				{
					barPointsl.get_Item(l % 360).copyTo(newpointsl[k++]);
				}
				sc.addLine(lowerPoint2.copy(), higherPoint.copy());
				sc.addLine(higherPoint.copy(), lowerPoint.copy());

				// shading of the side strip depends on its angle
				float tr = 0;
				// The shade rises toward 1 and falls after a peak, at 30 past from for rotations 0
				// to 30 and at 120 past from otherwise. Example: rotation 20, first strip 20
				// before from, gives 0.9166667 − 0.0555556 ≈ 0.861.
				if ((blnloop >= 0) && (blnloop <= 30))
				{
					if (i - from <= 30)
					{
						tr = 0.9166667f + 0.5f * ((i - from) / 180.0f);
					}
					else
					{
						tr = 1.0833334f - 0.5f * ((i - from) / 180.0f);
					}
				}
				else if (i - from <= 120)
				{
					tr = 0.6666666f + 0.5f * ((i - from) / 180.0f);
				}
				else
				{
					tr = 1.3333334f - 0.5f * ((i - from) / 180.0f);
				}
				// A shade of exactly 1 is lowered by 0.011111111.
				if (tr == 1)
				{
					tr = tr - 0.011111111f;
				}
				point.addShadedShape(sc, tr);
				i += step_;

			}

		}
		// Both ellipses go into arrays sized by their dictionaries (361 entries each) and become
		// closed curves: c for the near ellipse, cnew for the far one.
		PointD[] pointsIntArray = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), barPoints.size()));
		PointD[] pointsIntArraynew = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), barPointsl.size()));
		for (int l = 0; l <= 360; l++)
		{
			barPoints.get_Item(l).copyTo(pointsIntArray[l]);
			barPointsl.get_Item(l).copyTo(pointsIntArraynew[l]);
		}
		CompositeShape c = new CompositeShape();
		c.addClosedCurve(pointsIntArray);
		CompositeShape cnew = new CompositeShape();
		cnew.addClosedCurve(pointsIntArraynew);
		// At a Y rotation of 0 the caps are seen edge-on, so only their edges are drawn. Otherwise the cap facing the bar's
		// direction is filled and a gradient is added using the near ellipse's extreme keys.
		if (layout.getRotationY2() != 0)
		{
			// A positive length fills the far cap at 0.7, a negative one the near cap at 0, and
			// zero length the near cap at 0.7.
			if (deltaHeight > 0)
			{
				point.addShadedShape(cnew, 0.7f);
				point.addShape(cnew);
				BarChartRenderer.drawArcSegment(point, topPointIndex, bottomPointIndex, barPoints);
			}
			else if (deltaHeight < 0)
			{
				point.addShadedShape(c, 0);
				point.addShape(c);
				BarChartRenderer.drawArcSegment(point, topPointIndex, bottomPointIndex, barPointsl);
			}
			else
			{
				point.addShadedShape(c, 0.7f);
				point.addShape(c);
			}
		}
		else
		{
			// With no Y rotation each ellipse is drawn as a line between its bottom and top
			// extremes.
			point.addLine(new PointD(bottomPoint.getX(), bottomPoint.getY()), new PointD(topPoint.getX(), topPoint.getY()));
			point.addLine(new PointD(bottomPointl.getX(), bottomPointl.getY()), new PointD(topPointl.getX(), topPointl.getY()));
		}

		// Silhouette lines join the two ellipses at their extremes; zero-length bars skip them.
		if (deltaHeight != 0)
		{
			point.addLine(new PointD(bottomPoint.getX(), bottomPoint.getY()), new PointD(bottomPointl.getX(), bottomPointl.getY()));
			point.addLine(new PointD(topPoint.getX(), topPoint.getY()), new PointD(topPointl.getX(), topPointl.getY()));
		}
	}

	/**
	* Finds the points with the largest and the smallest Y and their keys.
	*/
	private static void findExtremePoints(Dictionary<Integer, PointD> barPoints, PointD[] topPoint, PointD[] bottomPoint, int[] topIdx, int[] bottomIdx)
	{
		// The outputs start as PointD.Empty and key 0, which is also what an empty dictionary
		// returns.
		PointD.Empty.copyTo(topPoint[0]);
		PointD.Empty.copyTo(bottomPoint[0]);
		topIdx[0] = 0;
		bottomIdx[0] = 0;
		Iterator iterator = barPoints.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<Integer, PointD> p2d = (KeyValuePair<Integer, PointD>) iterator.next();
				// Strict comparisons keep the first entry met among equal Y values; an output
				// still equal to PointD.Empty is always replaced.
				if (PointD.areEqual(topPoint[0], PointD.Empty) || p2d.getValue().getY() > topPoint[0].getY())
				{
					p2d.getValue().copyTo(topPoint[0]);
					topIdx[0] = p2d.getKey();
				}
				if (PointD.areEqual(bottomPoint[0], PointD.Empty) || p2d.getValue().getY() < bottomPoint[0].getY())
				{
					p2d.getValue().copyTo(bottomPoint[0]);
					bottomIdx[0] = p2d.getKey();
				}
			}
		}
		finally
		{
			// The iterator is disposed when it implements IDisposable, even if the loop throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Holds one stacked segment between its computation and its sorted drawing.
	 */
	private static class LabelSlot
	{
		private DataPoint point;
		/**
		 * Category-axis coordinate of the bar band, the x of the layout.
		 */
		private float start;
		/**
		 * Value-axis coordinate where the segment begins; insertSegmentSorted adds size to it to
		 * get the far end.
		 */
		private float extent;
		/**
		 * Signed length along the value axis, negated on a reversed axis.
		 */
		private float size;
		/**
		 * Stack end in raw units, passed to applyBarShape as its stack value.
		 */
		private double value;

		public LabelSlot(DataPoint point, float start, float extent, float size, double value)
		{
			this.point = point;
			this.start = start;
			this.extent = extent;
			this.size = size;
			this.value = value;
		}

		public final DataPoint getPoint()
		{
			return point;
		}

		public final float getStart()
		{
			return start;
		}

		public final float getExtent()
		{
			return extent;
		}

		public final float getSize()
		{
			return size;
		}

		public final double getValue()
		{
			return value;
		}
	}
}
