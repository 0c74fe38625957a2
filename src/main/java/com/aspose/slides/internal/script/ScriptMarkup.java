package com.aspose.slides.internal.script;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Marks each character of a text with the kind of font that draws it: 0 Latin (the default),
 * 1 East Asian, 2 symbol and 3 complex script. Characters common to all scripts (spaces, digits,
 * punctuation) get the code of their run, which is 3 for runs in a complex-script language and 0
 * otherwise; combining marks and the second half of a surrogate pair get the code of the character
 * before them.
 */
public final class ScriptMarkup {
    public static final byte LATIN = 0;
    public static final byte EAST_ASIAN = 1;
    public static final byte SYMBOL = 2;
    public static final byte COMPLEX = 3;
    /** A character of no script of its own, which keeps the code of its run. */
    public static final byte NEUTRAL = 4;

    /** Primary language subtags of languages written in complex scripts. */
    private static final Set<String> COMPLEX_LANGUAGES = new HashSet<String>(Arrays.asList(
            "ar", "he", "iw", "fa", "ur", "yi", "ji", "syr", "dv", "ps", "sd", "ug", "ckb",
            "th", "lo", "km", "my", "bo", "hi", "mr", "ne", "sa", "kok", "bn", "as", "pa", "gu",
            "or", "ta", "te", "kn", "ml", "si"));

    private ScriptMarkup() {
    }

    /**
     * Whether the language (a tag such as "ar-SA"; "_" also separates subtags) is written in a
     * complex script, judged by its primary subtag.
     */
    public static boolean isComplexLanguage(String languageId) {
        if (languageId == null) {
            return false;
        }
        String tag = languageId.trim().toLowerCase(Locale.ROOT);
        int end = 0;
        while (end < tag.length() && tag.charAt(end) != '-' && tag.charAt(end) != '_') {
            end++;
        }
        return COMPLEX_LANGUAGES.contains(tag.substring(0, end));
    }

    /**
     * The code of one UTF-16 character, or NEUTRAL for characters of no script of their own
     * (surrogates included; applyScriptSpans codes pairs from their code point).
     */
    public static byte getScriptCode(char ch) {
        if (Character.isSurrogate(ch)) {
            return NEUTRAL;
        }
        return scriptOf(ch);
    }

    /**
     * Gives each character with a script of its own its code; NEUTRAL characters keep the code of
     * their run already in scriptCodes[0].
     */
    public static void applyScriptCodes(byte[] charScripts, byte[][] scriptCodes) {
        byte[] codes = scriptCodes[0];
        int count = Math.min(charScripts.length, codes.length);
        for (int i = 0; i < count; i++) {
            if (charScripts[i] != NEUTRAL) {
                codes[i] = charScripts[i];
            }
        }
    }

    /**
     * Codes the characters that need their neighbours: a surrogate pair gets the code of its code
     * point on both halves (or the run's code when that is common), and a combining mark takes the
     * code of the character before it.
     */
    public static void applyScriptSpans(String text, byte[][] scriptCodes) {
        byte[] codes = scriptCodes[0];
        int length = Math.min(text.length(), codes.length);
        int i = 0;
        while (i < length) {
            int codePoint = text.codePointAt(i);
            int count = Character.charCount(codePoint);
            if (count == 2 && i + 1 < length) {
                byte code = scriptOf(codePoint);
                if (code != NEUTRAL) {
                    codes[i] = code;
                }
                codes[i + 1] = codes[i];
            } else if (i > 0 && isCombiningMark(codePoint)) {
                codes[i] = codes[i - 1];
            }
            i += count;
        }
    }

    private static boolean isCombiningMark(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK
                || type == Character.COMBINING_SPACING_MARK;
    }

    private static byte scriptOf(int codePoint) {
        Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
        switch (script) {
            case HAN:
            case HIRAGANA:
            case KATAKANA:
            case HANGUL:
            case BOPOMOFO:
            case YI:
                return EAST_ASIAN;
            case ARABIC:
            case HEBREW:
            case SYRIAC:
            case THAANA:
            case NKO:
            case DEVANAGARI:
            case BENGALI:
            case GURMUKHI:
            case GUJARATI:
            case ORIYA:
            case TAMIL:
            case TELUGU:
            case KANNADA:
            case MALAYALAM:
            case SINHALA:
            case THAI:
            case LAO:
            case TIBETAN:
            case MYANMAR:
            case KHMER:
            case MONGOLIAN:
                return COMPLEX;
            case COMMON:
            case INHERITED:
            case UNKNOWN:
                return commonCode(codePoint);
            default:
                return LATIN;
        }
    }

    /** Common characters of East Asian blocks are East Asian; the symbol-font area is symbol. */
    private static byte commonCode(int codePoint) {
        if (codePoint >= 0xF000 && codePoint <= 0xF0FF) {
            return SYMBOL;
        }
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        if (block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                || block == Character.UnicodeBlock.VERTICAL_FORMS
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.HIRAGANA) {
            return EAST_ASIAN;
        }
        return NEUTRAL;
    }
}
