package com.aspose.slides.internal.regex;

/**
 * Static helpers over Regex.
 */
public final class RegexUtils {
    private RegexUtils() {
    }

    /**
     * Replaces every match of pattern in input; the replacement may use the substitutions of
     * Regex.replace ($1, $&amp;, ...).
     */
    public static String replace(String input, String pattern, String replacement) {
        return new Regex(pattern).replace(input, replacement);
    }
}
