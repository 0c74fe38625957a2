package com.aspose.slides.internal.text;

/**
 * Character classes that line wrapping looks at.
 */
public final class CharUtil {

    private CharUtil() {
    }

    /**
     * True for a letter of the Latin script (including the full-width Latin letters).
     */
    public static boolean isLatin(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.LATIN;
    }

    /**
     * True for a Chinese, Japanese or Korean character: Han ideographs, kana, Bopomofo, Hangul,
     * and the CJK symbols, punctuation and full-width forms.
     */
    public static boolean isCjk(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS) {
            return true;
        }
        switch (Character.UnicodeScript.of(c)) {
            case HAN:
            case HIRAGANA:
            case KATAKANA:
            case BOPOMOFO:
            case HANGUL:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for a control character (tab, line or paragraph break, other C0 and C1 controls),
     * which a text portion holds as a layout item of its own rather than as a glyph.
     */
    public static boolean isSpecialChar(char c) {
        return Character.isISOControl(c);
    }

    /**
     * True for a character that no line break may follow or precede: the no-break spaces, the
     * non-breaking hyphen and the word joiners.
     */
    public static boolean isNoBreakChar(char c) {
        switch (c) {
            case '\u00A0':
            case '\u2007':
            case '\u2011':
            case '\u202F':
            case '\u2060':
            case '\uFEFF':
                return true;
            default:
                return false;
        }
    }
}
