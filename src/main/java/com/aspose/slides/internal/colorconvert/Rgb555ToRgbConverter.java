package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.io3.PixelFormat;

/**
 * Converts 16-bit RGB, stored low byte first, to 24-bit RGB. The source is 5-5-5 (blue in bits
 * 0-4, red in bits 10-14) or, when its format is the alternate one, 5-6-5. Subclasses write other
 * output layouts.
 */
public class Rgb555ToRgbConverter extends ColorConverterBase {
    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        boolean is565 = PixelFormat.areEqual(this.colorModel, PixelFormat.getAlternate());
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                int pixel = (data[ptr] & 0xFF) | ((data[ptr + 1] & 0xFF) << 8);
                int r;
                int g;
                if (is565) {
                    r = (int) (((pixel >> 11) & 0x1F) * (255D / 31) + 0.5D);
                    g = (int) (((pixel >> 5) & 0x3F) * (255D / 63) + 0.5D);
                } else {
                    r = (int) (((pixel >> 10) & 0x1F) * (255D / 31) + 0.5D);
                    g = (int) (((pixel >> 5) & 0x1F) * (255D / 31) + 0.5D);
                }
                int b = (int) ((pixel & 0x1F) * (255D / 31) + 0.5D);
                out = writePixel(r, g, b, outputData, out);
                ptr += 2;
            }
        }
    }

    /**
     * Writes one pixel of 8-bit red, green and blue at offset and returns the next offset.
     */
    protected int writePixel(int r, int g, int b, byte[] output, int offset) {
        output[offset] = (byte) r;
        output[offset + 1] = (byte) g;
        output[offset + 2] = (byte) b;
        return offset + 3;
    }
}
