/*
 * Static helpers that treat a long as an unsigned 32-bit value in 0..0xFFFFFFFF. compare, areEqual
 * and hash reject anything outside that range with an OverflowException from checkRange. Parsing
 * and formatting are passed to UInt32Parser and NumberFormatter, with invariant culture data
 * unless a provider is given.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.NumberFormatter;
import com.aspose.slides.internal.numbers.UInt32Parser;

public final class UInt32 {

    public static int compare(long x1, long x2) {
        checkRange(x1);
        checkRange(x2);

        return (x1 < x2) ? -1 : (x1 > x2) ? 1 : 0;
    }

    public static int compareObject(long x, Object o) {

        // Only x is range-checked here; the unboxed value from o is compared without a range
        // check.
        checkRange(x);

        if (o == null) return 1;
        // Accepts a boxed Long or a boxed Integer, both of which are unboxed through
        // ByteBoxing.unboxUInt32.
        if ((o.getClass() != Long.class) && (o.getClass() != Integer.class)) {

            throw new ArgumentException("Object must be of type UInt32");
        }

        long comparedValue = ByteBoxing.unboxUInt32(o);

        return (x < comparedValue) ? -1 : (x > comparedValue) ? 1 : 0;
    }

    public static boolean areEqual(long x1, long x2) {
        checkRange(x1);
        checkRange(x2);

        return x1 == x2;
    }

    public static int hash(long x) {
        checkRange(x);
        // Keeps the low 32 bits, so 0xFFFFFFFF hashes to -1.
        return new Long(x).intValue();
    }

    public static boolean tryParse(String s, int style, FormatProvider provider, long[] result) {
        // Library exceptions and ArithmeticException become false, and result[0] is written only
        // on success.
        try {
            result[0] = parse(s, style, provider);
            return true;
        } catch (com.aspose.slides.exceptions.Exception ae) {
            return false;
        } catch (java.lang.ArithmeticException ae) {
            return false;
        }
    }

    public static boolean tryParse(String s, long[] result) {
        // Style 7 is the combination of flags 1, 2 and 4, parsed with invariant culture data.
        return tryParse(s, 7, NumberFormatInfo.getInvariantInfo(), result);
    }

    public static long parse(String s) {
        return UInt32Parser.parse(s);
    }

    public static long parse(String s, int radix) {
        return UInt32Parser.parse(s, radix);
    }

    public static long parse(String s, int radix, FormatProvider formatProvider) {
        return UInt32Parser.parse(s, radix, formatProvider);
    }

    public static String toText(long x) {
        // A null format gives the formatter's default output.
        return NumberFormatter.formatUInt32(null, x, NumberFormatInfo.getInvariantInfo());
    }

    public static String formatWith(long x, FormatProvider formatProvider) {
        return NumberFormatter.formatUInt32(null, x, formatProvider);
    }

    public static String format(long x, String format) {
        return NumberFormatter.formatUInt32(format, x, NumberFormatInfo.getInvariantInfo());
    }

    public static String format(long x, String format, FormatProvider formatProvider) {
        return NumberFormatter.formatUInt32(format, x, formatProvider);
    }

    private static void checkRange(long x) {
        // Both ends are inclusive: 0 and 4294967295 pass, while -1 and 4294967296 throw.
        if ((x > 0xFFFFFFFFL) || (x < 0)) {
            throw new OverflowException();
        }
    }

    /** The unsigned 32-bit value of the int's bits. */
    public static long fromInt(int value) {
        // Example: -1 gives 4294967295, and Integer.MIN_VALUE gives 2147483648.
        return value & 0xFFFFFFFFL;
    }

    public static String toDecimalString(long x) {
        return toText(x);
    }

    public static String toString(long x) {
        return toText(x);
    }
}
