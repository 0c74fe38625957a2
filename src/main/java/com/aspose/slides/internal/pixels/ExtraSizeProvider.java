package com.aspose.slides.internal.pixels;

/**
 * Implemented by a pixel consumer that needs memory of its own for the pixels it is given, so
 * that a decoder can include it when it checks its memory limit.
 */
public interface ExtraSizeProvider {
    /**
     * The bytes the consumer needs in addition to size bytes of decoded pixels.
     */
    long getAdditionalBytes(long size);
}
