/*
 * Reduces RGB pixels to one gray byte each, taken as the luma from 16.16 fixed-point RGB-to-YCbCr
 * weights. Each value costs three table reads, a sum and a 16-bit shift. The byte-triple and
 * packed-int paths both write one output byte per pixel.
 */
package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class YCbCrGrayConverter extends ColorConverter {
    private static final int[] lookupTable;

    // 16.16 fixed-point RGB to YCbCr coefficient tables, rounding and chroma offset included
    static {
        // The full eight-segment table is built, but this class reads only the three luma segments
        // at offsets 0, 256 and 512.
        lookupTable = new int[2048];
        for (int i = 0; i <= 0xff; i++) {
            lookupTable[i + 0] = toFixed(0.299) * i;
            lookupTable[i + 256] = toFixed(0.587) * i;
            lookupTable[i + 512] = (toFixed(0.114) * i) + (1 << 15);
            lookupTable[i + 768] = -toFixed(0.16874) * i;
            lookupTable[i + 1024] = -toFixed(0.33126) * i;
            lookupTable[i + 1280] = (toFixed(0.5) * i) + (1 << 23) + (1 << 15) - 1;
            lookupTable[i + 1536] = -toFixed(0.41869) * i;
            lookupTable[i + 1792] = -toFixed(0.08131) * i;
        }
    }

    private static int toFixed(double value) {
        return TypeCasts.toInt32((value * 65536.0) + 0.5, 14);
    }

    public YCbCrGrayConverter(PackedWriter output) {
        this.output = output;
        this.format = PixelFormat.gray();
    }

    @Override
    protected void convertBytes(byte[] src, byte[] dst) {
        for (int rgbIndex = 0, imageIndex = 0; rgbIndex < src.length; rgbIndex += 3, imageIndex++) {
            byte r = src[rgbIndex];
            byte g = src[rgbIndex + 1];
            byte b = src[rgbIndex + 2];
            // Example: pure red (255, 0, 0) sums to about 0.299 × 255 × 65536 plus the 1 << 15
            // half, which shifts down to 76.
            dst[imageIndex] = (byte) ((lookupTable[(r & 0xff) + 0] + lookupTable[(g & 0xff) + 256] + lookupTable[(b & 0xff) + 512]) >> 16);
        }
    }

    @Override
    protected byte[] encodePixels(int[] rgb) {
        byte[] dst = new byte[rgb.length];
        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++, dstIndex++) {

            // Red, green and blue come from bits 16, 8 and 0 of each int; the top byte is ignored.
            byte r = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            byte g = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            byte b = (byte) (rgb[srcIndex] & 0xff);
            dst[dstIndex] = (byte) ((lookupTable[(r & 0xff) + 0] + lookupTable[(g & 0xff) + 256] + lookupTable[(b & 0xff) + 512]) >> 16);
        }
        return dst;
    }
}
