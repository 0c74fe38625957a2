package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads UInt32 values as .NET UInt32.Parse does: the styles are NumberStyles flags (Integer, 7, when
 * not given) and the provider gives the culture (invariant for null). Text that does not have the
 * allowed form throws FormatException, a value outside 0..4294967295 or with a fractional part
 * OverflowException.
 */
public final class UInt32Parser {
    private UInt32Parser() {
    }

    public static long parse(String s) {
        return parse(s, NumberParser.INTEGER, null);
    }

    public static long parse(String s, int styles) {
        return parse(s, styles, null);
    }

    public static long parse(String s, int styles, FormatProvider provider) {
        NumberParser.checkStyles(styles);
        NumberParser.Parsed parsed = NumberParser.parse(s, styles, NumberParser.info(provider));
        return NumberParser.toInteger(parsed, styles, 0L, 4294967295L, 32, "UInt32");
    }
}
