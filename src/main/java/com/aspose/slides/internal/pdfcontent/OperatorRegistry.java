package com.aspose.slides.internal.pdfcontent;

/**
 * Holds the graphics state that the content-stream operator handlers share while a page is
 * parsed. A handler reads the state, changes it and stores it back with setState.
 */
public interface OperatorRegistry
{
    /**
     * Current graphics state.
     */
    ParserState getState();

    /**
     * Replaces the current graphics state.
     */
    void setState(ParserState value);

    /**
     * Pushes a copy of the current graphics state (the q operator).
     */
    void saveState();

    /**
     * Makes the most recently saved state current again (the Q operator); without a saved state
     * the current one stays.
     */
    void restoreState();

    /**
     * Returns to the initial graphics state, before the next page is parsed.
     */
    void reset();
}
