/*
 * Writes a little-endian 16-bit value, a 32-bit value and a byte into WritableDataBuffer, then
 * reads the bytes back as signed shorts through ShortTable.
 */
package com.aspose.slides.internal.dr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.dm.WritableDataBuffer;
import org.junit.jupiter.api.Test;

class ShortTableTest {

    @Test
    void writableBufferWritesAndShortTableReadsLittleEndian() {
        WritableDataBuffer buffer = WritableDataBuffer.allocate(8);
        // Each write returns its byte count, so the offset advances by 2, 4 and 1 to reach 7.
        int offset = buffer.writeInt16(0, (short) 0x1234);
        // Only the low 32 bits are kept: 0x1FFFFFFFE is stored as FE FF FF FF.
        offset += buffer.writeUInt32(offset, 0x1FFFFFFFEL);
        offset += buffer.writeByte(offset, (byte) 0x80);
        assertEquals(7, offset);
        byte[] bytes = new byte[8];
        buffer.copyTo(0, bytes, 0, 8);
        assertArrayEquals(new byte[] {0x34, 0x12, (byte) 0xFE, -1, -1, -1, (byte) 0x80, 0}, bytes);

        ShortTable table = new ShortTable(bytes);
        // Eight bytes give four shorts, and readShort takes a byte offset, reading FE FF as -2.
        assertEquals(4, table.getCount());
        assertEquals(0x1234, table.readShort(0));
        assertEquals(-2, table.readShort(2));
        assertEquals(-1, table.readShort(4));
        assertEquals(0x0080, table.readShort(6));
    }
}
