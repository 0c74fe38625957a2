package com.aspose.slides.internal.regex;

/**
 * A compiled expression for tests and searches that report all matches at once.
 */
public class RegexMatcher {
    private final Regex regex;

    /**
     * @param pattern the expression, read as by Regex
     * @param options java.util.regex.Pattern flags, as for Regex
     */
    public RegexMatcher(String pattern, int options) {
        this.regex = new Regex(pattern, options);
    }

    /**
     * Whether the expression occurs anywhere in input.
     */
    public boolean isMatch(String input) {
        return regex.isMatch(input);
    }

    /**
     * Every occurrence of the expression in input.
     */
    public RegexMatch match(String input) {
        return new RegexMatch(regex.matches(input));
    }
}
