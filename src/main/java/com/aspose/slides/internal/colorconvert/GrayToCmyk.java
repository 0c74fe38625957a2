package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

// Converts 8-bit gray pixels to CMYK.
public class GrayToCmyk extends ColorConverterBase
{
    /**
     * One source byte per pixel, four result bytes.
     */
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;
            int destPixelPos = destRowPos;

            for (int x = 0; x < w; ++x) {
                byte value = source[srcRowPos + x];
                // The gray value is scaled and inverted, and all three copies are equal. So c, m
                // and y come out 0 in either branch, and only k varies.
                double r1 = 1.0d - ((int) value & 255) / 255.0d;
                double g1 = 1.0d - ((int) value & 255) / 255.0d;
                double b1 = 1.0d - ((int) value & 255) / 255.0d;
                // Gray 128 gives k of about 0.498. Gray 0 takes the first branch
                // with k exactly 1.
                double k = SystemMath.min(SystemMath.min(SystemMath.min(1.0d, g1), b1), r1);
                double c;
                double m;
                double y1;
                if (SystemMath.abs(k - 1.0d) < 0.001d) {
                    c = 0.0d;
                    m = 0.0d;
                    y1 = 0.0d;
                } else {
                    c = (g1 - k) / (1.0d - k);
                    m = (b1 - k) / (1.0d - k);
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
