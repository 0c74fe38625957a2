/*
 * Overrides only the per-pixel write of the inherited YCbCr row loop, storing the packed color
 * lowest byte first and returning the offset three bytes on.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG YCbCr to 24-bit BGR.
 */
public class CompositeGlyph extends GlyphSegment {
    @Override
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        int rgb = ycbcrToRgb(y, cb, cr);
        output[offset] = (byte) rgb;
        output[offset + 1] = (byte) (rgb >> 8);
        output[offset + 2] = (byte) (rgb >> 16);
        return offset + 3;
    }
}
