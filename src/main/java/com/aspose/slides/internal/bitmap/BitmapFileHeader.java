package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.io2.BinaryWriter;

public class BitmapFileHeader {
    /**
     * Contains an ASCII string "BM".
     */
    public int type = 0x4D42;

    /**
     * The size, in bytes, of the bitmap file.
     */
    public long fileSize = 0;

    /**
     * Reserved; must be zero.
     */
    public int reserved1 = 0;

    /**
     * Reserved; must be zero.
     */
    public int reserved2 = 0;

    /**
     * The offset, in bytes, from the beginning of the BITMAPFILEHEADER
     * structure to the bitmap bits.
     */
    public long dataOffset = 0;

    /**
     * Writes the entire structure to the stream.
     */
    public final void write(BinaryWriter writer) {
        // Writes 14 bytes in this fixed order (2+4+2+2+4). The casts keep only the low 16 or 32
        // bits of each field.
        writer.writeShort((short) type);
        writer.writeInt((int) fileSize);
        writer.writeShort((short) reserved1);
        writer.writeShort((short) reserved2);
        writer.writeInt((int) dataOffset);
    }
}
