package com.aspose.slides.internal.strings;

/**
 * Searches in string arrays.
 */
public final class StringArrays {
    private StringArrays() {
    }

    /**
     * Whether the array holds the value (compared ordinally, case-sensitive; null matches null).
     */
    public static boolean contains(String value, String[] values) {
        for (String s : values) {
            if (value == null ? s == null : value.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
