/*
 * Static helpers for 64-bit values. Comparison goes through toBigInteger, which gives unsigned
 * order. Equality and hashing work on the raw long, and parsing and formatting are passed to
 * Int64Parser and NumberFormatter.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.Int64Parser;
import com.aspose.slides.internal.numbers.NumberFormatter;

import java.math.BigInteger;

public final class Int64 {

    /**
     * Both sides are mapped to unsigned magnitudes first. For example, compare(-1, 1) returns 1,
     * because -1 maps to 2^64-1.
     */
    public static int compare(long x, long y) {
        return toBigInteger(x).compareTo(toBigInteger(y));
    }

    /**
     * Null sorts below any value, and only a boxed Long is accepted; a boxed Integer throws.
     */
    public static int compareObject(long x, Object o) {
        if (o == null) {
            return 1;
        }
        if (o.getClass() != Long.class) {
            throw new ArgumentException("Object must be of type Int64");
        }
        return compare(x, ByteBoxing.unboxInt64(o));
    }

    public static boolean areEqual(long x, long y) {
        return x == y;
    }

    public static int hash(long x) {
        // Folds the high 32 bits into the low 32 with XOR. For example, 1L << 32 hashes to 0 ^ 1 =
        // 1.
        return (int) x ^ (int) (x >> 32);
    }

    public static boolean tryParse(String s, int style, FormatProvider formatProvider, long[] result) {
        // Library exceptions and ArithmeticException become false, and result[0] is written only
        // on success.
        try {
            result[0] = parse(s, style, formatProvider);
            return true;
        } catch (com.aspose.slides.exceptions.Exception e) {
            return false;
        } catch (java.lang.ArithmeticException e) {
            return false;
        }
    }

    public static long parse(String s, int style, FormatProvider provider) {
        return Int64Parser.parse(s, style, provider);
    }

    public static String format(long val, String format) {
        return NumberFormatter.formatInt64(format, val, NumberFormatInfo.getInvariantInfo());
    }

    public static String format(long val, String format, FormatProvider provider) {
        return NumberFormatter.formatInt64(format, val, provider);
    }

    // Maps the value onto its unsigned 64-bit magnitude.
    public static BigInteger toBigInteger(long x) {
        if (x >= 0)
            return BigInteger.valueOf(x);

        // Example: for x = -1, Long.MIN_VALUE - x = -(2^63-1), whose absolute value added to 2^63
        // gives 2^64-1.
        return BigInteger.valueOf(Long.MAX_VALUE).add(BigInteger.ONE).add(BigInteger.valueOf(Long.MIN_VALUE - x).abs());
    }
}
