package com.aspose.slides.internal.globalization;

/**
 * The eras of the calendars.
 */
public final class CalendarEras {
    private CalendarEras() {
    }

    /**
     * The one era of the Gregorian calendar (A.D.): era 1 from 1 January of year 1, years 1 to
     * 9999 as they are.
     */
    public static GregorianCalendarHelper.EraInfo[] getGregorianEras() {
        return new GregorianCalendarHelper.EraInfo[]{new GregorianCalendarHelper.EraInfo(1, 0L, 0, 1, 9999)};
    }
}
