package com.aspose.slides.internal.imaging;

/**
 * A store of pixels that takes writes and serves reads, so that an image can be bound to it once
 * its pixels were written there.
 */
public interface PixelWriter extends RasterSink, RasterTarget {
}
