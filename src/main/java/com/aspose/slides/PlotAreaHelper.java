package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Plot area steps of the 3-D chart layout (AxisGeometry.arrangeLabels and performLayout): the
 * room of the chart title, a manual plot area layout, the value range and the labels of the value
 * and category axes, and where the base line of the bars falls. Rectangles are changed in place
 * through one-element arrays.
 */
final class PlotAreaHelper
{
	/** Space kept between the chart title and the plot. */
	private static final int TITLE_GAP = 2;

	private PlotAreaHelper()
	{
	}

	/**
	 * Measures the chart title, centres it at the top of bounds[0] and takes its height (plus a
	 * gap) from the top. A title placed by hand (X and Y set) is sized only and takes no room.
	 * As in the 2-D layout, the title may use 80 percent of the width and 46 percent of the
	 * height.
	 */
	static void reserveTitleSpace(ChartAxisModel layout, IntRectangle[] bounds)
	{
		ChartTitleLayout title = layout.getTitleRenderer();
		if (!layout.getChart().hasTitle() || title == null || ChartMath.isEmptyRect(bounds[0].copy()))
		{
			return;
		}
		Size size = title.measure(new Size((int) (bounds[0].getWidth() * 0.8F), (int) (bounds[0].getHeight() * 0.46F)));
		title.frame.bounds.setSize(size.copy());
		title.frame.bounds.setX(bounds[0].getX() + (bounds[0].getWidth() - size.getWidth()) / 2);
		title.frame.bounds.setY(bounds[0].getY());
		ChartTitle chartTitle = (ChartTitle) layout.getChart().getChartTitle();
		if (!FloatHelper.isNaN(chartTitle.getX()) && !FloatHelper.isNaN(chartTitle.getY()))
		{
			return;
		}
		int taken = Math.min(bounds[0].getHeight(), size.getHeight() + TITLE_GAP);
		bounds[0].setY(bounds[0].getY() + taken);
		bounds[0].setHeight(bounds[0].getHeight() - taken);
	}

	/**
	 * Sets bounds[0] from the plot area's manual layout, given as fractions of the chart: the
	 * position when X and Y are set, the size when width and height are set.
	 */
	static void applyManualLayout(ChartAxisModel layout, IntRectangle[] bounds)
	{
		ChartLayoutTarget target = ((ChartPlotArea) layout.getChart().getPlotArea()).getLayoutTarget();
		if (!FloatHelper.isNaN(target.getX()) && !FloatHelper.isNaN(target.getY()))
		{
			bounds[0].setX(ChartMath.roundHalfUp(layout.getChartX() + target.getX() * layout.getChartWidth()));
			bounds[0].setY(ChartMath.roundHalfUp(layout.getChartY() + target.getY() * layout.getChartHeight()));
		}
		if (!FloatHelper.isNaN(target.getWidth()) && !FloatHelper.isNaN(target.getHeight()))
		{
			bounds[0].setWidth(ChartMath.roundHalfUp(target.getWidth() * layout.getChartWidth()));
			bounds[0].setHeight(ChartMath.roundHalfUp(target.getHeight() * layout.getChartHeight()));
		}
	}

