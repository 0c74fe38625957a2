package com.aspose.slides.internal.formatting;

import com.aspose.slides.internal.calendar.NumberFormatInfo;

/**
 * Whole numbers as they are written into PDF files: invariant culture, plain decimal digits.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * For example "12345" or "-7".
     */
    public static String formatInt(int value) {
        return com.aspose.slides.internal.numbers.NumberFormatter.formatInt32("D", value, NumberFormatInfo.getInvariantInfo());
    }

    public static String formatLong(long value) {
        return com.aspose.slides.internal.numbers.NumberFormatter.formatInt64("D", value, NumberFormatInfo.getInvariantInfo());
    }
}
