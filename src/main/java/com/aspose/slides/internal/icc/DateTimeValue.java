/*
 * Holds the six integer parts of a date and time and supports text output, field-by-field copying
 * and value comparison; copy creates a fresh instance and fills it through copyTo, and clone,
 * Clone and CloneTo all route to those two methods.
 */
package com.aspose.slides.internal.icc;

class DateTimeValue extends com.aspose.slides.internal.xmlnames.ValueBase
{
	public int year;
	public int month;
	public int day;
	public int hours;
	public int minutes;
	public int seconds;

	public DateTimeValue()
	{
	}

	@Override public String toString()
	{
		// Fields are appended in a fixed order from year to seconds, all inside one pair of square
		// brackets.
		com.aspose.slides.internal.encoding.MutableString builder = new com.aspose.slides.internal.encoding.MutableString();
		builder.appendFormat("[Year={0};", year);
		builder.appendFormat(" Month={0};", month);
		builder.appendFormat(" Day={0};", day);
		builder.appendFormat(" Hours={0};", hours);
		builder.appendFormat(" Minutes={0}", minutes);
		builder.appendFormat(" Seconds={0}]", seconds);
		return builder.toString();
	}

	public void copyTo(DateTimeValue target)
	{
		if (target == null)
		{
			target = new DateTimeValue();
		}

		target.year = year;
		target.month = month;
		target.day = day;
		target.hours = hours;
		target.minutes = minutes;
		target.seconds = seconds;
	}

	public DateTimeValue copy()
	{
		DateTimeValue result = new DateTimeValue();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone() {
	        return copy();
	}

	private boolean isEqualTo(DateTimeValue other)
	{
		return other.year == year && other.month == month && other.day == day && other.hours == hours
				&& other.minutes == minutes && other.seconds == seconds;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null is rejected first, identity then returns true at once, and only another
		// DateTimeValue reaches the comparison of all six fields.
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		if (!(obj instanceof DateTimeValue))
		{
			return false;
		}

		return this.isEqualTo((DateTimeValue)obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object lpObject)
	{
		// The cast runs before any copying, so an lpObject that is not a DateTimeValue throws
		// ClassCastException and copies nothing.
		copyTo((DateTimeValue)lpObject);
	}
}
