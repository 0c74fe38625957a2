package com.aspose.slides.internal.pngcore;

/**
 * Reads the big-endian fields of PNG chunk data.
 */
public final class PngBytes {
    private PngBytes() {
    }

    /**
     * The unsigned byte at offset.
     */
    public static int readInt1(byte[] data, int offset) {
        return data[offset] & 0xff;
    }

    /**
     * The big-endian 4-byte value at offset, as a signed int.
     */
    public static int readInt4(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    /**
     * PNG stores fractions such as chromaticities scaled by 100000.
     */
    public static double fixedToDouble(int value) {
        return value / 100000.0;
    }
}
