package com.aspose.slides.internal.bytes;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Conversions of byte buffers to the JDK's signed byte[].
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * The bytes of a buffer as a JDK byte array. A byte[] holds the same bits whether its
     * elements are read as signed or unsigned, so the buffer itself is returned, not a copy: data
     * written into the result (a socket read, for example) lands in the caller's buffer.
     *
     * @throws ArgumentNullException when buffer is null
     */
    public static byte[] toByteArray(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        return buffer;
    }
}
