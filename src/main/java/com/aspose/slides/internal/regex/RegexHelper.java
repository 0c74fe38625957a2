package com.aspose.slides.internal.regex;

/**
 * Static helpers over Regex.
 */
public final class RegexHelper {
    private RegexHelper() {
    }

    /**
     * Escapes the characters that have a meaning in a pattern, as Regex.escape.
     */
    public static String escape(String text) {
        return Regex.escape(text);
    }

    /**
     * Replaces every match of pattern in input; the replacement may use the substitutions of
     * Regex.replace ($1, $&amp;, ...).
     */
    public static String replace(String input, String pattern, String replacement) {
        return new Regex(pattern).replace(input, replacement);
    }

    /**
     * Replaces every match of pattern in input with the word given, taken literally (a '$' in it
     * is kept as is).
     */
    public static String replaceWord(String input, String pattern, final String word) {
        return new Regex(pattern).replace(input, new MatchEvaluator() {
            @Override
            public String getDelegateId() {
                return "RegexHelper.replaceWord(Match)";
            }

            @Override
            public String evaluate(Match match) {
                return word;
            }
        });
    }
}
