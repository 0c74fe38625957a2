package com.aspose.slides.internal.numbers;

/**
 * Integer text in the invariant culture, as PDF writes it.
 */
public final class IntFormatter {
    private IntFormatter() {
    }

    /**
     * The decimal digits of the value, with a leading '-' when negative.
     */
    public static String format(int value) {
        return Integer.toString(value);
    }

    /**
     * The value as at least ten digits with leading zeros, as a cross-reference entry gives a
     * byte offset: 1234 gives "0000001234".
     */
    public static String formatPadded(int value) {
        return String.format(java.util.Locale.ROOT, "%010d", value);
    }
}
