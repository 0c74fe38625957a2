package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DateTime;

/**
 * Scale helpers of the value and date axes: the automatic ("nice") unit and bound of a value
 * range, category values as date serial numbers, and the sign of the stacked values.
 */
final class AxisScaleCalculator
{
	private AxisScaleCalculator()
	{
	}

	/**
	 * Nice unit and bound for value (a range, or an end of the range). The unit is 1, 2 or 5 times
	 * a power of ten so that value spans at most about ten units: 10 gives 2, 37 gives 5, 0.8 gives
	 * 0.1. The bound is value rounded away from zero to a whole number of units (37 gives 40). Both
	 * carry the sign of value. A manual major unit of the axis is taken as the unit, else a unit
	 * passed in (the axis layouts pass their current unit when they retry with a larger one).
	 */
	static void computeNiceScale(double value, double[] unit, double[] bound, AxisRenderer axis)
	{
		double magnitude = Math.abs(value);
		double sign = value < 0 ? -1.0 : 1.0;
		double step;
		if (axis != null && !axis.getAxis().isAutomaticMajorUnit() && axis.getAxis().getMajorUnit() > 0)
		{
			step = axis.getAxis().getMajorUnit();
		}
		else if (unit[0] != 0)
		{
			step = Math.abs(unit[0]);
		}
		else if (magnitude == 0 || Double.isNaN(magnitude) || Double.isInfinite(magnitude))
		{
			step = 1.0;
		}
		else
		{
			double power = Math.pow(10.0, Math.floor(Math.log10(magnitude)));
			double normalized = magnitude / power;
			if (normalized <= 2.0)
			{
				step = 0.2 * power;
			}
			else if (normalized <= 5.0)
			{
				step = 0.5 * power;
			}
			else
			{
				step = power;
			}
		}
		int digits = ChartMath.significantDigits(step);
		double count = Math.ceil(Math.round(magnitude / step * 1e9) / 1e9);
		unit[0] = sign * step;
		bound[0] = sign * com.aspose.slides.ms.System.SystemMath.round(count * step, digits);
	}

	/**
	 * Date serial number of a category value: whole days of a number or of a date, the number a
	 * text holds, or -1 for any other value.
	 */
	static int toCategoryIndex(Object value, boolean fullDays)
	{
		if (value instanceof DateTime)
		{
			return AxisLabelLayout.toSerialNumber((DateTime) value, fullDays);
		}
		double number;
		if (value instanceof Number)
		{
			number = ((Number) value).doubleValue();
		}
		else if (value instanceof String)
		{
			try
			{
				number = Double.parseDouble(((String) value).trim());
			}
			catch (NumberFormatException e)
			{
				return -1;
			}
		}
		else
		{
			return -1;
		}
		if (Double.isNaN(number) || Double.isInfinite(number) || number < 0 || number > Integer.MAX_VALUE)
		{
			return -1;
		}
		return (int) Math.floor(number);
	}

	/**
	 * Date serial numbers of the categories, in their order; values that are no date are left out.
	 */
	static List<Integer> toIntegerList(List<CategoryTreeNode> categories, boolean fullDays)
	{
		List<Integer> result = new List<Integer>();
		if (categories == null)
		{
			return result;
		}
		for (int i = 0; i < categories.size(); i++)
		{
			int serial = toCategoryIndex(categories.get_Item(i).getValue(), fullDays);
			if (serial != -1)
			{
				result.addItem(serial);
			}
		}
		return result;
	}

	/**
	 * Sign of the plotted values of the series: 1 when none is negative, 2 when none is positive
	 * (and some is negative), 0 when they are mixed.
	 */
	static int getValueSignPattern(List series)
	{
		boolean positive = false;
		boolean negative = false;
		for (int i = 0; i < series.size(); i++)
		{
			List<DataPoint> points = ((ChartSeriesWrapper) series.get_Item(i)).getPoints();
			for (int j = 0; j < points.size(); j++)
			{
				DataPoint point = points.get_Item(j);
				if (point == null || point.isEmptyPoint())
				{
					continue;
				}
				double value = point.getValue();
				if (value > 0)
				{
					positive = true;
				}
				else if (value < 0)
				{
					negative = true;
				}
			}
		}
		if (positive && negative)
		{
			return 0;
		}
		return negative ? 2 : 1;
	}
}
