package com.aspose.slides.internal.fontimplementation;

/**
 * Class to simple symmetric encoding process with quick encoding access.
 *
 */
public class Encoding {

    /**
     * Instantiates a new encoding
     *
     * @param encodingName  Encoding name
     * @param sortedEntries List of encoding table entries. Integers are
     *                      interpreted as Code point, Character unicode pairs.
     * @param glyphNames    Glyph names by code, or null
     */
    public Encoding(String encodingName, int[] sortedEntries, String[] glyphNames) {
        this.name = encodingName;

        buildTables(sortedEntries);

        // glyphNames must hold at least 256 items. Null items are stored as notdefName, so every
        // code has a name.
        if (glyphNames != null) {
            this.glyphNames = new String[256];
            for (int i = 0; i < 256; i++) {
                String name = glyphNames[i];
                if (name == null) {
                    this.glyphNames[i] = notdefName;
                } else {
                    this.glyphNames[i] = name;
                }
            }
        }
    }

    /**
     * Build tables
     *
     * @param entries List of encoding entries. Integer items are interpreted
     *                as Code, Unicode pairs.
     */
    protected final void buildTables(int[] entries) {

        // Counts entries whose unicode is 256 or above; this sizes the sorted arrays below.
        int j = 0;
        codeByUnicode = new char[256];
        unicodeByCode = new char[256];


        // 0xFFFF marks a code with no mapping yet, so the first entry for each code wins.
        for (int i = 0; i < unicodeByCode.length; i++) {
            unicodeByCode[i] = 0xFFFF;
        }


        // Entries are (code, unicode) pairs, and each code must be below 256 to index
        // unicodeByCode. In codeByUnicode, 0 means empty: the first mapping wins, unless it maps
        // to code 0, which a later entry may replace.
        for (int i = 0; i < entries.length; i += 2) {
            char c = (char) entries[i + 1];
            if ((c < 256)) {
                if (codeByUnicode[c] == 0) {
                    codeByUnicode[c] = (char) entries[i];
                }
            } else {
                j++;
            }
            if (unicodeByCode[entries[i]] == 0xFFFF) {
                unicodeByCode[entries[i]] = c;
            }
        }

        sortedUnicodes = new char[j];
        sortedCodes = new char[j];


        // insertion sort of the unicodes above 255, keeping codes in step
        int k = 0;
        // Insertion sort of unicodes at 256 or above, moving each code with its unicode. Equal
        // unicodes shift right, so the newer entry lands before older equal ones. Input 0x2022
        // then 0x2013 gives [0x2013, 0x2022].
        for (int i = 0; i < entries.length; i += 2) {
            char uc = (char) entries[i + 1];
            if (uc < 256) {
                continue;
            }
            k++;
            for (int pos = k - 1; pos >= 0; pos--) {
                if ((pos > 0) && (sortedUnicodes[pos - 1] >= uc)) {
                    sortedUnicodes[pos] = sortedUnicodes[pos - 1];
                    sortedCodes[pos] = sortedCodes[pos - 1];
                } else {
                    sortedUnicodes[pos] = uc;
                    sortedCodes[pos] = (char) entries[i];
                    break;
                }
            }
        }
    }

    private String name;
    private char[] codeByUnicode = null;
    private char[] sortedUnicodes = null;
    private char[] sortedCodes = null;
    private char[] unicodeByCode = null;
    private char notFoundCode = 0;

    /**
     * Encoding name
     *
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * Use binary search to determine code point by unicode.
     *
     * @param c Unicode
     * @return Found code point or notFoundCode
     */
    public final int lookupCode(int c) {
        // Direct table for c below 256; c must not be negative. A stored code of 0 counts as
        // absent and falls to the search, which holds only unicodes of 256 and above, so such c
        // returns notFoundCode.
        if (c < 256) {
            char code = codeByUnicode[c];
            if (code > 0) {
                return code;
            }
        }
        int lo = 0;
        int hi = sortedUnicodes.length - 1;
        while (hi >= lo) {
            int mid = (lo + hi) / 2;
            char uc = sortedUnicodes[mid];
            if (c == uc) {
                return sortedCodes[mid];
            } else {
                if (c < uc) {
                    hi = mid - 1;
                } else {
                    lo = mid + 1;
                }
            }
        }
        return notFoundCode;
    }


    /**
     * Glyph name used for codes without a name
     */
    public static String notdefName = ".notdef";
    private String[] glyphNames;


    @Override
    public String toString() {
        return getName();
    }
}
