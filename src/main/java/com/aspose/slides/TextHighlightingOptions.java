/*
 * Holds the two matching flags for text highlighting, case sensitivity and whole-word matching,
 * which the ITextHighlightingOptions getters report back exactly as their setters last stored
 * them.
 */
package com.aspose.slides;

/**
 * How text is matched when it is highlighted.
 */
public class TextHighlightingOptions implements ITextHighlightingOptions {
    /**
     * Both flags start false, the Java default, and the empty constructor keeps them so.
     */
    private boolean caseSensitive;
    private boolean wholeWordsOnly;

    public TextHighlightingOptions() {
    }

    @Override
    public final boolean getCaseSensitive() {
        return caseSensitive;
    }

    public final void setCaseSensitive(boolean value) {
        caseSensitive = value;
    }

    @Override
    public final boolean getWholeWordsOnly() {
        return wholeWordsOnly;
    }

    public final void setWholeWordsOnly(boolean value) {
        wholeWordsOnly = value;
    }
}
