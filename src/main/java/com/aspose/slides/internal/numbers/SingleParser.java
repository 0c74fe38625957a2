package com.aspose.slides.internal.numbers;

import com.aspose.slides.ms.System.FormatProvider;

/**
 * Reads Single values as .NET Single.Parse does: the styles are NumberStyles flags (Float |
 * AllowThousands, 231, when not given) and the provider gives the culture (invariant for null).
 * The culture's NaN and infinity symbols are read too. Text that does not have the allowed form
 * throws FormatException, a value beyond the float range OverflowException.
 */
public final class SingleParser {
    private SingleParser() {
    }

    public static float parse(String s) {
        return parse(s, NumberParser.FLOAT_THOUSANDS, null);
    }

    public static float parse(String s, FormatProvider provider) {
        return parse(s, NumberParser.FLOAT_THOUSANDS, provider);
    }

    public static float parse(String s, int styles, FormatProvider provider) {
        double value = NumberParser.parseFloating(s, styles, provider);
        float result = (float) value;
        if (Float.isInfinite(result) && !Double.isInfinite(value)) {
            throw NumberParser.overflow("Single");
        }
        return result;
    }
}
