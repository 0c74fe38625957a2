/*
 * Copies rows of 4-byte pixels into 3-byte pixels, writing bytes 2, 1, 0 of each source pixel, so
 * BGRA input, for example, yields RGB.
 */
package com.aspose.slides.internal.colorconvert;

/**
 * Reverses the three channel bytes of each 32-bit pixel and drops its alpha byte.
 */
public class ChannelSwapAlphaDropConverter extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcPixelPos = srcPos + this.lineSize * y;
            // Output rows are p bytes apart, so any bytes after the 3*w pixel bytes of a row are
            // left untouched.
            int destPixelPos = y * p + resultPos;

            for (int x = 0; x < w; ++x) {
                result[destPixelPos++] = source[srcPixelPos + 2];
                result[destPixelPos++] = source[srcPixelPos + 1];
                result[destPixelPos++] = source[srcPixelPos];
                srcPixelPos += 4;
            }
        }
    }
}
