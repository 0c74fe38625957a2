package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.calendar.CalendarBase;
import com.aspose.slides.internal.calendar.GregorianCalendar;

/**
 * Makes the calendar a culture names by its calendar id.
 */
public final class CalendarFactory {
    private CalendarFactory() {
    }

    /**
     * A new calendar for the id: the Gregorian ids (1 localized, 2 U.S. English, 9 Middle East
     * French, 10 Arabic, 11 transliterated English, 12 transliterated French) give a
     * GregorianCalendar; the other calendars are not implemented and throw NotSupportedException.
     */
    public static CalendarBase createCalendar(int calendarType) {
        switch (calendarType) {
            case 1:
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
                return new GregorianCalendar();
            default:
                throw new NotSupportedException("Calendar " + calendarType + " is not supported.");
        }
    }
}
