package com.aspose.slides.internal.gif.core;

import com.aspose.slides.internal.color.BinaryStreamWriter;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Writing of the pieces that GIF blocks share: color tables and data sub-blocks.
 */
public final class GifStreamHelper {
    private GifStreamHelper() {
    }

    /**
     * Writes a color table: red, green and blue bytes of each entry, in index order.
     */
    public static void writeColorPalette(BinaryStreamWriter stream, ColorMap palette) {
        int count = palette.getEntriesCount();
        byte[] table = new byte[count * 3];
        for (int i = 0; i < count; i++) {
            int argb = palette.getArgb32Color(i);
            table[i * 3] = (byte) (argb >> 16);
            table[i * 3 + 1] = (byte) (argb >> 8);
            table[i * 3 + 2] = (byte) argb;
        }
        stream.write(table, 0, table.length);
    }

    /**
     * Writes data as sub-blocks of at most 255 bytes, each after its length byte, and the
     * zero-length block terminator. Null data writes the terminator alone.
     */
    public static void writeDataSubBlocks(byte[] data, ByteStream stream) {
        if (data != null) {
            for (int offset = 0; offset < data.length; offset += 255) {
                int size = Math.min(255, data.length - offset);
                stream.writeByte((byte) size);
                stream.write(data, offset, size);
            }
        }
        stream.writeByte((byte) 0);
    }
}
