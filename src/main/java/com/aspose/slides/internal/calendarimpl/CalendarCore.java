package com.aspose.slides.internal.calendarimpl;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.Calendar;
import com.aspose.slides.ms.System.DateTime;

/**
 * The date arithmetic of a calendar that counts days as the Gregorian calendar does, with the
 * era and year range of its CalendarData.
 */
public final class CalendarCore {
    private final Calendar calendar;
    private final CalendarData data;

    /**
     * @param calendar the calendar served
     * @param data     its era and years
     */
    public CalendarCore(Calendar calendar, CalendarData data) {
        this.calendar = calendar;
        this.data = data;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int[] getMonthDays() {
        return data.getMonthDays();
    }

    /**
     * The largest year of the calendar's era.
     */
    public int getMaxYear() {
        return data.maxYear;
    }

    public int getYear(DateTime time) {
        return time.getYear() - data.yearOffset;
    }

    public int getMonth(DateTime time) {
        return time.getMonth();
    }

    public int getDayOfMonth(DateTime time) {
        return time.getDay();
    }

    public int getDayOfWeek(DateTime time) {
        return time.getDayOfWeek();
    }

    public int getDayOfYear(DateTime time) {
        return time.getDayOfYear();
    }

    /**
     * The DateTime of a date and time of the calendar's era; era 0 means the current era.
     */
    public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond,
            int era) {
        if (era != 0 && era != data.era) {
            throw new ArgumentOutOfRangeException("era", "Era value was not valid.");
        }
        if (year < data.minYear || year > data.maxYear) {
            throw new ArgumentOutOfRangeException("year",
                    "Valid values are between " + data.minYear + " and " + data.maxYear + ", inclusive.");
        }
        return new DateTime(year + data.yearOffset, month, day, hour, minute, second, millisecond);
    }
}
