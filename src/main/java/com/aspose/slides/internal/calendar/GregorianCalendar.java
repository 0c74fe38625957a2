/*
 * A Gregorian calendar that passes era lists, date-part queries and date construction to a
 * GregorianCalendarHelper built with the Gregorian eras. It adds a two-digit-year cutoff that
 * becomes 2029 on first read if unset and accepts values from 99 up to the helper's maximum year.
 * The date range runs from 1/1/1 to DateTime.maxValue.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.globalization.CalendarEras;
import com.aspose.slides.internal.globalization.GregorianCalendarHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class GregorianCalendar extends CalendarBase {
	/**
	 * Shared by all instances; getMinDate returns this instance itself, while getMaxDate returns a
	 * fresh copy of DateTime.maxValue.
	 */
	static final DateTime minDate = new DateTime(1, 1, 1);
	/**
	 * Does the date arithmetic for this calendar, built from this instance and the Gregorian era
	 * list.
	 */
	GregorianCalendarHelper calendarHelper;

	public GregorianCalendar() {
		super();
		calendarHelper = new GregorianCalendarHelper(this, CalendarEras.getGregorianEras());
	}

	@Override
	public int[] getEras() {
		return calendarHelper.getEras();
	}


	@Override
	public DateTime getMaxDate() {
		return DateTime.maxValue.copy();
	}


	@Override
	public DateTime getMinDate() {
		return minDate;
	}

	@Override
	public int getTwoDigitYearMax() {
		// -1 means not set. The first read stores 2029 in its place.
		if (twoDigitYearMax == -1)
			twoDigitYearMax = 2029;
		return (twoDigitYearMax);
	}

	@Override
	public void setTwoDigitYearMax(int value) {
		super.verifyWritable();
		// The write check runs before the range check. For example, 98 throws, while 2049 is
		// accepted when it is within the helper's maximum year.
		if (value < 99 || value > calendarHelper.getMaxYear()) {
			throw new ArgumentOutOfRangeException("year");
		}
		twoDigitYearMax = value;
	}

	@Override
	public int getYear(DateTime time) {
		return (calendarHelper.getYear(time));
	}


	@Override
	public int getMonth(DateTime time) {
		return (calendarHelper.getMonth(time));
	}

	@Override
	public int getDayOfMonth(DateTime time) {
		return (calendarHelper.getDayOfMonth(time));
	}

	@Override
	public int getDayOfYear(DateTime time) {
		return (calendarHelper.getDayOfYear(time));
	}

	@Override
	public int getEra(DateTime time) {
		return calendarHelper.getEra(time);
	}

	@Override
	public DateTime makeDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond,
			int era) {
		return calendarHelper.toDateTime(year, month, day, hour, minute, second, millisecond, era);
	}


	@Override
	public int getEraCount() {
		// A fixed count that is not derived from getEras().
		return 1;
	}


	@Override
	public Object deepClone() {
		// Only twoDigitYearMax is carried over. The getter turns the unset value -1 into 2029, so
		// the clone always gets at least 99 and passes the range check.
		GregorianCalendar clone = new GregorianCalendar();
		clone.setTwoDigitYearMax(getTwoDigitYearMax());
		return clone;
	}
}
