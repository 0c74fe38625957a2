package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.zlib.GzipStream;

/**
 * Raw DEFLATE data (RFC 1951, no header) over another stream.
 */
public class CompressionStream extends GzipStream {
    /**
     * @param stream    the compressed data when decompressing, the target when compressing
     * @param mode      0 compress, 1 decompress
     * @param leaveOpen whether closing this stream leaves the other open
     */
    public CompressionStream(ByteStream stream, int mode, boolean leaveOpen) {
        // level -1: the default compression; format 1951: raw DEFLATE
        super(stream, mode, -1, 1951, leaveOpen);
    }
}
