package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Takes the pixels read from an image, one region at a time.
 */
public interface PixelConsumer {
    /**
     * Takes the pixels of the region: packed ARGB, row by row, the region's width per row. start is
     * the region's top-left point and end its (right, bottom) point.
     */
    void consume(IntRectangle region, int[] buffer, IntPoint2 start, IntPoint2 end);
}
