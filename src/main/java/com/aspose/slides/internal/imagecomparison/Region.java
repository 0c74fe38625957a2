package com.aspose.slides.internal.imagecomparison;

/**
 * The part of two images that ImageComparer compares, with the tolerances it compares them by.
 * Its callers show only these three members.
 */
public interface Region {
    /**
     * How many pixels away from a position a matching pixel may be found; 0 checks only the
     * position itself.
     */
    int getOrder();

    /**
     * The colour tolerance as a fraction of the channel range, e.g. 0.1.
     */
    double getScale();

    /**
     * True when the pixel at (x, y) belongs to the compared part.
     */
    boolean isVisible(int x, int y);
}
