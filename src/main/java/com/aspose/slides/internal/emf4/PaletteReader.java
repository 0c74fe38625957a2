/*
 * Reads a TabStopsKey holding a 16-bit mode, a 16-bit entry count and that many 32-bit colour
 * entries, which readArgbPixels converts to ARGB.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.TabStopsKey;
import com.aspose.slides.internal.io2.BinaryReader;

public class PaletteReader extends RecordReader {

    public EmfObject parse(BinaryReader paintObjectBinaryReader) {
        TabStopsKey paint = new TabStopsKey();
        paint.setMode(paintObjectBinaryReader.readUInt16());
        int len = paintObjectBinaryReader.readUInt16();
        paint.setCount(len);
        // The count is masked to 16 bits, so at most 65535 entries of 4 bytes each are read. A
        // count of 0 gives an empty array.
        paint.setRawEntries(readArgbPixels(paintObjectBinaryReader, (long) len & 65535L));
        return paint;
    }

    // Reads colour values, swapping the red and blue bytes and setting full alpha.
    public static int[] readArgbPixels(BinaryReader binaryReader, long length) {
        int[] res = new int[(int) (length & 0xFFFFFFFFL)];

        for (int idx = 0; idx < (length & 0xFFFFFFFFL); ++idx) {
            int val = binaryReader.readInt32();
            // For example, 0x00112233 becomes 0xFF332211, and the input's top byte is dropped.
            res[idx] = -16777216 | ((val & 0xFF) << 16) | val & '\uff00' | val >> 16 & 255;
        }

        return res;
    }
}