	/**
	 * The lowest and highest value the value axis must show: the point values, or for stacked
	 * types the sums of the negative and of the positive values of each category, or for 100%
	 * stacked types 0 to 100 (-100 to 100 with negative values), the percent scale the 3-D
	 * percent layout and axis labels use. Hidden, empty and NaN points are skipped; with no value
	 * at all the range is 0 to 0.
	 */
	static void computeValueRange(List<ChartSeriesWrapper> series, double[] start, double[] end, AxisRenderer valueAxis)
	{
		start[0] = 0.0;
		end[0] = 0.0;
		if (series.size() == 0)
		{
			return;
		}
		int type = series.get_Item(0).getSeries().getType();
		boolean stacked = ChartTypeCharacterizer.isStacked(type);
		boolean percent = ChartTypeCharacterizer.isPercentStacked(type);
		boolean found = false;
		double min = 0.0;
		double max = 0.0;
		int categoryCount = ChartAxisModel.getMaxCategoryCount(series);
		for (int i = 0; i < categoryCount; i++)
		{
			double negative = 0.0;
			double positive = 0.0;
			for (int s = 0; s < series.size(); s++)
			{
				List<DataPoint> points = series.get_Item(s).getPoints();
				if (i >= points.size())
				{
					continue;
				}
				DataPoint point = points.get_Item(i);
				if (point == null || point.isEmptyPoint() || point.isHidden() || DoubleHelper.isNaN(point.getValue()))
				{
					continue;
				}
				double value = point.getValue();
				if (stacked || percent)
				{
					if (value < 0)
					{
						negative += value;
					}
					else
					{
						positive += value;
					}
					continue;
				}
				min = found ? Math.min(min, value) : value;
				max = found ? Math.max(max, value) : value;
				found = true;
			}
			if (stacked)
			{
				min = found ? Math.min(min, negative) : negative;
				max = found ? Math.max(max, positive) : positive;
				found = true;
			}
			else if (percent)
			{
				if (negative < 0)
				{
					min = -100.0;
				}
				if (positive > 0)
				{
					max = 100.0;
				}
				found = true;
			}
		}
		start[0] = min;
		end[0] = max;
	}

	/**
	 * Sets the scale of the value axis for the range from rangeStart to rangeEnd and fills labels
	 * with one value per major unit from the minimum to the maximum. Automatic bounds take zero in
	 * (on a linear axis) and are rounded out to whole major units; the automatic major unit is 1,
	 * 2 or 5 times a power of ten (one decade on a logarithmic axis) and the automatic minor unit
	 * a fifth of it. Bounds and units set on the axis are kept. On a logarithmic axis the labels
	 * are log values, as the point values are, and the stored bounds are plain values.
	 */
	static void buildValueLabels(double rangeEnd, double rangeStart, List<Object> labels, int chartType, IntRectangle bounds,
		boolean chartTypeBar, ChartSeriesWrapper series, AxisRenderer valueAxis)
	{
		Axis axis = valueAxis.getAxis();
		boolean log = axis != null && axis.isLogarithmic();
		double min = Math.min(rangeStart, rangeEnd);
		double max = Math.max(rangeStart, rangeEnd);
		if (!log)
		{
			min = Math.min(min, 0.0);
			max = Math.max(max, 0.0);
		}
		if (ChartTypeCharacterizer.isPercentStacked(chartType) && max <= 0.0 && min >= 0.0)
		{
			max = 100.0;
		}
		if (max == min)
		{
			max = min + 1.0;
		}
		double unit;
		if (valueAxis.getMajorUnitLogScale() || valueAxis.getMajorUnit() <= 0)
		{
			if (log)
			{
				unit = 1.0;
			}
			else
			{
				double[] step = { 0.0 };
				double[] bound = { 0.0 };
				AxisScaleCalculator.computeNiceScale(max - min, step, bound, null);
				unit = Math.abs(step[0]);
			}
		}
		else
		{
			unit = log ? valueAxis.toLogScale(valueAxis.getMajorUnit()) : valueAxis.getMajorUnit();
		}
		if (!(unit > 0))
		{
			unit = 1.0;
		}
		int digits = ChartMath.significantDigits(unit);
		if (axis == null || axis.isAutomaticMinValue())
		{
			min = SystemMath.round(Math.floor(Math.round(min / unit * 1e9) / 1e9) * unit, digits);
		}
		else
		{
			min = log ? valueAxis.toLogScale(axis.getMinValue()) : axis.getMinValue();
		}
		if (axis == null || axis.isAutomaticMaxValue())
		{
			max = SystemMath.round(Math.ceil(Math.round(max / unit * 1e9) / 1e9) * unit, digits);
		}
		else
		{
			max = log ? valueAxis.toLogScale(axis.getMaxValue()) : axis.getMaxValue();
		}
		if (max <= min)
		{
			max = min + unit;
		}
		// keep the number of labels bounded
		while ((max - min) / unit > 1000.0)
		{
			unit *= 2.0;
		}
		valueAxis.setMinValue(log ? valueAxis.fromLogScale(min) : min);
		valueAxis.setMaxValue(log ? valueAxis.fromLogScale(max) : max);
		valueAxis.setMajorUnit(log ? valueAxis.fromLogScale(unit) : unit);
		if (valueAxis.getMinorUnitAuto() || valueAxis.getMinorUnit() <= 0)
		{
			valueAxis.setMinorUnit(log ? valueAxis.fromLogScale(unit) : unit / 5.0);
		}
		int count = (int) Math.floor(Math.round((max - min) / unit * 1e9) / 1e9);
		for (int i = 0; i <= count; i++)
		{
			labels.addItem(Double.valueOf(SystemMath.round(min + i * unit, digits)));
		}
	}

