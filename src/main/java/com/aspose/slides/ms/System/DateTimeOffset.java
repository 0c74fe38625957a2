/*
 * Holds a clock time and its offset from UTC, stored as a DateTime and a TimeSpan that the
 * constructors fill with copyTo. The constructors check the offset against the DateTime's kind,
 * require whole minutes within ±14 hours, and require the resulting UTC instant to lie between
 * DateTime.MinValue and DateTime.MaxValue. Ordering goes through getUtcDateTime. Equality and
 * hashing use the stored fields instead, so the same instant written with two offsets compares as
 * 0 but is not equal. format chooses a pattern and passes either the clock time with its offset,
 * or the UTC time with a zero offset, to DateFormat.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.DateTimeFormatInfo;
import com.aspose.slides.internal.xmlnames.ValueBase;

import java.util.TimeZone;

@StructAttribute
public class DateTimeOffset extends ValueBase implements Comparable {

    /**
     * Both bounds use a zero offset and pass through the same checks as any other value built with
     * the two-argument constructor.
     */
    public static DateTimeOffset MinValue = new DateTimeOffset(DateTime.MinValue.copy(), TimeSpan.Zero.copy());
    public static DateTimeOffset MaxValue = new DateTimeOffset(DateTime.MaxValue.copy(), TimeSpan.Zero.copy());

    /**
     * Initialised here so that the default constructor and copy() have objects for copyTo to write
     * into.
     */
    private DateTime dateTime = new DateTime();
    private TimeSpan offset = new TimeSpan();

    /**
     * Leaves the default DateTime and TimeSpan in place; copy() builds on this and then overwrites
     * both fields.
     */
    public DateTimeOffset() {
    }

    /**
     * A Utc value gets a zero offset. Any other kind gets the default time zone's offset at that
     * time, so Unspecified is handled like Local.
     */
    public DateTimeOffset(DateTime dateTime) {
        dateTime.copyTo(this.dateTime);
        // kind 1 = Utc
        if (dateTime.getKind() == 1L) {
            TimeSpan.Zero.copyTo(this.offset);
        } else {
            TimeZoneInfo.getUtcOffset(TimeZone.getDefault(), dateTime.copy()).copyTo(this.offset);
        }

        // This check must come after both fields are set, because getUtcDateTime reads them.
        if (DateTime.isAfter(getUtcDateTime(), DateTime.MaxValue) || DateTime.isBefore(getUtcDateTime(), DateTime.MinValue))
            throw new ArgumentOutOfRangeException("The UTC date and time that results from applying the offset is earlier than MinValue or later than MaxValue.");
    }

    /**
     * Checks run in this order: the kind rules, whole minutes, the ±14 hour range, and then the
     * UTC range, which is tested only after the fields are written.
     */
    public DateTimeOffset(DateTime dateTime, TimeSpan offset) {
        // kind 1 = Utc, kind 2 = Local
        if (dateTime.getKind() == 1L && !TimeSpan.opEquality(offset, TimeSpan.Zero))
            throw new ArgumentException("dateTime.Kind equals Utc and offset does not equal zero.");
        if (dateTime.getKind() == 2L && !TimeSpan.opEquality(offset,
                TimeZoneInfo.getUtcOffset(TimeZone.getDefault(), dateTime.copy())))
            throw new ArgumentException("dateTime.Kind equals Local and offset does not equal the offset of the system's local time zone.");
        // 600000000 ticks make one minute
        if (offset.getTicks() % 600000000L != 0)
            throw new ArgumentException("offset is not specified in whole minutes.");
        // The comparisons are strict, so exactly -14:00 and +14:00 are accepted.
        if (TimeSpan.lessThan(offset, new TimeSpan(-14, 0, 0)) || TimeSpan.greaterThan(offset, new TimeSpan(14, 0, 0)))
            throw new ArgumentOutOfRangeException("offset is less than -14 hours or greater than 14 hours.");

        dateTime.copyTo(this.dateTime);
        offset.copyTo(this.offset);

        if (DateTime.isAfter(getUtcDateTime(), DateTime.MaxValue) || DateTime.isBefore(getUtcDateTime(), DateTime.MinValue))
            throw new ArgumentOutOfRangeException("The UtcDateTime property is earlier than MinValue or later than MaxValue.");
    }

    /**
     * Builds a DateTime from the raw ticks and reuses every check of the two-argument constructor.
     */
    public DateTimeOffset(long ticks, TimeSpan offset) {
        this(new DateTime(ticks), offset.copy());
    }

    /**
     * Compares instants only, so 10:00+02:00 and 08:00+00:00 give 0.
     */
    public int compareUtc(DateTimeOffset value) {
        return getUtcDateTime().compareTo(value.getUtcDateTime().copy());
    }

    /**
     * Built from the same two fields that equals compares, so equal values hash alike.
     */
    public int hashCode() {
        return dateTime.hashCode() ^ offset.hashCode();
    }

    /**
     * The clock time dateTime with the offset of the zone at that time. A Utc value is first
     * moved to the zone's clock time.
     */
    public static DateTimeOffset fromTimeZone(TimeZone zone, DateTime dateTime) {
        // The offset is looked up for dateTime exactly as it was passed, including its kind.
        TimeSpan offset = TimeZoneInfo.getUtcOffset(zone, dateTime.copy());
        // A Utc value is shifted by the zone offset to get the zone's clock reading. Other kinds
        // are taken to already be a clock reading.
        DateTime clock = dateTime.getKind() == 1 ? DateTime.add(dateTime, offset) : dateTime;
        // Kind 0 skips the constructor's Utc-must-be-zero and Local-must-match checks, so any
        // zone's offset is accepted.
        return new DateTimeOffset(DateTime.withKind(clock, 0L), offset);
    }

    public static DateTimeOffset fromDateTime(DateTime dateTime) {
        // Delegates to the one-argument constructor, so the offset comes from the value's kind.
        return new DateTimeOffset(dateTime.copy());
    }

    public String toString() {
        // A null format takes the default-pattern branch in format.
        return format(null, (FormatProvider) null);
    }

    public String format(String format, FormatProvider provider) {
        String patternPart = null;
        boolean isPattern = false;
        boolean isUtc = false;

        DateTimeFormatInfo info = DateTimeFormatInfo.getInstance(provider);
        // isPattern stays true only when provider is null and format is a custom string longer
        // than one character; the branches below reset it otherwise.
        isPattern = provider == null ? true : false;

        // A missing format becomes the short date pattern plus the long time pattern, with an
        // offset specifier of "zzz" added if none is present. Example: "M/d/yyyy h:mm:ss tt"
        // contains no 'z', so it becomes "M/d/yyyy h:mm:ss tt zzz".
        if (format == null || StringHelper.equalsOrdinal(format, "")) {
            isPattern = false;
            String pt = StringHelper.concat(info.getShortDatePattern(), " ", info.getLongTimePattern());
            int pos = pt.indexOf("zzz");
            if (pos < 0) {
                int pos1 = pt.indexOf("zz");
                // String.replace changes every occurrence, so each "zz" (or each "z" below) is
                // widened to "zzz".
                if (pos1 > 0)
                    pt = pt.replace("zz", "zzz");
                else {
                    int pos2 = pt.indexOf("z");
                    if (pos2 > 0)
                        pt = pt.replace("z", "zzz");
                    else
                        pt += " zzz";
                }
            }
            format = pt;
        }

        // a single character is a standard format specifier
        if (format.length() == 1) {

            isPattern = false;
            char patternChar = format.charAt(0);

            // Any library exception from the lookup is turned into null, so an unknown specifier
            // ends in the FormatException below.
            try {
                boolean[] outIsUtc = new boolean[1];
                boolean[] outIsSortable = new boolean[1];
                patternPart = DateFormat.getPatternPartAlt(patternChar, info, outIsUtc, outIsSortable, true);
                isUtc = outIsUtc[0];
                boolean isSortable = outIsSortable[0];
            } catch (com.aspose.slides.exceptions.Exception e) {
                patternPart = null;
            }

            if (patternPart == null)
                throw new FormatException("format is not one of the format specifier characters defined for DateTimeFormatInfo");
            format = patternPart;
        }

        // A specifier that asks for UTC prints the UTC clock time with a zero offset; every other
        // format prints the stored clock time and offset.
        if (isUtc)
            return DateFormat.formatWithPattern(getUtcDateTime().copy(), TimeSpan.Zero.copy(), format, info, isPattern);
        else
            return DateFormat.formatWithPattern(getDateTime().copy(), getOffset().copy(), format, info, isPattern);
    }

    /**
     * Returns a copy marked Unspecified, so callers cannot change the stored value and the result
     * claims neither Utc nor Local.
     */
    public DateTime getDateTime() {
        // kind 0 = Unspecified
        return DateTime.withKind(dateTime.copy(), 0L);
    }

    public DateTime getLocalDateTime() {
        // Converts the UTC instant to local time, so the result depends on the current default
        // zone, not on the stored offset.
        return getUtcDateTime().toLocalTime();
    }

    /**
     * Returns the stored TimeSpan itself, unlike getDateTime, which returns a copy.
     */
    public TimeSpan getOffset() {
        return offset;
    }

    public DateTime getUtcDateTime() {
        // kind 1 = Utc
        return DateTime.withKind(DateTime.addOffset(this.dateTime, this.offset).copy(), 1L);
    }

    /**
     * Copies from this object into tmp: tmp is the destination. copy() and CloneTo depend on that
     * direction.
     */
    public void copyFrom(DateTimeOffset tmp) {
        this.dateTime.copyTo(tmp.dateTime);
        this.offset.copyTo(tmp.offset);
    }

    public DateTimeOffset copy() {
        DateTimeOffset tmp = new DateTimeOffset();
        copyFrom(tmp);
        return tmp;
    }

    public Object clone() {
        return copy();
    }

    private boolean fieldsEqual(DateTimeOffset value) {
        return ObjectUtil.areEqual(value.dateTime, this.dateTime) && ObjectUtil.areEqual(value.offset, this.offset);
    }

    public boolean equals(Object obj) {
        assert (obj != null);
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        // Only DateTimeOffset instances can be equal; the comparison then needs both the clock
        // time and the offset to match.
        if (!(obj instanceof DateTimeOffset)) return false;
        return fieldsEqual((DateTimeOffset) obj);
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object destination) {
        DateTimeOffset dest = (DateTimeOffset) destination;
        this.copyFrom(dest);
    }

    /**
     * A value of any other type causes a ClassCastException. The order is by UTC instant, as in
     * compareUtc.
     */
    public int compareTo(Object value) {
        DateTimeOffset rhs = (DateTimeOffset) value;
        return this.compareUtc(rhs);
    }
}
