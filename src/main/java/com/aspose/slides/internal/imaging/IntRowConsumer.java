package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.color.GlyphWriter;
import com.aspose.slides.internal.drawing2.IntPoint2;

/**
 * Receives pixels read from a raster, one block at a time.
 */
public interface IntRowConsumer {
    /**
     * Takes the packed ARGB pixels of rect, row by row; start is its top-left point and end its
     * exclusive bottom-right point.
     */
    void copyPixels(GlyphWriter rect, int[] pixels, IntPoint2 start, IntPoint2 end);
}
