package com.aspose.slides.internal.regex;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A regular expression with the behaviour of the .NET Regex (Match, Matches, Replace, Split,
 * IsMatch), built on java.util.regex.
 * <p>
 * The options are java.util.regex.Pattern flags (for example 0x42, CASE_INSENSITIVE |
 * UNICODE_CASE, for an ignore-case search). \w, \d, \s and \b follow Unicode as in .NET.
 * Pattern syntax that .NET reads differently from Java is converted: an unescaped '[' inside a
 * character class is a literal (Java would open a nested class), as is '&amp;', and a '{' that
 * does not start a quantifier is a literal (Java would reject it). A pattern whose converted form
 * does not compile is tried as given, since some patterns were already written for Java.
 */
public class Regex {
    private final Pattern pattern;

    public Regex(String pattern) {
        this(pattern, 0);
    }

    public Regex(String pattern, int options) {
        if (pattern == null) {
            throw new ArgumentNullException("pattern");
        }
        this.pattern = compile(pattern, options);
    }

    /**
     * Gets the java.util.regex pattern this expression was compiled to.
     */
    public Pattern getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        return pattern.pattern();
    }

    // ---- IsMatch ----

    public boolean isMatch(String input) {
        checkInput(input);
        return pattern.matcher(input).find();
    }

    public boolean isMatch(String input, int startAt) {
        checkInput(input);
        checkStart(input, startAt);
        return pattern.matcher(input).find(startAt);
    }

    public static boolean isMatch(String input, String pattern) {
        return new Regex(pattern).isMatch(input);
    }

    public static boolean isMatch(String input, String pattern, int options) {
        return new Regex(pattern, options).isMatch(input);
    }

    // ---- Match ----

    /**
     * Searches the input for the first occurrence; the returned Match reports isSuccess false
     * when there is none, and nextMatch gives the following occurrence.
     */
    public Match match(String input) {
        checkInput(input);
        return new Match(pattern, input);
    }

    /**
     * Searches from startAt; anchors and lookbehinds still see the whole input.
     */
    public Match match(String input, int startAt) {
        checkInput(input);
        checkStart(input, startAt);
        return new Match(pattern, input, startAt);
    }

    public Match matchFrom(String input, int startAt) {
        return match(input, startAt);
    }

    /**
     * Searches only the substring of the given length that starts at beginning, which the
     * expression sees as the whole input (so ^ matches at beginning); indexes stay those of the
     * whole input.
     */
    public Match match(String input, int beginning, int length) {
        checkInput(input);
        if (beginning < 0 || beginning > input.length()) {
            throw new ArgumentException("Start index cannot be less than 0 or greater than input length.", "beginning");
        }
        if (length < 0 || length > input.length() - beginning) {
            throw new ArgumentException("Length cannot be less than 0 or exceed input length.", "length");
        }
        return new Match(pattern, input, beginning, length);
    }

    public Match matchRange(String input, int beginning, int length) {
        return match(input, beginning, length);
    }

    public static Match match(String input, String pattern) {
        return new Regex(pattern).match(input);
    }

    public static Match match(String input, String pattern, int options) {
        return new Regex(pattern, options).match(input);
    }

    // ---- Matches ----

    /**
     * Every occurrence in the input, left to right; an empty occurrence moves the search on by one
     * character.
     */
    public MatchCollection matches(String input) {
        return matches(input, 0);
    }

    public MatchCollection matches(String input, int startAt) {
        checkInput(input);
        checkStart(input, startAt);
        return new MatchCollection(collect(input, startAt, Integer.MAX_VALUE));
    }

    public static MatchCollection matches(String input, String pattern) {
        return new Regex(pattern).matches(input);
    }

    public static MatchCollection matches(String input, String pattern, int options) {
        return new Regex(pattern, options).matches(input);
    }

    // ---- Replace ----

    /**
     * Replaces every occurrence. The replacement uses the .NET substitutions: $n and ${name} for a
     * group, $$ for a dollar sign, $&amp; for the whole match, $` and $' for the text before and
     * after it, $+ for the last group and $_ for the whole input; a backslash is a literal.
     */
    public String replace(String input, String replacement) {
        return replace(input, replacement, -1, 0);
    }

    public String replace(String input, String replacement, int count) {
        return replace(input, replacement, count, 0);
    }

    public String replace(final String input, String replacement, int count, int startAt) {
        if (replacement == null) {
            throw new ArgumentNullException("replacement");
        }
        final String text = replacement;
        return replace(input, new MatchEvaluator() {
            @Override
            public String getDelegateId() {
                return "Regex.substitute(Match)";
            }

            @Override
            public String evaluate(Match match) {
                return substitute(match, text, input);
            }
        }, count, startAt);
    }

    public String replace(String input, MatchEvaluator evaluator) {
        return replace(input, evaluator, -1, 0);
    }

    public String replace(String input, MatchEvaluator evaluator, int count) {
        return replace(input, evaluator, count, 0);
    }

    /**
     * Replaces at most count occurrences (a negative count replaces all) found from startAt on
     * with what the evaluator returns for each; the text before startAt is kept.
     */
    public String replace(String input, MatchEvaluator evaluator, int count, int startAt) {
        checkInput(input);
        if (evaluator == null) {
            throw new ArgumentNullException("evaluator");
        }
        if (count < -1) {
            throw new ArgumentException("Count cannot be less than -1.", "count");
        }
        checkStart(input, startAt);
        if (count == 0) {
            return input;
        }
        List<Match> found = collect(input, startAt, count < 0 ? Integer.MAX_VALUE : count);
        if (found.size() == 0) {
            return input;
        }
        StringBuilder sb = new StringBuilder(input.length());
        int last = 0;
        for (int i = 0; i < found.size(); i++) {
            Match m = found.get(i);
            sb.append(input, last, m.getIndex());
            String value = evaluator.evaluate(m);
            if (value != null) {
                sb.append(value);
            }
            last = m.getIndex() + m.getLength();
        }
        sb.append(input, last, input.length());
        return sb.toString();
    }

    public static String replace(String input, String pattern, String replacement) {
        return new Regex(pattern).replace(input, replacement);
    }

    public static String replace(String input, String pattern, String replacement, int options) {
        return new Regex(pattern, options).replace(input, replacement);
    }

    public static String replace(String input, String pattern, MatchEvaluator evaluator) {
        return new Regex(pattern).replace(input, evaluator);
    }

    // ---- Split ----

    public String[] split(String input) {
        return split(input, 0, 0);
    }

    public String[] split(String input, int count) {
        return split(input, count, 0);
    }

    /**
     * Splits at up to count - 1 occurrences (count 0 splits at all of them), as .NET does: the text
     * captured by groups that took part in a match is put between the pieces, and empty pieces are
     * kept.
     */
    public String[] split(String input, int count, int startAt) {
        checkInput(input);
        if (count < 0) {
            throw new ArgumentException("Count cannot be less than 0.", "count");
        }
        checkStart(input, startAt);
        if (count == 1) {
            return new String[]{input};
        }
        List<Match> found = collect(input, startAt, count == 0 ? Integer.MAX_VALUE : count - 1);
        if (found.size() == 0) {
            return new String[]{input};
        }
        java.util.ArrayList<String> parts = new java.util.ArrayList<String>();
        int last = 0;
        for (int i = 0; i < found.size(); i++) {
            Match m = found.get(i);
            parts.add(input.substring(last, m.getIndex()));
            Matcher matcher = Match.getMatcher(m);
            for (int g = 1; g <= matcher.groupCount(); g++) {
                if (matcher.start(g) >= 0) {
                    parts.add(matcher.group(g));
                }
            }
            last = m.getIndex() + m.getLength();
        }
        parts.add(input.substring(last));
        return parts.toArray(new String[0]);
    }

    public static String[] split(String input, String pattern) {
        return new Regex(pattern).split(input);
    }

    public static String[] split(String input, String pattern, int options) {
        return new Regex(pattern, options).split(input);
    }

    // ---- Escape ----

    /**
     * Escapes the characters that have a meaning in a pattern (\ * + ? | { [ ( ) ^ $ . # and white
     * space), as .NET Regex.Escape does, so the text is matched literally.
     */
    public static String escape(String str) {
        if (str == null) {
            throw new ArgumentNullException("str");
        }
        StringBuilder sb = null;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String rep;
            switch (c) {
                case '\\': case '*': case '+': case '?': case '|': case '{': case '[':
                case '(': case ')': case '^': case '$': case '.': case '#': case ' ':
                    rep = "\\" + c;
                    break;
                case '\t':
                    rep = "\\t";
                    break;
                case '\n':
                    rep = "\\n";
                    break;
                case '\r':
                    rep = "\\r";
                    break;
                case '\f':
                    rep = "\\f";
                    break;
                default:
                    rep = null;
                    break;
            }
            if (rep != null && sb == null) {
                sb = new StringBuilder(str.length() + 8);
                sb.append(str, 0, i);
            }
            if (sb != null) {
                if (rep != null) {
                    sb.append(rep);
                } else {
                    sb.append(c);
                }
            }
        }
        return sb == null ? str : sb.toString();
    }

    // ---- helpers ----

    /**
     * The occurrences from startAt on, at most max of them, each its own Match.
     */
    private List<Match> collect(String input, int startAt, int max) {
        List<Match> result = new List<Match>();
        int start = startAt;
        while (result.size() < max && start <= input.length()) {
            Match m = new Match(pattern, input, start);
            if (!m.isSuccess()) {
                break;
            }
            result.add(m);
            int end = m.getIndex() + m.getLength();
            start = m.getLength() == 0 ? end + 1 : end;
        }
        return result;
    }

    /**
     * Expands a .NET replacement pattern for one match.
     */
    static String substitute(Match match, String replacement, String input) {
        if (replacement.indexOf('$') < 0) {
            return replacement;
        }
        Matcher matcher = Match.getMatcher(match);
        StringBuilder sb = new StringBuilder();
        int n = replacement.length();
        for (int i = 0; i < n; i++) {
            char c = replacement.charAt(i);
            if (c != '$' || i + 1 >= n) {
                sb.append(c);
                continue;
            }
            char next = replacement.charAt(i + 1);
            if (next == '$') {
                sb.append('$');
                i++;
            } else if (next == '&') {
                sb.append(match.getValue());
                i++;
            } else if (next == '`') {
                sb.append(input, 0, match.getIndex());
                i++;
            } else if (next == '\'') {
                sb.append(input, match.getIndex() + match.getLength(), input.length());
                i++;
            } else if (next == '_') {
                sb.append(input);
                i++;
            } else if (next == '+') {
                int g = matcher.groupCount();
                String v = g > 0 ? matcher.group(g) : match.getValue();
                sb.append(v == null ? "" : v);
                i++;
            } else if (next >= '0' && next <= '9') {
                // All the digits make the group number; one that names no group leaves "$digits" as text.
                int j = i + 1;
                long value = 0;
                while (j < n && replacement.charAt(j) >= '0' && replacement.charAt(j) <= '9') {
                    value = Math.min(value * 10 + (replacement.charAt(j) - '0'), Integer.MAX_VALUE);
                    j++;
                }
                if (value > matcher.groupCount()) {
                    sb.append(c);
                } else {
                    String v = matcher.group((int) value);
                    sb.append(v == null ? "" : v);
                    i = j - 1;
                }
            } else if (next == '{') {
                int close = replacement.indexOf('}', i + 2);
                String name = close < 0 ? null : replacement.substring(i + 2, close);
                String v = null;
                boolean known = false;
                if (name != null && !name.isEmpty()) {
                    try {
                        if (name.chars().allMatch(Character::isDigit)) {
                            v = matcher.group(Integer.parseInt(name));
                        } else {
                            v = matcher.group(name);
                        }
                        known = true;
                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                        known = false;
                    }
                }
                if (known) {
                    sb.append(v == null ? "" : v);
                    i = close;
                } else {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void checkInput(String input) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }
    }

    private static void checkStart(String input, int startAt) {
        if (startAt < 0 || startAt > input.length()) {
            throw new ArgumentException("Start index cannot be less than 0 or greater than input length.", "startat");
        }
    }

    private static Pattern compile(String pattern, int options) {
        int flags = options | Pattern.UNICODE_CHARACTER_CLASS;
        String converted = convert(pattern);
        try {
            return Pattern.compile(converted, flags);
        } catch (PatternSyntaxException e) {
            if (!converted.equals(pattern)) {
                try {
                    return Pattern.compile(pattern, flags);
                } catch (PatternSyntaxException ignored) {
                    // the message of the converted pattern is the one reported
                }
            }
            throw new ArgumentException(
                    "Invalid pattern '" + pattern + "': " + e.getDescription(), "pattern");
        } catch (IllegalArgumentException e) {
            throw new ArgumentException(e.getMessage(), "options");
        }
    }

    /**
     * Rewrites the .NET syntax that Java reads differently: inside a character class '[' and '&amp;'
     * are literals and ']' right after the opening bracket is a literal; outside, a '{' that does not
     * start a quantifier ({n}, {n,} or {n,m}) is a literal; (?'name'...) is (?&lt;name&gt;...).
     */
    static String convert(String p) {
        StringBuilder sb = new StringBuilder(p.length() + 8);
        boolean inClass = false;
        int classStart = -1;
        int n = p.length();
        for (int i = 0; i < n; i++) {
            char c = p.charAt(i);
            if (c == '\\' && i + 1 < n) {
                sb.append(c).append(p.charAt(i + 1));
                i++;
                if ((p.charAt(i) == 'p' || p.charAt(i) == 'P') && i + 1 < n && p.charAt(i + 1) == '{') {
                    int close = p.indexOf('}', i + 1);
                    if (close > 0) {
                        sb.append(p, i + 1, close + 1);
                        i = close;
                    }
                }
                continue;
            }
            if (inClass) {
                if (c == ']' && i != classStart) {
                    inClass = false;
                    sb.append(c);
                } else if (c == ']' || c == '[' || c == '&') {
                    sb.append('\\').append(c);
                } else {
                    sb.append(c);
                }
                continue;
            }
            if (c == '[') {
                inClass = true;
                classStart = i + 1;
                if (i + 1 < n && p.charAt(i + 1) == '^') {
                    sb.append("[^");
                    i++;
                    classStart = i + 1;
                } else {
                    sb.append(c);
                }
            } else if (c == '{' && !isQuantifier(p, i)) {
                sb.append("\\{");
            } else if (c == '(' && p.startsWith("(?'", i)) {
                int close = p.indexOf('\'', i + 3);
                if (close > 0) {
                    sb.append("(?<").append(p, i + 3, close).append('>');
                    i = close;
                } else {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isQuantifier(String p, int open) {
        int i = open + 1;
        int n = p.length();
        int digits = 0;
        while (i < n && Character.isDigit(p.charAt(i))) {
            i++;
            digits++;
        }
        if (digits == 0 || i >= n) {
            return false;
        }
        if (p.charAt(i) == '}') {
            return true;
        }
        if (p.charAt(i) != ',') {
            return false;
        }
        i++;
        while (i < n && Character.isDigit(p.charAt(i))) {
            i++;
        }
        return i < n && p.charAt(i) == '}';
    }
}
