package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.zlib.GzipStream;

/**
 * ZLIB data (RFC 1950: DEFLATE with a header and an Adler-32 trailer) over another stream.
 */
public class CurveSegmenter extends GzipStream {
    /**
     * @param stream the compressed data when decompressing, the target when compressing
     * @param mode   0 compress, 1 decompress
     */
    public CurveSegmenter(ByteStream stream, int mode) {
        this(stream, mode, false);
    }

    /**
     * @param leaveOpen whether closing this stream leaves the other open
     */
    public CurveSegmenter(ByteStream stream, int mode, boolean leaveOpen) {
        // level -1: the default compression; format 1950: ZLIB
        super(stream, mode, -1, 1950, leaveOpen);
    }
}
