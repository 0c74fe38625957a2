package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Takes the pixels written to a region of an image.
 */
public interface RasterSink {
    /**
     * Writes the pixels of the rectangle: packed ARGB, row by row, the rectangle's width per row.
     */
    void writePixels(IntRectangle rect, int[] pixels);
}
