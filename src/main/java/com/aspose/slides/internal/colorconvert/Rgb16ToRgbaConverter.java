/*
 * Expands little-endian 16-bit pixels to 4-byte pixels whose fourth byte is 255. convertDirect
 * decodes the 5-5-5 layout and convertAlternate the 5-6-5 layout. Both read rows lineSize bytes
 * apart and write rows p bytes apart. Each field is scaled so that its top value maps to 255, and
 * 0.5 is added before conversion.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Expands 16-bit pixels (5-5-5 or 5-6-5) to opaque 4-byte pixels.
public class Rgb16ToRgbaConverter extends DualModeConverter
{
    @Override protected void convertDirect(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;

            for (int x = 0; x < w; ++x) {
                int pixelpos = srcRowPos + x * 2;
                // The first byte is the low half of the pixel.
                int pixel16 = ((int) source[pixelpos] & 255) | (((int) source[pixelpos + 1] & 255) << 8);
                // 8.2258... is 255/31. Bits 10-14 go to b, bits 5-9 to g and bits 0-4 to r, and
                // bit 15 is ignored. A field of 16 gives 131.6, which is 132.1 after the 0.5 is
                // added.
                byte b = TypeCasts.toByte(8.225806451612904d * ((pixel16 & 31744) >> 10) + 0.5d, 14);
                byte g = TypeCasts.toByte(8.225806451612904d * ((pixel16 & 992) >> 5) + 0.5d, 14);
                byte r = TypeCasts.toByte(8.225806451612904d * (pixel16 & 31) + 0.5d, 14);
                result[destRowPos++] = r;
                result[destRowPos++] = g;
                result[destRowPos++] = b;
                result[destRowPos++] = (byte) 255;
            }
        }
    }

    @Override protected void convertAlternate(byte[] source, int srcPos, int sx, int w, int h, byte[] result, int resultPos, int p) {
        for (int y = 0; y < h; ++y) {
            int srcRowPos = srcPos + this.lineSize * y;
            int destRowPos = y * p + resultPos;

            for (int x = 0; x < w; ++x) {
                int pixelpos = srcRowPos + x * 2;
                int pixel16 = ((int) source[pixelpos] & 255) | (((int) source[pixelpos + 1] & 255) << 8);
                // Here bits 11-15 go to b, and bits 0-4 go to r.
                byte b = TypeCasts.toByte(8.225806451612904d * ((pixel16 & 63488) >> 11) + 0.5d, 14);
                // Green has six bits here, bits 5-10, so its factor is 255/63.
                byte g = TypeCasts.toByte(4.0476190476190474d * ((pixel16 & 2016) >> 5) + 0.5d, 14);
                byte r = TypeCasts.toByte(8.225806451612904d * (pixel16 & 31) + 0.5d, 14);
                result[destRowPos++] = r;
                result[destRowPos++] = g;
                result[destRowPos++] = b;
                result[destRowPos++] = (byte) 255;
            }
        }
    }
}
