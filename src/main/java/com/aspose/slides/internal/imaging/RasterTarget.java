package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.ProcessingOptions;

/**
 * Where an image's pixels come from: the image reads its pixels, and its raw (packed) data,
 * through the target it is bound to.
 */
public interface RasterTarget {
    /**
     * Whether the pixels are all at hand, so that reads give the same data each time.
     */
    boolean isStatic();

    /**
     * Hands the pixels of the rectangle to the consumer, as packed ARGB.
     */
    void readRect(IntRectangle rect, PixelConsumer consumer);

    /**
     * Hands the pixels of the rectangle to the writer, packed as the options give.
     */
    void writeRect(IntRectangle rect, ProcessingOptions options, PackedWriter writer);
}
