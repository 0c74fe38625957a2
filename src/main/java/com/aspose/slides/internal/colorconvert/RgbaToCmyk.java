/*
 * Converts 4-byte pixels to four CMYK bytes, reading rows lineSize bytes apart and writing rows p
 * bytes apart. Each channel is inverted to an ink fraction, and the smallest fraction becomes k.
 * The other fractions are then rescaled by what is left after k.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

// Converts 4-byte pixels to CMYK; the fourth source byte is skipped.
public class RgbaToCmyk extends ColorConverterBase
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
                srcPixelPos++;
                double r1 = 1.0d - ((int) r & 255) / 255.0d;
                double g1 = 1.0d - ((int) g & 255) / 255.0d;
                double b1 = 1.0d - ((int) b & 255) / 255.0d;
                double k = SystemMath.min(SystemMath.min(SystemMath.min(1.0d, r1), g1), b1);
                double c;
                double m;
                double y1;
                // Only pure black reaches this branch, because any byte of 1 or more makes k fall
                // below 0.999. The branch avoids dividing by a 1 - k near 0.
                if (SystemMath.abs(k - 1.0d) < 0.001d) {
                    c = 0.0d;
                    m = 0.0d;
                    y1 = 0.0d;
                } else {
                    // c comes from the first source byte and y1 from the third. Example: bytes
                    // 0,128,255 give k 0, c 1, m 127/255 and y1 0, written as 255, 127, 0, 0.
                    c = (b1 - k) / (1.0d - k);
                    m = (g1 - k) / (1.0d - k);
                    y1 = (r1 - k) / (1.0d - k);
                }

                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * c)), 14);
                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * m)), 14);
                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * y1)), 14);
                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * k)), 14);
            }
        }
    }
}
