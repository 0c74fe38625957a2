package com.aspose.slides.internal.culturedata;

import java.util.HashMap;

/**
 * The date and time formatting of one culture, in the form of the .NET DateTimeFormatInfo
 * properties of the same names.
 */
public final class CultureDataRecord {
    /**
     * The names, designators, separators and patterns. Month arrays hold 13 entries (the
     * thirteenth empty), day arrays 7, Sunday first.
     */
    public static final class DateTimeData {
        public int calendarId;
        /** 0 for Sunday to 6 for Saturday. */
        public int firstDayOfWeek;
        public String[] eraNames;
        public String[] abbreviatedEraNames;
        public String[] dayNames;
        public String[] abbreviatedDayNames;
        public String[] shortestDayNames;
        public String[] monthNames;
        public String[] abbreviatedMonthNames;
        public String[] monthGenitiveNames;
        public String[] abbreviatedMonthGenitiveNames;
        public String amDesignator;
        public String pmDesignator;
        public String dateSeparator;
        public String timeSeparator;
        public String shortDatePattern;
        public String longDatePattern;
        public String shortTimePattern;
        public String longTimePattern;
        public String fullDateTimePattern;
        public String monthDayPattern;
        public String yearMonthPattern;
        public String rfc1123Pattern;
        public String sortableDateTimePattern;
        public String universalSortableDateTimePattern;
        /** The names of the calendars the culture can use. */
        public String[] optionalCalendars;
        /** The patterns of each standard format character ('d', 'D', 't', ...). */
        public HashMap<Character, String[]> patternsByFormatChar;
    }

    public final int cultureId;
    public final DateTimeData data;

    public CultureDataRecord(int cultureId, DateTimeData data) {
        this.cultureId = cultureId;
        this.data = data;
    }
}
