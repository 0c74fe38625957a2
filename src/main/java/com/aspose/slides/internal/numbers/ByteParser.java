package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads Byte values (0..255, held in a Java byte) as .NET Byte.Parse does: the styles are
 * NumberStyles flags (Integer, 7, when not given) and the provider gives the culture (invariant
 * for null). Text that does not have the
 * allowed form throws FormatException, a value outside 0..255 or with a fractional part
 * OverflowException.
 */
public final class ByteParser {
    private ByteParser() {
    }

    public static byte parse(String s, FormatProvider provider) {
        return parse(s, NumberParser.INTEGER, provider);
    }

    /**
     * Same as parse(s, styles, provider).
     */
    public static byte parseWithStyles(String s, int styles, FormatProvider provider) {
        return parse(s, styles, provider);
    }

    public static byte parse(String s, int styles, FormatProvider provider) {
        NumberParser.checkStyles(styles);
        NumberParser.Parsed parsed = NumberParser.parse(s, styles, NumberParser.info(provider));
        return (byte) NumberParser.toInteger(parsed, styles, 0L, 255L, 8, "Byte");
    }
}
