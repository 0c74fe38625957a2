/*
 * Static helpers for a Java byte treated as an unsigned value from 0 to 255, covering ordering,
 * hashing, parsing through ByteParser and formatting through NumberFormatter. Overloads without a
 * provider use the invariant NumberFormatInfo, and the short-named overloads near the end pass
 * straight through to the longer ones.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendar.NumberFormatInfo;
import com.aspose.slides.internal.numbers.ByteParser;
import com.aspose.slides.internal.numbers.NumberFormatter;

public final class ByteUtils {
    /**
     * Orders the byte against a boxed Byte by unsigned value. A null other counts as smaller and
     * yields 1, and an object of any class other than Byte raises ArgumentException.
     */
    public static int compareBytes(byte value, Object other) {
        if (other == null) {
            return 1;
        } else if (other.getClass() != Byte.class) {
            throw new ArgumentException("Object must be of type Byte");
        } else {
            byte otherValue = ByteBoxing.unboxByte(other);
            // Masking with 255 makes the comparison unsigned, so (byte) -1 reads as 255 and ranks
            // above (byte) 1, the reverse of a signed comparison.
            if ((value & 255) < (otherValue & 255)) {
                return -1;
            } else {
                return (value & 255) > (otherValue & 255) ? 1 : 0;
            }
        }
    }

    public static int toUnsignedInt(byte value) {
        return value & 255;
    }

    public static byte parseByte(String s, FormatProvider provider) {
        return ByteParser.parse(s, provider);
    }

    public static byte parseByteAt(String s, int styles, FormatProvider provider) {
        return ByteParser.parseWithStyles(s, styles, provider);
    }

    public static String formatByte(byte value) {
        return NumberFormatter.formatInteger(null, value, NumberFormatInfo.getInvariantInfo());
    }

    public static String formatByteWithProvider(byte value, FormatProvider provider) {
        return NumberFormatter.formatInteger(null, value, provider);
    }

    public static String formatByteWithFormat(byte value, String format) {
        return NumberFormatter.formatInteger(format, value, NumberFormatInfo.getInvariantInfo());
    }

    public static String formatByteWithFormatAndProvider(byte value, String format, FormatProvider provider) {
        return NumberFormatter.formatInteger(format, value, provider);
    }

    /**
     * Out-parameter form of parseByteAt, so result needs at least one slot. Any exception from
     * parsing is caught, result[0] is set to 0 and false is returned.
     */
    public static boolean tryParseByte(String s, int styles, FormatProvider provider, byte[] result) {
        try {
            result[0] = parseByteAt(s, styles, provider);
            return true;
        } catch (Exception e) {
            result[0] = 0;
            return false;
        }
    }

    /** The .NET Byte hash: the unsigned value. */
    public static int hashOf(byte value) {
        return value & 0xFF;
    }

    /**
     * Gives the same unsigned hash as hashOf and getHashCode, so all three agree for every byte.
     */
    public static int hash(byte value) {
        return value & 0xFF;
    }

    public static String format(byte value, String format) {
        return formatByteWithFormat(value, format);
    }

    public static String format(byte value, String format, FormatProvider provider) {
        return formatByteWithFormatAndProvider(value, format, provider);
    }

    public static int getHashCode(byte value) {
        return value & 0xFF;
    }

    /** The text of the byte by a numeric format string, such as "x2". */
    public static String toString(byte value, String format) {
        return formatByteWithFormat(value, format);
    }
}
