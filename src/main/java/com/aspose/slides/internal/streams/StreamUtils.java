/*
 * Reads a stream from its position to its end into a byte array by copying it through a memory
 * stream; readBytes is an alias of readAllBytes.
 */
package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Reads streams whole.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * The bytes from the stream's position to its end.
     */
    public static byte[] readAllBytes(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        MemoryStream buffer = new MemoryStream();
        stream.copyTo(buffer);
        return buffer.toArray();
    }

    public static byte[] readBytes(ByteStream stream) {
        // Gives the same result, including the null check.
        return readAllBytes(stream);
    }
}
