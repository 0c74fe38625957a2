package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.io3.OffsetStream;

/**
 * Releases stream views.
 */
public final class StreamReleaser {
    private StreamReleaser() {
    }

    /**
     * Disposes the view unless it is null or already disposed; the view disposes the stream under
     * it only if it owns it.
     */
    public static void release(OffsetStream stream) {
        if (stream != null && !stream.isDisposed()) {
            stream.dispose();
        }
    }
}
