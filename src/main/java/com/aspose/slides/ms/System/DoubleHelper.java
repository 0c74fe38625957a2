/*
 * Static helpers for primitive double values: an ordering that gives NaN a fixed place, NaN-aware
 * equality, hashing, infinity and NaN tests, and conversion to and from text. Parsing is handed to
 * DoubleParser and formatting to NumberFormatter. These use the invariant NumberFormatInfo unless
 * a FormatProvider is passed, which NumberFormatInfo.getInstance resolves first. tryParse wraps
 * the three-argument parse and turns any thrown exception into a false result.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.DoubleParser;
import com.aspose.slides.internal.numbers.NumberFormatter;

public final class DoubleHelper {
    /**
     * Orders NaN below every other value and equal to itself, giving a consistent total order;
     * without these branches a plain < and > would both be false for NaN and the method would
     * yield 0. Examples: compare(NaN, 1.0) is -1, compare(1.0, NaN) is 1, and compare(NaN, NaN) is
     * 0.
     */
    public static int compare(double value, double other) {
        if (isPositiveInfinity(value) && isPositiveInfinity(other)) {
            return 0;
        } else if (isNegativeInfinity(value) && isNegativeInfinity(other)) {
            return 0;
        } else if (isNaN(other)) {
            if (isNaN(value)) {
                return 0;
            } else {
                return 1;
            }
        } else if (isNaN(value) && !isNaN(other)) {
            return -1;
        } else if (value > other) {
            return 1;
        } else {
            return value < other ? -1 : 0;
        }
    }

    /**
     * A null argument counts as smaller, so the result is 1. An object whose class is not exactly
     * Double is rejected with ArgumentException. The unboxed value then follows the same NaN
     * ordering as compare(double, double).
     */
    public static int compare(double value, Object obj) {
        if (obj == null) {
            return 1;
        } else if (obj.getClass() != Double.class) {
            throw new ArgumentException("Value is not a System.Double");
        } else {
            double other = ByteBoxing.unboxDouble(obj);
            if (isPositiveInfinity(value) && isPositiveInfinity(other)) {
                return 0;
            }
            else if (isNegativeInfinity(value) && isNegativeInfinity(other)) {
                return 0;
            }
            else if (isNaN(other)) {
                if (isNaN(value)) {
                    return 0;
                }
                else {
                    return 1;
                }
            }
            else if (isNaN(value) && !isNaN(other)) {
                return -1;
            } else if (value > other) {
                return 1;
            } else {
                return value < other ? -1 : 0;
            }
        }
    }

    public static boolean isEqual(double value, double other) {
        // Unlike ==, two NaN values count as equal here; every other pair is compared with ==.
        return other == value || isNaN(other) && isNaN(value);
    }

    public static int hashOf(double value) {
        return Double.valueOf(value).hashCode();
    }

    public static int getHashCode(double value) {
        return hashOf(value);
    }

    public static boolean isInfinity(double value) {
        return value == Double.POSITIVE_INFINITY || value == Double.NEGATIVE_INFINITY;
    }

    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }

    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    public static double parse(String text) {
        return DoubleParser.parse(text);
    }

    public static double parse(String text, FormatProvider provider) {
        return DoubleParser.parse(text, provider);
    }

    public static double parse(String text, int styles, FormatProvider provider) {
        return DoubleParser.parse(text, styles, provider);
    }

    public static String format(double value) {
        // Uses the "G" format string with the invariant NumberFormatInfo.
        return NumberFormatter.formatDouble("G", value, NumberFormatInfo.getInvariantInfo());
    }

    public static String format(double value, FormatProvider provider) {
        // Passes a null format string, which leaves the choice of format to NumberFormatter.
        return NumberFormatter.formatDouble(null, value, NumberFormatInfo.getInstance(provider));
    }

    public static String format(double value, String format) {
        return NumberFormatter.formatDouble(format, value, NumberFormatInfo.getInvariantInfo());
    }

    public static String format(double value, String format, FormatProvider provider) {
        return NumberFormatter.formatDouble(format, value, NumberFormatInfo.getInstance(provider));
    }

    /**
     * result must have at least one element. On success result[0] holds the parsed value; on any
     * Exception it is set to 0.0 and false is returned, so the parse error never reaches the
     * caller.
     */
    public static boolean tryParse(String text, int styles, FormatProvider provider, double[] result) {
        try {
            result[0] = parse(text, styles, provider);
            return true;
        } catch (Exception e) {
            result[0] = 0.0D;
            return false;
        }

    }

    public static boolean tryParse(String text, double[] result) {
        // Uses the fixed style flags 231 with the invariant NumberFormatInfo.
        return tryParse(text, 231, NumberFormatInfo.getInvariantInfo(), result);
    }

    /** The shortest round-trip text in the invariant culture, like format(double). */
    public static String toString(double value) {
        return format(value);
    }

    public static double parseDouble(String text) {
        return parse(text);
    }
}
