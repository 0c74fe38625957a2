/*
 * Builds lookup tables that are read at getTableOffset() + value. Values 0..255, or 0..4095 for
 * the short table, map to themselves, a range above that maps to the maximum, and negative values
 * read 0.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.ms.System.SystemArray2;

public class JpegTables {
    public static PixelData createByteTable() {
        PixelData result = new PixelData();
        int tableOffset = 256;

        byte[] bt = new byte[tableOffset + 256 + 512 + 384];
        result.setTableOffset(tableOffset);

        for (int i = 0; i < 256; i++) {
            bt[tableOffset + i] = (byte) i;
        }

        // With the base moved by 128 and i starting at 128, the saturated run begins at index 512,
        // right after the identity range, and covers values 256 to 639.
        tableOffset += 128;
        for (int i = 128; i < 512; i++) {
            bt[tableOffset + i] = (byte) 255;
        }

        // entries below the offset and past the saturated range stay 0
        SystemArray2.clear(bt, tableOffset + 512, 384);

        result.setByteTable(bt);
        result.setShortTable(null);

        return result;
    }

    public static PixelData createShortTable() {
        PixelData result = new PixelData();
        int tableOffset = 4096;

        short[] bt = new short[tableOffset + 4096 + 8192 + 6144];
        result.setTableOffset(tableOffset);

        for (int i = 0; i < 4096; i++) {
            bt[tableOffset + i] = (short) i;
        }

        tableOffset += 2048;
        // In the same way, values 4096 to 10239 read 4095.
        for (int i = 2048; i < 8192; i++) {
            bt[tableOffset + i] = 4095;
        }

        // entries below the offset and past the saturated range stay 0
        SystemArray2.clearRange(bt, tableOffset + 8192, 6144);

        result.setByteTable(null);
        result.setShortTable(bt);

        return result;
    }
}
