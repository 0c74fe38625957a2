package com.aspose.slides.internal.chunks;

import com.aspose.slides.internal.pngchunks.PngChunk;

/**
 * The IEND chunk that ends a PNG stream; it has no data.
 */
public class EndChunk extends PngChunk {
    @Override
    protected byte[] buildChunkData() {
        // chunk type "IEND"
        return typed(0x49454E44L, new byte[0]);
    }
}
