package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads Double values as .NET Double.Parse does: the styles are NumberStyles flags (Float |
 * AllowThousands, 231, when not given) and the provider gives the culture (invariant for null).
 * The culture's NaN and infinity symbols are read too. Text that does not have the allowed form
 * throws FormatException, a value beyond the double range OverflowException.
 */
public final class DoubleParser {
    private DoubleParser() {
    }

    public static double parse(String s) {
        return parse(s, NumberParser.FLOAT_THOUSANDS, null);
    }

    public static double parse(String s, FormatProvider provider) {
        return parse(s, NumberParser.FLOAT_THOUSANDS, provider);
    }

    public static double parse(String s, int styles, FormatProvider provider) {
        return NumberParser.parseFloating(s, styles, provider);
    }
}
