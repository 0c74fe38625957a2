package com.aspose.slides.internal.textmetrics;

/**
 * Measures character ranges of one laid-out string.
 */
public interface TextMeasurer
{
    /** The width of the characters from start (inclusive) to end (exclusive). */
    float measureRange(int start, int end);

    /**
     * The first index from start whose character makes the width exceed the given width, or the
     * text length when the rest fits.
     */
    int indexForWidth(int start, float width);
}
