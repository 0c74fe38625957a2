package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DeepCloneable;

/**
 * A calendar whose date arithmetic a subclass supplies: the date parts of a DateTime, the DateTime
 * of a date, and the days of its months.
 */
public abstract class Calendar implements DeepCloneable {
    /**
     * The last year of the 100-year range that two-digit years fall in; -1 until set or first
     * read.
     */
    protected int twoDigitYearMax = -1;

    private boolean readOnly;

    protected Calendar() {
    }

    /**
     * The number of days of each month of a common year, January first.
     */
    public abstract int[] getMonthDays();

    public DateTime getMinSupportedDate() {
        return DateTime.MinValue.copy();
    }

    public DateTime getMaxSupportedDate() {
        return DateTime.MaxValue.copy();
    }

    public int getTwoDigitYearMax() {
        return twoDigitYearMax;
    }

    public void setTwoDigitYearMax(int value) {
        validate();
        twoDigitYearMax = value;
    }

    public abstract int getYear(DateTime time);

    public abstract int getMonth(DateTime time);

    public abstract int getDayOfMonth(DateTime time);

    /**
     * 0 for Sunday to 6 for Saturday.
     */
    public abstract int getDayOfWeek(DateTime time);

    public abstract int getDayOfYear(DateTime time);

    /**
     * The DateTime of a date and time in the given era (0 for the current era).
     */
    public abstract DateTime createDateTime(int year, int month, int day, int hour, int minute, int second,
            int millisecond, int era);

    public abstract int getEraCount();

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
    protected void validate() {
        if (readOnly) {
            throw new InvalidOperationException("Instance is read-only.");
        }
    }
}
