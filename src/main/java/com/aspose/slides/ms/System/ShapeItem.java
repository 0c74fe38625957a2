package com.aspose.slides.ms.System;

/**
 * A custom formatter, handed out by a {@link FormatProvider}, that formats one argument of a
 * composite format string.
 */
public interface ShapeItem {
    String formatValue(String format, Object arg, FormatProvider formatProvider);
}
