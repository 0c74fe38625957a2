/*
 * Turns each Y, Cb, Cr triple into packed RGB with ycbcrToRgb, then passes its unpacked bytes to
 * writeRgb555 and returns the offset it gives.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG YCbCr to 16-bit 5-5-5.
 */
public class YcbcrToRgb555Converter extends GlyphSegment {
    @Override
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        int rgb = ycbcrToRgb(y, cb, cr);
        return writeRgb555((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, output, offset);
    }
}
