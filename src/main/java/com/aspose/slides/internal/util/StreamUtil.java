package com.aspose.slides.internal.util;

import com.aspose.slides.ms.System.IDisposable;

/**
 * Releasing of streams.
 */
public final class StreamUtil {
    private StreamUtil() {
    }

    /**
     * Disposes the stream when it is IDisposable, or closes it when it is Closeable; null is
     * ignored.
     */
    public static void disposeStream(Object stream) {
        if (stream instanceof IDisposable) {
            ((IDisposable) stream).dispose();
        } else if (stream instanceof java.io.Closeable) {
            try {
                ((java.io.Closeable) stream).close();
            } catch (java.io.IOException e) {
                throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
            }
        }
    }
}
