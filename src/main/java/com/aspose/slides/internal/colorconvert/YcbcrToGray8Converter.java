package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG YCbCr to 8-bit gray: the luma byte.
 */
public class YcbcrToGray8Converter extends GlyphSegment {
    @Override
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        output[offset] = (byte) y;
        return offset + 1;
    }
}
