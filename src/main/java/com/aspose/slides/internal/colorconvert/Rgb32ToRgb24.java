/*
 * Packs 4-byte pixels into 3-byte pixels, reading rows lineSize bytes apart and writing rows p
 * bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

// Drops the fourth byte of each pixel.
public class Rgb32ToRgb24 extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;
            int srcPixelPos = srcRowPos;
            int destPixelPos = destRowPos;

            for (int x = 0; x < w; ++x) {
                byte r = source[srcPixelPos++];
                byte g = source[srcPixelPos++];
                byte b = source[srcPixelPos++];
                // Skipping the fourth byte moves the cursor to the next 4-byte pixel.
                srcPixelPos++;
                // The order is kept: source 10,20,30,40 becomes 10,20,30.
                result[destPixelPos++] = r;
                result[destPixelPos++] = g;
                result[destPixelPos++] = b;
            }
        }
    }
}
