/*
 * Checks the exact bytes of a head table from HeadTableBuilder and of a font that TableBuilder
 * assembles.
 */
package com.aspose.slides.internal.ds;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class FontTablesTest {

    @Test
    void headTableIsFiftyFourBigEndianBytes() {
        HeadTableBuilder head = new HeadTableBuilder();
        head.unitsPerEm = 2048;
        head.xMin = -1;
        head.created = 0x0102030405060708L;
        byte[] data = new byte[54];
        head.build().copyTo(0, data, 0, 54);
        assertEquals(54, head.build().getLength());
        ByteBuffer b = ByteBuffer.wrap(data);
        assertEquals(0x00010000, b.getInt(0));
        assertEquals(0x5F0F3CF5, b.getInt(12));
        assertEquals(2048, b.getShort(18));
        assertEquals(0x0102030405060708L, b.getLong(20));
        assertEquals(-1, b.getShort(36));
        // Offset 48 holds 2 although the test never sets it, so the builder supplies that default
        // itself.
        assertEquals(2, b.getShort(48));
    }

    @Test
    void fontHasSortedRecordsAndFourBytePaddedTables() {
        TableBuilder font = new TableBuilder();
        // Only two tables are added, yet three records come out: the builder also adds a head
        // table.
        font.addRawTable(0x676C7966, new byte[] {1, 2});
        font.addRawTable(0x636D6170, new byte[] {9, 9, 9, 9, 9});
        ByteBuffer b = ByteBuffer.wrap(font.toByteArray());

        // 12 header bytes + 48 record bytes = 60, then 5 bytes padded to 8, 2 padded to 4, and 54
        // padded to 56: 128 in all.
        assertEquals(128, b.capacity());
        assertEquals(0x00010000, b.getInt(0));
        assertEquals(3, b.getShort(4));
        // Two is the largest power of two not above 3, so searchRange = 2 × 16 = 32, entrySelector
        // = 1 and rangeShift = 3 × 16 - 32 = 16.
        assertEquals(32, b.getShort(6));
        assertEquals(1, b.getShort(8));
        assertEquals(16, b.getShort(10));

        // Records are expected in ascending tag order, each with the offset and length from the
        // layout above.
        int[][] records = {{0x636D6170, 60, 5}, {0x676C7966, 68, 2}, {0x68656164, 72, 54}};
        for (int i = 0; i < 3; i++) {
            int at = 12 + 16 * i;
            assertEquals(records[i][0], b.getInt(at));
            assertEquals(records[i][1], b.getInt(at + 8));
            assertEquals(records[i][2], b.getInt(at + 12));
        }
        // Byte 64 is the fifth data byte of the first table, and 65 is padding, which must be
        // zero.
        assertEquals(9, b.get(64));
        assertEquals(0, b.get(65));
        assertEquals(2, b.get(69));
        // The added table carries the head magic number at its offset 12.
        assertEquals(0x5F0F3CF5, b.getInt(72 + 12));
    }
}
