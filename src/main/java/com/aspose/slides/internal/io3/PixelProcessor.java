package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * A step that a RasterContext runs on each region of pixels written to it, under the context's
 * lock.
 */
public abstract class PixelProcessor {
    /**
     * Processes the pixels written to a region of the context.
     *
     * @param context The context the pixels are written to.
     * @param rect The pixel region.
     * @param pixels The pixels of the region, row by row.
     */
    public abstract void process(RasterContext context, IntRectangle rect, int[] pixels);
}
