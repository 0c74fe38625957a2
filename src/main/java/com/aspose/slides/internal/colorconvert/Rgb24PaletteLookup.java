/*
 * Precomputes, for each byte value from 0 to 255, the 3-byte pixels of all palette indices packed
 * in that byte. This lets a packed byte be expanded with one table lookup. Each palette entry is
 * written low byte first.
 */
package com.aspose.slides.internal.colorconvert;

// Builds a table that expands each byte of packed palette indices into 3-byte pixels.
public class Rgb24PaletteLookup extends PackedColorConverter
{
    @Override protected byte[][] createLookupTable(int[] palette) {
        byte[][] lookup = new byte[256][];

        for (int sourceByte = 0; sourceByte < 256; ++sourceByte) {
            lookup[sourceByte] = new byte[this.bytesPerGroup * this.groupsPerByte];
            int resultPos = 0;

            for (int dg = 0; dg < this.groupsPerByte; ++dg) {
                // Each index is channelCount bits wide, taken from the highest bits first. With
                // channelCount 2 and mask 3, byte 0xD2 yields 3, 1, 0, 2.
                int indexInPalette = sourceByte >> 8 - (dg + 1) * this.channelCount & this.indexMask;
                int colorInPalette = palette[indexInPalette];
                byte value1 = (byte) ((colorInPalette >> 16) & 255);
                byte value2 = (byte) ((colorInPalette >> 8) & 255);
                byte value3 = (byte) (colorInPalette & 255);
                lookup[sourceByte][resultPos++] = value3;
                lookup[sourceByte][resultPos++] = value2;
                lookup[sourceByte][resultPos++] = value1;
            }
        }

        return lookup;
    }
}
