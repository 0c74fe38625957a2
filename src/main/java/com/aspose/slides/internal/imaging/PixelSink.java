package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.color.GlyphWriter;
import com.aspose.slides.internal.drawing2.IntPoint2;

/**
 * Takes the pixels read from a raster, one region at a time.
 */
public interface PixelSink {
    /**
     * Takes the pixels of the region: packed ARGB, row by row, the region's width per row. start is
     * the region's top-left point and end its (right, bottom) point.
     */
    void writePixels(GlyphWriter region, int[] pixels, IntPoint2 start, IntPoint2 end);
}
