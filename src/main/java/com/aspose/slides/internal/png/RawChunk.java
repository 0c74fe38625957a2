package com.aspose.slides.internal.png;

/**
 * A chunk as stored: id, data length and the data bytes.
 */
public class RawChunk {
    public final String id;
    public final int length;
    public final byte[] data;

    public RawChunk(String id, byte[] data) {
        this.id = id;
        this.data = data;
        this.length = data.length;
    }

    @Override
    public String toString() {
        return "chunk id= " + id + " len=" + length;
    }
}
