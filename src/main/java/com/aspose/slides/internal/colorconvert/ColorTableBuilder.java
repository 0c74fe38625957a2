package com.aspose.slides.internal.colorconvert;

/**
 * Creates lookup table for remapping palette indices to an RGB color table.
 */
public class ColorTableBuilder extends PackedColorConverter {
    /**
     * Creates the lookup table that maps each source byte value to the
     * BGRA colors of the pixel indices packed into it.
     */
    @Override
    protected byte[][] createLookupTable(int[] intColorTable) {
        byte[][] bytes = new byte[256][];
        int size = this.bytesPerGroup * this.groupsPerByte;
        for (int index = 0; index < 256; index++) {
            bytes[index] = new byte[size];

            int bptr = 0;
            for (int i = 0; i < this.groupsPerByte; i++) {
                // Extracts the i-th packed index, most significant group first. With channelCount
                // 2, i = 0 shifts by 6 and reads bits 7-6, and i = 3 shifts by 0.
                int m = (this.indexMask << (8 - (((i + 1) * this.channelCount))));
                int color = intColorTable[(index & m) >> (8 - (((i + 1) * this.channelCount)))];

                // Table entries are ARGB ints stored as B, G, R, A. Four bytes are written per
                // group, so the row size relies on bytesPerGroup being at least 4.
                byte alpha = (byte)(color >> 24);
                byte red = (byte)((color >> 16) & 0xFF);
                byte green = (byte)((color >> 8) & 0xFF);
                byte blue = (byte)(color & 0xFF);

                bytes[index][bptr++] = blue;
                bytes[index][bptr++] = green;
                bytes[index][bptr++] = red;
                bytes[index][bptr++] = alpha;
            }
        }

        return bytes;
    }
}
