/*
 * Models a .NET-style date and time as a tick count plus a kind, with calendar arithmetic,
 * time-zone conversion through the JVM default zone, and text formatting and parsing. Every
 * calendar field is recomputed from the ticks by getDatePart, and every arithmetic, conversion and
 * parsing result is built through the checking constructor, so those values stay inside the tick
 * range. Formatting turns a one-letter standard format into a pattern (through DateFormat) and
 * hands the value to DateFormat.formatDateTime. Parsing first tries an ISO 8601 regular
 * expression, then the culture's patterns and the invariant culture's through parseExactCore, and
 * every successful route ends in adjust, which applies the zone found in the text and the
 * DateTimeStyles flags.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.calendar.DateTimeFormatInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date and time held as a count of 100-nanosecond ticks since 0001-01-01 00:00:00 in the
 * proleptic Gregorian calendar, plus a kind: 0 = Unspecified, 1 = Utc, 2 = Local. The range is
 * 0001-01-01 to 9999-12-31 23:59:59.9999999. Instances are values: copyTo and CloneTo overwrite
 * the target in place, and the operations that change a date return a new instance.
 */
@StructAttribute
public class DateTime extends ValueBase<DateTime> implements Comparable {
    /**
     * One tick is 100 ns, so a millisecond is 10,000 ticks; the larger units multiply up from it,
     * giving 864,000,000,000 ticks per day.
     */
    public static final long TicksPerMillisecond = 10000L;
    public static final long TicksPerSecond = TicksPerMillisecond * 1000L;
    public static final long TicksPerMinute = TicksPerSecond * 60L;
    public static final long TicksPerHour = TicksPerMinute * 60L;
    public static final long TicksPerDay = TicksPerHour * 24L;

    private static final int DaysPerYear = 365;
    /**
     * Gregorian cycle lengths: 1,461 days per four years (one leap day), 36,524 per century (the
     * century year is not leap), 146,097 per 400 years (the fourth century year is leap again).
     */
    private static final int DaysPer4Years = DaysPerYear * 4 + 1;
    private static final int DaysPer100Years = DaysPer4Years * 25 - 1;
    private static final int DaysPer400Years = DaysPer100Years * 4 + 1;
    /**
     * Twenty-five 400-year cycles cover years 1 to 10000; taking off year 10000, itself a leap
     * year of 366 days, leaves 3,652,059 days from 0001-01-01 to 10000-01-01.
     */
    private static final int DaysTo10000 = DaysPer400Years * 25 - 366;

    private static final long MinTicks = 0L;
    /**
     * The last tick before 10000-01-01: 3,652,059 days times 864,000,000,000 ticks, minus one.
     */
    private static final long MaxTicks = DaysTo10000 * TicksPerDay - 1L;

    /** Ticks of 1970-01-01, the Java epoch. */
    private static final long UnixEpochTicks = 621355968000000000L;
    /** Ticks of 1601-01-01, the epoch of Windows file times. */
    private static final long FileTimeOffset = 504911232000000000L;
    /** Ticks of 1899-12-30, day 0 of OLE Automation dates. */
    private static final long DoubleDateOffset = 599264352000000000L;
    private static final long MillisPerDay = 86400000L;

