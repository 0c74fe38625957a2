package com.aspose.slides.internal.format;

import com.aspose.slides.internal.calendar.NumberFormatInfo;

/**
 * The text forms of numbers in XAML output: invariant culture, shortest form that reads back as
 * the same value.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * The invariant round-trip form, for example "0.1", "1E+16" or "-2.5".
     */
    public static String formatDouble(double value) {
        return com.aspose.slides.internal.numbers.NumberFormatter.formatDouble("R", value, NumberFormatInfo.getInvariantInfo());
    }

    /**
     * The invariant round-trip form of a float, for example "0.1".
     */
    public static String formatFloat(float value) {
        return com.aspose.slides.internal.numbers.NumberFormatter.formatSingle("R", value, NumberFormatInfo.getInvariantInfo());
    }

    /**
     * Eight uppercase hex digits, as a packed ARGB color is written after '#' in XAML: alpha
     * first, so 0xFF0000FF gives "FF0000FF".
     */
    public static String formatInt(int value) {
        return com.aspose.slides.internal.numbers.NumberFormatter.formatInt32("X8", value, NumberFormatInfo.getInvariantInfo());
    }
}
