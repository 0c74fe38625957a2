package com.aspose.slides.internal.util;

/**
 * Text tests.
 */
public final class TextUtils {
    private TextUtils() {
    }

    /**
     * Whether the text is neither null nor empty.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
