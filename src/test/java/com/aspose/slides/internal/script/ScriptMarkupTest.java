/*
 * Computes a script code for each character of a text run. The markup helper fills the run with
 * LATIN or COMPLEX according to its language, then applies per-character codes with
 * applyScriptCodes and text spans with applyScriptSpans. Both calls change the codes array in
 * place.
 */
package com.aspose.slides.internal.script;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ScriptMarkupTest {

    private static byte[] markup(String text, String languageId) {
        // Languages judged complex start with COMPLEX and all others with LATIN, and neutral
        // characters keep this value.
        byte runCode = ScriptMarkup.isComplexLanguage(languageId) ? ScriptMarkup.COMPLEX : ScriptMarkup.LATIN;
        byte[] charScripts = new byte[text.length()];
        for (int i = 0; i < text.length(); i++) {
            charScripts[i] = ScriptMarkup.getScriptCode(text.charAt(i));
        }
        // Both apply methods work on rows of this array, and only row 0 is returned.
        byte[][] codes = {new byte[text.length()]};
        Arrays.fill(codes[0], runCode);
        ScriptMarkup.applyScriptCodes(charScripts, codes);
        ScriptMarkup.applyScriptSpans(text, codes);
        return codes[0];
    }

    @Test
    void charactersGetTheirScriptAndNeutralsTheRunCode() {
        assertArrayEquals(new byte[] {0, 0, 0, 0, 1, 1, 1, 0, 2},
                markup("Hi, \u65e5\u672c\u3001!\uf020", "en-US"));
        // In the Arabic run, the letters, Arabic comma, space and digit all get 3, and the
        // combining acute takes the 0 of the e it follows.
        assertArrayEquals(new byte[] {3, 3, 3, 3, 3, 0, 0},
                markup("\u0633\u0644\u060c 1e\u0301", "ar-SA"));
        // Both halves of the surrogate pair get 1, and the Hebrew point takes the 3 of the letter
        // before it, even in a French run.
        assertArrayEquals(new byte[] {0, 1, 1, 3, 3},
                markup("a\ud840\udc00\u05d0\u05b7", "fr"));
    }

    @Test
    void complexLanguagesAreJudgedByTheirPrimarySubtag() {
        // Only the primary subtag before - or _ counts, and case is ignored: "en-AR" is not
        // complex, and null returns false.
        assertTrue(ScriptMarkup.isComplexLanguage("ar-SA"));
        assertTrue(ScriptMarkup.isComplexLanguage("he_IL"));
        assertTrue(ScriptMarkup.isComplexLanguage("TH"));
        assertFalse(ScriptMarkup.isComplexLanguage("en-AR"));
        assertFalse(ScriptMarkup.isComplexLanguage("zh-CN"));
        assertFalse(ScriptMarkup.isComplexLanguage(null));
    }
}
