package com.aspose.slides.internal.geometry;

/**
 * The size of a page's content rectangle in writing-mode terms: offset along the inline
 * direction and extent along the block direction, both in millipoints.
 */
public class LayoutMetrics {
    public int offset;
    public int extent;

    public LayoutMetrics(int offset, int extent) {
        this.offset = offset;
        this.extent = extent;
    }
}
