/*
 * Checks convertFontStyle, which takes text and a style number and returns the text restyled. The
 * assertions trace a few cases: style 0 gives italic x, style 2 gives bold x, style 1 gives plain
 * x, and an unknown style throws.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Restyling of math text into the Unicode mathematical alphanumeric symbols.
 */
class MathSymbolConverterTest {

    /**
     * One letter stored as a surrogate pair, so two chars make a single code point.
     */
    private static final String ITALIC_X = "\ud835\udc65";
    private static final String BOLD_X = "\ud835\udc31";

    @Test
    void stylesPlainLettersAndKeepsThePlanckConstantException() {
        // Style 0 italicises x, but h maps to a separate single character rather than into the
        // surrogate range.
        assertEquals(ITALIC_X + "\u210e", MathSymbolConverter.convertFontStyle("xh", 0));
        assertEquals(BOLD_X, MathSymbolConverter.convertFontStyle("x", 2));
    }

    @Test
    void restylesStyledLettersInsteadOfStylingThemTwice() {
        // A letter that already has a style is mapped to the new style, not styled again on top of
        // the old one.
        assertEquals(BOLD_X, MathSymbolConverter.convertFontStyle(ITALIC_X, 2));
        assertEquals("x", MathSymbolConverter.convertFontStyle(BOLD_X, 1));
    }

    @Test
    void replacesHyphenAsteriskAndApostropheInEveryStyle() {
        // Under style 1 the letters stay plain, yet all three punctuation marks are still swapped.
        assertEquals("a\u2212b\u2217c\u2032", MathSymbolConverter.convertFontStyle("a-b*c'", 1));
    }

    @Test
    void anUnknownStyleIsRefused() {
        // Style 9 is outside the handled styles and throws rather than passing the text through
        // unchanged.
        assertThrows(com.aspose.slides.exceptions.NotSupportedException.class, () -> MathSymbolConverter.convertFontStyle("x", 9));
    }
}
