package com.aspose.slides.internal.chunks;

import com.aspose.slides.internal.pngchunks.PngChunk;

/**
 * The bKGD chunk of an indexed image: the single byte the writer gives it, taken from the
 * palette's alpha at the background sample.
 */
public class PaletteTransparencyChunk extends PngChunk {
    private byte alpha;

    public void setAlpha(byte value) {
        alpha = value;
    }

    @Override
    protected byte[] buildChunkData() {
        // chunk type "bKGD"
        return typed(0x624B4744L, new byte[] {alpha});
    }
}
