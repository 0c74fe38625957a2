package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG YCbCr to 16-bit gray, most significant byte first: the luma byte, widened.
 */
public class YcbcrToGray16Converter extends GlyphSegment {
    @Override
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        output[offset] = (byte) y;
        output[offset + 1] = (byte) y;
        return offset + 2;
    }
}
