package com.aspose.slides.internal.builders;

/**
 * State that the builders of one page share: the drawing order of the pictures and rendered
 * shapes they produce, which both number from one counter.
 */
public interface BuildContext {
    /**
     * The position of the next drawn object on the page, counted from 0.
     */
    int nextIndex();

    /**
     * Starts a new page, whose first object gets index 0.
     */
    void reset();
}
