package com.aspose.slides.internal.util;

import com.aspose.slides.internal.numbers.DoubleParser;

/**
 * Number text in the invariant culture.
 */
public final class Numbers {
    private Numbers() {
    }

    /**
     * The decimal digits of the value, with a leading '-' when negative.
     */
    public static String toString(int value) {
        return Integer.toString(value);
    }

    /**
     * Reads a double written in the invariant culture, such as "-1.5E-3".
     */
    public static double parseDouble(String text) {
        return DoubleParser.parse(text, null);
    }
}
