package com.aspose.slides.internal.colorconvert;

/**
 * Converts indexed pixels of 1, 2, 4 or 8 bits to 24-bit RGB through the source palette.
 */
public class IndexedToRgbConverter extends PackedColorConverter {
    /**
     * For each source byte value, the red, green and blue bytes of the indices packed in it, most
     * significant index first.
     */
    @Override
    protected byte[][] createLookupTable(int[] palette) {
        byte[][] lookup = new byte[256][];
        for (int sourceByte = 0; sourceByte < 256; sourceByte++) {
            lookup[sourceByte] = new byte[this.bytesPerGroup * this.groupsPerByte];
            int resultPos = 0;
            for (int group = 0; group < this.groupsPerByte; group++) {
                int color = palette[(sourceByte >> (8 - (group + 1) * this.channelCount)) & this.indexMask];
                lookup[sourceByte][resultPos++] = (byte) ((color >> 16) & 0xFF);
                lookup[sourceByte][resultPos++] = (byte) ((color >> 8) & 0xFF);
                lookup[sourceByte][resultPos++] = (byte) (color & 0xFF);
            }
        }
        return lookup;
    }
}
