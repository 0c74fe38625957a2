/*
 * Static helpers for signed bytes: ordering against a boxed Byte, a shift-and-xor mix of a byte,
 * and parsing and formatting through SByteParser and NumberFormatter.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.numbers.NumberFormatter;
import com.aspose.slides.internal.numbers.SByteParser;

public final class SByteHelper {
    /**
     * Returns the raw difference rather than -1, 0 or 1, so 5 against -3 gives 8; results stay
     * within -255 to 255. null sorts first, and only an exact Byte is accepted.
     */
    public static int compareTo(byte b, Object value) {
        if (value == null) {
            return 1;
        }
        Class valueClass = value.getClass();
        if (valueClass != Byte.class) {
            throw new ArgumentException("Object must be of type System.SByte");
        }
        byte obj = ByteBoxing.unboxByte(value);

        return b - obj;
    }

    /**
     * b is sign-extended before the shift: 1 gives 1 ^ 256 = 257, and -1 gives -1 ^ -256 = 255.
     */
    public static int xorShift8(byte b) {
        return b ^ (b << 8);
    }

    public static byte parse(String s, int options, FormatProvider provider) {
        return SByteParser.parse(s, options, provider);
    }

    public static String toString(byte _this, String format, FormatProvider provider) {
        return NumberFormatter.formatSByte(format, _this, provider);
    }

    /**
     * Any exception from parsing becomes false, with result[0] set to 0. result is an out
     * parameter and needs at least one element.
     */
    public static boolean tryParse(String s, int options, FormatProvider provider, byte[] result) {
        try {
            result[0] = parse(s, options, provider);
            return true;
        }
        catch (Exception e) {
            result[0] = 0;
            return false;
        }
    }
}
