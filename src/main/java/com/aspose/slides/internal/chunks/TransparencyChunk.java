package com.aspose.slides.internal.chunks;

import com.aspose.slides.internal.pngchunks.PngChunk;

/**
 * The tRNS chunk: the transparent grey or RGB sample, or one alpha byte per palette entry, as
 * the writer lays it out.
 */
public class TransparencyChunk extends PngChunk {
    private byte[] data = new byte[0];

    public void setData(byte[] value) {
        data = value;
    }

    @Override
    protected byte[] buildChunkData() {
        // chunk type "tRNS"
        return typed(0x74524E53L, data);
    }
}
