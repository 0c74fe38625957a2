/*
 * Precomputes, for each byte value, the 16-bit 5-5-5 pixels of the palette indices packed in that
 * byte. Each index gets two bytes, low byte first.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.xmlnames.TypeCasts;

// Builds a table that expands each byte of packed palette indices into 5-5-5 16-bit pixels.
public class Rgb555PaletteLookup extends PackedColorConverter
{
    @Override protected byte[][] createLookupTable(int[] palette) {
        byte[][] lookup = new byte[256][];

        for (int sourceByte = 0; sourceByte < 256; ++sourceByte) {
            int resultPos = 0;
            lookup[sourceByte] = new byte[this.bytesPerGroup * this.groupsPerByte];

            for (int dg = 0; dg < this.groupsPerByte; ++dg) {
                // Indices are extracted as in the 24-bit table: channelCount bits each, highest
                // bits first, masked by indexMask.
                int indexInPalette = sourceByte >> 8 - (dg + 1) * this.channelCount & this.indexMask;
                int colorInPalette = palette[indexInPalette];
                // Palette bits 0-7 go to bits 0-4, bits 8-15 to bits 5-9, and bits 16-23 to bits
                // 10-14. Entry 0x808080 gives 16 in each field, so the pixel is 0x4210, written as
                // 0x10 then 0x42.
                int color0 = 31 & TypeCasts.toInt((colorInPalette & 255) / 8.225806451612904d + 0.5d, 14);
                int color1 = (31 & TypeCasts.toInt(((colorInPalette >> 8) & 255) / 8.225806451612904d + 0.5d, 14)) << 5;
                int color2 = (31 & TypeCasts.toInt(((colorInPalette >> 16) & 255) / 8.225806451612904d + 0.5d, 14)) << 10;
                char pixelInGroup16 = (char) (color0 | color1 | color2);
                lookup[sourceByte][resultPos++] = (byte) (pixelInGroup16 & 255);
                lookup[sourceByte][resultPos++] = (byte) ((pixelInGroup16 & 65280) >> 8);
            }
        }

        return lookup;
    }
}
