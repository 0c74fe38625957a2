package com.aspose.slides.internal.iostreams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Source of the data blocks that a decoder reads from a stream.
 */
public class StreamContainer {
    private final ByteStream stream;

    public StreamContainer(ByteStream stream) {
        if (stream == null) throw new ArgumentNullException("stream");
        this.stream = stream;
    }

    /**
     * Reads up to count bytes into buffer at offset, repeating the stream read until count bytes
     * arrived or the stream ends. Returns the number of bytes read, less than count only at the
     * end of the stream.
     */
    public int read(byte[] buffer, int offset, int count) {
        int total = 0;
        while (total < count) {
            int n = stream.read(buffer, offset + total, count - total);
            if (n <= 0) break;
            total += n;
        }
        return total;
    }
}
