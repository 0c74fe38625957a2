package com.aspose.slides.internal.globalization;

import com.aspose.slides.internal.calendar.CalendarBase;
import com.aspose.slides.internal.calendar.GregorianCalendar;

/**
 * Makes the calendar of a culture. DateTimeFormatInfo passes the value CultureInfo set as its
 * calendar type, which is the culture id; every culture here formats dates with the Gregorian
 * calendar.
 */
public final class CalendarFactory {
    private CalendarFactory() {
    }

    public static CalendarBase createCalendar(int calendarType) {
        return new GregorianCalendar();
    }
}
