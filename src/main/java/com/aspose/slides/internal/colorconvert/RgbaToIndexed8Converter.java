/*
 * Matches each 4-byte pixel to a destination palette index and packs the indices into output
 * bytes, highest bits first. The partly filled byte is kept in the accumulator field between
 * pixels.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Converts 32-bit RGBA to indexed pixels: each pixel becomes the index of the nearest destination
 * palette entry.
 */
public class RgbaToIndexed8Converter extends IndexPackerBase {
    private byte accumulator;

    @Override
    protected void packRows(byte[] source, int srcPos, int bitOffset, int w, int h, byte[] result, int resultPos, int p, int startShift) {
        for (int y = 0; y < h; y++) {
            int ptr = srcPos + this.lineSize * y;
            int out = resultPos + p * y;
            int shift = startShift;
            for (int x = 0; x < w; x++) {
                // Byte 3 becomes alpha and bytes 0, 1 and 2 become red, green and blue of the ARGB
                // value the matcher looks up.
                int argb = (source[ptr + 3] & 0xFF) << 24 | (source[ptr] & 0xFF) << 16 | (source[ptr + 1] & 0xFF) << 8 | (source[ptr + 2] & 0xFF);
                ptr += 4;
                int color = this.colorMatcher.findNearest(argb);
                if (color > this.maxIndex) {
                    color = this.fallbackIndex;
                }
                this.accumulator |= (byte) (color << shift);
                shift -= this.bitsPerIndex;
                // A byte is flushed when it is full or at the row end, so each row ends
                // byte-aligned. With 4-bit indices the shifts go 4, 0, then -4, which flushes.
                // Later bytes start at initialShift, not startShift.
                if (shift < 0 || x + 1 == w) {
                    shift = this.initialShift;
                    result[out++] = this.accumulator;
                    this.accumulator = 0;
                }
            }
        }
    }
}
