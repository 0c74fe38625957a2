/*
 * Holds the names, AM/PM designators, separators and patterns used to format dates, starting from
 * invariant English values set in the package-private constructor. Most setters check a read-only
 * flag and throw when it is set. makeReadOnly deep-clones an instance and then sets the flag, so
 * the instance passed in stays writable. deepClone goes through copyInternal, which copies each
 * setting through the public setters so each value is checked again, and then attaches the
 * source's calendar. getInstance asks a FormatProvider for an instance and falls back to the
 * current UI culture's. getInvariantInfo builds one shared read-only instance on first call, and
 * getCalendar creates the calendar from calendarType on first use.
 */
package com.aspose.slides.internal.calendar;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.globalization.CalendarFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DeepCloneable;
import com.aspose.slides.ms.System.FormatProvider;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.StructAttribute;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Date and time formatting settings: names, designators, separators and patterns. Default values are initialized
 * with invariant values.
 *
 */
@StructAttribute
public final class DateTimeFormatInfo implements DeepCloneable, FormatProvider,
        Cloneable {

    /**
     * Message for every InvalidOperationException this class throws on a write to a read-only
     * instance.
     */
    private static String readOnlyMessage = "This instance is read only";
    /**
     * Day names are indexed 0 to 6 starting at Sunday, which is the order getDayName,
     * getAbbreviatedDayName and firstDayOfWeek rely on. The constructor points each new instance
     * at these shared static arrays rather than copying them.
     */
    private static String[] abbreviatedDayNames = new String[] { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
    private static String[] dayNames = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday" };
    /**
     * Month arrays hold 13 entries so that a thirteenth month fits. Here the thirteenth name is
     * empty, so getAbbreviatedMonthName(13) returns "" on a default instance.
     */
    private static String[] abbreviatedMonthNames = new String[] { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec", "" };
    private static String[] monthNames = new String[] { "January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December", "" };

    /**
     * Set only by the constructor, makeReadOnly and deepClone. While it is true, every setter that
     * checks it throws InvalidOperationException.
     */
    private boolean readOnly;

    private String amDesignator;

    private String pmDesignator;

    private String dateSeparator;
    private String timeSeparator;

    private String shortDatePattern;

    private String longDatePattern;
    private String shortTimePattern;

    private String longTimePattern;
    private String monthDayPattern;
    private String yearMonthPattern;
    private String fullDateTimePattern;
    private String rfc1123Pattern;
    private String sortableDateTimePattern;
    private String universalSortableDateTimePattern;
    /**
     * Index into the day-name arrays, kept in 0 to 6 by setFirstDayOfWeek. The default 0 is Sunday
     * in the default names.
     */
    private int firstDayOfWeek;
    /**
     * Stays null until getCalendar first runs, which then builds it from calendarType.
     */
    private CalendarBase calendar = null;
    private int calendarId;

    /**
     * The Raw getters hand out these stored arrays themselves. The getters without Raw return
     * copies, and the day- and month-name setters store copies.
     */
    private String[] abbreviatedDayNamesRaw;
    private String[] dayNamesRaw;
    private String[] monthNamesRaw;
    private String[] abbreviatedMonthNamesRaw;
    /**
     * These plural pattern lists are filled only by initializeDefaultPatterns, which runs for the
     * invariant instance.
     */
    private String[] shortDatePatterns;
    private String[] longDatePatterns;
    private String[] shortTimePatterns;
    private String[] longTimePatterns;
    private String[] monthDayPatterns;
    private String[] yearMonthPatterns;
    private String[] shortestDayNamesRaw;
    static String[] shortestDayNames = new String[] { "Su", "Mo", "Tu", "We", "Th", "Fr", "Sa" };
    private int reservedCounter;
    private boolean reservedFlagA;
    private boolean reservedFlagB;
    private int calendarType;
    private boolean reservedFlagC;
    private String reservedLabel;
    private String reservedText;
    /**
     * Kept in step, index by index, with the calendar's getEras() array; see getEraName.
     */
    private String[] eraNames;
    private String[] abbreviatedEraNames;
    private String[] reservedNames;
    private String[] extraNames;
    private int[] extraIndexes;
    private String[] extraValues;

    private String[] monthGenitiveNames;
    private String[] abbreviatedMonthGenitiveNames;

    private String[] extraStrings;

    private String extraLabel;
    private static char[] formatSpecifierChars =
            { 'd', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'o', 'O', 'r', 'R', 's', 't', 'T', 'u', 'U', 'y', 'Y' };
    /**
     * Built once by getInvariantInfo while holding the class lock.
     */
    private static DateTimeFormatInfo invariantInfo;

    String[] optionalCalendars;

    /**
     * Stores the map itself with no read-only check. copyInternal gives a clone its own map, but
     * the String[] values inside are shared.
     */
    public void setPatternsByFormatChar(HashMap<Character, String[]> value) {
        this.patternsByFormatChar = value;
    }

    /**
     * Pattern lists keyed by a format character; null until setPatternsByFormatChar is called.
     */
    HashMap<Character, String[]> patternsByFormatChar;

    // ----------------------------------------------------- Constructors
    DateTimeFormatInfo(boolean readOnly) {
        // Every instance starts from invariant English settings. The name fields share the static
        // arrays, so the setters replace a field with a copy instead of writing into it.
        this.readOnly = readOnly;
        amDesignator = "AM";
        pmDesignator = "PM";
        dateSeparator = "/";
        timeSeparator = ":";
        shortDatePattern = "MM/dd/yyyy";
        longDatePattern = "dddd, dd MMMM yyyy";
        shortTimePattern = "HH:mm";
        longTimePattern = "HH:mm:ss z";
        monthDayPattern = "MMMM dd";
        yearMonthPattern = "MMMM, yyyy";
        fullDateTimePattern = "dddd, dd MMMM yyyy HH:mm:ss zzz";
        rfc1123Pattern = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
        sortableDateTimePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
        universalSortableDateTimePattern = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
        firstDayOfWeek = 0;
        abbreviatedDayNamesRaw = abbreviatedDayNames;
        dayNamesRaw = dayNames;
        abbreviatedMonthNamesRaw = abbreviatedMonthNames;
        monthNamesRaw = monthNames;
        abbreviatedMonthGenitiveNames = abbreviatedMonthNames;
        monthGenitiveNames = monthNames;
        shortestDayNamesRaw = shortestDayNames;
    }

    public DateTimeFormatInfo() {
        this(false);
    }

    public static DateTimeFormatInfo getInstance(FormatProvider provider) {

        DateTimeFormatInfo info;
        // The provider is asked for this type through getFormat. A null provider, or one that
        // answers null, falls back to the current UI culture's settings. Passing a
        // DateTimeFormatInfo returns that same instance, because its getFormat returns this.
        if (provider != null && (info = (DateTimeFormatInfo) provider.getFormat(TypeCasts.getTypeInfo(DateTimeFormatInfo.class))) != null) {
            return info;
        }

        return DateTimeFormatInfo.getCurrentInfo();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public static DateTimeFormatInfo makeReadOnly(DateTimeFormatInfo info) {
        // The flag goes on a deep clone, so the passed instance keeps its writable state. The
        // clone is filled completely before the flag is set, because the checked setters would
        // throw afterwards.
        DateTimeFormatInfo clone = (DateTimeFormatInfo) info.deepClone();
        clone.readOnly = true;
        return clone;
    }

    /**
     * copyInternal fills a writable copy. getCalendar is read on the source so that a calendar not
     * yet created is built first, and the clone then holds that same calendar object. readOnly is
     * cleared so that a clone of a read-only instance can be changed.
     */
    @Override
    public Object deepClone() {
        DateTimeFormatInfo clone = (DateTimeFormatInfo) copyInternal();
        clone.setCalendar(getCalendar());
        clone.readOnly = false;
        return clone;
    }

    // ----------------------------------------------------- Interface: FormatProvider

    @Override
    public Object getFormat(ReflectType formatType) {
        // Matching is by type equivalence with DateTimeFormatInfo. Any other requested type gives
        // null, which getInstance treats as "not provided".
        if (formatType.isEquivalentTo(TypeCasts.getTypeInfo(DateTimeFormatInfo.class))) {
            return this;
        }

        return null;
    }

    // ----------------------------------------------------- Public Properties

    public String getAbbreviatedMonthName(int month) {
        // Months are 1-based: month 1 reads index 0 ("Jan" by default) and 13 reads the last slot.
        // A value of 0 or 14 throws ArgumentOutOfRangeException.
        if (month >= 1 && month <= 13) {
            return abbreviatedMonthNamesRaw[month - 1];
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Searches the calendar's era list in order for the given era value, creating the calendar
     * first if needed.
     */
    public String getEraName(int era) {

        boolean eraFound = false;
        int i = 0;
        int eras[] = getCalendar().getEras();
        for (i = 0; i < eras.length; i++) {
            if (era == eras[i]) {
                eraFound = true;
                break;
            }
        }
        if (!eraFound) {
            throw new ArgumentOutOfRangeException("era", Integer.toString(era));
        }

        // eraNames is read at the position the era holds in the calendar's getEras() array, so the
        // two arrays must stay aligned. An era the calendar does not list throws before eraNames
        // is touched. When no era names were set, the invariant era name of setEraNames is used.
        return eraNames != null ? eraNames[i] : "A.D.";

    }

    public String getMonthName(int month) {
        // Follows the same 1-to-13 rule as getAbbreviatedMonthName, applied to the full month
        // names.
        if (month >= 1 && month <= 13) {
            return monthNamesRaw[month - 1];
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    public String[] getAbbreviatedDayNames() {
        // Returns a copy, so a caller that edits the result does not change the stored names.
        return copyArray(getAbbreviatedDayNamesRaw());
    }

    public void setAbbreviatedDayNames(String[] value) {
        setAbbreviatedDayNamesRaw(value);
    }

    public String[] getAbbreviatedDayNamesRaw() {
        return abbreviatedDayNamesRaw;
    }

    /**
     * Validation runs before the field is replaced: read-only state, null, exactly 7 entries and
     * no null entry. A rejected array leaves the old names in place.
     */
    void setAbbreviatedDayNamesRaw(String[] value) {
        validateDayArray(value);
        abbreviatedDayNamesRaw = copyArray(value);
    }

    public String[] getAbbreviatedMonthNames() {
        return copyArray(getAbbreviatedMonthNamesRaw());
    }

    public void setAbbreviatedMonthNames(String[] value) {
        setAbbreviatedMonthNamesRaw(value);
    }

    public String[] getAbbreviatedMonthNamesRaw() {
        return abbreviatedMonthNamesRaw;
    }

    void setAbbreviatedMonthNamesRaw(String[] value) {
        // Requires exactly 13 non-null entries before the stored copy is replaced, so a rejected
        // array leaves the old names in place.
        validateMonthArray(value);
        abbreviatedMonthNamesRaw = copyArray(value);
    }

    public String[] getDayNames() {
        return copyArray(getDayNamesRaw());
    }

    public void setDayNames(String[] value) {
        setDayNamesRaw(value);
    }

    public String[] getDayNamesRaw() {
        return dayNamesRaw;
    }

    void setDayNamesRaw(String[] value) {
        validateDayArray(value);
        dayNamesRaw = copyArray(value);
    }

    public String[] getMonthNames() {
        return copyArray(getMonthNamesRaw());
    }

    public void setMonthNames(String[] value) {
        setMonthNamesRaw(value);
    }

    public String[] getMonthNamesRaw() {
        return monthNamesRaw;
    }

    void setMonthNamesRaw(String[] value) {
        validateMonthArray(value);
        monthNamesRaw = copyArray(value);
    }

    public String[] getAbbreviatedMonthGenitiveNames() {
        return copyArray(abbreviatedMonthGenitiveNames);
    }

    public void setAbbreviatedMonthGenitiveNames(String[] value) {
        validateMonthArray(value);
        abbreviatedMonthGenitiveNames = value;
    }

    public String[] getMonthGenitiveNames() {
        return copyArray(monthGenitiveNames);
    }

    public void setMonthGenitiveNames(String[] value) {
        validateMonthArray(value);
        monthGenitiveNames = value;
    }

    public String[] getShortestDayNames() {
        // Returns a copy of the two-letter names; the setter below requires 7 non-null entries.
        return copyArray(shortestDayNamesRaw);
    }

    public void setShortestDayNames(String[] value) {
        validateDayArray(value);
        shortestDayNamesRaw = value;
    }

    public String getAMDesignator() {
        return amDesignator;
    }

    public void setAMDesignator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        amDesignator = value;
    }

    public String getPMDesignator() {
        return pmDesignator;
    }

    public void setPMDesignator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        pmDesignator = value;
    }

    public String getDateSeparator() {
        return dateSeparator;
    }

    public void setDateSeparator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        dateSeparator = value;
    }

    public String getTimeSeparator() {
        return timeSeparator;
    }

    public void setTimeSeparator(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        timeSeparator = value;
    }

    public String getShortDatePattern() {
        return shortDatePattern;
    }

    public void setShortDatePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        shortDatePattern = value;
    }

    public String getLongDatePattern() {
        return longDatePattern;
    }

    public void setLongDatePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        longDatePattern = value;
    }

    public String getShortTimePattern() {
        return shortTimePattern;
    }

    public void setShortTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        shortTimePattern = value;
    }

    public String getLongTimePattern() {
        return longTimePattern;
    }

    public void setLongTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        longTimePattern = value;
    }

    public String getMonthDayPattern() {
        return monthDayPattern;
    }

    public void setMonthDayPattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        monthDayPattern = value;
    }

    public String getYearMonthPattern() {
        return yearMonthPattern;
    }

    public void setYearMonthPattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        yearMonthPattern = value;
    }

    public String getFullDateTimePattern() {
        return fullDateTimePattern;
    }

    public void setFullDateTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        fullDateTimePattern = value;
    }

    // ----------------------------------------------------- Public Static Properties

    public static DateTimeFormatInfo getCurrentInfo() {
        // Follows the current UI culture, so the result can differ between calls if that culture
        // changes.
        return CultureInfo.getCurrentUICulture().getDateTimeFormat();
    }

    public static synchronized DateTimeFormatInfo getInvariantInfo() {
        // The instance is made read-only first and then filled by initializeDefaultPatterns. That
        // method writes the fields directly, so the flag does not block it. Because the method is
        // synchronized, two threads cannot each build their own instance.
        if (invariantInfo == null) {
            invariantInfo = DateTimeFormatInfo.makeReadOnly(new DateTimeFormatInfo());
            invariantInfo.initializeDefaultPatterns();
        }

        return invariantInfo;
    }

    // ----------------------------------------------------- Public Methods

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        // Only 0 through 6 are accepted. For example, 7 or -1 throws ArgumentOutOfRangeException
        // and the old value stays.
        if (value >= 0 && value <= 6) {
            firstDayOfWeek = value;
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    public CalendarBase getCalendar() {
        // The calendar is created from calendarType on first use and written straight to the
        // field, so this also works on read-only instances. Once the calendar is cached, a later
        // setCalendarType does not replace it.
        if (calendar == null) {
            calendar = CalendarFactory.createCalendar(calendarType);
        }
        return calendar;
    }

    public void setCalendar(CalendarBase value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        calendar = value;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        calendarId = value;
    }

    public void setRfc1123Pattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        rfc1123Pattern = value;
    }

    public String getRfc1123Pattern() {
        return rfc1123Pattern;
    }

    public String getRoundtripDateTimePattern() {
        // A fixed pattern with no backing field, so it cannot be set and is not copied, compared
        // or hashed.
        return "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
    }

    public void setSortableDateTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        sortableDateTimePattern = value;
    }

    public String getSortableDateTimePattern() {
        return sortableDateTimePattern;
    }

    public void setUniversalSortableDateTimePattern(String value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        universalSortableDateTimePattern = value;
    }

    public String getUniversalSortableDateTimePattern() {
        return universalSortableDateTimePattern;
    }

    public String[] getOptionalCalendars() {
        // A null list stays null; otherwise the caller gets a copy.
        return optionalCalendars != null ? copyArray(optionalCalendars) : null;
    }

    public void setOptionalCalendars(String[] value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        optionalCalendars = value;
    }

    public String getDayName(int DayOfWeek) {
        int day = DayOfWeek;
        // Index 0 to 6 into dayNamesRaw; with the default names, 0 gives "Sunday" and 6 gives
        // "Saturday".
        if (day >= 0 && day <= 6) {
            return dayNamesRaw[day];
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    public String getAbbreviatedDayName(int DayOfWeek) {
        int day = DayOfWeek;
        if (day >= 0 && day <= 6) {
            return abbreviatedDayNamesRaw[day];
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Called only from getInvariantInfo. It writes the fields directly with no read-only check.
     * The short time list holds a 24-hour and a 12-hour form with the tt designator, each with and
     * without a leading zero on the hour.
     */
    private void initializeDefaultPatterns() {
        String[] shortDateDefaults = { "MM/dd/yyyy" };
        shortDatePatterns = shortDateDefaults;
        String[] longDateDefaults = { "dddd, dd MMMM yyyy" };
        longDatePatterns = longDateDefaults;
        String[] longTimeDefaults = { "HH:mm:ss" };
        longTimePatterns = longTimeDefaults;
        String[] shortTimeDefaults = { "HH:mm", "hh:mm tt", "H:mm", "h:mm tt" };
        shortTimePatterns = shortTimeDefaults;
        String[] monthDayDefaults = { "MMMM dd" };
        monthDayPatterns = monthDayDefaults;
        String[] yearMonthDefaults = { "yyyy MMMM" };
        yearMonthPatterns = yearMonthDefaults;
    }

    // ----------------------------------------------------- Private Methods

    private void validateDayArray(String[] array) {
        // Checks run in this order: read-only, null, length, then null entries, and the first
        // failure decides the exception. For example, a 7-entry array with null at index 1 fails
        // with "Element at index 1 is null".
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }

        if (array == null) {
            throw new ArgumentNullException();
        }


        if (array.length != 7) {
            throw new ArgumentException("An array with exactly 7 elements is required");
        }

        int nullIndex = SystemArray2.findIndexInRange(array,null,0,array.length);

        if (nullIndex >= 0)
        {
            throw new ArgumentNullException
                    (StringHelper.format("Element at index {0} is null", nullIndex));

        }
    }

    /**
     * Runs the same checks in the same order as validateDayArray, but requires 13 entries so the
     * thirteenth month slot is always present.
     */
    private void validateMonthArray(String[] array) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }

        if (array == null) {
            throw new ArgumentNullException();
        }

        if (array.length != 13) {
            throw new ArgumentException("An array with exactly 13 elements is required");
        }

        int nullIndex = SystemArray2.findIndexInRange(array,null,0,array.length);

        if (nullIndex >= 0)
        {
            throw new ArgumentNullException
                    (StringHelper.format("Element at index {0} is null", nullIndex));

        }
    }


    protected Object copyInternal() {
        // The copy is built writable because the setters used below throw on a read-only instance.
        // Going through the setters re-validates every value, including firstDayOfWeek's 0 to 6
        // range.
        DateTimeFormatInfo copy = new DateTimeFormatInfo(false);

        copy.setCalendarId(getCalendarId());
        copy.setFirstDayOfWeek(getFirstDayOfWeek());

        // Era arrays are copied only when set, because setEraNames and setAbbreviatedEraNames turn
        // null into a one-entry default. Calling them unconditionally would give the copy era
        // names the source never had.
        if (eraNames != null) {
            copy.setEraNames(eraNames);
        }
        if (abbreviatedEraNames != null) {
            copy.setAbbreviatedEraNames(abbreviatedEraNames);
        }
        copy.setAbbreviatedDayNames(getAbbreviatedDayNames());
        copy.setAbbreviatedMonthGenitiveNames(getAbbreviatedMonthGenitiveNames());
        copy.setAbbreviatedMonthNames(getAbbreviatedMonthNames());
        copy.setDayNames(getDayNames());
        copy.setMonthGenitiveNames(getMonthGenitiveNames());
        copy.setMonthNames(getMonthNames());
        copy.setShortestDayNames(getShortestDayNames());

        copy.setAMDesignator(getAMDesignator());
        copy.setPMDesignator(getPMDesignator());
        copy.setDateSeparator(getDateSeparator());
        copy.setTimeSeparator(getTimeSeparator());
        copy.setFullDateTimePattern(getFullDateTimePattern());
        copy.setLongDatePattern(getLongDatePattern());
        copy.setLongTimePattern(getLongTimePattern());
        copy.setShortDatePattern(getShortDatePattern());
        copy.setShortTimePattern(getShortTimePattern());
        copy.setRfc1123Pattern(getRfc1123Pattern());
        copy.setUniversalSortableDateTimePattern(getUniversalSortableDateTimePattern());
        copy.setSortableDateTimePattern(getSortableDateTimePattern());
        copy.setMonthDayPattern(getMonthDayPattern());
        copy.setYearMonthPattern(getYearMonthPattern());
        copy.setOptionalCalendars(getOptionalCalendars());
        // The copy gets its own map, so later puts on either map do not affect the other; the
        // arrays inside are still shared.
        if (patternsByFormatChar != null) {
            copy.setPatternsByFormatChar(new HashMap<Character, String[]>(patternsByFormatChar));
        }

        copy.setCalendarType(getCalendarType());

        return copy;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        calendarType = value;
    }

    /**
     * Null or empty input becomes {"A.D."}, the same value getEraName returns when no names are
     * set. Any other input is stored as a copy.
     */
    public void setEraNames(String[] value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value != null && value.length > 0) {
            eraNames = copyArray(value);
        } else {

            String[] defaultEraNames = { "A.D." };
            eraNames = defaultEraNames;
        }
    }

    /**
     * Null or empty input becomes {"AD"}; any other input is stored as a copy.
     */
    public void setAbbreviatedEraNames(String[] value) {
        if (isReadOnly()) {
            throw new InvalidOperationException(readOnlyMessage);
        }
        if (value != null && value.length > 0) {
            abbreviatedEraNames = copyArray(value);
        } else {

            String[] defaultAbbreviatedEraNames = { "AD" };
            abbreviatedEraNames = defaultAbbreviatedEraNames;
        }
    }

    /**
     * Makes a shallow copy, so the String elements are shared. Null returns null, and an empty
     * array is returned as is because it has no elements to change.
     */
    private String[] copyArray(String[] arr) {
        if (arr == null) {
            return null;
        }

        int length = arr.length;
        if (length == 0) {
            return arr;
        }

        String[] copy = new String[length];
        System.arraycopy(arr, 0, copy, 0, length);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // readOnly is compared too, so a read-only clone never equals its writable source. Arrays
        // are compared element by element and strings by ordinal value. The calendar object,
        // patternsByFormatChar and the plural pattern lists are not compared.
        if (other == null || !(other instanceof DateTimeFormatInfo)) {
            return false;
        }
        DateTimeFormatInfo otherInfo = (DateTimeFormatInfo) other;
        return isReadOnly() == otherInfo.isReadOnly()
                && getCalendarType() == otherInfo.getCalendarType()
                && getCalendarId() == otherInfo.getCalendarId()
                && getFirstDayOfWeek() == otherInfo.getFirstDayOfWeek()
                && Arrays.equals(eraNames, otherInfo.eraNames)
                && Arrays.equals(abbreviatedEraNames, otherInfo.abbreviatedEraNames)
                && Arrays.equals(getAbbreviatedDayNames(), otherInfo.getAbbreviatedDayNames())
                && Arrays.equals(getAbbreviatedMonthGenitiveNames(), otherInfo.getAbbreviatedMonthGenitiveNames())
                && Arrays.equals(getAbbreviatedMonthNames(), otherInfo.getAbbreviatedMonthNames())
                && Arrays.equals(getDayNames(), otherInfo.getDayNames())
                && Arrays.equals(getMonthGenitiveNames(), otherInfo.getMonthGenitiveNames())
                && Arrays.equals(getMonthNames(), otherInfo.getMonthNames())
                && Arrays.equals(getShortestDayNames(), otherInfo.getShortestDayNames())
                && StringHelper.equalsOrdinal(getAMDesignator(), otherInfo.getAMDesignator())
                && StringHelper.equalsOrdinal(getPMDesignator(), otherInfo.getPMDesignator())
                && StringHelper.equalsOrdinal(getDateSeparator(), otherInfo.getDateSeparator())
                && StringHelper.equalsOrdinal(getTimeSeparator(), otherInfo.getTimeSeparator())
                && StringHelper.equalsOrdinal(getFullDateTimePattern(), otherInfo.getFullDateTimePattern())
                && StringHelper.equalsOrdinal(getLongDatePattern(), otherInfo.getLongDatePattern())
                && StringHelper.equalsOrdinal(getLongTimePattern(), otherInfo.getLongTimePattern())
                && StringHelper.equalsOrdinal(getShortDatePattern(), otherInfo.getShortDatePattern())
                && StringHelper.equalsOrdinal(getShortTimePattern(), otherInfo.getShortTimePattern())
                && StringHelper.equalsOrdinal(getRfc1123Pattern(), otherInfo.getRfc1123Pattern())
                && StringHelper.equalsOrdinal(getUniversalSortableDateTimePattern(), otherInfo.getUniversalSortableDateTimePattern())
                && StringHelper.equalsOrdinal(getSortableDateTimePattern(), otherInfo.getSortableDateTimePattern())
                && StringHelper.equalsOrdinal(getMonthDayPattern(), otherInfo.getMonthDayPattern())
                && StringHelper.equalsOrdinal(getYearMonthPattern(), otherInfo.getYearMonthPattern())
                && Arrays.equals(getOptionalCalendars(), otherInfo.getOptionalCalendars());
    }

    @Override
    public int hashCode() {
        // Fields are read directly rather than through getters, so hashing never creates the lazy
        // calendar. A null field adds 0, and each step multiplies the running value by 31 before
        // adding the next field.
        int result = 0;
        result = 31 * result + (readOnly ? 1 : 0);
        result = 31 * result + (amDesignator != null ? amDesignator.hashCode() : 0);
        result = 31 * result + (pmDesignator != null ? pmDesignator.hashCode() : 0);
        result = 31 * result + (dateSeparator != null ? dateSeparator.hashCode() : 0);
        result = 31 * result + (timeSeparator != null ? timeSeparator.hashCode() : 0);
        result = 31 * result + (shortDatePattern != null ? shortDatePattern.hashCode() : 0);
        result = 31 * result + (longDatePattern != null ? longDatePattern.hashCode() : 0);
        result = 31 * result + (shortTimePattern != null ? shortTimePattern.hashCode() : 0);
        result = 31 * result + (longTimePattern != null ? longTimePattern.hashCode() : 0);
        result = 31 * result + (monthDayPattern != null ? monthDayPattern.hashCode() : 0);
        result = 31 * result + (yearMonthPattern != null ? yearMonthPattern.hashCode() : 0);
        result = 31 * result + (fullDateTimePattern != null ? fullDateTimePattern.hashCode() : 0);
        result = 31 * result + (rfc1123Pattern != null ? rfc1123Pattern.hashCode() : 0);
        result = 31 * result + (sortableDateTimePattern != null ? sortableDateTimePattern.hashCode() : 0);
        result = 31 * result + (universalSortableDateTimePattern != null ? universalSortableDateTimePattern.hashCode() : 0);
        result = 31 * result + firstDayOfWeek;
        result = 31 * result + (calendar != null ? calendar.hashCode() : 0);
        result = 31 * result + calendarId;
        result = 31 * result + (abbreviatedDayNamesRaw != null ? Arrays.hashCode(abbreviatedDayNamesRaw) : 0);
        result = 31 * result + (dayNamesRaw != null ? Arrays.hashCode(dayNamesRaw) : 0);
        result = 31 * result + (monthNamesRaw != null ? Arrays.hashCode(monthNamesRaw) : 0);
        result = 31 * result + (abbreviatedMonthNamesRaw != null ? Arrays.hashCode(abbreviatedMonthNamesRaw) : 0);
        result = 31 * result + (shortDatePatterns != null ? Arrays.hashCode(shortDatePatterns) : 0);
        result = 31 * result + (longDatePatterns != null ? Arrays.hashCode(longDatePatterns) : 0);
        result = 31 * result + (shortTimePatterns != null ? Arrays.hashCode(shortTimePatterns) : 0);
        result = 31 * result + (longTimePatterns != null ? Arrays.hashCode(longTimePatterns) : 0);
        result = 31 * result + (monthDayPatterns != null ? Arrays.hashCode(monthDayPatterns) : 0);
        result = 31 * result + (yearMonthPatterns != null ? Arrays.hashCode(yearMonthPatterns) : 0);
        result = 31 * result + (shortestDayNamesRaw != null ? Arrays.hashCode(shortestDayNamesRaw) : 0);
        result = 31 * result + reservedCounter;
        result = 31 * result + (reservedFlagA ? 1 : 0);
        result = 31 * result + (reservedFlagB ? 1 : 0);
        result = 31 * result + calendarType;
        result = 31 * result + (reservedFlagC ? 1 : 0);
        result = 31 * result + (reservedLabel != null ? reservedLabel.hashCode() : 0);
        result = 31 * result + (reservedText != null ? reservedText.hashCode() : 0);
        result = 31 * result + (eraNames != null ? Arrays.hashCode(eraNames) : 0);
        result = 31 * result + (abbreviatedEraNames != null ? Arrays.hashCode(abbreviatedEraNames) : 0);
        result = 31 * result + (reservedNames != null ? Arrays.hashCode(reservedNames) : 0);
        result = 31 * result + (extraNames != null ? Arrays.hashCode(extraNames) : 0);
        result = 31 * result + (extraIndexes != null ? Arrays.hashCode(extraIndexes) : 0);
        result = 31 * result + (extraValues != null ? Arrays.hashCode(extraValues) : 0);
        result = 31 * result + (monthGenitiveNames != null ? Arrays.hashCode(monthGenitiveNames) : 0);
        result = 31 * result + (abbreviatedMonthGenitiveNames != null ? Arrays.hashCode(abbreviatedMonthGenitiveNames) : 0);
        result = 31 * result + (extraStrings != null ? Arrays.hashCode(extraStrings) : 0);
        result = 31 * result + (extraLabel != null ? extraLabel.hashCode() : 0);
        result = 31 * result + (optionalCalendars != null ? Arrays.hashCode(optionalCalendars) : 0);
        result = 31 * result + (patternsByFormatChar != null ? patternsByFormatChar.hashCode() : 0);
        return result;
    }
}
