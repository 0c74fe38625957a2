package com.aspose.slides.internal.arraywriters;

import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes the count arrays of metafile poly-poly records: each value as an unsigned 32-bit
 * integer, with no count in front.
 */
public final class IndexArrayWriter {
    private IndexArrayWriter() {
    }

    public static void writeIndices(BinaryWriter writer, long[] indices) {
        for (long index : indices) {
            writer.writeUInt32(index);
        }
    }
}
