/*
 * Builds and caches per-culture date and time formatting data keyed by numeric culture id, whose
 * low 10 bits hold the primary language and the bits above hold the sublanguage. getCultureRecord
 * checks the cache, then builds a DateTimeData either from fixed invariant values or from the
 * JDK's DateFormatSymbols, Calendar and DateFormat patterns for the culture's locale. It then adds
 * the one-letter standard-format table and stores the record. JDK patterns go through
 * toNetPattern, which maps each field through netField, and getFallbackCultureId searches the
 * sublanguages for a specific culture that stands in for a neutral one.
 */
package com.aspose.slides.internal.culturedata;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.cultures.CultureData;
import com.aspose.slides.internal.cultures.CultureDataTable;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data of the cultures by culture id. Date and time formatting comes from the JDK's locale
 * data for the culture's name, with the JDK's patterns rewritten in .NET pattern letters; the
 * invariant culture (127) has the fixed invariant values. Records are built once and shared.
 */
public final class CultureDataProvider {
    private static final int INVARIANT_ID = 127;
    private static final int GREGORIAN_CALENDAR = 1;

    /**
     * Fixed patterns shared by every culture. The ':' and '-' are quoted so they stay literal and
     * are not read as the culture's separators.
     */
    private static final String RFC1123_PATTERN = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
    private static final String SORTABLE_PATTERN = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
    private static final String UNIVERSAL_SORTABLE_PATTERN = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
    /**
     * Seven fraction digits and K for the offset; this pattern is used for both 'o' and 'O'.
     */
    private static final String ROUND_TRIP_PATTERN = "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";

    /**
     * One record per culture id, never removed; filled lazily by getCultureRecord and read from
     * any thread.
     */
    private static final ConcurrentHashMap<Integer, CultureDataRecord> records = new ConcurrentHashMap<Integer, CultureDataRecord>();

    private CultureDataProvider() {
    }

    /**
     * The culture's data, or null for an unknown id.
     */
    public static CultureData getCultureData(int cultureId) {
        return CultureDataTable.getCultureData(cultureId);
    }

    /**
     * The data of the calendars the culture can use: the Gregorian calendar only, whose data is
     * the culture's own. Empty for an unknown id.
     */
    public static CultureData[] getOptionalCalendars(int cultureId) {
        // An unknown id gets a new empty array each time, not null.
        CultureData data = getCultureData(cultureId);
        return data == null ? new CultureData[0] : new CultureData[]{data};
    }

    /**
     * The specific culture that stands in for a neutral one: a specific culture of the same
     * primary language in the culture id, taken in order of the sublanguage (so "en", 9, gives
     * "en-US", 1033, and "de", 7, gives "de-DE", 1031). An id that is not neutral, or has no such
     * culture, is returned as it is.
     */
    public static int getFallbackCultureId(int cultureId) {
        String name = CultureInfo.getCultureName(cultureId);
        // A missing or empty name is returned unchanged before the culture data is read.
        if (name == null || name.length() == 0 || !getCultureData(cultureId).isNeutral) {
            return cultureId;
        }
        // The low 10 bits are the primary language: 1033 is 0x409, and 0x409 & 0x3FF is 9.
        int primaryLanguage = cultureId & 0x3FF;
        // First a culture whose name extends the whole neutral name ("sr-Latn" gives
        // "sr-Latn-CS"), then one of the same language ("zh-Hant" gives "zh-TW").
        String language = name.indexOf('-') < 0 ? name : name.substring(0, name.indexOf('-'));
        // With a name that has no '-', such as "de", both prefixes are "de-", so the second pass
        // repeats the first.
        String[] prefixes = {name + "-", language + "-"};
        for (String prefix : prefixes) {
            // Sublanguages 1 to 63 fill the six bits above the primary language; for "en" the
            // candidate (1 << 10) | 9 is 1033.
            for (int subLanguage = 1; subLanguage < 0x40; subLanguage++) {
                int candidate = (subLanguage << 10) | primaryLanguage;
                String candidateName = CultureInfo.getCultureName(candidate);
                // Neutral candidates are skipped, so a search with "sr-" cannot stop at another
                // neutral name such as "sr-Latn".
                if (candidateName != null && candidateName.startsWith(prefix)
                        && !getCultureData(candidate).isNeutral) {
                    return candidate;
                }
            }
        }
        return cultureId;
    }

