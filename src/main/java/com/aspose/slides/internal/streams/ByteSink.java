package com.aspose.slides.internal.streams;

/**
 * Takes bytes in blocks.
 */
public interface ByteSink {
    /**
     * Takes buffer[0, count).
     */
    void write(byte[] buffer, int count);

    /**
     * Passes on what is held.
     */
    void flush();
}
