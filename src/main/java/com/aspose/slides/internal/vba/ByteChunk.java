package com.aspose.slides.internal.vba;

/**
 * Up to 4096 bytes of uncompressed data, compressed as one chunk.
 */
class ByteChunk {
    private final byte[] data;

    ByteChunk(byte[] data) {
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }
}
