package com.aspose.slides.ms.System;

/**
 * A value that formats itself by a format string and a format provider.
 */
public interface IFormattable {
    String toString2(String format, FormatProvider provider);

    /**
     * The value formatted by the given format string (null for the general format) and provider.
     */
    default String format(String format, FormatProvider provider) {
        return toString2(format, provider);
    }
}
