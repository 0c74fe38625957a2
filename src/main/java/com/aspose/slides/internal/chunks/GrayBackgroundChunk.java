package com.aspose.slides.internal.chunks;

import com.aspose.slides.internal.pngchunks.PngChunk;

/**
 * The bKGD chunk of a grey image: one 16-bit big-endian grey sample.
 */
public class GrayBackgroundChunk extends PngChunk {
    private int gray;

    public void setGray(int value) {
        gray = value;
    }

    @Override
    protected byte[] buildChunkData() {
        // chunk type "bKGD"
        return typed(0x624B4744L, new byte[] {(byte) (gray >> 8), (byte) gray});
    }
}
