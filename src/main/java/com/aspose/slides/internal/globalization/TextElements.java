package com.aspose.slides.internal.globalization;

/**
 * Splits text into text elements: what a reader sees as one character, such as a letter with
 * its combining marks or a surrogate pair.
 */
public final class TextElements {
    private TextElements() {
    }

    /**
     * The text elements of the text, from first to last.
     */
    public static TextElementIterator enumerate(String text) {
        return new TextElementIterator(text);
    }
}
