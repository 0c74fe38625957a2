package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;

/**
 * Hands each region to the wrapped consumer as a copy of the pixels, so a consumer that keeps the
 * array (as PixelBuffer does for a region equal to its rectangle) never shares the image's own
 * buffer. RasterContext wraps readers in it when its pixels must be copied before use.
 */
public class GuardedConsumer implements PixelConsumer {
    private final PixelConsumer consumer;

    public GuardedConsumer(PixelConsumer consumer) {
        if (consumer == null) {
            throw new ArgumentNullException("consumer");
        }
        this.consumer = consumer;
    }

    @Override
    public final void consume(IntRectangle region, int[] buffer, IntPoint2 start, IntPoint2 end) {
        int[] copy = buffer == null ? null : buffer.clone();
        this.consumer.consume(region.copy(), copy, start.copy(), end.copy());
    }
}
