package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.text.BreakIterator;

/**
 * Walks the text elements of a text in order; see TextElements.
 */
public class TextElementIterator {
    private final String text;
    private final BreakIterator breaks;
    private int start;

    TextElementIterator(String text) {
        if (text == null) {
            throw new ArgumentNullException("text");
        }
        this.text = text;
        this.breaks = BreakIterator.getCharacterInstance();
        this.breaks.setText(text);
        this.start = breaks.first();
    }

    public boolean hasNext() {
        return start < text.length();
    }

    /**
     * The next text element.
     *
     * @throws java.util.NoSuchElementException when there is none left.
     */
    public String nextElement() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        int end = breaks.following(start);
        String element = text.substring(start, end);
        start = end;
        return element;
    }
}
