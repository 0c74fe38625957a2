/*
 * Turns CMYK rows into 4-byte pixels, reading source rows lineSize bytes apart and writing
 * destination rows p bytes apart. Each channel is read as an inverted fraction, so a source byte
 * of 255 means no ink and 0 means full ink.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

// Converts CMYK pixels to 4-byte pixels; a fifth source channel, when present, becomes the alpha byte.
public class CmykToRgba extends ColorConverterBase
{
    @Override protected void convertRows(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        // When lookupTable() returns 5, each pixel has five source bytes and the fifth is copied
        // unchanged to the alpha byte. Otherwise four bytes are read and alpha is fixed at 255.
        boolean hasAlpha = this.colorModel.lookupTable() == 5;

        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;
            int srcPixelPos = srcRowPos;
            int destPixelPos = destRowPos;

            for (int x = 0; x < w; ++x) {
                double c = 1.0d - ((int) source[srcPixelPos++] & 255) / 255.0d;
                double m = 1.0d - ((int) source[srcPixelPos++] & 255) / 255.0d;
                double y1 = 1.0d - ((int) source[srcPixelPos++] & 255) / 255.0d;
                double k = 1.0d - ((int) source[srcPixelPos++] & 255) / 255.0d;
                // The y channel is written first, then m, then c, each scaled by what black
                // leaves. Example: bytes 255,255,255,128 give k of about 0.498 and 128 in all
                // three outputs.
                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * (1.0d - y1) * (1.0d - k))), 14);
                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * (1.0d - m) * (1.0d - k))), 14);
                result[destPixelPos++] = TypeCasts.toByte(SystemMath.max(0.0d, SystemMath.min(255.0d, 255.0d * (1.0d - c) * (1.0d - k))), 14);
                result[destPixelPos++] = (byte) (hasAlpha ? source[srcPixelPos++] : 255);
            }
        }
    }
}
