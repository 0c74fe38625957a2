/*
 * Static helpers that give a primitive int the behaviour of the .NET Int32 type: ordering,
 * equality, hashing, parsing and formatting. Parsing goes through Int32Parser, and the try forms
 * wrap it so that a failure gives false and 0 in a one-slot result array. Formatting goes through
 * NumberFormatter, using the invariant NumberFormatInfo when no provider is given. Most overloads
 * only forward to another method here, so the behaviour lives in a few of them.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.Int32Parser;
import com.aspose.slides.internal.numbers.NumberFormatter;

public final class Int32Helper {
    /**
     * Returns -1, 0 or 1 by comparing rather than computing a - b, which could overflow:
     * compare(Integer.MIN_VALUE, 1) gives -1, while the subtraction would wrap to a positive
     * number.
     */
    public static int compare(int a, int b) {
        if (a < b) {
            return -1;
        }
        if (a > b) {
            return 1;
        }

        return 0;
    }

    public static int compareTo(int _this, Object other) {
        // A null other counts as smaller than any int, so compareTo(5, null) is 1.
        if (other == null) {
            return 1;
        }

        // The class must be exactly Integer; any other boxed number, such as a Long, throws
        // ArgumentException.
        if (other.getClass() != Integer.class) {
            throw new ArgumentException("Object must be of type Int32Helper");
        }

        int o = ByteBoxing.unboxInt(other);

        if (_this < o) {
            return -1;
        }
        else if (_this > o) {
            return 1;
        }
        else {
            return 0;
        }
    }

    public static boolean equals(int _this, int obj) {
        return _this == obj;
    }

    public static int identity(int _this) {
        return _this;
    }

    public static int parse(String s) {
        return Int32Parser.parse(s);
    }

    public static int parseRadix(String s, int radix) {
        return Int32Parser.parse(s, radix);
    }

    public static int parseStyle(String s, FormatProvider provider) {
        return Int32Parser.parse(s, provider);
    }

    public static int parseStyleRadix(String s, int radix, FormatProvider provider) {
        return Int32Parser.parse(s, radix, provider);
    }

    /**
     * Any exception from parsing becomes false with result[0] set to 0. The result array must be
     * non-null with at least one slot, because a failing write inside the catch would throw again.
     */
    public static boolean tryParseStyle(String s, int radix, FormatProvider provider, int result[]) {
        try {
            result[0] = parseStyleRadix(s, radix, provider);
            return true;
        }
        catch (Exception ex) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParse(String s, int result[]) {
        // Uses the invariant culture rather than the caller's, with 7 in the radix slot, the same
        // value the style overloads forward as Integer.
        return tryParseStyle(s, 7, NumberFormatInfo.getInvariantInfo(), result);
    }

    public static String toString(int i) {
        // A null format leaves the choice of pattern to NumberFormatter, and the invariant info
        // keeps the output the same whatever the current culture is.
        return NumberFormatter.formatInt32(null, i, NumberFormatInfo.getInvariantInfo());
    }

    public static String toStringStyle(int i, FormatProvider provider) {
        return NumberFormatter.formatInt32(null, i, provider);
    }

    public static String toStringFormat(int i, String format) {
        return NumberFormatter.formatInt32(format, i, NumberFormatInfo.getInvariantInfo());
    }

    public static String toStringFormatStyle(int i, String format, FormatProvider provider) {
        return NumberFormatter.formatInt32(format, i, provider);
    }

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    /**
     * The hash code of an int is the int itself, as in .NET Int32.GetHashCode.
     */
    public static int getHashCode(int value) {
        return value;
    }

    public static int hashCodeOf(int value) {
        return value;
    }

    public static int hash(int value) {
        return value;
    }

    /**
     * Parses with the given NumberStyles flags (for example 7 for Integer, 515 for HexNumber) in
     * the current culture.
     */
    public static int parse(String s, int styles) {
        return parseRadix(s, styles);
    }

    public static int parseWithStyle(String s, int styles) {
        return parseRadix(s, styles);
    }

    public static int parse(String s, int styles, FormatProvider provider) {
        return parseStyleRadix(s, styles, provider);
    }

    public static boolean tryParse(String s, int styles, FormatProvider provider, int result[]) {
        return tryParseStyle(s, styles, provider, result);
    }

    public static String toString(int i, FormatProvider provider) {
        return toStringStyle(i, provider);
    }

    public static String toString(int i, String format) {
        return toStringFormat(i, format);
    }

    public static String format(int i, String format) {
        return toStringFormat(i, format);
    }

    public static String format(int i, String format, FormatProvider provider) {
        return toStringFormatStyle(i, format, provider);
    }

    public static int parseWithStyles(String s, int styles) {
        return parseRadix(s, styles);
    }

    public static String toStringStyle(int i, String format) {
        return toStringFormat(i, format);
    }
}
