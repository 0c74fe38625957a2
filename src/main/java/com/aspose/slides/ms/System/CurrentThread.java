package com.aspose.slides.ms.System;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.threading.ManagedThread;

import java.util.Locale;

/**
 * Settings of the current thread.
 */
public final class CurrentThread {
    private CurrentThread() {
    }

    /**
     * Makes the culture of the locale the current thread's culture for formatting and parsing. A
     * neutral culture (a language without a country) is refused with NotSupportedException.
     */
    public static void setLocale(Locale locale) {
        ManagedThread.getCurrent().setCurrentCulture(CultureInfo.fromLocale(locale));
    }
}
