/*
 * Packs 4-byte pixels into 3-byte pixels, reading rows lineSize bytes apart and writing rows p
 * bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

// Drops the fourth byte of each pixel and reverses the order of the other three.
public class Rgb32ToBgr24 extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;
            int srcPixelPos = srcRowPos;
            int destPixelPos = destRowPos;

            for (int x = 0; x < w; ++x) {
                byte b = source[srcPixelPos++];
                byte g = source[srcPixelPos++];
                byte r = source[srcPixelPos++];
                // Skipping the fourth byte moves the cursor to the next 4-byte pixel.
                srcPixelPos++;
                // The order is reversed: source 10,20,30,40 becomes 30,20,10.
                result[destPixelPos++] = r;
                result[destPixelPos++] = g;
                result[destPixelPos++] = b;
            }
        }
    }
}
