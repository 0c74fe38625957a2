package com.aspose.slides.internal.imagecore;

/**
 * A pipeline stage that can tell how many bytes it and the stages after it hold for an input of
 * the given size.
 */
public interface SizeProvider {
    long getSize(long start);
}
