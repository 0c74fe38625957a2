package com.aspose.slides.internal.text;

/**
 * Alters the text that the PPT fast text extraction returns when no licence applies: every word
 * (a run of characters other than white space) is written in reverse order. White space, line
 * breaks and the length of the text stay as they were, so line and scale computations on the
 * result are unchanged.
 */
public final class TextConverter {

    private TextConverter() {
    }

    /**
     * The altered text; null stays null.
     */
    public static String convert(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        StringBuilder result = new StringBuilder(text.length());
        int wordStart = -1;
        for (int i = 0; i <= text.length(); i++) {
            boolean boundary = i == text.length() || Character.isWhitespace(text.charAt(i));
            if (boundary) {
                if (wordStart >= 0) {
                    // reverse by code points so that surrogate pairs stay whole
                    result.append(new StringBuilder(text.substring(wordStart, i)).reverse());
                    wordStart = -1;
                }
                if (i < text.length()) {
                    result.append(text.charAt(i));
                }
            } else if (wordStart < 0) {
                wordStart = i;
            }
        }
        return result.toString();
    }
}
