package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads Int64 values as .NET Int64.Parse does: the styles are NumberStyles flags (Integer, 7, when
 * not given) and the provider gives the culture (invariant for null). Text that does not have the
 * allowed form throws FormatException, a value outside -9223372036854775808..9223372036854775807 or with a fractional part
 * OverflowException.
 */
public final class Int64Parser {
    private Int64Parser() {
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
        return NumberParser.toInteger(parsed, styles, Long.MIN_VALUE, Long.MAX_VALUE, 64, "Int64");
    }
}
