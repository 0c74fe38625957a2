package com.aspose.slides.internal.streamutil;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Copies library streams into memory.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Reads the stream from its current position to its end into a new memory stream, which is
     * returned positioned at its start.
     */
    public static MemoryStream toMemoryStream(ByteStream input) {
        MemoryStream result = com.aspose.slides.internal.de.StreamUtils.readToMemoryStream(input);
        result.setPosition(0L);
        return result;
    }
}
