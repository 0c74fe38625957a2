package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;

/**
 * A pixel writer that also takes pixels of 16 bits per channel, packed as 64-bit ARGB, so that
 * deep images keep their precision.
 */
public interface PixelSink16 extends PixelConsumer {
    void writePixels16(IntRectangle rect, long[] pixels, IntPoint2 start, IntPoint2 end);
}
