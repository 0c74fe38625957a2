package com.aspose.slides.internal.markup;

/**
 * Sorts characters into the three font slots of a text run (0 Latin and other, 1 complex script,
 * 2 East Asian) and tells right-to-left languages by their language tag.
 */
public final class CharacterTypes
{
    private static final String[] RTL_LANGUAGES = {
        "ar", "he", "iw", "fa", "ur", "yi", "ji", "syr", "dv", "ps", "ug", "ckb", "sd"
    };

    private CharacterTypes()
    {
    }

    /**
     * 2 for East Asian characters (CJK ideographs, kana, hangul, bopomofo, Yi, CJK symbols and
     * full-width forms), 1 for complex scripts (Hebrew, Arabic, Syriac, Thaana, N'Ko, the Indic
     * scripts, Thai, Lao, Tibetan, Myanmar, Khmer and the Hebrew and Arabic presentation forms),
     * 0 for everything else.
     */
    public static byte getCharType(char c)
    {
        if ((c >= 0x1100 && c <= 0x11FF)
            || (c >= 0x2E80 && c <= 0x2FDF)
            || (c >= 0x3000 && c <= 0x33FF)
            || (c >= 0x3400 && c <= 0x4DBF)
            || (c >= 0x4E00 && c <= 0x9FFF)
            || (c >= 0xA000 && c <= 0xA4CF)
            || (c >= 0xAC00 && c <= 0xD7AF)
            || (c >= 0xF900 && c <= 0xFAFF)
            || (c >= 0xFE30 && c <= 0xFE4F)
            || (c >= 0xFF00 && c <= 0xFFEF))
            return 2;
        if ((c >= 0x0590 && c <= 0x07FF)
            || (c >= 0x0900 && c <= 0x109F)
            || (c >= 0x1780 && c <= 0x17FF)
            || (c >= 0xFB1D && c <= 0xFDFF)
            || (c >= 0xFE70 && c <= 0xFEFF))
            return 1;
        return 0;
    }

    /**
     * True when the primary subtag of the language tag (as in "ar-SA") names a language written
     * right to left. The comparison ignores case; a null or empty tag gives false.
     */
    public static boolean isRightToLeftLanguage(String languageId)
    {
        if (languageId == null || languageId.length() == 0)
            return false;
        int end = 0;
        while (end < languageId.length() && languageId.charAt(end) != '-' && languageId.charAt(end) != '_')
            end++;
        String primary = languageId.substring(0, end);
        for (String rtl : RTL_LANGUAGES)
        {
            if (rtl.equalsIgnoreCase(primary))
                return true;
        }
        return false;
    }
}
