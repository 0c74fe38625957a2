/*
 * Builds a fixed table of counter styles in the constructor and answers lookups by name. Each
 * style is made from a symbol array and, for additive styles, a weight array paired with it index
 * by index. The table is filled once and is never changed after construction.
 */
package com.aspose.slides.internal.pseudo;

import java.util.HashMap;

/**
 * The counter styles a document knows by name: the list-style-type keywords of CSS 2.1, with
 * lower-alpha and upper-alpha as other names of lower-latin and upper-latin.
 */
public class CounterStyles {
    /**
     * The numeric formatter takes its radix from the array length, so ten digits give base 10.
     * With minLength 2, decimal-leading-zero writes 7 as "07" and -7 as "-07".
     */
    private static final String[] DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
    /**
     * The weights run from largest to smallest and line up with ROMAN by index, because the
     * additive formatter takes the largest weight that still fits, over and over. For example,
     * 1994 becomes M, then CM, then XC, then IV, which gives MCMXCIV.
     */
    private static final int[] ROMAN_WEIGHTS = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
    private static final String[] ROMAN = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
    /**
     * The weights run from largest to smallest, one per entry of ARMENIAN. Weight 1 at the end
     * lets every positive value come out exact.
     */
    private static final int[] ARMENIAN_WEIGHTS = { 9000, 8000, 7000, 6000, 5000, 4000, 3000, 2000, 1000, 900, 800,
            700, 600, 500, 400, 300, 200, 100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };
    private static final String[] ARMENIAN = { "\u0554", "\u0553", "\u0552", "\u0551", "\u0550", "\u054F", "\u054E",
            "\u054D", "\u054C", "\u054B", "\u054A", "\u0549", "\u0548", "\u0547", "\u0546", "\u0545", "\u0544",
            "\u0543", "\u0542", "\u0541", "\u0540", "\u053F", "\u053E", "\u053D", "\u053C", "\u053B", "\u053A",
            "\u0539", "\u0538", "\u0537", "\u0536", "\u0535", "\u0534", "\u0533", "\u0532", "\u0531" };
    /**
     * There is one weight per entry of GEORGIAN, in the same descending order as the other
     * additive tables.
     */
    private static final int[] GEORGIAN_WEIGHTS = { 10000, 9000, 8000, 7000, 6000, 5000, 4000, 3000, 2000, 1000,
            900, 800, 700, 600, 500, 400, 300, 200, 100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 9, 8, 7, 6, 5, 4, 3, 2,
            1 };
    private static final String[] GEORGIAN = { "\u10F5", "\u10F0", "\u10EF", "\u10F4", "\u10EE", "\u10ED", "\u10EC",
            "\u10EB", "\u10EA", "\u10E9", "\u10E8", "\u10E7", "\u10E6", "\u10E5", "\u10E4", "\u10F3", "\u10E2",
            "\u10E1", "\u10E0", "\u10DF", "\u10DE", "\u10DD", "\u10F2", "\u10DC", "\u10DB", "\u10DA", "\u10D9",
            "\u10D8", "\u10D7", "\u10F1", "\u10D6", "\u10D5", "\u10D4", "\u10D3", "\u10D2", "\u10D1", "\u10D0" };

    private final HashMap<String, CounterStyle> styles = new HashMap<String, CounterStyle>();

    public CounterStyles() {
        String[] lowerLatin = letters('a', 26);
        String[] upperLatin = letters('A', 26);
        // The lowercase symbols keep ROMAN's order, so ROMAN_WEIGHTS still pairs with them.
        String[] lowerRoman = new String[ROMAN.length];
        for (int i = 0; i < ROMAN.length; i++)
            lowerRoman[i] = ROMAN[i].toLowerCase();
        // The Greek alphabet without the final sigma, which would take a place of its own.
        String[] lowerGreek = new String[24];
        // The value c moves on every pass, but i moves only when a letter is stored. So c runs
        // from 0x03B1 to 0x03C9, one value is skipped, and exactly 24 letters fill the array.
        for (int i = 0, c = 0x03B1; i < 24; c++) {
            if (c != 0x03C2)
                lowerGreek[i++] = String.valueOf((char) c);
        }
        add("disc", CounterStyle.REPEATING, new String[] { "\u2022" }, null, 0);
        add("circle", CounterStyle.REPEATING, new String[] { "\u25E6" }, null, 0);
        add("square", CounterStyle.REPEATING, new String[] { "\u25AA" }, null, 0);
        add("decimal", CounterStyle.NUMERIC, DIGITS, null, 0);
        add("decimal-leading-zero", CounterStyle.NUMERIC, DIGITS, null, 2);
        add("lower-roman", CounterStyle.ADDITIVE, lowerRoman, ROMAN_WEIGHTS, 0);
        add("upper-roman", CounterStyle.ADDITIVE, ROMAN, ROMAN_WEIGHTS, 0);
        add("lower-greek", CounterStyle.ALPHABETIC, lowerGreek, null, 0);
        // For alphabetic styles, values past the last letter carry over, as in bijective
        // numbering: 27 becomes "aa".
        add("lower-latin", CounterStyle.ALPHABETIC, lowerLatin, null, 0);
        add("upper-latin", CounterStyle.ALPHABETIC, upperLatin, null, 0);
        // These names share the same symbol arrays as the latin styles, but each name gets its own
        // CounterStyle.
        add("lower-alpha", CounterStyle.ALPHABETIC, lowerLatin, null, 0);
        add("upper-alpha", CounterStyle.ALPHABETIC, upperLatin, null, 0);
        add("armenian", CounterStyle.ADDITIVE, ARMENIAN, ARMENIAN_WEIGHTS, 0);
        add("georgian", CounterStyle.ADDITIVE, GEORGIAN, GEORGIAN_WEIGHTS, 0);
    }

    private static String[] letters(char first, int count) {
        String[] result = new String[count];
        for (int i = 0; i < count; i++)
            result[i] = String.valueOf((char) (first + i));
        return result;
    }

    private void add(String name, int kind, String[] symbols, int[] weights, int minLength) {
        styles.put(name, new CounterStyle(name, kind, symbols, weights, minLength));
    }

    /**
     * The style of that name, compared without case, or null when there is none (as for none).
     */
    public final CounterStyle find(String name) {
        // Names are stored in lower case, so the lookup lowercases its argument before searching.
        return name == null ? null : styles.get(name.toLowerCase());
    }
}
