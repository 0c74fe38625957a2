/*
 * Decodes each little-endian 5-5-5 pixel to 8-bit channels and asks colorMatcher for the nearest
 * palette index. The indices are packed into bytes, highest bits first, bitsPerIndex bits each.
 * Rows are read lineSize bytes apart and written p bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Maps 5-5-5 16-bit pixels to the nearest palette index and packs the indices into bytes.
public class Rgb555IndexPacker extends IndexPackerBase
{
    /**
     * Holds the partly filled output byte, and is reset to 0 after each write.
     */
    private byte accumulator;

    @Override protected void packRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p, int initialShift) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int resultRowPos = y * p + resultPos;
            int shift = initialShift;
            int resultPixelPos = resultRowPos;

            for (int x = 0; x < w; ++x) {
                // Only the first two bytes of each pixel are read, whatever bytesPerPixel is.
                int pixelpos = srcRowPos + x * this.bytesPerPixel;
                int color16 = ((int) source[pixelpos] & 255) | (((int) source[pixelpos + 1] & 255) << 8);
                int b = TypeCasts.toInt(8.225806451612904d * ((color16 & 31744) >> 10) + 0.5d, 14);
                int g = TypeCasts.toInt(8.225806451612904d * ((color16 & 992) >> 5) + 0.5d, 14);
                int r = TypeCasts.toInt(8.225806451612904d * (color16 & 31) + 0.5d, 14);
                // Bits 10-14 of the pixel end up in bits 16-23, and bits 0-4 end up in bits 0-7.
                // The top byte is 255.
                int resultColor = -16777216 | (b << 16) | (g << 8) | r;
                int color = this.colorMatcher.findNearest(resultColor);
                // Any index above maxIndex is replaced by fallbackIndex before packing.
                if (color > this.maxIndex) {
                    color = this.fallbackIndex;
                }

                byte packed = (byte) (color << shift);
                this.accumulator |= packed;
                shift -= this.bitsPerIndex;
                // A byte is flushed when it is full or at the end of the row. With 1-bit indices
                // and shift 7, eight pixels fill one byte.
                if (shift < 0 || x + 1 == w) {
                    shift = this.initialShift;
                    result[resultPixelPos++] = this.accumulator;
                    this.accumulator = 0;
                }
            }
        }
    }
}
