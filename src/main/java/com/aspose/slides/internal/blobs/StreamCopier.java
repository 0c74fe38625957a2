package com.aspose.slides.internal.blobs;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Copies between streams in chunks.
 */
public final class StreamCopier {
    /**
     * The chunk size used when none is given.
     */
    public static final long DEFAULT_BUFFER_SIZE = 81920;

    private StreamCopier() {
    }

    /**
     * Copies from the source's position to its end into the destination, bufferSize bytes at a
     * time.
     */
    public static void copy(ByteStream source, ByteStream destination, long bufferSize) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        source.copyTo(destination, (int) Math.max(1, Math.min(bufferSize, Integer.MAX_VALUE)));
    }
}