	/**
	 * Fills labels with the values of the categories, one per category slot (the 1-based slot
	 * number where a series has more points than categories). On a date axis the axis bounds
	 * become the first and last date.
	 */
	static void buildCategoryLabels(List<Object> labels, IntRectangle bounds, int chartType, List<ChartSeriesWrapper> series,
		boolean chartTypeBar, AxisRenderer categoryAxis)
	{
		List<CategoryTreeNode> categories = categoryAxis.getAxisIndex() == 0 || categoryAxis.getAxisIndex() == 2
			? categoryAxis.getChartContext().getCategories() : categoryAxis.getChartContext().getSecondaryCategories();
		int count = Math.max(ChartAxisModel.getMaxCategoryCount(series), categories.size());
		double first = Double.NaN;
		double last = Double.NaN;
		for (int i = 0; i < count; i++)
		{
			Object value = i < categories.size() && categories.get_Item(i).getValue() != null
				? categories.get_Item(i).getValue() : Double.valueOf(i + 1);
			labels.addItem(value);
			if (value instanceof Number)
			{
				double number = ((Number) value).doubleValue();
				first = DoubleHelper.isNaN(first) ? number : Math.min(first, number);
				last = DoubleHelper.isNaN(last) ? number : Math.max(last, number);
			}
		}
		if (categoryAxis.getAxis() != null && categoryAxis.getAxis().getCategoryAxisType() == 1 && !DoubleHelper.isNaN(first))
		{
			if (categoryAxis.getAxis().isAutomaticMinValue())
			{
				categoryAxis.setMinValue(first);
			}
			if (categoryAxis.getAxis().isAutomaticMaxValue())
			{
				categoryAxis.setMaxValue(last);
			}
		}
	}

	/**
	 * The coordinate of the base value of the value axis within the span from start over length
	 * pixels: measured from start to the right for bars, from the far end upward for the other
	 * types, and mirrored when the axis is reversed.
	 */
	static float computeCellSize(int start, int length, boolean chartTypeBar, AxisRenderer valueAxis)
	{
		double min = valueAxis.getAxis() != null ? valueAxis.getScaledMinValue() : valueAxis.getMinValue();
		double max = valueAxis.getAxis() != null ? valueAxis.getScaledMaxValue() : valueAxis.getMaxValue();
		double base = valueAxis.getAxis() != null ? valueAxis.getBaseValue() : Math.max(min, Math.min(max, 0.0));
		double share = max == min ? 0.0 : (base - min) / (max - min);
		if (valueAxis.getAxis() != null && valueAxis.getAxis().isPlotOrderReversed())
		{
			share = 1.0 - share;
		}
		return chartTypeBar ? (float) (start + share * length) : (float) (start + length - share * length);
	}

	/**
	 * The room the value labels need along the value axis: the sum of their widths for bars, of
	 * their heights otherwise, measured in the axis font. 0 without a value axis.
	 */
	static float measureLabelExtent(boolean chartTypeBar, ChartSeriesWrapper series, IntRectangle bounds, AxisRenderer valueAxis)
	{
		if (valueAxis.getAxis() == null)
		{
			return 0;
		}
		float extent = 0;
		for (int i = 0; i < valueAxis.extraItems.size(); i++)
		{
			Object value = valueAxis.extraItems.get_Item(i);
			if (valueAxis.getAxis().isLogarithmic() && value instanceof Double)
			{
				value = Double.valueOf(valueAxis.fromLogScale((Double) value));
			}
			Size size = TextShapeHelper.measureTextSize(AxisLabelLayout.formatAxisLabel(value, valueAxis), valueAxis.createShape());
			extent += chartTypeBar ? size.getWidth() : size.getHeight();
		}
		return extent;
	}
}
