package com.aspose.slides.internal.globalization;

import com.aspose.slides.internal.calendar.CultureInfo;

/**
 * The invariant culture, for text that must read the same everywhere.
 */
public final class InvariantCulture {
    private InvariantCulture() {
    }

    public static CultureInfo getCulture() {
        return CultureInfo.getInvariantCulture();
    }
}
