package com.aspose.slides.internal.regex;

/**
 * Static helpers over Regex.
 */
public final class RegexSupport {
    private RegexSupport() {
    }

    /**
     * Every match of pattern in input, in order (Regex.matches).
     */
    public static MatchCollection match(String input, String pattern) {
        return new Regex(pattern).matches(input);
    }
}