    /**
     * Cumulative days before each month, so days[month] - days[month - 1] is the month's length
     * and index 12 is the year's length.
     */
    private static final int[] DaysToMonth365 = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    private static final int[] DaysToMonth366 = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};

    /** DateTimeStyles flags that parsing reads. */
    private static final int StyleAdjustToUniversal = 16;
    private static final int StyleAssumeLocal = 32;
    private static final int StyleAssumeUniversal = 64;
    private static final int StyleRoundtripKind = 128;

    /**
     * MinValue and MaxValue have kind Unspecified; the aliases below point to these same objects
     * rather than copies, while getDefaults and the tryParse methods hand out MinValue.copy()
     * instead.
     */
    public static final DateTime MinValue = new DateTime(MinTicks, 0);
    public static final DateTime MaxValue = new DateTime(MaxTicks, 0);
    public static final DateTime MIN_VALUE = MinValue;
    public static final DateTime MAX_VALUE = MaxValue;
    public static final DateTime minValue = MinValue;
    public static final DateTime maxValue = MaxValue;
    /** The default value, equal to MinValue. */
    public static final DateTime DEFAULT = MinValue;
    public static final DateTime DEFAULT_VALUE = MinValue;

    /**
     * Kept between MinTicks and MaxTicks by the checking constructor and addTicks; kind is 0, 1 or
     * 2 as the class comment lists.
     */
    private long ticks;
    private int kind;

    /**
     * Leaves ticks 0 and kind 0, a value equal to MinValue; copy() uses it as the blank target
     * that copyTo then fills.
     */
    public DateTime() {
    }

    public DateTime(long ticks) {
        this(ticks, 0);
    }

    /**
     * Arithmetic, conversion and parsing results pass through here, so an out-of-range tick count
     * or kind becomes an exception instead of a stored value.
     */
    private DateTime(long ticks, int kind) {
        if (ticks < MinTicks || ticks > MaxTicks) {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        if (kind < 0 || kind > 2) {
            throw new ArgumentException("Invalid DateTimeKind value.", "kind");
        }
        this.ticks = ticks;
        this.kind = kind;
    }

    /**
     * The kind stays 0 (Unspecified); dateToTicks rejects an impossible date, so (2023, 2, 29)
     * throws.
     */
    public DateTime(int year, int month, int day) {
        this.ticks = dateToTicks(year, month, day);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this.ticks = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);
    }

    /**
     * Unlike the shorter overloads, this one also checks the summed ticks against the range before
     * storing them.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        if (millisecond < 0 || millisecond >= 1000) {
            throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");
        }
        long t = dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + millisecond * TicksPerMillisecond;
        if (t < MinTicks || t > MaxTicks) {
            throw new ArgumentException("Combination of arguments to the DateTime constructor is out of the legal range.");
        }
        this.ticks = t;
    }

    /**
     * Counts whole days before the date: 365 per earlier year, plus a leap day for every fourth
     * year, minus centuries, plus every fourth century, then the days before the month and the day
     * minus one. For 2024-03-01, y = 2023 gives 738,395 + 505 - 20 + 5 = 738,885, plus 60 days
     * before March in a leap year, so day 738,945.
     */
    private static long dateToTicks(int year, int month, int day) {
        // Year and month are checked before the month table is indexed, so a bad month becomes the
        // range exception below rather than an array index error.
        if (year >= 1 && year <= 9999 && month >= 1 && month <= 12) {
            int[] days = isLeapYear(year) ? DaysToMonth366 : DaysToMonth365;
            if (day >= 1 && day <= days[month] - days[month - 1]) {
                int y = year - 1;
                long n = (long) y * 365 + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
                return n * TicksPerDay;
            }
        }
        throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
    }

    private static long timeToTicks(int hour, int minute, int second) {
        if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60) {
            return hour * TicksPerHour + minute * TicksPerMinute + second * TicksPerSecond;
        }
        throw new ArgumentOutOfRangeException(null, "Hour, Minute, and Second parameters describe an un-representable DateTime.");
    }

    /**
     * A year outside 1..9999 throws here, which is also how daysInMonth rejects one.
     */
    private static boolean isLeapYear(int year) {
        if (year < 1 || year > 9999) {
            throw new ArgumentOutOfRangeException("year", "Year must be between 1 and 9999.");
        }
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    public static int daysInMonth(int year, int month) {
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }
        int[] days = isLeapYear(year) ? DaysToMonth366 : DaysToMonth365;
        return days[month] - days[month - 1];
    }

    /**
     * One part of the date: 0 = year, 1 = day of year (1-based), 2 = month, 3 = day.
     */
    private int getDatePart(int part) {
        // Splits the day number into whole 400-year, 100-year, 4-year and 1-year blocks, then
        // finds the month. Tracing day 738,945: y400 = 5 leaves 8,460; y100 = 0; y4 = 5 leaves
        // 1,155; y1 = 3 leaves 60, so the year is 2000 + 20 + 3 + 1 = 2024 and the day of year is
        // 61.
        int n = (int) (ticks / TicksPerDay);
        int y400 = n / DaysPer400Years;
        n -= y400 * DaysPer400Years;
        int y100 = n / DaysPer100Years;
        // The last day of a 400-year cycle (day 146,096 within it) divides out to a fifth century;
        // clamping to 3 keeps it as day 366 of the fourth century's last year.
        if (y100 == 4) {
            y100 = 3;
        }
        n -= y100 * DaysPer100Years;
        int y4 = n / DaysPer4Years;
        n -= y4 * DaysPer4Years;
        int y1 = n / DaysPerYear;
        // Likewise day 1,460 of a 4-year block is December 31 of its leap year, not the first day
        // of a fifth year.
        if (y1 == 4) {
            y1 = 3;
        }
        if (part == 0) {
            return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        }
        n -= y1 * DaysPerYear;
        if (part == 1) {
            return n + 1;
        }
        // Only the fourth year of a 4-year block is leap, except in the 25th block of a century
        // (y4 = 24), which is leap only in the fourth century of the 400-year cycle.
        boolean leapYear = y1 == 3 && (y4 != 24 || y100 == 3);
        int[] days = leapYear ? DaysToMonth366 : DaysToMonth365;
        // The guess n / 32 + 1 never passes the right month because no month exceeds 31 days, so
        // the loop only steps forward; for n = 60 in a leap year the guess is 2, and days[2] = 60
        // moves it to March.
        int m = (n >> 5) + 1;
        while (n >= days[m]) {
            m++;
        }
        if (part == 2) {
            return m;
        }
        // In the trace above this gives 60 - 60 + 1 = day 1.
        return n - days[m - 1] + 1;
    }

    public long getTicks() {
        return ticks;
    }

    public long toTicks() {
        return ticks;
    }

    public int getKind() {
        return kind;
    }

    public int getYear() {
        return getDatePart(0);
    }

    public int getMonth() {
        return getDatePart(2);
    }

    public int getDay() {
        return getDatePart(3);
    }

    /** The month, 1 to 12. */
    public int getMonthIndex() {
        return getDatePart(2);
    }

    public int getDayOfYear() {
        return getDatePart(1);
    }

    /** 0 = Sunday ... 6 = Saturday; 0001-01-01 was a Monday. */
    public int getDayOfWeek() {
        // Day 0 (0001-01-01) gives (0 + 1) % 7 = 1, Monday.
        return (int) ((ticks / TicksPerDay + 1) % 7);
    }

    public int getHour() {
        return (int) ((ticks / TicksPerHour) % 24);
    }

    public int getMinute() {
        return (int) ((ticks / TicksPerMinute) % 60);
    }

    public int getSecond() {
        return (int) ((ticks / TicksPerSecond) % 60);
    }

    /** The date part at midnight, with the same kind. */
    public DateTime getDate() {
        // Only the time of day is dropped and the kind is kept, so the result cannot leave the
        // range.
        return new DateTime(ticks - ticks % TicksPerDay, kind);
    }

    /** This value itself, as a copy. */
    public DateTime getValue() {
        return copy();
    }

    // ---- arithmetic ----

    public DateTime addTicks(long value) {
        // The result is checked here so the error names the added value; the kind carries over
        // unchanged.
        long t = ticks + value;
        if (t < MinTicks || t > MaxTicks) {
            throw new ArgumentOutOfRangeException("value", "The added or subtracted value results in an un-representable DateTime.");
        }
        return new DateTime(t, kind);
    }

    public DateTime add(TimeSpan value) {
        return addTicks(value.getTicks());
    }

    public static DateTime add(DateTime d, TimeSpan t) {
        return d.addTicks(t.getTicks());
    }

    /**
     * The UTC instant of a clock time that is ahead of UTC by the offset: the clock time minus
     * the offset, so 10:00 with +02:00 gives 08:00.
     */
    public static DateTime addOffset(DateTime clockTime, TimeSpan offset) {
        return clockTime.addTicks(-offset.getTicks());
    }

    /**
     * Scales a double by a unit in milliseconds and rounds half away from zero, as .NET does.
     */
    private DateTime addUnits(double value, long scale) {
        // Adds half a unit with the value's sign before the cast truncates toward zero, so 1.5 ms
        // becomes 2 and -1.5 ms becomes -2; anything below a millisecond is lost.
        double millis = value * scale + (value >= 0 ? 0.5 : -0.5);
        // 315,537,897,600,000 ms is DaysTo10000 days (3,652,059 times 86,400,000), the whole
        // representable span, so no larger addition can land in range.
        if (millis <= -315537897600000.0 || millis >= 315537897600000.0) {
            throw new ArgumentOutOfRangeException("value", "Value to add was out of range.");
        }
        return addTicks((long) millis * TicksPerMillisecond);
    }

    public DateTime addMilliseconds(double value) {
        return addUnits(value, 1);
    }

    public DateTime addSeconds(double value) {
        return addUnits(value, 1000);
    }

    public DateTime addDays(double value) {
        return addUnits(value, MillisPerDay);
    }

    /**
     * Adds whole months. The day is cut to the last day of the resulting month, so Jan 31 plus
     * one month is Feb 28 (or 29).
     */
    public DateTime addMonths(int months) {
        // 120,000 months is 10,000 years, wider than the whole range, so the year check below
        // catches what passes here.
        if (months < -120000 || months > 120000) {
            throw new ArgumentOutOfRangeException("months", "Months value must be between +/-120000.");
        }
        int y = getDatePart(0);
        int m = getDatePart(2);
        int d = getDatePart(3);
        // i is the zero-based month count from the start of the current year; negative counts need
        // their own branch because Java's / and % truncate toward zero.
        int i = m - 1 + months;
        if (i >= 0) {
            m = i % 12 + 1;
            y = y + i / 12;
        } else {
            // January minus one month gives i = -1, so m = 12 + 0 = 12 and y moves by -12 / 12 =
            // -1; i = -2 gives m = 11 and y moves by -13 / 12 = -1.
            m = 12 + (i + 1) % 12;
            y = y + (i - 11) / 12;
        }
        if (y < 1 || y > 9999) {
            throw new ArgumentOutOfRangeException("months", "The added or subtracted value results in an un-representable DateTime.");
        }
        int days = daysInMonth(y, m);
        if (d > days) {
            d = days;
        }
        // The time of day is carried over from the original ticks and the kind is kept.
        return new DateTime(dateToTicks(y, m, d) + ticks % TicksPerDay, kind);
    }

    public DateTime addYears(int value) {
        if (value < -10000 || value > 10000) {
            throw new ArgumentOutOfRangeException("years", "Years value must be between +/-10000.");
        }
        // After the 10,000-year check, value * 12 stays well inside int.
        return addMonths(value * 12);
    }

    public TimeSpan subtract(DateTime value) {
        // Kinds are not looked at; the span is the plain tick difference.
        return new TimeSpan(ticks - value.ticks);
    }

    public DateTime subtract(TimeSpan value) {
        return addTicks(-value.getTicks());
    }

    /** The span from b to a. */
    public static TimeSpan subtract(DateTime a, DateTime b) {
        return new TimeSpan(a.ticks - b.ticks);
    }

    public static DateTime subtract(DateTime d, TimeSpan t) {
        return d.addTicks(-t.getTicks());
    }

    public static DateTime fromTicks(long ticks) {
        return new DateTime(ticks);
    }

    /** The same ticks with another kind (0 = Unspecified, 1 = Utc, 2 = Local). */
    public static DateTime withKind(DateTime value, long kind) {
        // The cast means a kind outside 0..2 reaches the constructor and throws ArgumentException.
        return new DateTime(value.ticks, (int) kind);
    }

    // ---- comparison ----

    public static int compare(DateTime a, DateTime b) {
        // Only ticks count, so a Utc value and a Local value with the same clock reading compare
        // equal, as in equals.
        return Long.compare(a.ticks, b.ticks);
    }

    /** Compares ticks only; the kind is ignored, as in .NET. */
    @Override
    public int compareTo(Object value) {
        // null sorts before every DateTime.
        if (value == null) {
            return 1;
        }
        if (!(value instanceof DateTime)) {
            throw new ArgumentException("Object must be of type DateTime.");
        }
        return Long.compare(ticks, ((DateTime) value).ticks);
    }

    @Override
    public boolean equals(Object value) {
        return value instanceof DateTime && ((DateTime) value).ticks == ticks;
    }

    @Override
    public int hashCode() {
        // Folds the two 32-bit halves of ticks, so values equal by ticks share a hash whatever
        // their kind.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    public static boolean isEqual(DateTime a, DateTime b) {
        return a.ticks == b.ticks;
    }

    public static boolean isNotEqual(DateTime a, DateTime b) {
        return a.ticks != b.ticks;
    }

    public static boolean notEquals(DateTime a, DateTime b) {
        return a.ticks != b.ticks;
    }

    public static boolean isAfter(DateTime a, DateTime b) {
        return a.ticks > b.ticks;
    }

    public static boolean isBefore(DateTime a, DateTime b) {
        return a.ticks < b.ticks;
    }

    public static boolean lessThan(DateTime a, DateTime b) {
        return a.ticks < b.ticks;
    }

    public static boolean greaterThan(DateTime a, DateTime b) {
        return a.ticks > b.ticks;
    }

    // ---- copying ----

    public void copyTo(DateTime target) {
        // Writes straight into target's fields, so target is changed in place and keeps no link to
        // this instance.
        target.ticks = ticks;
        target.kind = kind;
    }

    public void cloneTo(DateTime target) {
        copyTo(target);
    }

    public void assign(DateTime target) {
        copyTo(target);
    }

    public void assignTo(DateTime target) {
        copyTo(target);
    }

    /** Copies the value of source into this instance. */
    public void copyFrom(DateTime source) {
        source.copyTo(this);
    }

    public DateTime copy() {
        // The kind is copied too, which new DateTime(ticks) would reset to Unspecified.
        DateTime result = new DateTime();
        copyTo(result);
        return result;
    }

    /** A copy of this value. */
    public DateTime getBaseValue() {
        return copy();
    }

    public DateTime getTimeStamp() {
        return copy();
    }

    /** The default value, MinValue. */
    public static DateTime getDefaults() {
        return MinValue.copy();
    }

    /** Copies this value into target (target = this). */
    public void reset(DateTime target) {
        copyTo(target);
    }

    public DateTime cloneValue() {
        return copy();
    }

    @Override
    public DateTime Clone() {
        return copy();
    }

    @Override
    public void CloneTo(DateTime that) {
        copyTo(that);
    }

    @Override
    public Object clone() {
        return copy();
    }

    // ---- current time and time zones ----

    public static DateTime getUtcNow() {
        // currentTimeMillis counts from 1970-01-01 UTC, so times 10,000 plus UnixEpochTicks gives
        // ticks from year 1, with kind Utc.
        return new DateTime(System.currentTimeMillis() * TicksPerMillisecond + UnixEpochTicks, 1);
    }

    public static DateTime getNow() {
        // The result has kind Local.
        return getUtcNow().toLocalTime();
    }

    public static DateTime now() {
        return getNow();
    }

    /** The offset of the default time zone at the UTC instant given in ticks. */
    private static long localOffsetAtUtc(long utcTicks) {
        // floorDiv rounds down for instants before 1970, where plain division would round toward
        // zero.
        long millis = Math.floorDiv(utcTicks - UnixEpochTicks, TicksPerMillisecond);
        return TimeZone.getDefault().getOffset(millis) * TicksPerMillisecond;
    }

    /** The offset of the default time zone for a local clock time given in ticks. */
    private static long localOffsetAtLocal(long localTicks) {
        // A local clock time has no direct instant, so the first lookup estimates one by
        // subtracting the zone's standard offset, and the offset found there is used for the final
        // lookup.
        TimeZone zone = TimeZone.getDefault();
        long millis = Math.floorDiv(localTicks - UnixEpochTicks, TicksPerMillisecond);
        long offset = zone.getOffset(millis - zone.getRawOffset());
        // A second step settles clock times near a daylight-saving change.
        return zone.getOffset(millis - offset) * TicksPerMillisecond;
    }

    /**
     * A conversion near MinValue or MaxValue can push past the range; clamping pins the result at
     * the end instead of throwing in the constructor.
     */
    private static long clampTicks(long t) {
        return t < MinTicks ? MinTicks : (t > MaxTicks ? MaxTicks : t);
    }

    /** A Local value is returned as it is; Utc and Unspecified values are taken as UTC. */
    public DateTime toLocalTime() {
        if (kind == 2) {
            return copy();
        }
        // The offset is looked up at the UTC instant and added, so 08:00 in a zone at +02:00
        // becomes 10:00 Local.
        return new DateTime(clampTicks(ticks + localOffsetAtUtc(ticks)), 2);
    }

    /** A Utc value is returned as it is; Local and Unspecified values are taken as local time. */
    public DateTime toUniversalTime() {
        if (kind == 1) {
            return copy();
        }
        // Subtracts the offset found for the clock time, so 10:00 in a zone at +02:00 becomes
        // 08:00 Utc.
        return new DateTime(clampTicks(ticks - localOffsetAtLocal(ticks)), 1);
    }

    public DateTime toUniversal() {
        return toUniversalTime();
    }

    /** Windows file time: 100-ns intervals since 1601-01-01 UTC. */
    public long toFileTime() {
        // A Local or Unspecified value is shifted to UTC before the 1601 epoch is subtracted.
        long t = toUniversalTime().ticks - FileTimeOffset;
        // Instants before 1601-01-01 UTC have no file time.
        if (t < 0) {
            throw new ArgumentOutOfRangeException(null, "Not a valid Win32 FileTime.");
        }
        return t;
    }

    // ---- OLE Automation dates ----

    /**
     * Days since 1899-12-30 with the time of day as fraction. Negative values keep the fraction
     * positive in time: -1.25 is 1899-12-29 06:00.
     */
    public static DateTime fromOADate(double d) {
        // The upper bound plus the 693,593 days of DoubleDateOffset equals DaysTo10000, so day
        // 2,958,466 would already be 10000-01-01.
        if (d >= 2958466.0 || d <= -657435.0) {
            throw new ArgumentException("Not a legal OleAut date.");
        }
        // Rounds to the nearest millisecond away from zero: -1.25 days gives -108,000,000 ms.
        long millis = (long) (d * MillisPerDay + (d >= 0 ? 0.5 : -0.5));
        if (millis < 0) {
            // For a negative value the fraction counts forward from its whole day: the remainder
            // is -21,600,000, and subtracting twice it turns -108,000,000 into -64,800,000 ms,
            // 0.75 day before day 0, which is 1899-12-29 06:00.
            millis -= (millis % MillisPerDay) * 2;
        }
        millis += DoubleDateOffset / TicksPerMillisecond;
        // The result has kind Unspecified.
        return new DateTime(millis * TicksPerMillisecond);
    }

    // ---- java.util.Date ----

    /** The instant of this value; Unspecified is taken as local time. */
    public Date toDate() {
        long utc = toUniversalTime().ticks;
        // floorDiv keeps instants before 1970 exact to the millisecond.
        return new Date(Math.floorDiv(utc - UnixEpochTicks, TicksPerMillisecond));
    }

    public static Date toJavaDate(DateTime value) {
        return value.toDate();
    }

    /** The local time of the instant, with kind Local. */
    public static DateTime fromDate(Date date) {
        if (date == null) {
            throw new ArgumentNullException("date");
        }
        // Builds the instant as Utc from the epoch milliseconds and then converts it, so the
        // result reads in the JVM default zone.
        return new DateTime(date.getTime() * TicksPerMillisecond + UnixEpochTicks, 1).toLocalTime();
    }

    public static DateTime fromJavaDate(Date date) {
        return fromDate(date);
    }

    // ---- formatting ----

    /**
     * Formats by a standard (one letter) or custom format string. A null or empty format means
     * "G". 'U' formats the universal time; 'r', 'R' and 'u' expect a universal value as given.
     */
    public String format(String format, FormatProvider provider) {
        DateTimeFormatInfo dfi = DateTimeFormatInfo.getInstance(provider);
        if (format == null || format.length() == 0) {
            format = "G";
        }
        // value may be replaced by its UTC form below; this instance is never changed.
        DateTime value = this;
        boolean useGMTPrefix = false;
        if (format.length() == 1) {
            char c = format.charAt(0);
            // One-element arrays receive flags back from DateFormat.getPattern; only the utc flag
            // is acted on here.
            boolean[] utc = new boolean[1];
            boolean[] reverse = new boolean[1];
            String pattern;
            if (c == 'o' || c == 'O') {
                // The round-trip pattern writes all seven fraction digits and K for the kind's
                // zone marker.
                pattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
            } else {
                pattern = DateFormat.getPattern(c, dfi, utc, reverse);
            }
            // An unknown standard letter gives null and a FormatException, while any longer string
            // is taken as a custom pattern.
            if (pattern == null) {
                throw new FormatException("Input string was not in a correct format.");
            }
            if (utc[0]) {
                value = toUniversalTime();
            }
            if (c == 'r' || c == 'R' || c == 'u') {
                useGMTPrefix = true;
            }
            format = pattern;
        }
        return DateFormat.formatDateTime(value, format, dfi, useGMTPrefix);
    }

    public String format(String format) {
        return format(format, (FormatProvider) null);
    }

    public String format(FormatProvider provider) {
        return format(null, provider);
    }

    public String toString2(String format, FormatProvider provider) {
        return format(format, provider);
    }

    public String toString(String format) {
        return format(format, (FormatProvider) null);
    }

    public String toString(FormatProvider provider) {
        return format(null, provider);
    }

    public String toString(String format, FormatProvider provider) {
        return format(format, provider);
    }

    /** The general format ("G") of the current culture. */
    @Override
    public String toString() {
        return format(null, (FormatProvider) null);
    }

    public String toDefaultString() {
        return toString();
    }

    /** The short date pattern ("d") of the current culture. */
    public String toShortDateString() {
        return format("d", (FormatProvider) null);
    }

    /** Throws FormatException when the format string cannot format this value. */
    public void validateFormat(String format) {
        // The formatted text is thrown away; only whether formatting throws matters.
        format(format, (FormatProvider) null);
    }

    // ---- parsing ----

    public static DateTime parse(String s) {
        return parse(s, null, 0);
    }

    public static DateTime parse(String s, FormatProvider provider) {
        return parse(s, provider, 0);
    }

    /**
     * Parses ISO 8601 text (2020-05-17, 2020-05-17T10:20:30.5Z, ...) or one of the culture's
     * date and time patterns. styles are DateTimeStyles flags: 16 AdjustToUniversal, 32
     * AssumeLocal, 64 AssumeUniversal, 128 RoundtripKind.
     */
    public static DateTime parse(String s, FormatProvider provider, int styles) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        // parseCore returns null instead of throwing, so parse and the tryParse methods can share
        // it and differ only in how they report failure.
        DateTime result = parseCore(s, provider, styles);
        if (result == null) {
            throw new FormatException("String was not recognized as a valid DateTime.");
        }
        return result;
    }

    /** Parses like {@link #parse(String, FormatProvider, int)}. */
    public static DateTime parseExact(String s, FormatProvider provider, int styles) {
        return parse(s, provider, styles);
    }

    public static DateTime parseExact(String s, String format, FormatProvider provider) {
        return parseExact(s, format, provider, 0);
    }

    public static DateTime parseExact(String s, String format, FormatProvider provider, int styles) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        // null from parseExactCore means no match and becomes the FormatException.
        DateTime result = parseExactCore(s, format, DateTimeFormatInfo.getInstance(provider), styles);
        if (result == null) {
            throw new FormatException("String was not recognized as a valid DateTime.");
        }
        return result;
    }

    public static boolean tryParse(String s, DateTime[] result) {
        return tryParseDateTime(s, null, 0, result);
    }

    public static boolean parseInto(String s, DateTime[] result) {
        return tryParseDateTime(s, null, 0, result);
    }

    /** On failure result[0] is set to MinValue and false is returned. */
    public static boolean tryParseDateTime(String s, FormatProvider provider, int styles, DateTime[] result) {
        // null input counts as a failed parse here, not as an ArgumentNullException.
        DateTime value = s == null ? null : parseCore(s, provider, styles);
        result[0] = value == null ? MinValue.copy() : value;
        return value != null;
    }

    /** On failure result[0] is set to MinValue and false is returned. */
    public static boolean tryParseExact(String s, String format, FormatProvider provider, int styles, DateTime[] result) {
        DateTime value = s == null || format == null ? null
                : parseExactCore(s, format, DateTimeFormatInfo.getInstance(provider), styles);
        result[0] = value == null ? MinValue.copy() : value;
        return value != null;
    }

    // A year of fewer than four digits is taken only before a time (as "1-01-01T00:00:00Z", which
    // other writers put for the first day of year 1); a short date alone is left to the culture.
    private static final java.util.regex.Pattern ISO = java.util.regex.Pattern.compile(
            "\\s*(\\d{4}|\\d{1,3}(?=-\\d{1,2}-\\d{1,2}T))-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d{1,7})\\d*)?)?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?\\s*");

    private static DateTime parseCore(String s, FormatProvider provider, int styles) {
        java.util.regex.Matcher m = ISO.matcher(s);
        // The regex must cover the whole string, with surrounding whitespace allowed; groups: 1
        // year, 2 month, 3 day, 4 to 6 the time, 7 up to seven fraction digits (further digits are
        // matched but dropped), 8 the zone.
        if (m.matches()) {
            try {
                int year = Integer.parseInt(m.group(1));
                int month = Integer.parseInt(m.group(2));
                int day = Integer.parseInt(m.group(3));
                // An impossible date such as 2023-02-30 throws inside dateToTicks and the catch
                // below returns null; text that matched the ISO form is not retried with the
                // culture's patterns.
                long t = dateToTicks(year, month, day);
                if (m.group(4) != null) {
                    int second = m.group(6) == null ? 0 : Integer.parseInt(m.group(6));
                    t += timeToTicks(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), second);
                    if (m.group(7) != null) {
                        // Pads the fraction to seven digits, which are ticks: ".5" becomes
                        // 5,000,000 ticks, half a second.
                        String f = (m.group(7) + "000000").substring(0, 7);
                        t += Long.parseLong(f);
                    }
                }
                Long offset = null;
                String zone = m.group(8);
                if (zone != null) {
                    // "Z" and "+00:00" both give offset 0, but only "Z" sets the zulu flag that
                    // RoundtripKind looks at.
                    offset = zone.equals("Z") ? 0L : parseOffset(zone);
                }
                return adjust(t, offset, zone != null && zone.equals("Z"), styles);
            } catch (RuntimeException e) {
                return null;
            }
        }
        DateTimeFormatInfo dfi = DateTimeFormatInfo.getInstance(provider);
        // The first pattern that matches the whole text wins.
        for (String pattern : candidatePatterns(dfi)) {
            DateTime value = parseExactCore(s, pattern, dfi, styles);
            if (value != null) {
                return value;
            }
        }
        // The invariant patterns are a second chance only when the provider resolved to another
        // culture, so text in the invariant culture's patterns still parses when another culture
        // is current.
        if (dfi != DateTimeFormatInfo.getInvariantInfo()) {
            DateTimeFormatInfo inv = DateTimeFormatInfo.getInvariantInfo();
            for (String pattern : candidatePatterns(inv)) {
                DateTime value = parseExactCore(s, pattern, inv, styles);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Date-and-time combinations come before the date alone; since each pattern must consume the
     * whole text, the order decides only between patterns that both match.
     */
    private static String[] candidatePatterns(DateTimeFormatInfo dfi) {
        ArrayList<String> list = new ArrayList<String>();
        String sd = dfi.getShortDatePattern();
        String ld = dfi.getLongDatePattern();
        list.add(sd + " " + dfi.getLongTimePattern());
        list.add(sd + " " + dfi.getShortTimePattern());
        list.add(sd);
        list.add(ld + " " + dfi.getLongTimePattern());
        list.add(ld + " " + dfi.getShortTimePattern());
        list.add(ld);
        list.add(dfi.getFullDateTimePattern());
        list.add(dfi.getRfc1123Pattern());
        list.add(dfi.getSortableDateTimePattern());
        list.add(dfi.getUniversalSortableDateTimePattern());
        list.add(dfi.getLongTimePattern());
        list.add(dfi.getShortTimePattern());
        list.add(dfi.getYearMonthPattern());
        list.add(dfi.getMonthDayPattern());
        return list.toArray(new String[0]);
    }

    private static long parseOffset(String zone) {
        // Accepts "+hh", "+hhmm" and "+hh:mm": "+05:30" gives digits "0530", 5 hours and 30
        // minutes, and the sign applies to both parts.
        int sign = zone.charAt(0) == '-' ? -1 : 1;
        String digits = zone.substring(1).replace(":", "");
        int hours = Integer.parseInt(digits.substring(0, Math.min(2, digits.length())));
        int minutes = digits.length() > 2 ? Integer.parseInt(digits.substring(2)) : 0;
        // Hours above 14 or minutes above 59 are rejected.
        if (hours > 14 || minutes > 59) {
            throw new FormatException("The time zone offset is out of range.");
        }
        return sign * (hours * TicksPerHour + minutes * TicksPerMinute);
    }

    /**
     * Applies the zone found in the text (offset in ticks, or null for none) and the styles, as
     * .NET does: a zone converts to local time (kind Local), or to UTC with AdjustToUniversal;
     * RoundtripKind keeps "Z" as Utc.
     */
    private static DateTime adjust(long t, Long offset, boolean zulu, int styles) {
        // No zone in the text: AssumeUniversal takes the time as UTC and continues below;
        // AssumeLocal makes it Local, or converts it to Utc with AdjustToUniversal; with neither,
        // the value is Unspecified and AdjustToUniversal has no effect.
        if (offset == null) {
            if ((styles & StyleAssumeUniversal) != 0) {
                offset = 0L;
            } else if ((styles & StyleAssumeLocal) != 0) {
                if ((styles & StyleAdjustToUniversal) != 0) {
                    return new DateTime(t, 2).toUniversalTime();
                }
                return new DateTime(t, 2);
            } else {
                return new DateTime(t, 0);
            }
        }
        // Subtracting the offset gives UTC: 10:00 at +02:00 is 08:00 UTC.
        long utc = t - offset;
        if (utc < MinTicks || utc > MaxTicks) {
            throw new ArgumentOutOfRangeException(null, "The UTC representation of the date falls outside the year range 1-9999.");
        }
        if ((styles & StyleAdjustToUniversal) != 0) {
            return new DateTime(utc, 1);
        }
        if ((styles & StyleRoundtripKind) != 0 && zulu) {
            return new DateTime(utc, 1);
        }
        // Without AdjustToUniversal or a RoundtripKind "Z", a zoned time ends as the instant in
        // the JVM's local time with kind Local.
        return new DateTime(utc, 1).toLocalTime();
    }

    /**
     * Matches the whole text against a custom pattern (or a one-letter standard format) and
     * returns null when it does not match. Supports y, M, d, H, h, m, s, f, F, t, z, K, Z, quoted
     * literals, '\' escapes, the date and time separators, and other characters as literals.
     */
    private static DateTime parseExactCore(String s, String format, DateTimeFormatInfo dfi, int styles) {
        // A one-letter format is expanded first, so "d" matches the culture's short date pattern.
        if (format.length() == 1) {
            char c = format.charAt(0);
            if (c == 'o' || c == 'O') {
                format = "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
            } else {
                boolean[] utc = new boolean[1];
                boolean[] reverse = new boolean[1];
                format = DateFormat.getPattern(c, dfi, utc, reverse);
                if (format == null) {
                    return null;
                }
            }
        }
        // Only the input's ends are trimmed; whitespace inside it must match the format.
        String text = s.trim();
        int[] pos = {0};
        // -1 marks a date field the format lacks and, for ampm, no designator yet; time fields
        // default to 0.
        int year = -1, month = -1, day = -1, hour = 0, minute = 0, second = 0;
        long fraction = 0;
        int ampm = -1;
        Long offset = null;
        boolean zulu = false;
        try {
            int i = 0;
            while (i < format.length()) {
                char f = format.charAt(i);
                // countRepeats gives how many times f repeats from i, so "yyyy" is one token with
                // count 4.
                int count = DateFormat.countRepeats(format, i, f);
                switch (f) {
                    case 'y': {
                        // One or two y's read one or two digits and pivot at 30, so "29" is 2029
                        // and "30" is 1930; three or more read count to max(4, count) digits as
                        // the full year.
                        int v = readNumber(text, pos, count, count <= 2 ? 2 : Math.max(4, count));
                        year = count <= 2 ? (v < 30 ? 2000 + v : 1900 + v) : v;
                        i += count;
                        break;
                    }
                    case 'M':
                        if (count <= 2) {
                            month = readNumber(text, pos, count, 2);
                        } else {
                            // Three M's match abbreviated names, four or more the full names;
                            // readName's zero-based index plus one is the month.
                            month = readName(text, pos, count == 3 ? dfi.getAbbreviatedMonthNames() : dfi.getMonthNames()) + 1;
                        }
                        i += count;
                        break;
                    case 'd':
                        if (count <= 2) {
                            day = readNumber(text, pos, count, 2);
                        } else {
                            // Day names are matched and skipped; the weekday is not compared with
                            // the date.
                            readName(text, pos, count == 3 ? dfi.getAbbreviatedDayNames() : dfi.getDayNames());
                        }
                        i += count;
                        break;
                    case 'H':
                        hour = readNumber(text, pos, count, 2);
                        i += count;
                        break;
                    case 'h':
                        // 12 becomes 0, so 12 AM is midnight and 12 PM is 12 after the later PM
                        // step; seeing h assumes AM unless a designator already set PM.
                        hour = readNumber(text, pos, count, 2) % 12;
                        if (ampm < 0) {
                            ampm = 0;
                        }
                        i += count;
                        break;
                    case 'm':
                        minute = readNumber(text, pos, count, 2);
                        i += count;
                        break;
                    case 's':
                        second = readNumber(text, pos, count, 2);
                        i += count;
                        break;
                    case 'f':
                    case 'F': {
                        int start = pos[0];
                        // 'f' needs exactly count digits and 'F' accepts fewer, even none; digits
                        // are padded to seven, so "fff" with "250" gives 2,500,000 ticks.
                        while (pos[0] < text.length() && pos[0] - start < count && Character.isDigit(text.charAt(pos[0]))) {
                            pos[0]++;
                        }
                        if (f == 'f' && pos[0] - start != count) {
                            return null;
                        }
                        String digits = text.substring(start, pos[0]);
                        fraction = digits.length() == 0 ? 0 : Long.parseLong((digits + "0000000").substring(0, 7));
                        i += count;
                        break;
                    }
                    case 't': {
                        String am = dfi.getAMDesignator();
                        String pm = dfi.getPMDesignator();
                        String rest = text.substring(pos[0]);
                        // A single t compares only the first character of each designator; PM is
                        // tried before AM, ignoring case.
                        if (count == 1) {
                            am = am.length() > 0 ? am.substring(0, 1) : am;
                            pm = pm.length() > 0 ? pm.substring(0, 1) : pm;
                        }
                        if (pm.length() > 0 && rest.regionMatches(true, 0, pm, 0, pm.length())) {
                            ampm = 1;
                            pos[0] += pm.length();
                        } else if (am.length() > 0 && rest.regionMatches(true, 0, am, 0, am.length())) {
                            ampm = 0;
                            pos[0] += am.length();
                        } else {
                            return null;
                        }
                        i += count;
                        break;
                    }
                    case 'z':
                    case 'K':
                    case 'Z': {
                        // A Z in either case means UTC and sets zulu; a sign starts an offset read
                        // by parseOffset; with neither, z and Z fail while K lets the value go on
                        // without a zone.
                        if (pos[0] < text.length() && (text.charAt(pos[0]) == 'Z' || text.charAt(pos[0]) == 'z')) {
                            pos[0]++;
                            offset = 0L;
                            zulu = true;
                        } else if (pos[0] < text.length() && (text.charAt(pos[0]) == '+' || text.charAt(pos[0]) == '-')) {
                            int start = pos[0]++;
                            while (pos[0] < text.length() && (Character.isDigit(text.charAt(pos[0])) || text.charAt(pos[0]) == ':')) {
                                pos[0]++;
                            }
                            offset = parseOffset(text.substring(start, pos[0]));
                        } else if (f == 'z' || f == 'Z') {
                            return null;
                        }
                        // A run of z's is consumed as one token, while K and Z advance one format
                        // character at a time.
                        i += (f == 'z') ? count : 1;
                        break;
                    }
                    case '\'':
                    case '"': {
                        // The text between the quotes must appear verbatim; an unclosed quote
                        // makes the format fail with null.
                        int end = format.indexOf(f, i + 1);
                        if (end < 0) {
                            return null;
                        }
                        String literal = format.substring(i + 1, end);
                        if (!text.startsWith(literal, pos[0])) {
                            return null;
                        }
                        pos[0] += literal.length();
                        i = end + 1;
                        break;
                    }
                    case '\\':
                        // The character after the backslash is a literal that must equal the next
                        // input character.
                        if (i + 1 >= format.length() || pos[0] >= text.length() || text.charAt(pos[0]) != format.charAt(i + 1)) {
                            return null;
                        }
                        pos[0]++;
                        i += 2;
                        break;
                    case '%':
                        // '%' only marks a single letter as a custom pattern, as in "%d", so it is
                        // skipped.
                        i++;
                        break;
                    case '/':
                    case ':': {
                        // The culture's separator is tried first and the literal '/' or ':'
                        // second, so either spelling is accepted.
                        String sep = f == '/' ? dfi.getDateSeparator() : dfi.getTimeSeparator();
                        if (text.startsWith(sep, pos[0])) {
                            pos[0] += sep.length();
                        } else if (pos[0] < text.length() && text.charAt(pos[0]) == f) {
                            pos[0]++;
                        } else {
                            return null;
                        }
                        i++;
                        break;
                    }
                    case ' ':
                        // One format space matches a run of one or more whitespace characters, but
                        // at least one.
                        if (pos[0] >= text.length() || !Character.isWhitespace(text.charAt(pos[0]))) {
                            return null;
                        }
                        while (pos[0] < text.length() && Character.isWhitespace(text.charAt(pos[0]))) {
                            pos[0]++;
                        }
                        i++;
                        break;
                    default:
                        if (pos[0] >= text.length() || text.charAt(pos[0]) != f) {
                            return null;
                        }
                        pos[0]++;
                        i++;
                        break;
                }
            }
            // Input left over after the format ends means no match.
            if (pos[0] != text.length()) {
                return null;
            }
            // Applied after all tokens so a designator may come before or after the hour.
            if (ampm == 1) {
                hour += 12;
            }
            long t;
            if (year < 0 && month < 0 && day < 0) {
                // A time alone falls on the current date.
                t = getNow().getDate().ticks;
            } else {
                // Missing date parts take the current year, January and day 1; "MMMM yyyy" gives
                // the first of that month.
                t = dateToTicks(year < 0 ? getNow().getYear() : year, month < 0 ? 1 : month, day < 0 ? 1 : day);
            }
            // Out-of-range fields, such as hour 25 or June 31, throw here and the catch turns that
            // into null.
            t += timeToTicks(hour, minute, second) + fraction;
            return adjust(t, offset, zulu, styles);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Reads at least minDigits and at most maxDigits digits. */
    private static int readNumber(String text, int[] pos, int minDigits, int maxDigits) {
        int start = pos[0];
        // Greedy up to maxDigits, so "d" facing "17" reads both digits while facing "5/" it reads
        // one.
        while (pos[0] < text.length() && pos[0] - start < maxDigits && Character.isDigit(text.charAt(pos[0]))) {
            pos[0]++;
        }
        // At least one digit is always required, even when minDigits is below 1.
        if (pos[0] - start < Math.max(1, minDigits)) {
            throw new FormatException("String was not recognized as a valid DateTime.");
        }
        return Integer.parseInt(text.substring(start, pos[0]));
    }

    /** Reads the longest of the names that the text continues with, ignoring case. */
    private static int readName(String text, int[] pos, String[] names) {
        int best = -1;
        int bestLength = 0;
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // The longest match wins, so when one name is a prefix of another the longer is taken;
            // null entries are skipped.
            if (name != null && name.length() > bestLength && text.regionMatches(true, pos[0], name, 0, name.length())) {
                best = i;
                bestLength = name.length();
            }
        }
        if (best < 0) {
            throw new FormatException("String was not recognized as a valid DateTime.");
        }
        // The returned index is zero-based within names.
        pos[0] += bestLength;
        return best;
    }
}
