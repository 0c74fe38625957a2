package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;

/**
 * Static helpers over a char with the behaviour of .NET System.Char: classification by Unicode
 * category, case mapping, surrogates and conversion to a one-character string.
 */
public final class CharClass {
    private CharClass() {
    }

    // ---- conversion to and from strings ----

    public static String toString(char c) {
        return String.valueOf(c);
    }

    public static String asString(char c) {
        return String.valueOf(c);
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }

    public static String fromChar(char c) {
        return String.valueOf(c);
    }

    public static String ofChar(char c) {
        return String.valueOf(c);
    }

    public static String valueOf(char c) {
        return String.valueOf(c);
    }

    public static String normalizeCase(char c) {
        return String.valueOf(c);
    }

    /** The provider is not used: a char's text does not depend on the culture. */
    public static String toStringWithProvider(char c, FormatProvider provider) {
        return String.valueOf(c);
    }

    /** The single character of s; any other length is a FormatException. */
    public static char toChar(String s) {
        if (s == null) {
            throw new ArgumentNullException("value");
        }
        if (s.length() != 1) {
            throw new FormatException("String must be exactly one character long.");
        }
        return s.charAt(0);
    }

    /**
     * Char.TryParse: result[0] gets the single character of s, or '\0' when s is null or not one
     * character long.
     */
    public static boolean isOneOf(String s, char[] result) {
        if (s == null || s.length() != 1) {
            result[0] = '\0';
            return false;
        }
        result[0] = s.charAt(0);
        return true;
    }

    // ---- classification ----

    /**
     * The .NET UnicodeCategory number: 0 UppercaseLetter, 1 LowercaseLetter, 2 TitlecaseLetter,
     * 3 ModifierLetter, 4 OtherLetter, 5 NonSpacingMark, 6 SpacingCombiningMark, 7 EnclosingMark,
     * 8 DecimalDigitNumber, 9 LetterNumber, 10 OtherNumber, 11 SpaceSeparator, 12 LineSeparator,
     * 13 ParagraphSeparator, 14 Control, 15 Format, 16 Surrogate, 17 PrivateUse,
     * 18 ConnectorPunctuation, 19 DashPunctuation, 20 OpenPunctuation, 21 ClosePunctuation,
     * 22 InitialQuotePunctuation, 23 FinalQuotePunctuation, 24 OtherPunctuation, 25 MathSymbol,
     * 26 CurrencySymbol, 27 ModifierSymbol, 28 OtherSymbol, 29 OtherNotAssigned.
     */
    public static int getCategory(char c) {
        switch (Character.getType(c)) {
            case Character.UPPERCASE_LETTER:
                return 0;
            case Character.LOWERCASE_LETTER:
                return 1;
            case Character.TITLECASE_LETTER:
                return 2;
            case Character.MODIFIER_LETTER:
                return 3;
            case Character.OTHER_LETTER:
                return 4;
            case Character.NON_SPACING_MARK:
                return 5;
            case Character.COMBINING_SPACING_MARK:
                return 6;
            case Character.ENCLOSING_MARK:
                return 7;
            case Character.DECIMAL_DIGIT_NUMBER:
                return 8;
            case Character.LETTER_NUMBER:
                return 9;
            case Character.OTHER_NUMBER:
                return 10;
            case Character.SPACE_SEPARATOR:
                return 11;
            case Character.LINE_SEPARATOR:
                return 12;
            case Character.PARAGRAPH_SEPARATOR:
                return 13;
            case Character.CONTROL:
                return 14;
            case Character.FORMAT:
                return 15;
            case Character.SURROGATE:
                return 16;
            case Character.PRIVATE_USE:
                return 17;
            case Character.CONNECTOR_PUNCTUATION:
                return 18;
            case Character.DASH_PUNCTUATION:
                return 19;
            case Character.START_PUNCTUATION:
                return 20;
            case Character.END_PUNCTUATION:
                return 21;
            case Character.INITIAL_QUOTE_PUNCTUATION:
                return 22;
            case Character.FINAL_QUOTE_PUNCTUATION:
                return 23;
            case Character.OTHER_PUNCTUATION:
                return 24;
            case Character.MATH_SYMBOL:
                return 25;
            case Character.CURRENCY_SYMBOL:
                return 26;
            case Character.MODIFIER_SYMBOL:
                return 27;
            case Character.OTHER_SYMBOL:
                return 28;
            default:
                return 29;
        }
    }

