package com.aspose.slides.internal.colorconvert;

/**
 * Builds group lookup tables from a caller-supplied packed integer palette:
 * each source byte maps to the palette colors of the indices packed in it,
 * stored as red, green, blue and alpha bytes.
 */
public class CurveSegmenter extends PackedColorConverter {
    @Override
    protected byte[][] createLookupTable(int[] palette) {
        // One entry for each possible source byte value.
        byte[][] table = new byte[256][];

        // Four bytes are written per group, so bytesPerGroup must be 4 for this size to fit.
        int resultSize = bytesPerGroup * groupsPerByte;

        for (int i = 0; i < 256; i++) {

            table[i] = new byte[resultSize];
            int resultIndex = 0;

            for (int j = 0; j < groupsPerByte; j++) {
                // Indices are read from the high bits first; with channelCount 4, j=0 reads the
                // high nibble and j=1 the low nibble.
                final int source = palette[(i >> (8 - (j + 1) * channelCount)) & indexMask];
                final byte alpha = (byte) (source >> 24);
                final byte red = (byte) ((source >> 16) & 0xFF);
                final byte green = (byte) ((source >> 8) & 0xFF);
                final byte blue = (byte) (source & 0xFF);
                // Output order is red, green, blue, alpha, although the palette holds alpha in its
                // top byte.
                table[i][resultIndex++] = red;
                table[i][resultIndex++] = green;
                table[i][resultIndex++] = blue;
                table[i][resultIndex++] = alpha;
            }
        }

        return table;
    }
}
