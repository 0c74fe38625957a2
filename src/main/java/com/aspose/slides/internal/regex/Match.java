package com.aspose.slides.internal.regex;

import com.aspose.slides.Collections.Generic.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents the results from a single regular expression match.
 */
public class Match extends Capture {
    private Matcher matcher;
    private boolean found;
    private MatchCollection collection;

    /**
     * The first find runs at once, and isSuccess reports its result. The whole input is stored as
     * the text, and the pattern source is kept for parseGroupNames.
     */
    Match(Pattern pattern, String input) {
        super(input, pattern.pattern(), false);

        this.matcher = pattern.matcher(input);
        this.found = matcher.find();
    }

    /**
     * Matcher.find(int) resets the matcher and throws IndexOutOfBoundsException when startIndex is
     * negative or past the end of the input.
     */
    Match(Pattern pattern, String input, int startIndex) {
        super(input, pattern.pattern(), false);

        this.matcher = pattern.matcher(input);
        this.found = matcher.find(startIndex);
    }

    /**
     * Searches only the region [beginning, beginning + length), which the pattern sees as the whole
     * input; indexes are those of the whole input.
     */
    Match(Pattern pattern, String input, int beginning, int length) {
        super(input, pattern.pattern(), false);

        this.matcher = pattern.matcher(input);
        this.matcher.region(beginning, beginning + length);
        this.found = matcher.find();
    }

    /**
     * Reads the current match before advancing, so matcher.group() throws IllegalStateException if
     * the previous find failed. The matcher is shared, so the Match this came from also sees the
     * advanced position.
     */
    private Match(Matcher matcher) {
        super(matcher.group(), false);
        this.matcher = matcher;
        this.found = this.matcher.find();
    }

    /**
     * Gets the collection of groups captured by this match.
     *
     * @return The collection of captured groups.
     */
    public MatchCollection getGroups() {
        // Names are parsed and the collection is built only once, then cached.
        if (collection == null) {
            List<String> names = parseGroupNames();
            collection = new MatchCollection(this, names);
        }
        return collection;
    }

    /**
     * Scans the pattern text to list each top-level capturing group, skipping escaped and "(?"
     * groups. Entry 0 is the full pattern, matching group 0. Nested groups get no entry of their
     * own, so "((a)b)" yields one name for two groups. "(a)(?:b)(c)" yields the pattern, "a" and
     * "c".
     */
    private List<String> parseGroupNames() {
        String pattern = this.pattern;
        List<String> names = new List<String>();

        // descend parenthesis
        int parenNest = 0;
        // group ranges (start, end)
        List<Range> groups = new List<Range>();
        // A start of -1 means no capturing group is open, so the closing parenthesis of a skipped
        // group adds nothing.
        Range range = new Range();

        // check out pattern structure
        int squareNest = 0;
        for (int i = 0; i < pattern.length(); ++i) {
            // Parentheses inside an unescaped character class are ignored.
            if (pattern.charAt(i) == '[' && !isEscaped(pattern, i)) {
                squareNest++;
            } else if (pattern.charAt(i) == ']' && !isEscaped(pattern, i)) {
                squareNest--;
            } else if (squareNest <= 0) {
                if (pattern.charAt(i) == '(' && !isEscaped(pattern, i)) {
                    ++parenNest;
                    if (parenNest <= 1) {
                        if (isEscaped(pattern, i)) {
                            continue;
                        } else if (pattern.charAt(i + 1) == '?') {
                            continue;
                        }
                        else if ((i > 0) && (pattern.charAt(i - 1) == '\\')) {
                            if ((i > 1) && (pattern.charAt(i - 2) != '\\'))
                                continue;
                        }

                        range.start = i + 1;
                    }
                } else if (pattern.charAt(i) == ')' && !isEscaped(pattern, i)) {
                    --parenNest;
                    if (parenNest <= 0) {
                        if (pattern.charAt(i - 1) != '\\' || (i > 1 && pattern.charAt(i - 2) == '\\')) {
                            if (range.start >= 0) {
                                range.end = i;
                                groups.add(range);
                                range = new Range();
                            }
                        }
                    }
                }
            }
        }
        names.addItem(pattern);

        for (Range series : groups) {
            names.add(pattern.substring(series.start, series.end));
        }

        return names;
    }

    /**
     * Counts the run of backslashes before index. An odd count means the character is escaped. In
     * the text \\[ there are two backslashes, so the bracket is not escaped.
     */
    private boolean isEscaped(String pattern, int index) {
        boolean escaped = false;
        while (--index >= 0) {
            if (pattern.charAt(index) == '\\')
                escaped = !escaped;
            else
                break;
        }
        return escaped;
    }

    /**
     * Gets a value indicating whether the match is successful.
     *
     * @return true if the match is successful, false if the match is unsuccessful.
     */
    @Override
    public boolean isSuccess() {
        return found;
    }

    /**
     * Gets the position in the original string where the first character of the captured substring was found. (position
     * is zero based)
     *
     * @return The zero-based starting position in the original string where the captured substring was found.
     */
    @Override
    public int getIndex() {
        // Matcher.start() throws IllegalStateException when no match was found.
        return matcher.start();
    }

    /**
     * Gets the length of the captured substring.
     *
     * @return The length of the captured substring.
     */
    @Override
    public int getLength() {
        return matcher.end() - matcher.start();
    }

    /**
     * Gets the captured substring from the input string.
     *
     * @return Return substring.
     */
    @Override
    public String getValue() {
        return matcher.group();
    }

    @Override
    public String toString() {
        return getValue();
    }

    /**
     * Same as isSuccess.
     */
    public boolean getSuccess() {
        return found;
    }

    /**
     * Same as isSuccess.
     */
    public boolean success() {
        return found;
    }

    /**
     * Gets the groups of this match; the same collection as getGroups.
     */
    public MatchCollection getCaptures() {
        return getGroups();
    }

    /**
     * Gets the text of the first numbered group that took part in the match, or the whole match
     * when no group did. For "(a+)|(b+)\\s*" on "bb " this is "bb", without the trailing space.
     */
    public String getGroupValue() {
        for (int i = 1; i <= matcher.groupCount(); i++) {
            String value = matcher.group(i);
            if (value != null) {
                return value;
            }
        }
        return matcher.group();
    }

    /**
     * Returns a new Match wrapping the same matcher, advanced to its next occurrence.
     *
     * @return New match.
     */
    public Match nextMatch() {
        return new Match(matcher);
    }

    private class Range {
        private int start = -1;
        private int end = -1;
    }

    /**
     * Gives null for a null match.
     */
    public static Matcher getMatcher(Match match) {
        if (match == null) {
            return null;
        }

        return match.matcher;
    }
}
