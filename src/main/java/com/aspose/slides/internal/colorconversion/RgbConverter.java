/*
 * Emits RGB with unchanged values. Byte triples are copied straight across, and packed ints are
 * split into red, green and blue bytes with the top byte dropped.
 */
package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.imaging.PackedWriter;

public class RgbConverter extends ColorConverter {
    public RgbConverter(PackedWriter output) {
        this.output = output;
        format = PixelFormat.rgb();
    }

    @Override
    protected void convertBytes(byte[] src, byte[] dst) {
        // Copies src.length bytes, so dst must be at least as long as src.
        System.arraycopy(src, 0, dst, 0, src.length);
    }

    @Override
    protected byte[] encodePixels(int[] rgb) {
        byte[] dst = new byte[rgb.length*3];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++) {
            dst[dstIndex++] = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            dst[dstIndex++] = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            dst[dstIndex++] = (byte) (rgb[srcIndex] & 0xff);
        }
        return dst;
    }
}
