package com.aspose.slides.internal.colorconvert;

/**
 * Converts indexed pixels of 1, 2, 4 or 8 bits to 16-bit gray, most significant byte first,
 * through the luminance of the source palette colors.
 */
public class IndexedToGray16Converter extends PackedColorConverter {
    @Override
    protected byte[][] createLookupTable(int[] palette) {
        byte[][] lookup = new byte[256][];
        for (int sourceByte = 0; sourceByte < 256; sourceByte++) {
            lookup[sourceByte] = new byte[this.bytesPerGroup * this.groupsPerByte];
            int resultPos = 0;
            for (int group = 0; group < this.groupsPerByte; group++) {
                int color = palette[(sourceByte >> (8 - (group + 1) * this.channelCount)) & this.indexMask];
                byte gray = (byte) luma((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
                lookup[sourceByte][resultPos++] = gray;
                lookup[sourceByte][resultPos++] = gray;
            }
        }
        return lookup;
    }
}
