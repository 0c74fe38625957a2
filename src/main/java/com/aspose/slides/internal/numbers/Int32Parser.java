package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads Int32 values as .NET Int32.Parse does: the styles are NumberStyles flags (Integer, 7, when
 * not given) and the provider gives the culture (invariant for null). Text that does not have the
 * allowed form throws FormatException, a value outside -2147483648..2147483647 or with a fractional part
 * OverflowException.
 */
public final class Int32Parser {
    private Int32Parser() {
    }

    public static int parse(String s) {
        return parse(s, NumberParser.INTEGER, null);
    }

    public static int parse(String s, int styles) {
        return parse(s, styles, null);
    }

    public static int parse(String s, FormatProvider provider) {
        return parse(s, NumberParser.INTEGER, provider);
    }

    public static int parse(String s, int styles, FormatProvider provider) {
        NumberParser.checkStyles(styles);
        NumberParser.Parsed parsed = NumberParser.parse(s, styles, NumberParser.info(provider));
        return (int) NumberParser.toInteger(parsed, styles, -2147483648L, 2147483647L, 32, "Int32");
    }
}
