package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Copies between streams.
 */
public final class StreamCopier {
    private StreamCopier() {
    }

    /**
     * Copies from the source's position to its end into the destination at its position.
     */
    public static void copy(ByteStream source, ByteStream destination) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        source.copyTo(destination);
    }
}
