package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.TimeSpan;

class DateConverter
{
	/**
	 * Returns null, not 0, when the text does not parse.
	 */
	public static Double tryParseDouble(String nodeValue)
	{
		double value = 0;
		double[] tempVar_value = {0.0};
		boolean result = DoubleHelper.tryParse(nodeValue, 511, CultureInfo.getInvariantCulture(),
				tempVar_value);
		value = tempVar_value[0];
		return result ? new Double(value) : (Double) null;
	}


	public static Integer tryParseBit(String nodeValue)
	{
		int value = 0;
		int[] tempOut_value = {0};
		boolean result = Int32Helper.tryParseStyle(nodeValue, 7, CultureInfo.getInvariantCulture(),
				tempOut_value);
		value = tempOut_value[0];

			// Anything other than 0 or 1, including unparsable text, yields null.
			return result && (value == 0 || value == 1) ? new Integer(value) : (Integer) null;
	}


	/**
	 * A string that parses as a TimeSpan is taken as a duration in days and never reaches the date
	 * parser. The result is null if neither parse succeeds, or if the date is before the base
	 * date.
	 */
	public static Double parseDateTime(String nodeValue, int baseDate1904)
	{
		// Let's try to parse it as TimeSpan first:
		TimeSpan span = new TimeSpan();
		TimeSpan[] tempOut_span = {span};
		boolean result = TimeSpan.tryParse(nodeValue, tempOut_span);
		tempOut_span[0].copyTo(span);
		// If successful: return as double:
		if (result)
		{
			return new Double(span.getTotalDays());
		}
		// It wasn't a TimeSpan. Let's assume it's a DateTime:
		com.aspose.slides.ms.System.DateTime dateTime = new DateTime();
		DateTime[] tempOut_dateTime = {dateTime};
		result = DateTime.tryParseDateTime(nodeValue, CultureInfo.getInvariantCulture(), 128, tempOut_dateTime);
		tempOut_dateTime[0].copyTo(dateTime);
		if (!result)
		{
			// It was no DateTime either. Return null.
			return null;
		}
		// Convert the DateTime to a double:
		return toOADate(dateTime, baseDate1904);
	}

	/**
	 * For the leap day, the day before is converted (59) and 1 is added back, giving 60. That
	 * value sits between 59 and the 61 produced for the following day.
	 */
	public static Double toSerialDate(int year, int month, int day, int baseDate1904)
	{
		// Does the date suffer the famous 29.02.1900 bug:
		boolean bugAffected = (year == 1900 && month == 2 && day == 29);
		// If there is a leap day bug, subtract one day temporarily
		if (bugAffected)
		{
			day--;
		}
		// Return the OADate value:
		Double result = toOADate(new DateTime(year, month, day).getDate(), baseDate1904);
		// toOADate returns null for dates before the base date. The null is passed through
		// unchanged.
		if (result != null && bugAffected)
		{
			result++;
		}
		return result;
	}

	/**
	Returns the number of days that have passed since the 1900 or 1904 base date, or null for an earlier date.
	*/
	public static Double toOADate(com.aspose.slides.ms.System.DateTime date, int baseDate1904)
	{
		TimeSpan span = new TimeSpan();
		if (baseDate1904 == 0)
		{
			if (DateTime.isBefore(date, DateConverter.epoch1900))
			{
				return (Double) null;
			}
			DateTime.subtract(date, DateConverter.epoch1900).copyTo(span);
		}
		else
		{
			if (DateTime.isBefore(date, DateConverter.epoch1904))
			{
				return (Double) null;
			}
			DateTime.subtract(date, DateConverter.epoch1904).copyTo(span);
		}
		// Get number of days between date and the base date:
		double ms = span.getTotalDays();
		// Day numbers start at 1, so the base date itself maps to 1.0.
		ms += 1.0d;
		// For March 1900 and later Excel also counts the non-existent day 29-February-1900.
		if (baseDate1904 == 0 && ms >= 60)
		{
			ms++;
		}
		return ms;
	}

	private static final DateTime epoch1900 = new DateTime(1900, 1, 1);
	private static final DateTime epoch1904 = new DateTime(1904, 1, 2);
}
