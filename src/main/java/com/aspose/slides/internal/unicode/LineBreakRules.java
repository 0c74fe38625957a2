package com.aspose.slides.internal.unicode;

/**
 * Classes characters for splitting text into separately drawn pieces. A joining character stays
 * with the character before it; a cursive letter needs its neighbours to keep its joined shape.
 */
public final class LineBreakRules {
    /**
     * A character with no special rule.
     */
    public static final int OTHER = 0;

    /**
     * A combining mark, joiner, variation selector or low surrogate: it belongs to the character
     * before it.
     */
    public static final int COMBINING = 1;

    /**
     * A letter of a cursive script (Arabic, Syriac, N'Ko, Mongolian, Mandaic), which changes shape
     * by its neighbours.
     */
    public static final int CURSIVE = 4;

    private LineBreakRules() {
    }

    public static int getBreakClass(char c) {
        if (isCombining(c)) {
            return COMBINING;
        }
        if (Character.isLetter(c)) {
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            if (script == Character.UnicodeScript.ARABIC
                    || script == Character.UnicodeScript.SYRIAC
                    || script == Character.UnicodeScript.NKO
                    || script == Character.UnicodeScript.MONGOLIAN
                    || script == Character.UnicodeScript.MANDAIC) {
                return CURSIVE;
            }
        }
        return OTHER;
    }

    /**
     * True when the character must not start a piece of its own.
     */
    public static boolean isJoining(char c) {
        return getBreakClass(c) == COMBINING;
    }

    private static boolean isCombining(char c) {
        if (Character.isLowSurrogate(c)) {
            return true;
        }
        // Zero width non-joiner and joiner, and the variation selectors.
        if (c == '\u200c' || c == '\u200d' || (c >= '\ufe00' && c <= '\ufe0f')) {
            return true;
        }
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK
                || type == Character.ENCLOSING_MARK
                || type == Character.COMBINING_SPACING_MARK;
    }
}
