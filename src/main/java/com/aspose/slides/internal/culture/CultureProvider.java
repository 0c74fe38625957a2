package com.aspose.slides.internal.culture;

import com.aspose.slides.internal.calendar.CultureInfo;

/**
 * The culture that machine-read output (markup attributes, style values) is written in.
 */
public final class CultureProvider {
    private CultureProvider() {
    }

    /**
     * The invariant culture, so that numbers are written the same way whatever the current
     * culture is: 1.5, never 1,5.
     */
    public static CultureInfo getDefault() {
        return CultureInfo.getInvariantCulture();
    }
}
