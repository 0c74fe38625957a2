/*
 * Turns a DateTime into text by following .NET-style custom format strings. It also maps
 * one-letter standard format characters to full patterns taken from a DateTimeFormatInfo.
 * formatWithPattern walks the format one token at a time. Each case measures its letter's run with
 * countRepeats, appends the field through appendPadded or a culture name, and sets count so the
 * loop skips the whole run. Quoted literals go through appendQuoted, which reports how many
 * characters it consumed. The two pattern lookups report extra results in the one-element utc and
 * reverse arrays, which callers read after the call.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendar.DateTimeFormatInfo;

import java.util.TimeZone;

public class DateFormat {

    /**
     * The run includes position p itself, so the result is at least 1. For "yyyy-MM" with p 0 and
     * 'y', the loop stops at index 4 and returns 4.
     */
    public static int countRepeats(String str, int p, char c) {
        int length = str.length();

        int i;
        for (i = p + 1; i < length && str.charAt(i) == c; ++i) ;
        return i - p;
    }

    /**
     * Writes p in decimal, left-padded with zeros to at least n digits, and never truncates. For
     * example, 7 with n 2 gives "07", and 2024 with n 2 gives "2024". The digits and padding
     * together must fit in the 16-character buffer.
     */
    public static void appendPadded(StringBuilder sb, int p, int n) {
        int base = 10;
        char[] digits = new char[16];

        int len = digits.length;
        // A do-while is used so that p of 0 still writes "0".
        do {
            --len;
            digits[len] = (char) ('0' + p % base);
            p /= base;
            // n counts down once for each digit written, so the padding loop adds only the missing
            // zeros.
            --n;
        } while (p > 0);
        while (n-- > 0)
            digits[--len] = '0';
        sb.append(new String(digits, len, digits.length - len));
    }

    /**
     * The character at p is the quote, either ' or ", and only the same character closes the
     * section. A backslash copies the character after it literally. Tracing "'h'" from p 0: 'h' is
     * appended, the closing quote is met with p at 3, and 3 is returned.
     */
    public static int appendQuoted(String str, int p, StringBuilder sb) {
        int c = str.charAt(p++);
        int length = str.length();
        // the returned length includes the opening quote
        int start = p - 1;
        while (p < length) {
            char c2 = str.charAt(p++);
            // By this point p has moved past the closing quote, so the count covers both quotes.
            if (c2 == c)
                return p - start;
            if (c2 == '\\') {
                // A backslash as the last character has nothing left to escape, so it counts as an
                // unclosed quote.
                if (p <= length - 1)
                    sb.append(str.charAt(p++));
                else
                    throw new FormatException("Un-ended quote");
            } else
                sb.append(c2);
        }
        // The end of the string was reached without the matching closing quote.
        throw new FormatException("Un-ended quote");
    }

    public static String getPattern(char format, DateTimeFormatInfo dfi,
                             boolean[] utc, boolean[] reverse)
    {
        // Same mapping with the GMT prefix off, so 'U' is allowed and 'r', 'R' and 'u' never set
        // utc.
        return getPatternPart(format, dfi, utc, reverse, false);
    }

    public static String getPatternPart(char format, DateTimeFormatInfo dfi,
                                 boolean[] utc, boolean[] reverse,
                                 boolean useGMTPrefix)
    {
        String pattern;

        // Both flags are reset first, so results from an earlier call never leak into this one.
        utc[0] = false;
        reverse[0] = false;

        switch (format) {
            case 'U':
                if (useGMTPrefix) {
                    // GMT Prefix prohibits 'U'
                    return null;
                }
                // Uses the full date-time pattern and marks the result for formatting in UTC.
                pattern = dfi.getFullDateTimePattern();
                utc[0] = true;
                break;
            case 'F':
                pattern = dfi.getFullDateTimePattern();
                break;
            case 'G':
                // A short date and a long time joined by one space.
                pattern = StringHelper.concat(dfi.getShortDatePattern(), " ",
                        dfi.getLongTimePattern());
                break;
            case 'm':
            case 'M':
                pattern = dfi.getMonthDayPattern();
                break;
            case 's':
                pattern = dfi.getSortableDateTimePattern();
                reverse[0] = true;
                break;
            case 'd':
                pattern = dfi.getShortDatePattern();
                break;
            case 'D':
                pattern = dfi.getLongDatePattern();
                break;
            case 'f':
                pattern = StringHelper.concat(dfi.getLongDatePattern(), " ",
                        dfi.getShortTimePattern());
                break;
            case 'g':
                pattern = StringHelper.concat(dfi.getShortDatePattern(), " ",
                        dfi.getShortTimePattern());
                break;
            case 'o':
            case 'O':
                pattern = dfi.getRoundtripDateTimePattern();
                reverse[0] = true;
                break;
            case 'r':
            case 'R':
                pattern = dfi.getRfc1123Pattern();
                // For 'r', 'R' and 'u', utc is set only when the GMT prefix is on, while reverse
                // is always set.
                if (useGMTPrefix) {
                    utc[0] = true;
                }
                reverse[0] = true;
                break;
            case 't':
                pattern = dfi.getShortTimePattern();
                break;
            case 'T':
                pattern = dfi.getLongTimePattern();
                break;
            case 'u':
                pattern = dfi.getUniversalSortableDateTimePattern();
                if (useGMTPrefix) {
                    utc[0] = true;
                }
                reverse[0] = true;
                break;
            case 'y':
            case 'Y':
                pattern = dfi.getYearMonthPattern();
                break;
            default:
                // Any letter not listed returns null, and the flags keep their reset false values.
                pattern = null;
                break;
        }
        return pattern;
    }

    /**
     * Same mapping as getPatternPart, except that 'U' and 'F' join the long date and long time
     * patterns with a space instead of using the full date-time pattern.
     */
    public static String getPatternPartAlt(char format, DateTimeFormatInfo dfi,
                                    boolean[] utc, boolean[] reverse,
                                    boolean useGMTPrefix)
    {
        String pattern;

        utc[0] = false;
        reverse[0] = false;

        switch (format) {
            case 'U':
                if (useGMTPrefix) {
                    // GMT Prefix prohibits 'U'
                    return null;
                }
                // 'U' ==> use the LongDatePattern & LongTimePattern patterns
                 pattern = StringHelper.concat(
                                dfi.getLongDatePattern(),
                                " ",
                                dfi.getLongTimePattern());
                utc[0] = true;
                break;
            case 'F':
                // 'F' ==> use the LongDatePattern & LongTimePattern patterns
                pattern = StringHelper.concat(
                               dfi.getLongDatePattern(),
                               " ",
                               dfi.getLongTimePattern());
                break;
            case 'G':
                pattern = StringHelper.concat(dfi.getShortDatePattern(), " ",
                        dfi.getLongTimePattern());
                break;
            case 'm':
            case 'M':
                pattern = dfi.getMonthDayPattern();
                break;
            case 's':
                pattern = dfi.getSortableDateTimePattern();
                reverse[0] = true;
                break;
            case 'd':
                pattern = dfi.getShortDatePattern();
                break;
            case 'D':
                pattern = dfi.getLongDatePattern();
                break;
            case 'f':
                pattern = StringHelper.concat(dfi.getLongDatePattern(), " ",
                                dfi.getShortTimePattern());
                break;
            case 'g':
                pattern = StringHelper.concat(dfi.getShortDatePattern(), " ",
                        dfi.getShortTimePattern());
                break;
            case 'o':
            case 'O':
                pattern = dfi.getRoundtripDateTimePattern();
                reverse[0] = true;
                break;
            case 'r':
            case 'R':
                pattern = dfi.getRfc1123Pattern();
                if (useGMTPrefix) {
                    utc[0] = true;
                }
                reverse[0] = true;
                break;
            case 't':
                pattern = dfi.getShortTimePattern();
                break;
            case 'T':
                pattern = dfi.getLongTimePattern();
                break;
            case 'u':
                pattern = dfi.getUniversalSortableDateTimePattern();
                if (useGMTPrefix)
                    utc[0] = true;
                reverse[0] = true;
                break;
            case 'y':
            case 'Y':
                pattern = dfi.getYearMonthPattern();
                break;
            default:
                pattern = null;
                break;
        }
        return pattern;
    }

    public static String formatDateTime(DateTime dt, String format,
                                        DateTimeFormatInfo dfi,
                                        boolean useGMTPrefix)
    {
        // With a null offset, the 'z' and 'K' tokens fall back to the default time zone's offset
        // at dt.
        return formatWithPattern(dt.Clone(), null, format, dfi, useGMTPrefix);
    }

    public static String formatWithPattern(DateTime dt, TimeSpan utc,
				    String format, DateTimeFormatInfo fi,
				    boolean useGMTPrefix)
    {
        // Ten extra characters of capacity, because expanded fields such as month names usually
        // make the output longer than the format.
        StringBuilder result = new StringBuilder(format.length() + 10);
        int i = 0;
        int count;
        // Each pass handles one token and sets count to the number of format characters it
        // consumed, and i advances by that count at the end.
        while (i < format.length()) {
            count = 0;
            char f = format.charAt(i);
            switch (f) {
                case 'd':
                    // d gives the day with no padding and dd gives two digits. ddd gives the
                    // abbreviated day name, and four or more d give the full day name.
                    count = countRepeats(format, i, f);
                    if (count <= 2) {
                        appendPadded(result,
                                fi.getCalendar().getDayOfMonth(
                                        dt.Clone()), count == 1 ? 1 : 2);
                    } else if (count == 3)
                        result.append(fi.getAbbreviatedDayName(
                                fi.getCalendar().getDayOfWeek(dt.Clone())));
                    else

                        result.append(fi.getDayName(
				fi.getCalendar().getDayOfWeek(dt.Clone())));
                    break;
                case 'E':
                     // Only a run of exactly four E prints the full day name. Any other run is
                     // consumed without output.
                     count = countRepeats(format, i, f);
                     if (count == 4)
                          result.append(fi.getDayName(
                                      fi.getCalendar().getDayOfWeek(dt.Clone())));
                     break;
                case 'M':
                    // M and MM give the month number padded to count. MMM gives the abbreviated
                    // name, and longer runs give the full name.
                    count = countRepeats(format, i, f);
                    int month = fi.getCalendar().getMonth(dt.Clone());
                    if (count <= 2) {
                        appendPadded(result, month, count);
                        break;
                    }
                    if (count == 3) {
                        result.append(fi.getAbbreviatedMonthName(month));
                        break;
                    }

                    // When the format holds an unquoted d, as in "d MMMM", the genitive form is
                    // chosen. The genitive array is zero-based, which is why month - 1 is used.
                    if (containsUnquotedDay(format) &&
                           fi.getMonthGenitiveNames() != null  &&
                                   fi.getMonthGenitiveNames().length > 0) {
                        result.append(fi.getMonthGenitiveNames()[month - 1]);
                    } else {
                        result.append(fi.getMonthName(month));
                    }
                    break;
                case 'y':
                    count = countRepeats(format, i, f);
                    // One or two y print the year modulo 100, so 2024 gives "24" and 2005 with y
                    // gives "5". Longer runs pad the full year, so 987 with yyyy gives "0987".
                    if (count <= 2)
                        appendPadded(result, fi.getCalendar().getYear(dt.Clone()) % 100, count);
                    else
                       appendPadded(result, fi.getCalendar().getYear(dt.Clone()), count);
                    break;
                case 'g':
                    count = countRepeats(format, i, f);
                    // The era name is printed once whatever the run length.
                    result.append(fi.getEraName(fi.getCalendar().getEra(dt.Clone())));
                    break;
                case 'h':
                    count = countRepeats(format, i, f);
                    // Hours 0 and 12 both show as 12, and 13 shows as 1.
                    int hr12 = dt.getHour() % 12;
                    if (hr12 == 0)
                        hr12 = 12;
                    // A single letter gives at least one digit and any longer run gives two, but
                    // the whole run is still consumed.
                    appendPadded(result, hr12, count == 1 ? 1 : 2);
                    break;
                case 'H':
                    count = countRepeats(format, i, f);
                    appendPadded(result, dt.getHour(), count == 1 ? 1 : 2);
                    break;
                case 'm':
                    count = countRepeats(format, i, f);
                    appendPadded(result, dt.getMinute(), count == 1 ? 1 : 2);
                    break;
                case 's':
                    count = countRepeats(format, i, f);
                    appendPadded(result, dt.getSecond(), count == 1 ? 1 : 2);
                    break;
                case 'f':
                case 'F':
                      // F trims trailing zeros from the fraction, and f keeps them.
                      boolean trim = (f == 'F');
                      count = countRepeats(format, i, f);
                      // A tick is 100 nanoseconds, so there are at most seven fractional digits to
                      // show.
                      if (count > 7)
                          throw new FormatException("Invalid Format String");
                      long ticks = dt.getTicks();
                      // 10000000 ticks per second
                      long reslt = ticks % 10000000L;
                      // Dividing by 10^(7 - count) keeps the leading count digits. A fraction of
                      // 1234567 ticks with count 3 gives 123, which prints "123".
                      reslt /= (long) Math.pow(10, 7 - count);
                      int n = (int) reslt;
                      int prevLength = result.length();
                      appendPadded(result, n, count);
                      if (trim) {
                        // With F, a fraction of 1200000 and count 3 give 120, which is trimmed to
                        // "12". A zero fraction is trimmed to nothing, and then a '.' just before
                        // it is removed too, so "ss.FFF" prints only the seconds.
                        while (  result.length() > prevLength  &&
                               result.charAt(result.length() - 1) == '0')
                               result.setLength(result.length() - 1);
                            if (n == 0 &&
                               prevLength > 0  &&
                               result.charAt(prevLength - 1) == '.')
                                  result.setLength(result.length() - 1);
                      }
                      break;
                case 'a':
                    count = countRepeats(format, i, f);
                    // The AM designator is used when the hour is below 12.
                    result.append(dt.getHour() < 12 ?
                            fi.getAMDesignator() : fi.getPMDesignator());
                    break;
                case 't':
                    count = countRepeats(format, i, f);
                        String designator = (dt.getHour() < 12) ?
                             fi.getAMDesignator() : fi.getPMDesignator();
                        // A single t prints only the first character of the designator, or nothing
                        // if it is empty. Longer runs print the whole designator.
                        if (count == 1) {
                            if (designator.length() >= 1)
                               result.append(designator.charAt(0));
                        } else {
                            result.append(designator);
                        }
                   break;

                case 'z':
                    // The offset is the explicit utc argument if given, otherwise the default
                    // zone's offset at dt.
                    TimeSpan utcOffset = utc != null ? utc :
					 DateTimeOffset.fromTimeZone(TimeZone.getDefault(), dt.Clone()).getOffset();
                    count = countRepeats(format, i, f);

                    // The sign comes from the total ticks, and hours and minutes are printed as
                    // absolute values. An offset of minus 30 minutes therefore prints "-00:30"
                    // with zzz.
                    if (utcOffset.getTicks() >= 0)
                        result.append('+');
                    else
                        result.append('-');
                    // z gives unpadded hours, zz gives two-digit hours, and three or more z give
                    // hh:mm, so +5:30 prints as "+05:30".
                    switch(count) {
                        case 1:
                            result.append(Math.abs(utcOffset.getHours()));
                            break;
                        case 2:
                            result.append(Int32Helper.toStringFormat(Math.abs(utcOffset.getHours()), "D2"));
                            break;
                        default:
                            result.append(Int32Helper.toStringFormat(Math.abs(utcOffset.getHours()), "D2"));
                            result.append(':');
                            result.append(Int32Helper.toStringFormat(Math.abs(utcOffset.getMinutes()), "D2"));
                            break;
                    }
                    break;
                case 'K':
                    count = 1;
                    // without an explicit offset only kind 2 prints an offset; kind 1 prints 'Z'
                    if (utc == null && dt.getKind() != 2) {
                        // Without an explicit offset, kinds other than 1 and 2 print nothing at
                        // all. With an explicit utc, every kind prints the offset.
                        if (dt.getKind() == 1)
                            result.append('Z');
                    } else {
                            utcOffset = utc != null ? utc :
				DateTimeOffset.fromTimeZone(TimeZone.getDefault(), dt.Clone()).getOffset();
                            if (utcOffset.getTicks() >= 0) {
                                result.append('+');
                            } else {
                                result.append('-');
                            }
                            result.append(Int32Helper.toStringFormat(Math.abs(utcOffset.getHours()), "D2"));
                            result.append(':');
                            result.append(Int32Helper.toStringFormat(Math.abs(utcOffset.getMinutes()), "D2"));
                     }
                     break;
                case '/':
                    count = 1;

                    // With the GMT prefix on, the literal '/' is kept. Otherwise the culture's
                    // date separator is used, and the time separator below follows the same rule.
                    result.append(useGMTPrefix ? f : fi.getDateSeparator());
                    break;
                case ':':
                    count = 1;
                    result.append(useGMTPrefix ? f : fi.getTimeSeparator());
                    break;
                case '"':
                case '\'':
                    // The count includes both quotes, so the loop resumes after the closing quote.
                    count = appendQuoted(format, i, result);
                    break;
                case '%':
                    // Only the '%' is consumed, so the next letter is handled as a token of its
                    // own; "%d" prints the day without padding. "%%" and a trailing '%' are
                    // rejected.
                    if (i < format.length() - 1) {
                        if (format.charAt(i + 1) == '%')
				throw new FormatException("%% in date string");
                            count = 1;
                    } else {
                        throw new FormatException("% at end of date time string");
                    }
                    break;
                case '\\':
                    // The next character is appended literally, and both characters are skipped.
                    if (i < format.length() - 1) {
                        result.append(format.charAt(i + 1));
                        count = 2;
                    } else {
                        throw new FormatException("\\ at end of date time string");
                    }
                    break;
                default:
                    // Any other character is copied through unchanged.
                    count = 1;
                    result.append(f);
                    break;
            }
            i = i + count;
        }
        return result.toString();
    }

    /**
     * Only single quotes toggle the quoted state, so "'d' MMMM" gives false while "d MMMM" gives
     * true.
     */
    private static boolean containsUnquotedDay(String fmt)
    {
        boolean in_quote = false;
        for (char d : StringHelper.toCharArray(fmt)) {
            if (d == '\'')
                in_quote = !in_quote;

            if (d == 'd' && !in_quote)
                return true;
        }

        return false;
    }
}
