package com.aspose.slides.internal.imaging4;

/**
 * Walks the samples of a packed raster one byte per sample. Subclasses pack smaller samples
 * (nibbles, bits) into each byte.
 */
public class ByteArrayCursor {
    protected final int width;
    /** Bytes skipped at the end of each row. */
    protected final int stride;
    protected final byte[] data;
    protected int index;

    public ByteArrayCursor(int width, int stride, byte[] data) {
        this.width = width;
        this.stride = stride;
        this.data = data;
    }

    public void write(byte value) {
        data[index++] = value;
    }

    public byte read() {
        return data[index++];
    }

    /**
     * Moves to the start of the next row; with whole bytes per sample only the row padding is
     * skipped.
     */
    public void alignToByte() {
        index += stride;
    }
}
