package com.aspose.slides.internal.imagecore;

import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;

/**
 * One image format of the loader registry: it tells whether a stream holds its format and, when it
 * does, loads the image from it.
 */
public interface ImageHandler {
    /**
     * Probes the stream from its start; when the format is this handler's, loads the image (kept
     * for {@link #getBytes()}) and returns true.
     */
    boolean tryLoad(OffsetStream stream, DecoderOptions options);

    /**
     * The image loaded by the last successful {@link #tryLoad}, or null.
     */
    ByteSlice getBytes();
}
