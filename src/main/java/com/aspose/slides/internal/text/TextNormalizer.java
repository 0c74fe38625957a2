package com.aspose.slides.internal.text;

/**
 * Removes the white space from a text (the outline text of the PPT fast text extraction when no
 * licence applies).
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    /**
     * The text without any white space character; null stays null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c)) {
                result.append(c);
            }
        }
        return result.toString();
    }
}
