package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.TabStopsKey;

/**
 * The type Color table writer.
 */
public class ColorTableWriter extends RecordWriter {

    /**
     * Write.
     *
     * @param writer the stream
     * @param emfObject the record
     */
    public void write(BinaryWriter writer, EmfObject emfObject) {
        TabStopsKey tabStopsKey = (TabStopsKey) emfObject;
        writer.writeUInt16(tabStopsKey.getMode() & 0xffff);
        // The count is written as stored and is not taken from the length of the entries array.
        writer.writeUInt16(tabStopsKey.getCount() & 0xffff);
        writeColors(writer, tabStopsKey.getRawEntries());
    }


    /**
     * Writes array of colors to byte array.
     *
     * @param writer  the binary stream
     * @param colors the colors
     */
    public static void writeColors(BinaryWriter writer, int[] colors) {
        // An empty array writes nothing after the header.
        for (int i = 0; i < colors.length; i++) {
            // Byte 0 and byte 2 are swapped, byte 1 is kept and the top byte is cleared, so
            // 0xAA112233 is written as 0x00332211.
            writer.writeInt(((colors[i] & 0xff) << 16) | (colors[i] & 0xff00) | ((colors[i] >> 16) & 0xff));
        }
    }
}
