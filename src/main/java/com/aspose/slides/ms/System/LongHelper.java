/*
 * Static helpers for long values: ordering against a boxed Long, equality, a 32-bit hash that
 * folds the high and low halves together, and conversion to and from text. Parsing goes to
 * Int64Parser and formatting to NumberFormatter, with invariant culture data when no provider is
 * given. tryParse wraps parse and reports failure as false.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.Int64Parser;
import com.aspose.slides.internal.numbers.NumberFormatter;

public final class LongHelper {
    /**
     * A null argument counts as smaller, so the result is 1. The object's class must be exactly
     * Long, otherwise ArgumentException is thrown.
     */
    public static int compare(long value, Object obj) {
        if (obj == null) {
            return 1;
        } else if (obj.getClass() != Long.class) {
            throw new ArgumentException("Object must be of type Int64");
        } else {
            long other = ByteBoxing.unboxLong(obj);
            if (value < other) {
                return -1;
            } else {
                return value > other ? 1 : 0;
            }
        }
    }

    public static boolean isEqual(long value, Object obj) {
        // Returns false rather than throwing for null or any non-Long object, even an Integer with
        // the same numeric value.
        return obj != null && obj.getClass() == Long.class ? ByteBoxing.unboxLong(obj) == value : false;
    }

    public static int hashOf(long value) {
        // XORs the low 32 bits with the high 32 bits. For example, 0x100000002L gives 2 ^ 1 = 3,
        // and -1L gives -1 ^ -1 = 0.
        return (int)value ^ (int)(value >> 32);
    }

    /**
     * Only com.aspose.slides.exceptions.Exception is caught. On failure result[0] keeps whatever
     * it held before, and exceptions of other types reach the caller.
     */
    public static boolean tryParse(String text, int styles, FormatProvider provider, long[] result) {
        try {
            result[0] = parse(text, styles, provider);
            return true;
        } catch (com.aspose.slides.exceptions.Exception e) {
            return false;
        }
    }

    public static boolean tryParse(String text, long[] result) {
        // Uses the fixed style flags 7 with the invariant NumberFormatInfo.
        return tryParse(text, 7, NumberFormatInfo.getInvariantInfo(), result);
    }

    public static long parse(String text) {
        return Int64Parser.parse(text);
    }

    public static long parse(String text, int styles) {
        return Int64Parser.parse(text, styles);
    }

    public static long parse(String text, int styles, FormatProvider provider) {
        return Int64Parser.parse(text, styles, provider);
    }

    public static String format(long value) {
        return NumberFormatter.formatInt64(null, value, NumberFormatInfo.getInvariantInfo());
    }

    public static String format(long value, FormatProvider provider) {
        // Hands the provider to NumberFormatter as given, without converting it through
        // NumberFormatInfo.getInstance.
        return NumberFormatter.formatInt64(null, value, provider);
    }

    public static String format(long value, String format) {
        return NumberFormatter.formatInt64(format, value, NumberFormatInfo.getInvariantInfo());
    }

    public static String format(long value, String format, FormatProvider provider) {
        return NumberFormatter.formatInt64(format, value, provider);
    }

    public static int getHashCode(long value) {
        return hashOf(value);
    }

    /** The decimal text in the invariant culture. */
    public static String toString(long value) {
        return format(value);
    }
}