    /** A decimal digit of any script (category DecimalDigitNumber). */
    public static boolean isDigit(char c) {
        return Character.getType(c) == Character.DECIMAL_DIGIT_NUMBER;
    }

    public static boolean isDigitPlaceholder(char c) {
        return isDigit(c);
    }

    public static boolean isDigitAt(String s, int index) {
        checkIndex(s, index);
        return isDigit(s.charAt(index));
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    /** A character that may start a name: a letter, '_' or '\'. */
    public static boolean isNameStart(char c) {
        return Character.isLetter(c) || c == '_' || c == '\\';
    }

    public static boolean isLower(char c) {
        return Character.getType(c) == Character.LOWERCASE_LETTER;
    }

    public static boolean isLowerCase(char c) {
        return isLower(c);
    }

    /** Math, currency, modifier and other symbols. */
    public static boolean isSymbol(char c) {
        int t = Character.getType(c);
        return t == Character.MATH_SYMBOL || t == Character.CURRENCY_SYMBOL || t == Character.MODIFIER_SYMBOL
                || t == Character.OTHER_SYMBOL;
    }

    /**
     * White space as .NET defines it: the space, line and paragraph separators, tab, line feed,
     * vertical tab, form feed, carriage return, U+0085 and U+00A0.
     */
    public static boolean isWhiteSpace(char c) {
        if (c == ' ' || (c >= '\t' && c <= '\r') || c == '\u00a0' || c == '\u0085') {
            return true;
        }
        int t = Character.getType(c);
        return t == Character.SPACE_SEPARATOR || t == Character.LINE_SEPARATOR || t == Character.PARAGRAPH_SEPARATOR;
    }

    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }

    public static boolean isWhitespaceAt(String s, int index) {
        checkIndex(s, index);
        return isWhiteSpace(s.charAt(index));
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }

    /** Half of a character that takes two UTF-16 units (a surrogate). */
    public static boolean isWide(char c) {
        return Character.isSurrogate(c);
    }

    /** The code point of a surrogate pair. */
    public static int toCodePoint(char highSurrogate, char lowSurrogate) {
        if (!Character.isHighSurrogate(highSurrogate)) {
            throw new ArgumentOutOfRangeException("highSurrogate", "A valid high surrogate character is between 0xd800 and 0xdbff, inclusive.");
        }
        if (!Character.isLowSurrogate(lowSurrogate)) {
            throw new ArgumentOutOfRangeException("lowSurrogate", "A valid low surrogate character is between 0xdc00 and 0xdfff, inclusive.");
        }
        return Character.toCodePoint(highSurrogate, lowSurrogate);
    }

    // ---- case ----

    /** Simple (one character) lower-case mapping. */
    public static char toLowerCase(char c) {
        return Character.toLowerCase(c);
    }

    public static char toLowerChar(char c) {
        return toLowerCase(c);
    }

    /** Simple case folding to lower case, independent of the culture. */
    public static char foldCase(char c) {
        return Character.toLowerCase(c);
    }

    /** Simple (one character) upper-case mapping. */
    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    public static char toUpperChar(char c) {
        return toUpper(c);
    }

    public static char toUpperInvariant(char c) {
        return Character.toUpperCase(c);
    }

    private static void checkIndex(String s, int index) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        if (index < 0 || index >= s.length()) {
            throw new ArgumentOutOfRangeException("index");
        }
    }
}
