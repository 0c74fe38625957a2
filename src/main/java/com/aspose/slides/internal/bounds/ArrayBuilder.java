package com.aspose.slides.internal.bounds;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.TimeSpan;

/**
 * An XML Schema duration ("-P1Y2M3DT4H5M6.7S") read into its parts and turned into a TimeSpan. As
 * in the schema-to-TimeSpan mapping, a year counts as 365 days and a month as 30 days.
 */
public class ArrayBuilder
{
	private boolean negative;
	private long years;
	private long months;
	private long days;
	private long hours;
	private long minutes;
	private long seconds;
	/** Fraction of a second in units of 100 ns. */
	private long fractionTicks;

	/**
	 * Parses s into the instance in result[0] (filled in place, or created when null); returns
	 * null on success, or the exception describing the error.
	 */
	public static RuntimeException tryParse(String s, ArrayBuilder[] result)
	{
		ArrayBuilder d = new ArrayBuilder();
		String text = s == null ? "" : s.trim();
		int i = 0;
		int n = text.length();
		if (i < n && text.charAt(i) == '-')
		{
			d.negative = true;
			i++;
		}
		if (i >= n || text.charAt(i) != 'P')
		{
			return error(s);
		}
		i++;
		boolean inTime = false;
		boolean any = false;
		int order = 0;
		while (i < n)
		{
			char c = text.charAt(i);
			if (c == 'T')
			{
				if (inTime || i + 1 >= n)
				{
					return error(s);
				}
				inTime = true;
				order = 3;
				i++;
				continue;
			}
			int start = i;
			while (i < n && Character.isDigit(text.charAt(i)))
			{
				i++;
			}
			if (i == start || i >= n)
			{
				return error(s);
			}
			long value;
			try
			{
				value = Long.parseLong(text.substring(start, i));
			}
			catch (NumberFormatException e)
			{
				return new OverflowException("The duration is too large: " + s);
			}
			char unit = text.charAt(i);
			if (unit == '.' && inTime)
			{
				int fracStart = ++i;
				while (i < n && Character.isDigit(text.charAt(i)))
				{
					i++;
				}
				if (i == fracStart || i >= n || text.charAt(i) != 'S')
				{
					return error(s);
				}
				String frac = (text.substring(fracStart, i) + "0000000").substring(0, 7);
				d.fractionTicks = Long.parseLong(frac);
				unit = 'S';
			}
			int rank = !inTime ? "YMD".indexOf(unit) : 3 + "HMS".indexOf(unit);
			if (rank < order || (!inTime && rank > 2) || (inTime && rank < 3))
			{
				return error(s);
			}
			switch (rank)
			{
				case 0: d.years = value; break;
				case 1: d.months = value; break;
				case 2: d.days = value; break;
				case 3: d.hours = value; break;
				case 4: d.minutes = value; break;
				default: d.seconds = value; break;
			}
			order = rank + 1;
			any = true;
			i++;
		}
		if (!any)
		{
			return error(s);
		}
		if (result[0] == null)
		{
			result[0] = d;
		}
		else
		{
			result[0].assignFrom(d);
		}
		return null;
	}

	/**
	 * Stores the duration as a TimeSpan in value[0]; returns null, or an OverflowException when it
	 * does not fit.
	 */
	public RuntimeException build(TimeSpan[] value)
	{
		try
		{
			long totalDays = Math.addExact(Math.addExact(Math.multiplyExact(years, 365L), Math.multiplyExact(months, 30L)), days);
			long totalSeconds = Math.addExact(Math.addExact(Math.addExact(Math.multiplyExact(totalDays, 86400L),
				Math.multiplyExact(hours, 3600L)), Math.multiplyExact(minutes, 60L)), seconds);
			long ticks = Math.addExact(Math.multiplyExact(totalSeconds, 10000000L), fractionTicks);
			new TimeSpan(negative ? -ticks : ticks).copyTo(value[0]);
			return null;
		}
		catch (ArithmeticException e)
		{
			TimeSpan.MinValue.copyTo(value[0]);
			return new OverflowException("The duration does not fit in a TimeSpan.");
		}
	}

	public void assignFrom(ArrayBuilder other)
	{
		negative = other.negative;
		years = other.years;
		months = other.months;
		days = other.days;
		hours = other.hours;
		minutes = other.minutes;
		seconds = other.seconds;
		fractionTicks = other.fractionTicks;
	}

	private static RuntimeException error(String s)
	{
		return new FormatException("The string '" + s + "' is not a valid duration.");
	}
}
