package com.aspose.slides.internal.calendarimpl;

/**
 * The fixed facts of a calendar that counts days as the Gregorian calendar does: its era, the
 * range of years of that era, the offset of its years from Gregorian years, and the days of its
 * months.
 */
public final class CalendarData {
    private static final CalendarData gregorian = new CalendarData(1, 1, 9999, 0,
            new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31});

    final int era;
    final int minYear;
    final int maxYear;
    final int yearOffset;
    private final int[] monthDays;

    private CalendarData(int era, int minYear, int maxYear, int yearOffset, int[] monthDays) {
        this.era = era;
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.yearOffset = yearOffset;
        this.monthDays = monthDays;
    }

    /**
     * The Gregorian calendar: era 1 (A.D.), years 1 to 9999 as they are.
     */
    public static CalendarData getDefault() {
        return gregorian;
    }

    /**
     * The days of each month of a common year; a new array each call.
     */
    public int[] getMonthDays() {
        return monthDays.clone();
    }
}