    /**
     * The date and time formatting of the culture.
     */
    public static CultureDataRecord getCultureRecord(int cultureId) {
        // Check, build, then putIfAbsent: two threads may both build a record for a new id, but
        // the one stored first is returned to both, so every caller gets the same instance for an
        // id.
        CultureDataRecord record = records.get(cultureId);
        if (record == null) {
            CultureDataRecord.DateTimeData data;
            // The invariant id skips the name lookup. An id with no name also gets invariant data,
            // but is cached under its own id.
            if (cultureId == INVARIANT_ID) {
                data = createInvariant();
            } else {
                String name = CultureInfo.getCultureName(cultureId);
                data = name == null ? createInvariant() : create(CultureDataTable.toLocale(name));
            }
            // Must run after the patterns are set, since the table copies the pattern strings it
            // finds at that moment.
            addPatternsByFormatChar(data);
            record = new CultureDataRecord(cultureId, data);
            CultureDataRecord prior = records.putIfAbsent(cultureId, record);
            if (prior != null) {
                record = prior;
            }
        }
        return record;
    }

    private static CultureDataRecord.DateTimeData createInvariant() {
        CultureDataRecord.DateTimeData d = new CultureDataRecord.DateTimeData();
        d.calendarId = GREGORIAN_CALENDAR;
        // 0 is Sunday, the index of the first entry of dayNames.
        d.firstDayOfWeek = 0;
        d.eraNames = new String[]{"A.D."};
        d.abbreviatedEraNames = new String[]{"AD"};
        d.dayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        d.abbreviatedDayNames = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        d.shortestDayNames = new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
        // Thirteen month entries with an empty last one, the same shape that months and
        // standaloneMonths give.
        d.monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December", ""};
        d.abbreviatedMonthNames = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
                "Nov", "Dec", ""};
        d.monthGenitiveNames = d.monthNames.clone();
        d.abbreviatedMonthGenitiveNames = d.abbreviatedMonthNames.clone();
        d.amDesignator = "AM";
        d.pmDesignator = "PM";
        d.dateSeparator = "/";
        d.timeSeparator = ":";
        d.shortDatePattern = "MM/dd/yyyy";
        d.longDatePattern = "dddd, dd MMMM yyyy";
        d.shortTimePattern = "HH:mm";
        d.longTimePattern = "HH:mm:ss";
        d.fullDateTimePattern = "dddd, dd MMMM yyyy HH:mm:ss";
        d.monthDayPattern = "MMMM dd";
        d.yearMonthPattern = "yyyy MMMM";
        d.rfc1123Pattern = RFC1123_PATTERN;
        d.sortableDateTimePattern = SORTABLE_PATTERN;
        d.universalSortableDateTimePattern = UNIVERSAL_SORTABLE_PATTERN;
        d.optionalCalendars = new String[]{"GregorianCalendar"};
        return d;
    }

    private static CultureDataRecord.DateTimeData create(Locale locale) {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
        CultureDataRecord.DateTimeData d = new CultureDataRecord.DateTimeData();
        d.calendarId = GREGORIAN_CALENDAR;
        // The JDK numbers days from SUNDAY = 1, so subtracting it gives 0 for Sunday; a locale
        // whose week starts on Monday gives 2 - 1 = 1.
        d.firstDayOfWeek = Calendar.getInstance(locale).getFirstDayOfWeek() - Calendar.SUNDAY;

        GregorianCalendar calendar = new GregorianCalendar(locale);
        // A cleared calendar set to a fixed date in the common era, so the era name read next does
        // not depend on the current time.
        calendar.clear();
        calendar.set(2000, Calendar.JANUARY, 1);
        String era = calendar.getDisplayName(Calendar.ERA, Calendar.SHORT, locale);
        // A null era name leaves both era arrays null.
        d.eraNames = era == null ? null : new String[]{era};
        d.abbreviatedEraNames = d.eraNames == null ? null : d.eraNames.clone();

        d.dayNames = weekdays(symbols.getWeekdays());
        d.abbreviatedDayNames = weekdays(symbols.getShortWeekdays());
        d.shortestDayNames = new String[7];
        for (int i = 0; i < 7; i++) {
            d.shortestDayNames[i] = shortest(d.abbreviatedDayNames[i]);
        }

        // The JDK's month arrays are the forms used inside a date and become the genitive names.
        // The standalone forms read from the calendar become the plain names, falling back to the
        // genitive ones.
        d.monthGenitiveNames = months(symbols.getMonths());
        d.abbreviatedMonthGenitiveNames = months(symbols.getShortMonths());
        d.monthNames = standaloneMonths(calendar, Calendar.LONG_STANDALONE, locale, d.monthGenitiveNames);
        d.abbreviatedMonthNames = standaloneMonths(calendar, Calendar.SHORT_STANDALONE, locale,
                d.abbreviatedMonthGenitiveNames);

        String[] amPm = symbols.getAmPmStrings();
        d.amDesignator = amPm.length > 0 ? amPm[0] : "AM";
        d.pmDesignator = amPm.length > 1 ? amPm[1] : "PM";

        // FULL style gives the long date and MEDIUM the long time; each fallback is used when the
        // JDK format has no readable pattern.
        String javaShortDate = javaPattern(DateFormat.getDateInstance(DateFormat.SHORT, locale), "M/d/yy");
        String javaLongDate = javaPattern(DateFormat.getDateInstance(DateFormat.FULL, locale), "EEEE, MMMM d, y");
        String javaShortTime = javaPattern(DateFormat.getTimeInstance(DateFormat.SHORT, locale), "HH:mm");
        String javaLongTime = javaPattern(DateFormat.getTimeInstance(DateFormat.MEDIUM, locale), "HH:mm:ss");

        // Separators are taken from the JDK patterns before conversion: "dd.MM.yy" gives "." and
        // "HH:mm" gives ":".
        d.dateSeparator = separator(javaShortDate, "yMdLu", "/");
        d.timeSeparator = separator(javaShortTime, "Hhmk", ":");
        // Short dates show the whole year.
        d.shortDatePattern = toNetPattern(javaShortDate, true);
        d.longDatePattern = toNetPattern(javaLongDate, false);
        d.shortTimePattern = toNetPattern(javaShortTime, false);
        d.longTimePattern = toNetPattern(javaLongTime, false);
        // The full pattern is always the long date and the long time with one space between.
        d.fullDateTimePattern = d.longDatePattern + " " + d.longTimePattern;

        // Positions are found in the JDK long date pattern. In "EEEE, d. MMMM y" the day is at 6
        // and the month at 9, giving "d MMMM"; in "EEEE, MMMM d, y" the month is at 6 and the day
        // at 11, giving "MMMM d". A missing day gives "MMMM d".
        int day = firstLetter(javaLongDate, "d");
        int month = firstLetter(javaLongDate, "ML");
        int year = firstLetter(javaLongDate, "yu");
        d.monthDayPattern = day >= 0 && day < month ? "d MMMM" : "MMMM d";
        d.yearMonthPattern = year >= 0 && year < month ? "yyyy MMMM" : "MMMM yyyy";

        d.rfc1123Pattern = RFC1123_PATTERN;
        d.sortableDateTimePattern = SORTABLE_PATTERN;
        d.universalSortableDateTimePattern = UNIVERSAL_SORTABLE_PATTERN;
        d.optionalCalendars = new String[]{"GregorianCalendar"};
        return d;
    }

    /**
     * The patterns of the standard format strings of one character.
     */
    private static void addPatternsByFormatChar(CultureDataRecord.DateTimeData d) {
        // Each character maps to a one-entry array. The lower and upper case of m, o, r and y
        // share a pattern, and U reuses the full date-time pattern.
        HashMap<Character, String[]> map = new HashMap<Character, String[]>();
        map.put('d', new String[]{d.shortDatePattern});
        map.put('D', new String[]{d.longDatePattern});
        // 'f' joins the long date and the short time; 'g' and 'G' join the short date with the
        // short or the long time.
        map.put('f', new String[]{d.longDatePattern + " " + d.shortTimePattern});
        map.put('F', new String[]{d.fullDateTimePattern});
        map.put('g', new String[]{d.shortDatePattern + " " + d.shortTimePattern});
        map.put('G', new String[]{d.shortDatePattern + " " + d.longTimePattern});
        map.put('m', new String[]{d.monthDayPattern});
        map.put('M', new String[]{d.monthDayPattern});
        map.put('o', new String[]{ROUND_TRIP_PATTERN});
        map.put('O', new String[]{ROUND_TRIP_PATTERN});
        map.put('r', new String[]{d.rfc1123Pattern});
        map.put('R', new String[]{d.rfc1123Pattern});
        map.put('s', new String[]{d.sortableDateTimePattern});
        map.put('t', new String[]{d.shortTimePattern});
        map.put('T', new String[]{d.longTimePattern});
        map.put('u', new String[]{d.universalSortableDateTimePattern});
        map.put('U', new String[]{d.fullDateTimePattern});
        map.put('y', new String[]{d.yearMonthPattern});
        map.put('Y', new String[]{d.yearMonthPattern});
        d.patternsByFormatChar = map;
    }

    /** The JDK's 1-based weekday names (index 1 Sunday) as a 7-entry array, Sunday first. */
    private static String[] weekdays(String[] javaNames) {
        String[] names = new String[7];
        for (int i = 0; i < 7; i++) {
            // Entries past the end of the JDK array become empty strings.
            names[i] = javaNames.length > i + 1 ? javaNames[i + 1] : "";
        }
        return names;
    }

    /** 13 entries, the thirteenth empty. */
    private static String[] months(String[] javaNames) {
        String[] names = new String[13];
        for (int i = 0; i < 13; i++) {
            // Null or missing names become empty strings, and index 12 is always empty whatever
            // the JDK gives.
            names[i] = i < 12 && i < javaNames.length && javaNames[i] != null ? javaNames[i] : "";
        }
        return names;
    }

    private static String[] standaloneMonths(GregorianCalendar calendar, int style, Locale locale, String[] fallback) {
        String[] names = new String[13];
        for (int i = 0; i < 12; i++) {
            // Moves the shared calendar to each month in turn, leaving it at December.
            calendar.set(Calendar.MONTH, i);
            String name = calendar.getDisplayName(Calendar.MONTH, style, locale);
            // A null display name falls back to the same month's entry in the given array.
            names[i] = name != null ? name : fallback[i];
        }
        names[12] = "";
        return names;
    }

    /**
     * The shortest day name: the abbreviated name without a closing period, cut to two characters.
     */
    private static String shortest(String abbreviated) {
        String s = abbreviated.endsWith(".") ? abbreviated.substring(0, abbreviated.length() - 1) : abbreviated;
        // For example, "Mon." becomes "Mon" and then "Mo", while "Di." becomes "Di".
        return s.length() > 2 ? s.substring(0, 2) : s;
    }

    private static String javaPattern(DateFormat format, String fallback) {
        // Only SimpleDateFormat exposes its pattern; any other DateFormat gets the fallback.
        return format instanceof SimpleDateFormat ? ((SimpleDateFormat) format).toPattern() : fallback;
    }

    /** Index of the first unquoted pattern letter among letters, or -1. */
    private static int firstLetter(String pattern, String letters) {
        boolean quoted = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // Each quote flips the quoted state, so a doubled quote flips twice and leaves it as
            // it was. Searching "d" in "'de' d" skips the quoted d and returns 5.
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && letters.indexOf(c) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The text between the first two fields of the given letters, such as "/" in "M/d/yy" or "."
     * in "dd.MM.yy"; the fallback when there is none.
     */
    private static String separator(String pattern, String letters, String fallback) {
        int i = firstLetter(pattern, letters);
        if (i < 0) {
            return fallback;
        }
        // Skips the whole run of the first field, then collects the unquoted non-letter characters
        // after it.
        char field = pattern.charAt(i);
        while (i < pattern.length() && pattern.charAt(i) == field) {
            i++;
        }
        int start = i;
        while (i < pattern.length() && letters.indexOf(pattern.charAt(i)) < 0 && !Character.isLetter(pattern.charAt(i))
                && pattern.charAt(i) != '\'') {
            i++;
        }
        // The collected text counts only when the next field is one of the letters and the text is
        // not empty. "HH:mm" gives ":", while "y年M月d日" gives the fallback because '年' is a letter.
        if (i >= pattern.length() || letters.indexOf(pattern.charAt(i)) < 0 || i == start) {
            return fallback;
        }
        return pattern.substring(start, i);
    }

    /**
     * Rewrites a JDK date pattern in .NET pattern letters: EEEE becomes dddd, a becomes tt, S
     * becomes f, a single y becomes yyyy, and so on. Quoted text stays quoted; letters with no
     * .NET counterpart are dropped.
     *
     * @param fullYear whether a two-digit year (yy) becomes yyyy
     */
    static String toNetPattern(String pattern, boolean fullYear) {
        StringBuilder sb = new StringBuilder(pattern.length() + 8);
        int n = pattern.length();
        int i = 0;
        while (i < n) {
            char c = pattern.charAt(i);
            if (c == '\'') {
                // A doubled quote outside quoted text is a literal quote, written as the .NET
                // escape \'.
                if (i + 1 < n && pattern.charAt(i + 1) == '\'') {
                    sb.append("\\'");
                    i += 2;
                    continue;
                }
                StringBuilder literal = new StringBuilder();
                int j = i + 1;
                while (j < n) {
                    char q = pattern.charAt(j);
                    if (q == '\'') {
                        // A doubled quote inside quoted text closes the quote, adds an escaped
                        // quote and reopens it: "'o''clock'" becomes "'o'\''clock'".
                        if (j + 1 < n && pattern.charAt(j + 1) == '\'') {
                            literal.append("'\\''");
                            j += 2;
                            continue;
                        }
                        break;
                    }
                    literal.append(q);
                    j++;
                }
                // A quote with no closing quote is closed anyway at the end of the pattern.
                sb.append('\'').append(literal).append('\'');
                i = j + 1;
                continue;
            }
            // Only ASCII letters are fields, and a run of the same letter is one field, so "MMMM"
            // goes to netField as 'M' with run 4.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                int run = 1;
                while (i + run < n && pattern.charAt(i + run) == c) {
                    run++;
                }
                sb.append(netField(c, run, fullYear));
                i += run;
                continue;
            }
            // These characters have a meaning in .NET patterns, so each is written after a
            // backslash to stay literal.
            if (c == '\\' || c == '%' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
            i++;
        }
        // Trimming removes spaces left at either end by dropped letters, so "yyyy w" gives "yyyy".
        return sb.toString().trim();
    }

    private static String netField(char c, int run, boolean fullYear) {
        switch (c) {
            case 'y':
            case 'u':
                // A run of two stays yy unless fullYear is set, and any other run gives yyyy. So
                // "M/d/yy" with fullYear becomes "M/d/yyyy", and a single y also becomes yyyy.
                return run == 2 && !fullYear ? "yy" : "yyyy";
            case 'M':
            case 'L':
                // Runs above 4, such as the JDK's narrow MMMMM, are cut to MMMM.
                return repeat('M', Math.min(run, 4));
            case 'd':
                return run >= 2 ? "dd" : "d";
            case 'E':
            case 'c':
            case 'e':
                return run >= 4 ? "dddd" : "ddd";
            case 'H':
            case 'k':
                return run >= 2 ? "HH" : "H";
            case 'h':
            case 'K':
                return run >= 2 ? "hh" : "h";
            case 'm':
                return run >= 2 ? "mm" : "m";
            case 's':
                return run >= 2 ? "ss" : "s";
            case 'S':
                return repeat('f', Math.min(run, 7));
            case 'a':
            case 'b':
            case 'B':
                return "tt";
            case 'G':
                return "g";
            case 'z':
            case 'Z':
            case 'X':
            case 'x':
            case 'O':
            case 'v':
            case 'V':
                return "zzz";
            default:
                // Any other letter, such as w or D, is dropped from the pattern.
                return "";
        }
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
