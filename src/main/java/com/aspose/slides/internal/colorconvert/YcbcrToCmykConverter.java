/*
 * Turns each Y, Cb, Cr triple into packed RGB with ycbcrToRgb, then passes its unpacked red, green
 * and blue to writeCmyk.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG YCbCr to CMYK.
 */
public class YcbcrToCmykConverter extends GlyphSegment {
    @Override
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        int rgb = ycbcrToRgb(y, cb, cr);
        return writeCmyk((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, output, offset);
    }
}
