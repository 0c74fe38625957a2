package com.aspose.slides.internal.imagesink;

/**
 * Tells how many bytes a stage passes on for a given input length.
 */
public interface LengthScaler {
    long scaleLength(long length);
}
