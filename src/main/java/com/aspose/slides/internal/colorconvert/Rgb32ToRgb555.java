/*
 * Packs the first three bytes of each 4-byte pixel into a 16-bit 5-5-5 value, stored low byte
 * first. The fourth byte is never read.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Converts 4-byte pixels to 5-5-5 16-bit pixels.
public class Rgb32ToRgb555 extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;

            for (int x = 0; x < w; ++x) {
                int pixelpos = srcRowPos + x * 4;
                byte b = source[pixelpos++];
                byte g = source[pixelpos++];
                byte r = source[pixelpos];
                // Each byte is divided by 255/31, has 0.5 added, and is masked to five bits so a
                // field cannot spill into its neighbour. The third byte goes to bits 0-4 and the
                // first to bits 10-14, and bit 15 stays 0. Example: if only the second byte is
                // set, to 128, the field is 16 and the pixel is 0x0200.
                char pixel16 = (char)
                        ((31 & TypeCasts.toInt((r & 255) / 8.225806451612904d + 0.5d, 14)) |
                                (31 & TypeCasts.toInt((g & 255) / 8.225806451612904d + 0.5d, 14)) << 5 |
                                (31 & TypeCasts.toInt((b & 255) / 8.225806451612904d + 0.5d, 14)) << 10);
                result[destRowPos++] = (byte) (pixel16 & 255);
                result[destRowPos++] = (byte) ((pixel16 & 65280) >> 8);
            }
        }
    }
}
