package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads SByte values as .NET SByte.Parse does: the styles are NumberStyles flags (Integer, 7, when
 * not given) and the provider gives the culture (invariant for null). Text that does not have the
 * allowed form throws FormatException, a value outside -128..127 or with a fractional part
 * OverflowException.
 */
public final class SByteParser {
    private SByteParser() {
    }

    public static byte parse(String s, int styles, FormatProvider provider) {
        NumberParser.checkStyles(styles);
        NumberParser.Parsed parsed = NumberParser.parse(s, styles, NumberParser.info(provider));
        return (byte) NumberParser.toInteger(parsed, styles, -128L, 127L, 8, "SByte");
    }
}
