/*
 * Turns each packed 32-bit pixel into four bytes: alpha, red, green, blue. The base converter
 * caches the encoded array until reset and passes it to the output writer. The writer and pixel
 * format both come from the constructor.
 */
package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.imaging.PackedWriter;

public class Argb32Converter extends ColorConverter {
    public Argb32Converter(PackedWriter output, PixelFormat format) {
        this.output = output;
        this.format = format;
    }

    @Override
    protected void convertBytes(byte[] src, byte[] dst) {
    }

    @Override
    protected byte[] encodePixels(int[] rgb) {
        byte[] dst = new byte[rgb.length * 4];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++) {
            // Shifting by 24 and masking with 0xff keeps only the top byte, even when the sign bit
            // is set.
            byte a = (byte) ((rgb[srcIndex] >> 24) & 0xff);
            byte r = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            byte g = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            byte b = (byte) (rgb[srcIndex] & 0xff);

            dst[dstIndex++] = a;
            dst[dstIndex++] = r;
            dst[dstIndex++] = g;
            dst[dstIndex++] = b;


        }
        return dst;
    }
}
