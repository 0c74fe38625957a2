/*
 * Static helpers for float values. They cover ordering, equality and hashing in which NaN equals
 * NaN and sorts below every other value, plus parsing through SingleParser and formatting through
 * NumberFormatter. Values that equals treats as equal, including both zeros and all NaNs, get the
 * same hash. Several methods are aliases that forward to hashCode2, parseStyle, toStringStyle or
 * toStringFormat.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.NumberFormatter;
import com.aspose.slides.internal.numbers.SingleParser;

public final class FloatHelper {
    /**
     * Orders NaN below everything else and treats two NaNs as equal: compare(Float.NaN, 1f) is -1
     * and compare(1f, Float.NaN) is 1. Unlike Float.compare, -0f and 0f compare as 0, since
     * neither > nor < holds between them.
     */
    public static int compare(float f1, float f2) {
        if (isPositiveInfinity(f1) && isPositiveInfinity(f2)) {
            return 0;
        }

        if (isNegativeInfinity(f1) && isNegativeInfinity(f2)) {
            return 0;
        }

        if (isNaN(f2)) {
            if (isNaN(f1)) {
                return 0;
            }
            return 1;
        }
        if (isNaN(f1) && !isNaN(f2)) {
            return -1;
        }

        if (f1 > f2) {
            return 1;
        }

        if (f1 < f2) {
            return -1;
        }

        return 0;
    }

    /**
     * A null other sorts first, so any float compares greater than null. Otherwise other must be
     * exactly a Float, and the ordering then matches compare.
     */
    public static int compareTo(float _this, Object other) {
        if (other == null) {
            return 1;
        }

        if (other.getClass() != Float.class) {
            throw new ArgumentException("Value is not a System.Single");
        }

        float o = ByteBoxing.unboxFloat(other);

        if (isPositiveInfinity(_this) && isPositiveInfinity(o)) {
            return 0;
        }

        if (isNegativeInfinity(_this) && isNegativeInfinity(o)) {
            return 0;
        }

        if (isNaN(o)) {
            if (isNaN(_this)) {
                return 0;
            }
            return 1;
        }
        else if (isNaN(_this) && !isNaN(o)) {
            return -1;
        }
        else if (_this > o) {
            return 1;
        }
        else if (_this < o) {
            return -1;
        }
        else {
            return 0;
        }
    }

    /**
     * Here NaN equals NaN, unlike with ==, and 0f equals -0f because == treats them as equal.
     */
    public static boolean equals(float _this, float obj) {
        return obj == _this || isNaN(obj) && isNaN(_this);
    }

    /**
     * Since -0f == 0f is true, both zeros are hashed as 0f, whereas Float.hashCode alone would
     * give them different bits. All NaNs already share one hash through Float.hashCode, which
     * matches equals.
     */
    public static int hashCode2(float _this) {
        return new Float(_this == 0f ? 0f : _this).hashCode();
    }

    public static boolean isInfinity(float _this) {
        return _this == Float.POSITIVE_INFINITY || _this == Float.NEGATIVE_INFINITY;
    }

    public static boolean isNaN(float _this) {
        return Float.isNaN(_this);
    }

    public static boolean isNegativeInfinity(float _this) {
        return _this == Float.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(float _this) {
        return _this == Float.POSITIVE_INFINITY;
    }

    public static float parse(String s) {
        return SingleParser.parse(s);
    }

    public static float parseStyle(String s, FormatProvider provider) {
        return SingleParser.parse(s, provider);
    }

    public static float parseStyleRadix(String s, int radix, FormatProvider provider) {
        return SingleParser.parse(s, radix, provider);
    }

    public static String toString(float _this) {
        // Uses the "G" format with invariant format info, so the output does not depend on the
        // current culture.
        return NumberFormatter.formatSingle("G", _this, NumberFormatInfo.getInvariantInfo());
    }

    public static String toStringStyle(float _this, FormatProvider provider) {
        return NumberFormatter.formatSingle(null, _this, NumberFormatInfo.getInstance(provider));
    }

    public static String toStringFormat(float _this, String format, FormatProvider provider) {
        return NumberFormatter.formatSingle(format, _this, NumberFormatInfo.getInstance(provider));
    }

    /**
     * Any exception from parsing becomes false, with result[0] set to 0f. result is an out
     * parameter and needs at least one element.
     */
    public static boolean tryParseStyle(String s, int radix, FormatProvider provider, float[] result) {
        try {
            result[0] = parseStyleRadix(s, radix, provider);
            return true;
        }
        catch (Exception ex) {
            result[0] = 0f;
            return false;
        }
    }

    public static boolean tryParse(String s, float[] result) {
        // Uses invariant format info, so the current culture does not affect parsing.
        return tryParseStyle(s, 231, NumberFormatInfo.getInvariantInfo(), result);
    }

    public static String format(float _this, FormatProvider provider) {
        return toStringStyle(_this, provider);
    }

    public static String format(float _this, String format, FormatProvider provider) {
        return toStringFormat(_this, format, provider);
    }

    public static int getHashCode(float _this) {
        return hashCode2(_this);
    }

    public static int hashOf(float _this) {
        return hashCode2(_this);
    }

    public static float parse(String s, FormatProvider provider) {
        return parseStyle(s, provider);
    }

    public static int hashCode(float _this) {
        return hashCode2(_this);
    }

    /** Whether the value is NaN, the value that stands for "not set". */
    public static boolean isUndefined(float _this) {
        return isNaN(_this);
    }
}
