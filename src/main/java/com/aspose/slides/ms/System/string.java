package com.aspose.slides.ms.System;

/**
 * String helpers under the short name that their callers use.
 */
public final class string {
    private string() {
    }

    /** Concatenation; a null string counts as empty. */
    public static String concat4(String... values) {
        return StringHelper.concat(values);
    }
}
