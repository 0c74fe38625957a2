/*
 * Turns each 4-byte pixel into two bytes: the luminance, then the fourth source byte. Rows are
 * read lineSize bytes apart and written p bytes apart.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Converts 4-byte pixels to luminance followed by the unchanged fourth byte.
public class RgbaToGrayAlpha extends ColorConverterBase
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
                byte a = source[srcPixelPos++];
                // The weights match the other gray converters: the third byte gets 0.2126, the
                // second 0.7152 and the first 0.0722.
                result[destPixelPos++] = TypeCasts.toByte(0.2126d * ((int) r & 255) + 0.7152d * ((int) g & 255) +
                        0.0722d * ((int) b & 255), 14);
                // The fourth byte is copied unchanged, so each output pixel is two bytes wide and
                // a destination row spans 2 * w bytes.
                result[destPixelPos++] = a;
            }
        }
    }
}
