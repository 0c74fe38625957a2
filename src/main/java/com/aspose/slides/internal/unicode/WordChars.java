package com.aspose.slides.internal.unicode;

/**
 * Word characters as the regular expression class \w of .NET has them: letters, decimal digits,
 * non-spacing marks and connector punctuation such as '_'.
 */
public final class WordChars {
    private WordChars() {
    }

    public static boolean isWordChar(char c) {
        switch (Character.getType(c)) {
            case Character.UPPERCASE_LETTER:
            case Character.LOWERCASE_LETTER:
            case Character.TITLECASE_LETTER:
            case Character.MODIFIER_LETTER:
            case Character.OTHER_LETTER:
            case Character.NON_SPACING_MARK:
            case Character.DECIMAL_DIGIT_NUMBER:
            case Character.CONNECTOR_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
