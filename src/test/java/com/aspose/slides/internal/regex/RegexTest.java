/*
 * Exercises a Regex class that follows .NET rules for replacement strings, split results, empty
 * matches and pattern syntax. Each test compares outputs for small inputs.
 */
package com.aspose.slides.internal.regex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RegexTest {

    @Test
    void replacementUsesDotNetSubstitutions() {
        Regex words = new Regex("(\\w+) (\\w+)");
        // $2 and $1 insert groups, and $$ writes a single dollar sign.
        assertEquals("twoone$", words.replace("one two", "$2$1$$"));
        // $& is the whole match, while $3 names no group and stays literal.
        assertEquals("[one two] $3", words.replace("one two", "[$&] $3"));
        // With one group, $10 stays literal instead of becoming group 1 followed by 0, and braces
        // mark where the group number ends.
        assertEquals("$10", Regex.replace("a", "(a)", "$10"));
        assertEquals("a0", Regex.replace("a", "(a)", "${1}0"));
        assertEquals("two-one", Regex.replace("one two", "(?<a>\\w+) (?<b>\\w+)", "${b}-${a}"));
        // A backslash group reference is not a substitution in replacement text.
        assertEquals("x\\1", Regex.replace("a", "(a)", "x\\1"));
        assertEquals("a-b-c", new Regex(",").replace("a,b,c", "-"));
        // A count of 1 replaces only the first match.
        assertEquals("a-b,c", new Regex(",").replace("a,b,c", "-", 1));
    }

    @Test
    void splitKeepsEmptyPiecesCapturesAndTheCount() {
        // Leading, doubled and trailing separators each yield an empty piece, giving five pieces.
        assertArrayEquals(new String[] {"", "a", "", "b", ""}, Regex.split(",a,,b,", ","));
        // A captured separator is inserted between the pieces.
        assertArrayEquals(new String[] {"a", "-", "b"}, Regex.split("a-b", "(-)"));
        // A count of 2 stops after one split and leaves the rest whole.
        assertArrayEquals(new String[] {"a", "b,c"}, new Regex(",").split("a,b,c", 2));
        assertArrayEquals(new String[] {"abc"}, Regex.split("abc", ","));
    }

    @Test
    void anEmptyMatchMovesTheSearchOnByOneCharacter() {
        // x* matches empty before a, b and c and at the end, giving 4 matches, and each moves the
        // search on by one.
        assertEquals("-a-b-c-", Regex.replace("abc", "x*", "-"));
        // The trace is: an empty match before b, then aaa, then another empty match at the same
        // position before c, then an empty match at the end.
        assertEquals("-b--c-", Regex.replace("baaac", "a*", "-"));
        assertEquals(4, Regex.matches("abc", "x*").getCount());
    }

    @Test
    void dotNetClassAndBraceSyntaxIsReadAsDotNetReadsIt() {
        // [[] is a class holding [ and []] a class holding ], so the match starts after the 8
        // characters of "General;".
        Match m = Regex.match("General;[$-409]mmm", "[[]\\$\\S*-\\S*[]]");
        assertTrue(m.isSuccess());
        assertEquals("[$-409]", m.getValue());
        assertEquals(8, m.getIndex());
        // a{b} and a{,3} are not quantifiers and match literally, and [a&&b] is a plain class that
        // contains &.
        assertTrue(Regex.isMatch("a{b}", "^a{b}$"));
        assertTrue(Regex.isMatch("aaa", "^a{3}$"));
        assertTrue(Regex.isMatch("&", "^[a&&b]$"));
        assertTrue(Regex.isMatch("a{,3}", "^a{,3}$"));
        // (?'x'a) is the quoted form of a named group.
        assertEquals("aab", Regex.replace("ab", "(?'x'a)", "${x}${x}"));
        assertFalse(Regex.isMatch("a.b", "^" + Regex.escape("a b") + "$"));
        // Escaping keeps the space literal, so the dot in a.b does not match it.
        assertTrue(Regex.isMatch("a b", "^" + Regex.escape("a b") + "$"));
    }
}
