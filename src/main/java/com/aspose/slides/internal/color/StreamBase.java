package com.aspose.slides.internal.color;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Base of the helpers that write to a stream: holds the target stream and writes bytes to it.
 */
public class StreamBase {
    private final ByteStream stream;

    /**
     * @param s Target stream.
     */
    public StreamBase(ByteStream s) {
        stream = s;
    }

    /**
     * Writes count bytes of buffer, starting at offset, to the target stream.
     */
    public void write(byte[] buffer, int offset, int count) {
        stream.write(buffer, offset, count);
    }
}
