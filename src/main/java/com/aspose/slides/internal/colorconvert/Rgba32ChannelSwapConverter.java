package com.aspose.slides.internal.colorconvert;

/**
 * Swaps the first and third channel bytes of each 32-bit pixel and keeps its alpha byte.
 */
public class Rgba32ChannelSwapConverter extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcPixelPos = srcPos + this.lineSize * y;
            int destPixelPos = y * p + resultPos;

            for (int x = 0; x < w; ++x) {
                result[destPixelPos++] = source[srcPixelPos + 2];
                result[destPixelPos++] = source[srcPixelPos + 1];
                result[destPixelPos++] = source[srcPixelPos];
                result[destPixelPos++] = source[srcPixelPos + 3];
                srcPixelPos += 4;
            }
        }
    }
}
