package com.aspose.slides.internal.processing;

/**
 * Receives the output of an encoder: the encoded bytes as they are produced, then the end of
 * the encoding.
 */
public interface BufferProcessor {
    /**
     * Takes the first count bytes of buffer.
     */
    void write(byte[] buffer, int count);

    /**
     * Called once after the last write; remainder is the value the encoder was finished with.
     */
    void finish(int remainder);
}
