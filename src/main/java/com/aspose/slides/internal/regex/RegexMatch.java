package com.aspose.slides.internal.regex;

/**
 * The occurrences RegexMatcher.match found, in order: getGroup(i) is the i-th match, whose
 * getCaptures() gives its numbered groups.
 */
public class RegexMatch {
    private final MatchCollection matches;

    RegexMatch(MatchCollection matches) {
        this.matches = matches;
    }

    /**
     * The number of occurrences found.
     */
    public int getCount() {
        return matches.getCount();
    }

    /**
     * The occurrence at the given index.
     */
    public Match getGroup(int index) {
        return matches.getMatch(index);
    }
}
