package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;

/**
 * Static helpers over a 16-bit signed integer (.NET Int16), with the value passed as the first
 * argument: hashing, formatting and parsing with NumberStyles.
 */
public final class Int16Formatter {
    private Int16Formatter() {
    }

    public static boolean equals(short a, short b) {
        return a == b;
    }

    /**
     * The .NET Int16 hash: the unsigned 16 bits in the low half and the value shifted into the
     * high half, so -1 hashes to 0xFFFFFFFF and 1 to 0x00010001.
     */
    public static int getHashCode(short value) {
        return (value & 0xFFFF) | (value << 16);
    }

    public static int hashCode(short value) {
        return getHashCode(value);
    }

    public static int hashCodeOf(short value) {
        return getHashCode(value);
    }

    public static int hashOf(short value) {
        return getHashCode(value);
    }

    public static int getPrimitiveType(short value) {
        return getHashCode(value);
    }

    /** The decimal text in the invariant culture. */
    public static String format(short value) {
        return format(value, null, NumberFormatInfo.getInvariantInfo());
    }

    /** The decimal text in the culture of the provider. */
    public static String format(short value, FormatProvider provider) {
        return format(value, null, provider);
    }

    /**
     * The text by a .NET numeric format string. Hex formats ("X4") use the 16-bit two's
     * complement, so -1 gives "FFFF".
     */
    public static String format(short value, String format, FormatProvider provider) {
        if (value < 0 && format != null && format.length() > 0
                && (format.charAt(0) == 'X' || format.charAt(0) == 'x')) {
            return Int32Helper.toStringFormatStyle(value & 0xFFFF, format, provider);
        }
        return Int32Helper.toStringFormatStyle(value, format, provider);
    }

    /**
     * Parses with NumberStyles flags (7 for Integer); a value outside -32768..32767 throws
     * OverflowException. A hex value (style 512) may use all 16 bits, so "FFFF" gives -1.
     */
    public static short parse(String s, int styles, FormatProvider provider) {
        int value = Int32Helper.parseStyleRadix(s, styles, provider);
        if ((styles & 512) != 0) {
            if ((value & ~0xFFFF) != 0) {
                throw new OverflowException("Value was either too large or too small for an Int16.");
            }
            return (short) value;
        }
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) value;
    }

    /** On failure result[0] is 0 and false is returned. */
    public static boolean tryParseStyle(String s, int styles, FormatProvider provider, short[] result) {
        try {
            result[0] = parse(s, styles, provider);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    /** Integer style with the invariant number format, as Int32Helper.tryParse. */
    public static boolean tryParse(String s, short[] result) {
        return tryParseStyle(s, 7, NumberFormatInfo.getInvariantInfo(), result);
    }
}
