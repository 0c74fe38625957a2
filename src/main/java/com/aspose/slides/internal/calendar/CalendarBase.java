package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DeepCloneable;

/**
 * A calendar: divides time into eras, years, months and days. Subclasses give the eras, the date
 * parts of a DateTime and the DateTime of a date; the day of the week and the supported range
 * default to the DateTime's own.
 */
public abstract class CalendarBase implements DeepCloneable {
    /**
     * The last year of a 100-year range that two-digit years fall in; -1 until set or first read.
     */
    protected int twoDigitYearMax = -1;

    private boolean readOnly;

    protected CalendarBase() {
    }

    /**
     * The era numbers of the calendar, current era first.
     */
    public abstract int[] getEras();

    public int getEraCount() {
        return getEras().length;
    }

    /**
     * The latest date the calendar supports.
     */
    public DateTime getMaxDate() {
        return DateTime.MaxValue.copy();
    }

    /**
     * The earliest date the calendar supports.
     */
    public DateTime getMinDate() {
        return DateTime.MinValue.copy();
    }

    public int getTwoDigitYearMax() {
        return twoDigitYearMax;
    }

    public void setTwoDigitYearMax(int value) {
        verifyWritable();
        twoDigitYearMax = value;
    }

    public abstract int getYear(DateTime time);

    public abstract int getMonth(DateTime time);

    public abstract int getDayOfMonth(DateTime time);

    public abstract int getDayOfYear(DateTime time);

    /**
     * The day of the week, 0 for Sunday to 6 for Saturday.
     */
    public int getDayOfWeek(DateTime time) {
        return time.getDayOfWeek();
    }

    public abstract int getEra(DateTime time);

    /**
     * The DateTime of a date and time of the given era of this calendar.
     */
    public abstract DateTime makeDateTime(int year, int month, int day, int hour, int minute, int second,
            int millisecond, int era);

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Makes the calendar read-only; the setters throw from then on.
     */
    public void makeReadOnly() {
        readOnly = true;
    }

    /**
     * @throws InvalidOperationException when the calendar is read-only
     */
    protected void verifyWritable() {
        if (readOnly) {
            throw new InvalidOperationException("Instance is read-only.");
        }
    }
}
