package com.aspose.slides.internal.util;

/**
 * String comparison.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Whether both are null or they hold the same characters (ordinal, case-sensitive).
     */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
