/*
 * Replaces each 3-byte pixel with the palette index that colorMatcher finds nearest. The indices
 * are packed into bytes bitsPerIndex bits at a time, with the highest bits filled first.
 */
package com.aspose.slides.internal.colorconvert;

// Maps 3-byte pixels to the nearest palette index and packs the indices into bytes.
public class Rgb24IndexPacker extends IndexPackerBase
{
    /**
     * Holds the byte being filled. It is zeroed after each write, so it is 0 between rows.
     */
    private byte accumulator;

    @Override protected void packRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p, int initialShift) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int resultRowPos = y * p + resultPos;
            int shift = initialShift;
            int pixelposSrc = srcRowPos;
            int resultPixelPos = resultRowPos;

            for (int x = 0; x < w; ++x) {
                int b = source[pixelposSrc++];
                int g = source[pixelposSrc++];
                int r = source[pixelposSrc++];
                // The top byte is 255, the first source byte goes to bits 16-23, and the third
                // source byte goes to bits 0-7.
                int resultColor = -16777216 | ((b & 255) << 16) | ((g & 255) << 8) | (r & 255);

                int color = this.colorMatcher.findNearest(resultColor);
                // Any index above maxIndex is replaced by fallbackIndex before packing.
                if (color > this.maxIndex) {
                    color = this.fallbackIndex;
                }

                byte packed = (byte) (color << shift);
                this.accumulator |= packed;
                shift -= this.bitsPerIndex;
                // A byte is written when it is full or when the row ends, so rows never share a
                // byte. Example with 4-bit indices and shift 4: indices 3 then 5 give 0x30, then
                // 0x35, which is written.
                if (shift < 0 || x + 1 == w) {
                    shift = this.initialShift;
                    result[resultPixelPos++] = this.accumulator;
                    this.accumulator = 0;
                }
            }
        }
    }
}
