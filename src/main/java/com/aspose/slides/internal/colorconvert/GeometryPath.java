package com.aspose.slides.internal.colorconvert;

/**
 * Converts JPEG YCbCr to 32-bit RGBA with an opaque alpha.
 */
public class GeometryPath extends GlyphSegment {
    @Override
    protected int writePixel(int y, int cb, int cr, byte[] output, int offset) {
        int rgb = ycbcrToRgb(y, cb, cr);
        output[offset] = (byte) (rgb >> 16);
        output[offset + 1] = (byte) (rgb >> 8);
        output[offset + 2] = (byte) rgb;
        output[offset + 3] = (byte) 0xFF;
        return offset + 4;
    }
}
