package com.aspose.slides.ms.System;

import java.util.Locale;

/**
 * The Java locales of the current and the invariant culture.
 */
public final class CultureHelper {
    private CultureHelper() {
    }

    /**
     * The JVM's default locale, which the current thread's culture follows (setting the thread
     * culture sets it).
     */
    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    public static Locale currentLocale() {
        return getCurrentLocale();
    }

    /** The root locale, which formats as the invariant culture does. */
    public static Locale getInvariantLocale() {
        return Locale.ROOT;
    }
}
