package com.aspose.slides.internal.colorconvert;

/**
 * Converts 16-bit 5-5-5 (or 5-6-5) RGB to CMYK.
 */
public class Rgb555ToCmykConverter extends Rgb555ToRgbConverter {
    @Override
    protected int writePixel(int r, int g, int b, byte[] output, int offset) {
        return writeCmyk(r, g, b, output, offset);
    }
}
