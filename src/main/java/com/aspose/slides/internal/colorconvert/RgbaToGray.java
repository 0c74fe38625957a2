/*
 * Turns 4-byte pixels into one luminance byte each, reading rows lineSize bytes apart and writing
 * rows p bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Converts 4-byte pixels to 8-bit luminance; the fourth source byte is skipped.
public class RgbaToGray extends ColorConverterBase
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
                // The fourth byte plays no part in the value, and skipping it moves the cursor to
                // the next pixel.
                srcPixelPos++;
                // The weights sum to 1: the third byte gets 0.2126, the second 0.7152 and the
                // first 0.0722. So 0,255,0 gives 182.376.
                result[destPixelPos++] = TypeCasts.toByte(0.2126d * ((int) r & 255) + 0.7152d * ((int) g & 255) +
                        0.0722d * ((int) b & 255), 14);
            }
        }
    }
}
