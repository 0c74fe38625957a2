/*
 * Static helpers for chart layout. They round doubles to int, take logarithms of point coordinates
 * on logarithmic axes, and count decimal places so sums and differences can be rounded back to
 * clean values. They also clamp stacked values to axis limits, test and copy rectangles, and
 * convert between DateTime and serial day numbers in the 1900 and 1904 date systems. The class
 * keeps no instance state, so every instance copies as empty and compares equal to any other.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.TimeSpan;

class ChartMath extends ValueBase
{
	static int maxDigits = 80;
	static int minDigits = 10;
	static int precisionDigits = 4;
	static int decimalPlaces = 5;
	static float tolerance = (float)0.2;

	public ChartMath() {}
	
	/**
	 * Rounds up before the int conversion: 2.1 gives 3 and -2.1 gives -2.
	 */
	static int ceilingToInt(double value)
	{
		return TypeCasts.castToInt(SystemMath.ceiling(value), 14);
	}
	
	/**
	 * Rounds down before the int conversion: 2.9 gives 2 and -2.1 gives -3.
	 */
	static int floorToInt(double value)
	{
		return TypeCasts.castToInt(SystemMath.floor(value), 14);
	}
	
	/**
	 * Rounds to the nearest whole number, halves to the even one: 2.5 gives 2, 3.5 gives 4.
	 */
	static int roundHalfEven(double value)
	{
		return (int) Math.rint(value);
	}

	/**
	 * Adds one half before the same int conversion used above, so 2.5 reaches the conversion as
	 * 3.0 and 2.4 as 2.9.
	 */
	static int roundHalfUp(double value)
	{
		return TypeCasts.castToInt(value + 0.5, 14);
	}
	
	/**
	 * Rewrites point coordinates in place as logarithms in the axis base, so with base 10 a y of
	 * 1000 becomes 3. Nothing changes when there is no series or the series type is axisless or a
	 * ChartEx type. X values are converted only if the series type plots by x value. Null points
	 * are skipped, and a coordinate of zero or below has no logarithm, so its point is marked
	 * invalid and left as it was.
	 */
	static void applyLogScale(List<ChartSeriesWrapper> wrappers, ChartSeriesWrapper hiChartTypeSeries, AxisRenderer horizAxis, AxisRenderer vertAxis)
	{
		if (hiChartTypeSeries == null || ChartTypeCharacterizer.isAxisless(hiChartTypeSeries.getSeries().getType()) || ChartTypeCharacterizer.isChartExType(hiChartTypeSeries.getSeries().getType()))
			return;
		if (horizAxis.getAxis() != null && horizAxis.getAxis().isLogarithmic() && ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(hiChartTypeSeries.getSeries().getType()))
		{
			for (int i = 0; i < wrappers.size(); i++)
			{
				for (int j = 0; j < wrappers.get_Item(i).getPoints().size(); j++)
				{
					DataPoint hidp = wrappers.get_Item(i).getPoints().get_Item(j);
					if (hidp != null)
					{
						if (hidp.getXValue() > 0.0)
							hidp.setXValue(SystemMath.log(hidp.getXValue(), horizAxis.getAxis().getLogBase()));
						else
							hidp.setInvalid(true);
					}
				}
			}
		}
		if (vertAxis.getAxis() != null && vertAxis.getAxis().isLogarithmic())
		{
			for (int i = 0; i < wrappers.size(); i++)
			{
				for (int j = 0; j < wrappers.get_Item(i).getPoints().size(); j++)
				{
					DataPoint hidp = wrappers.get_Item(i).getPoints().get_Item(j);
					if (hidp != null)
					{
						if (hidp.getYValue() > 0.0)
							hidp.setYValue(SystemMath.log(hidp.getYValue(), vertAxis.getAxis().getLogBase()));
						else
							hidp.setInvalid(true);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the count of digits after the decimal separator plus one, capped at 15. For example
	 * "123.45" gives 3 and "42" gives 1. The separator is the invariant culture's, and exponent
	 * notation is first written out as plain digits.
	 */
	static int significantDigits(double a)
	{
		char decSep = ByteBoxing.toChar(NumberFormatInfo.getInvariantInfo().getCurrencyDecimalSeparator());
		int len = 1;
		String s = "";
		String n_str = DoubleHelper.format(a);
		int epos = StringHelper.indexOf(n_str,"E");
		int epos2 = StringHelper.indexOf(n_str,"e");
		// expand exponent notation into plain digits before counting decimals
		if (epos > 0 || epos2 > 0)
		{
			String[] n14 = null;
			if (epos > 0)
			{
				n14 = StringHelper.split(n_str,'E');
			}
			else
			{
				n14 = StringHelper.split(n_str,'e');
			}
			// Drops a leading minus so it does not shift the separator position.
			if (n14[0].charAt(0) == '-')
			{
				n14[0] = StringHelper.substring(n14[0],1);
			}
			int point = StringHelper.indexOf(n14[0],decSep);
			// Only the size of the exponent is kept here; its sign is read again from the first
			// character of the exponent text.
			int power = SystemMath.absInt(ByteBoxing.toInt32(n14[1]));
			if (point > 0)
			{
				s = StringHelper.concat(StringHelper.substring(n14[0],0,point), StringHelper.substring(n14[0],point + 1));
				if (n14[1].charAt(0) == '-')
				{
					// For "1.5E-05", point is 1 and power is 5, so shift is 5. Five zeros are
					// prepended to "15" and the separator goes after the first digit, giving
					// "0.000015" and a result of 7.
					int shift = power - (point - 1);
					if (shift > 0)
					{
						for (; shift > 0; shift--)
						{
							s = StringHelper.concat("0", s);
						}
						s = StringHelper.concatObjects(CharClass.charToString(s.charAt(0)), decSep, StringHelper.substring(s, 1));
					}
					else
					{
						// A negative shift means the separator only moves left inside the existing
						// digits.
						if (shift < 0)
						{
							s = StringHelper.concatObjects(StringHelper.substring(s,0,point + shift), decSep, StringHelper.substring(s,point + shift));
						}
					}
				}
				else
				{
					// With a positive exponent only zeros are appended and no separator remains,
					// so the count stays at 1.
					while (power > 0)
					{
						s = StringHelper.concat(s, "0");
						power--;
					}
				}
			}
			else
			{
				// A mantissa without a separator, such as "1E-05", gets power minus its extra
				// digits in leading zeros, giving "0.00001" and a result of 6.
				s = n14[0];
				if (n14[1].charAt(0) == '-')
				{
					point = power - (s.length() - 1);
					if (point > 0)
					{
						for (; point > 0; point--)
						{
							s = StringHelper.concat("0", s);
						}
						s = StringHelper.concatObjects(CharClass.charToString(s.charAt(0)), decSep, StringHelper.substring(s, 1));
					}
					else
					{
						if (point < 0)
						{
							s = StringHelper.concatObjects(StringHelper.substring(s,0,s.length() + point), decSep, StringHelper.substring(s, s.length() + point));
						}
					}
				}
				else
				{
					while (power > 0)
					{
						s = StringHelper.concat(s, "0");
						power--;
					}
				}
			}
		}
		else
		{
			s = n_str;
		}
		int dc = StringHelper.indexOf(s,decSep,0);
		if (dc > 0)
		{
			for (int i = dc + 1; i < s.length(); i++)
			{
				len++;
			}
		}
		return len > 15 ? 15 : len;
	}
	
	/**
	 * Rounds the difference to the larger count of the two inputs, which removes binary noise. For
	 * 0.3 and 0.1 each count is 2, so 0.19999999999999998 rounds to 0.2.
	 */
	static double subtractPrecise(double a, double b)
	{
		int d1 = significantDigits(a);
		int d2 = significantDigits(b);
		int d = (d1 > d2) ? d1 : d2;
		return SystemMath.round(a - b, d);

	}
	
	/**
	 * Same rounding as subtractPrecise, with the digit count held within 0 to 15.
	 */
	static double addPrecise(double a, double b)
	{
		int d1 = significantDigits(a);
		int d2 = significantDigits(b);
		int d = (d1 > d2) ? d1 : d2;
		if (d > 15)
			d = 15;
		if (d < 0)
			d = 0;
		return SystemMath.round(a + b, d);
	}
	
	/**
	 * Uses one-element arrays as in/out values. r becomes the running total of same-signed y
	 * values at category i over the first seriesCount series, and v is cut so the total stays
	 * within maxVal, or minVal for negatives. With maxVal 10, values 4 and 3 and v 5, the code
	 * returns true with r 10 and v 3. Values 4 and 8 overflow, so it returns false with r 10 and v
	 * 0. A v of zero takes the positive branch, and each of those series must have a point slot at
	 * i.
	 */
	static boolean distributeAdjustment(double[] v, double[] r, List<ChartSeriesWrapper> wrappers, int seriesCount, int i, double maxVal, double minVal)
	{
		r[0] = 0.0;
		if (v[0] >= 0.0)
		{
			// A positive value with a limit at or below zero, or a zero with a negative limit, has
			// no room, so v is zeroed.
			if (v[0] > 0.0 && maxVal <= 0.0 || v[0] == 0.0 && maxVal < 0.0)
			{
				v[0] = 0.0;
				r[0] = 0.0;
				return false;
			}
			for (int j = 0; j < seriesCount; j++)
			{
				DataPoint nwdp = wrappers.get_Item(j).getPoints().get_Item(i);
				if (nwdp != null)
				{
					double hnwdp = nwdp.getYValue();
					if (hnwdp >= 0.0)
					{
						if (r[0] + hnwdp <= maxVal)
						{
							r[0] += hnwdp;
						}
						else
						{
							r[0] = maxVal;
							v[0] = 0.0;
							return false;
						}
					}
				}
			}
			if (v[0] + r[0] <= maxVal)
			{
				r[0] += v[0];
			}
			else
			{
				v[0] = maxVal - r[0];
				r[0] = maxVal;
			}
		}
		else
		{
			if (v[0] < 0.0 && minVal >= 0.0 || v[0] == 0.0 && minVal > 0.0)
			{
				v[0] = 0.0;
				r[0] = 0.0;
				return false;
			}
			for (int j = 0; j < seriesCount; j++)
			{
				DataPoint nwdp = wrappers.get_Item(j).getPoints().get_Item(i);
				if (nwdp != null)
				{
					double hnwdp = nwdp.getYValue();
					if (hnwdp < 0.0)
					{
						if (r[0] + hnwdp >= minVal)
						{
							r[0] += hnwdp;
						}
						else
						{
							r[0] = minVal;
							v[0] = 0.0;
							return false;
						}
					}
				}
			}
			if (v[0] + r[0] >= minVal)
			{
				r[0] += v[0];
			}
			else
			{
				v[0] = minVal - r[0];
				r[0] = minVal;
			}
		}
		return true;
	}
	
	/**
	 * Adds absolute y values at category i over all series, so 3 and -2 give 5. Null points count
	 * as nothing.
	 */
	static double sumValuesAt(List<ChartSeriesWrapper> wrappers, int i)
	{
		double hiGap_i = 0.0;
		for (int j = 0; j < wrappers.size(); j++)
		{
			DataPoint nwdp = wrappers.get_Item(j).getPoints().get_Item(i);
			if (nwdp != null)
			{
				hiGap_i += SystemMath.abs(nwdp.getYValue());
			}
		}
		return hiGap_i;
	}
	
	/**
	 * Reads the axis minimum and maximum as percentages of the category total. An axis max of 100
	 * with a total of 5 gives maxVal 5.
	 */
	static boolean distributeWithLimits(double[] v, double[] r, List<ChartSeriesWrapper> wrappers, int seriesCount, int i, double hiGap_i, AxisRenderer vertAxis)
	{
		double maxVal = vertAxis.getMaxValue() * hiGap_i / 100.0;
		double minVal = vertAxis.getMinValue() * hiGap_i / 100.0;
		return distributeAdjustment(v, r, wrappers, seriesCount, i, maxVal, minVal);
	}
	
	/**
	 * A width or height of zero or below counts as empty.
	 */
	static boolean isEmptyRect(IntRectangle r)
	{
		if (r.getWidth() > 0 && r.getHeight() > 0)
			return false;
		return true;
	}
	
	static IntRectangle copyRect(IntRectangle r_alt)
	{
		return new IntRectangle(r_alt.getX(), r_alt.getY(), r_alt.getWidth(), r_alt.getHeight());
	}
	
	/**
	 * Serials above this bound return DateTime.maxValue instead of being converted. The 1904
	 * offset of 1462 days maps serial 0 to 1904-01-01, and serials below 60 get one day more, so
	 * serial 1 becomes OA date 2, which is 1900-01-01.
	 */
	static DateTime toDateTime(double oaDate, boolean date1904)
	{
		if (oaDate > 2958465.99)
		{
			return DateTime.maxValue;
		}
		if (date1904)
			oaDate += 1462.0;
		if (oaDate < 60.0)
			oaDate++;
		return DateTime.fromOADate(oaDate);
	}
	
	/**
	 * Returns -1.0 for dates outside the range of either system. In the 1904 system the result is
	 * simply the days since 1904-01-01.
	 */
	static double toOADate(DateTime given, boolean date1904)
	{
		if (date1904)
		{
			TimeSpan ts1904 = DateTime.subtract(given, new DateTime(1904, 1, 1)).copy();
			if (ts1904.getTotalDays() < 0)
			{
				return -1.0;
			}
			else
			{
				return ts1904.getTotalDays();
			}
			
		}
		
		double serial = 0.0;
		DateTime origin = new DateTime();
		new DateTime();
		TimeSpan ts = DateTime.subtract(given, new DateTime(1900, 3, 1)).copy();
		// dates after 1900-02-28 count from 1899-12-30 because of the 1900 leap day
		if (ts.getTotalDays() > 0.0)
		{
			origin = new DateTime(1899, 12, 30);
		}
		else
		{
			origin = new DateTime(1899, 12, 31);
		}
		// The TimeSpan is reused: first to check the date is not past the end of 9999, then for
		// days from the chosen origin.
		DateTime.subtract(new DateTime(9999, 12, 31, 23, 59, 59, 999), given).copyTo(ts);
		if (ts.getTotalDays() < 0.0)
		{
			return -1.0;
		}
		DateTime.subtract(given, origin).copyTo(ts);
		if (ts.getTotalDays() < 0.0)
		{
			return -1.0;
		}
		serial = ts.getTotalDays();
		// 1900-03-01 at midnight is not after the cutoff, so it counts 60 days from 1899-12-31;
		// this adds the missing day to give 61.
		if (given.getYear() == 1900 && given.getMonth() == 3 && given.getDay() == 1)
			serial += 1.0;
		return serial;
	}

    /**
     * Copies nothing, because the class has no instance fields.
     */
    public void copyFieldsTo(ChartMath target) {}

    public ChartMath copy() {
        ChartMath result = new ChartMath();
        copyFieldsTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * With no fields to compare, any two instances are equal.
     */
    private boolean isEqualTo(ChartMath other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ChartMath)) {
            return false;
        }
        return isEqualTo((ChartMath)obj);
    }
    
    @Override
    public Object Clone()
    {
        
        return copy();
    }
    @Override
    public void CloneTo(Object target)
    {
        copyFieldsTo((ChartMath) target);
    }
    
}
