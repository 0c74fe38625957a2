/*
 * Keeps the parent's 5-5-5 or 5-6-5 decoding and replaces only the write, storing blue, green,
 * red.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts 16-bit 5-5-5 (or 5-6-5) RGB to 24-bit BGR.
 */
public class ResultCollection extends Rgb555ToRgbConverter {
    @Override
    protected int writePixel(int r, int g, int b, byte[] output, int offset) {
        output[offset] = (byte) b;
        output[offset + 1] = (byte) g;
        output[offset + 2] = (byte) r;
        return offset + 3;
    }
}
