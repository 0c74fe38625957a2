/*
 * Resolves a glyph name to a Unicode value by trying these steps in order: an exact entry of a
 * fixed name table, the name with its dot suffix cut off, the "uni" and "u" hexadecimal forms, and
 * a letter followed by an accent name composed through NFC. The first step that yields a value
 * wins, and -1 means none did. Both tables are filled once in the static initializer and only read
 * afterwards.
 */
package com.aspose.slides.internal.fontencoding;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps PostScript glyph names, as an encoding's Differences array gives them, to Unicode values:
 * the names of the standard Latin character set (PDF specification, Annex D), accented letters
 * composed from a base letter and an accent name, and the "uniXXXX" and "uXXXX" forms.
 */
public final class GlyphNames
{
    /**
     * Exact glyph names, looked up first, so a name listed here never reaches the accent step; for
     * example "ydieresis" gives 0xFF directly.
     */
    private static final Map<String, Integer> NAMES = new HashMap<String, Integer>();
    /**
     * Accent names that may follow a base letter, each with the combining mark used for NFC
     * composition.
     */
    private static final Map<String, Character> ACCENTS = new HashMap<String, Character>();

    static
    {
        // Names in code order from 0x20, each worth 0x20 plus its index, so "at" at index 32 gives
        // 0x40; inserting or removing a name shifts every later value.
        String[] ascii = {
            "space", "exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand", "quotesingle",
            "parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
            "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "colon", "semicolon", "less", "equal", "greater", "question", "at" };
        for (int i = 0; i < ascii.length; i++)
            NAMES.put(ascii[i], 0x20 + i);
        // Single-letter names map to themselves in both cases, so "g" gives 0x67.
        for (char c = 'A'; c <= 'Z'; c++)
        {
            NAMES.put(String.valueOf(c), (int) c);
            NAMES.put(String.valueOf(Character.toLowerCase(c)), (int) Character.toLowerCase(c));
        }
        // Alternating name and code point, read in pairs below, so the array must keep a String
        // before each Integer or the casts fail.
        Object[] rest = {
            "bracketleft", 0x5B, "backslash", 0x5C, "bracketright", 0x5D, "asciicircum", 0x5E,
            "underscore", 0x5F, "grave", 0x60, "braceleft", 0x7B, "bar", 0x7C, "braceright", 0x7D,
            "asciitilde", 0x7E, "quoteright", 0x2019, "quoteleft", 0x2018, "exclamdown", 0xA1,
            "cent", 0xA2, "sterling", 0xA3, "fraction", 0x2044, "yen", 0xA5, "florin", 0x192,
            "section", 0xA7, "currency", 0xA4, "quotedblleft", 0x201C, "guillemotleft", 0xAB,
            "guilsinglleft", 0x2039, "guilsinglright", 0x203A, "fi", 0xFB01, "fl", 0xFB02,
            "endash", 0x2013, "dagger", 0x2020, "daggerdbl", 0x2021, "periodcentered", 0xB7,
            "paragraph", 0xB6, "bullet", 0x2022, "quotesinglbase", 0x201A, "quotedblbase", 0x201E,
            "quotedblright", 0x201D, "guillemotright", 0xBB, "ellipsis", 0x2026, "perthousand", 0x2030,
            "questiondown", 0xBF, "acute", 0xB4, "circumflex", 0x2C6, "tilde", 0x2DC, "macron", 0xAF,
            "breve", 0x2D8, "dotaccent", 0x2D9, "dieresis", 0xA8, "ring", 0x2DA, "cedilla", 0xB8,
            "hungarumlaut", 0x2DD, "ogonek", 0x2DB, "caron", 0x2C7, "emdash", 0x2014, "AE", 0xC6,
            "ordfeminine", 0xAA, "Lslash", 0x141, "Oslash", 0xD8, "OE", 0x152, "ordmasculine", 0xBA,
            "ae", 0xE6, "dotlessi", 0x131, "lslash", 0x142, "oslash", 0xF8, "oe", 0x153,
            "germandbls", 0xDF, "Euro", 0x20AC, "trademark", 0x2122, "copyright", 0xA9,
            "registered", 0xAE, "degree", 0xB0, "plusminus", 0xB1, "multiply", 0xD7, "divide", 0xF7,
            "logicalnot", 0xAC, "brokenbar", 0xA6, "mu", 0xB5, "onesuperior", 0xB9,
            "twosuperior", 0xB2, "threesuperior", 0xB3, "onequarter", 0xBC, "onehalf", 0xBD,
            "threequarters", 0xBE, "Eth", 0xD0, "eth", 0xF0, "Thorn", 0xDE, "thorn", 0xFE,
            "minus", 0x2212, "nbspace", 0xA0, "sfthyphen", 0xAD, "ydieresis", 0xFF,
            "Ydieresis", 0x178, "Scaron", 0x160, "scaron", 0x161, "Zcaron", 0x17D, "zcaron", 0x17E };
        for (int i = 0; i < rest.length; i += 2)
            NAMES.put((String) rest[i], (Integer) rest[i + 1]);

        // Suffixes of accented letter names and the combining mark each stands for.
        ACCENTS.put("acute", '\u0301');
        ACCENTS.put("grave", '\u0300');
        ACCENTS.put("circumflex", '\u0302');
        ACCENTS.put("tilde", '\u0303');
        ACCENTS.put("dieresis", '\u0308');
        ACCENTS.put("ring", '\u030A');
        ACCENTS.put("cedilla", '\u0327');
        ACCENTS.put("caron", '\u030C');
        ACCENTS.put("breve", '\u0306');
        ACCENTS.put("macron", '\u0304');
        ACCENTS.put("ogonek", '\u0328');
        ACCENTS.put("dotaccent", '\u0307');
        ACCENTS.put("hungarumlaut", '\u030B');
    }

    private GlyphNames()
    {
    }

    /**
     * The Unicode value of a glyph name, or -1 when the name is not known.
     */
    public static int toUnicode(String name)
    {
        if (name == null || name.length() == 0)
            return -1;
        Integer known = NAMES.get(name);
        if (known != null)
            return known.intValue();
        // A suffix such as ".sc" or "_alt" names a variant of the same character.
        int dot = name.indexOf('.');
        // Only a dot past the first character splits the name, so "a.sc" looks up "a" and gives
        // 0x61, while ".notdef" goes on to the later forms.
        if (dot > 0)
            return toUnicode(name.substring(0, dot));
        // Exactly four hex digits, so "uni00E9" gives 0xE9; non-hex digits return -1 here and no
        // later form is tried.
        if (name.startsWith("uni") && name.length() == 7)
            return parseHex(name.substring(3));
        // Four to six hex digits, so "u1F600" gives 0x1F600; a failed parse falls through, which
        // lets "uacute" reach the accent step.
        if (name.startsWith("u") && name.length() >= 5 && name.length() <= 7)
        {
            int code = parseHex(name.substring(1));
            if (code >= 0)
                return code;
        }
        if (name.length() > 1)
        {
            // Accented letters: "eacute" is "e" followed by the acute mark, composed to one code.
            String accent = name.substring(1);
            Character mark = ACCENTS.get(accent);
            if (mark != null && Character.isLetter(name.charAt(0)))
            {
                // The base letter plus the combining mark normalized to NFC, so "eacute" becomes
                // U+00E9.
                String composed = Normalizer.normalize(name.charAt(0) + String.valueOf(mark.charValue()), Normalizer.Form.NFC);
                // A pair with no precomposed form stays two chars under NFC and ends at -1.
                if (composed.length() == 1)
                    return composed.charAt(0);
            }
        }
        return -1;
    }

    private static int parseHex(String digits)
    {
        try
        {
            return Integer.parseInt(digits, 16);
        }
        catch (NumberFormatException ex)
        {
            return -1;
        }
    }
}
