package com.aspose.slides.ms.System;

/**
 * Supplies an object that controls formatting, such as a number or date format info, for the
 * type asked for; null when it has none of that type.
 */
public interface FormatProvider {
    Object getFormat(ReflectType formatType);
}
