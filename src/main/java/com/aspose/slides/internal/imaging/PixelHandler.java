package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Takes the pixels loaded from a raster, one region at a time.
 */
public interface PixelHandler {
    /**
     * Takes the pixels of the region: packed ARGB, row by row, the region's width per row. start is
     * the region's top-left point and end its (right, bottom) point.
     */
    void processPixels(IntRectangle rect, int[] pixels, IntPoint2 start, IntPoint2 end);
}
