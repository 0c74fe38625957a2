package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * A pixel consumer that also takes 64-bit pixels. The 32-bit pixels that a reader delivers through
 * consume go to process32; 64-bit sources call process64.
 */
public interface PixelProcessor extends PixelConsumer {
    /**
     * Takes 32-bit ARGB pixels of the region, row by row.
     */
    void process32(IntRectangle bounds, int[] data, IntPoint2 start, IntPoint2 end);

    /**
     * Takes 64-bit ARGB pixels of the region, row by row.
     */
    void process64(IntRectangle bounds, long[] data, IntPoint2 start, IntPoint2 end);

    @Override
    default void consume(IntRectangle region, int[] buffer, IntPoint2 start, IntPoint2 end) {
        process32(region, buffer, start, end);
    }
}
