package com.aspose.slides.internal.fontnames;

/**
 * Face names as metafile font records carry them.
 */
public final class FontNameUtils {
    private FontNameUtils() {
    }

    /**
     * The face name without the blanks and NUL padding around it; null gives an empty name.
     */
    public static String normalize(String name) {
        if (name == null) {
            return "";
        }
        int start = 0;
        int end = name.length();
        while (start < end && (name.charAt(start) <= ' ')) {
            start++;
        }
        while (end > start && (name.charAt(end - 1) <= ' ')) {
            end--;
        }
        return name.substring(start, end);
    }
}
