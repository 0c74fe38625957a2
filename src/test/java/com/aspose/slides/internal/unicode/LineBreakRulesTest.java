/*
 * LineBreakRules.getBreakClass sorts characters into COMBINING, CURSIVE and OTHER, and isJoining
 * reports whether a character joins the character before it.
 */
package com.aspose.slides.internal.unicode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LineBreakRulesTest {

    @Test
    void marksJoinersAndLowSurrogatesJoinAndCursiveLettersAreMarked() {
        // Combining marks, the zero-width joiners, a variation selector and a low surrogate are
        // all COMBINING and joining.
        for (char c : new char[] {'\u0301', '\u20dd', '\u0903', '\u200c', '\u200d', '\ufe0f', '\udc00'}) {
            assertEquals(LineBreakRules.COMBINING, LineBreakRules.getBreakClass(c), Integer.toHexString(c));
            assertTrue(LineBreakRules.isJoining(c));
        }
        // Cursive letters are CURSIVE but do not join.
        for (char c : new char[] {'\u0628', '\u0710', '\u07ca', '\u1820', '\u0840'}) {
            assertEquals(LineBreakRules.CURSIVE, LineBreakRules.getBreakClass(c), Integer.toHexString(c));
            assertFalse(LineBreakRules.isJoining(c));
        }
        // A Hebrew letter, an Arabic-Indic digit, the Arabic comma and a high surrogate are OTHER.
        for (char c : new char[] {'a', '\u05d0', '\u0661', '\u060c', '\ud800'}) {
            assertEquals(LineBreakRules.OTHER, LineBreakRules.getBreakClass(c), Integer.toHexString(c));
        }
    }
}
