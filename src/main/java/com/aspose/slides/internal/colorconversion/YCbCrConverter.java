/*
 * Converts RGB pixels to three-byte YCbCr using 16.16 fixed-point integer arithmetic. A lookup
 * table, built once when the class loads, holds every coefficient multiplied by every byte value.
 * Each output channel then costs three table reads, a sum and a 16-bit shift, for both the
 * byte-triple and packed-int paths.
 */
package com.aspose.slides.internal.colorconversion;

import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.imagingerrors.ColorConversionException;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class YCbCrConverter extends ColorConverter {
    protected static final int[] lookupTable;

    static {
        lookupTable = buildTable();
    }

    // 16.16 fixed-point RGB to YCbCr coefficient tables, rounding and chroma offset included
    private static int[] buildTable() {
        // Eight 256-entry segments. The red, green and blue weights for Y sit at 0, 256 and 512,
        // and those for Cb at 768, 1024 and 1280. Cr reuses segment 1280 for red, with green and
        // blue at 1536 and 1792.
        int[] table = new int[2048];
        for (int i = 0; i <= 0xff; i++) {
            table[i + 0] = toFixed(0.299) * i;
            table[i + 256] = toFixed(0.587) * i;
            // 1 << 15 is one half in 16.16, so the shifted sum rounds to nearest. White sums to
            // about 255 × 65536 plus this half, which gives Y = 255.
            table[i + 512] = (toFixed(0.114) * i) + (1 << 15);
            table[i + 768] = -toFixed(0.16874) * i;
            table[i + 1024] = -toFixed(0.33126) * i;
            // 1 << 23 is 128 in 16.16, the chroma centre. Since this segment is read once for Cb
            // and once for Cr, each chroma channel gets the offset plus just under one half for
            // rounding.
            table[i + 1280] = (toFixed(0.5) * i) + (1 << 23) + (1 << 15) - 1;
            table[i + 1536] = -toFixed(0.41869) * i;
            table[i + 1792] = -toFixed(0.08131) * i;
        }
        return table;
    }

    private static int toFixed(double value) {
        return TypeCasts.toInt32((value * 65536.0) + 0.5, 14);
    }

    public YCbCrConverter(PackedWriter output) {
        this.output = output;
        format = PixelFormat.ycbcr();
    }

    @Override
    protected void convertBytes(byte[] src, byte[] dst) {
        // Input and output both use three bytes per pixel, so differing lengths are rejected.
        if (src.length != dst.length) {
            throw new ColorConversionException("Cannot convert colors.");
        }
        for (int rgbIndex = 0, imageIndex = 0; rgbIndex < src.length; rgbIndex += 3, imageIndex += 3) {
            int r = src[rgbIndex] & 0xff;
            int g = src[rgbIndex + 1] & 0xff;
            int b = src[rgbIndex + 2] & 0xff;
            dst[imageIndex] = (byte) ((lookupTable[r + 0] + lookupTable[g + 256] + lookupTable[b + 512]) >> 16);
            dst[imageIndex + 1] = (byte) ((lookupTable[r + 768] + lookupTable[g + 1024] + lookupTable[b + 1280]) >> 16);
            dst[imageIndex + 2] = (byte) ((lookupTable[r + 1280] + lookupTable[g + 1536] + lookupTable[b + 1792]) >> 16);
        }
    }

    @Override
    protected byte[] encodePixels(int[] rgb) {
        byte[] dst = new byte[rgb.length *3];

        for (int srcIndex = 0, dstIndex = 0; srcIndex < rgb.length; srcIndex++, dstIndex+=3) {

            byte r = (byte) ((rgb[srcIndex] >> 16) & 0xff);
            byte g = (byte) ((rgb[srcIndex] >> 8) & 0xff);
            byte b = (byte) (rgb[srcIndex] & 0xff);


            // Each byte is masked with 0xff before indexing, so values above 127 do not produce
            // negative table offsets.
            dst[dstIndex] = (byte) ((lookupTable[(r & 0xff) + 0] + lookupTable[(g & 0xff) + 256] + lookupTable[(b & 0xff) + 512]) >> 16);
            dst[dstIndex + 1] = (byte) ((lookupTable[(r & 0xff) + 768] + lookupTable[(g & 0xff) + 1024] + lookupTable[(b & 0xff) + 1280]) >> 16);
            dst[dstIndex + 2] = (byte) ((lookupTable[(r & 0xff) + 1280] + lookupTable[(g & 0xff) + 1536] + lookupTable[(b & 0xff) + 1792]) >> 16);

        }
        return dst;
    }
}
