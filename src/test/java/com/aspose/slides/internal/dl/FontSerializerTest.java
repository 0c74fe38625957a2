/*
 * Builds a small sfnt font in memory, runs it through FontSerializer into a big-endian
 * GlyphWriter, and checks the output byte by byte before parsing it back with FontFile. The output
 * directory is sorted by tag, tables follow it padded to four bytes, and each entry carries a
 * checksum of its padded words. A second test feeds FontFile truncated data.
 */
package com.aspose.slides.internal.dl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.internal.io2.GlyphWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class FontSerializerTest {

    private static final int POST = 0x706F7374;
    private static final int GDEF = 0x47444546;
    private static final int CVT = 0x63767420;

    private static final byte[] POST_DATA = {0, 0, 0, 1, 2};
    private static final byte[] GDEF_DATA = {-1, -1, -1, -1, 0, 0, 0, 2};
    private static final byte[] CVT_DATA = {1, 2, 3, 4};

    /**
     * Writes a 12-byte header (version 0x00010000, the table count, three zero shorts) and one
     * 16-byte entry per table (tag, zero checksum, offset, length). The tables follow back to back
     * without padding, and the 200-byte buffer caps the input size.
     */
    private static byte[] font(int[] tags, byte[][] tables) {
        int offset = 12 + 16 * tags.length;
        ByteBuffer buffer = ByteBuffer.allocate(200);
        buffer.putInt(0x00010000).putShort((short) tags.length).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int i = 0; i < tags.length; i++) {
            buffer.putInt(tags[i]).putInt(0).putInt(offset).putInt(tables[i].length);
            offset += tables[i].length;
        }
        for (byte[] table : tables) {
            buffer.put(table);
        }
        byte[] data = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, data, 0, data.length);
        return data;
    }

    @Test
    void roundTripSortsTheDirectoryPadsTablesAndSumsThem() {
        FontFile source = new FontFile(font(new int[] {POST, GDEF, CVT}, new byte[][] {POST_DATA, GDEF_DATA, CVT_DATA}));
        MemoryStream stream = new MemoryStream();
        GlyphWriter writer = new GlyphWriter(stream);
        // Set before write so the numbers go out big-endian, the order ByteBuffer reads back by
        // default.
        writer.setBigEndian(true);
        FontSerializer.create().write(source, writer);
        byte[] out = stream.toArray();

        ByteBuffer b = ByteBuffer.wrap(out);
        // The 12 header bytes plus three 16-byte entries end at 60. Tables of 8, 4 and 5 bytes
        // follow, the last padded to 8, making 80.
        assertEquals(80, out.length);
        assertEquals(0x00010000, b.getInt(0));
        assertEquals(3, b.getShort(4));
        // For 3 tables the largest power of two not above 3 is 2, so the search fields read 2*16 =
        // 32, log2(2) = 1 and 3*16-32 = 16.
        assertEquals(32, b.getShort(6));
        assertEquals(1, b.getShort(8));
        assertEquals(16, b.getShort(10));

        // Tags sort by numeric value. Checksums sum big-endian words with wraparound: 0xFFFFFFFF+2
        // gives 1, and the padded 5-byte table gives 0x00000001+0x02000000.
        int[][] directory = {
            {GDEF, 0x00000001, 60, 8},
            {CVT, 0x01020304, 68, 4},
            {POST, 0x02000001, 72, 5}};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                assertEquals(directory[i][j], b.getInt(12 + 16 * i + 4 * j), "entry " + i + " field " + j);
            }
        }
        // The fifth byte of the last table followed by three padding zeros.
        assertArrayEquals(new byte[] {2, 0, 0, 0}, java.util.Arrays.copyOfRange(out, 76, 80));

        FontFile copy = new FontFile(out);
        assertEquals(0x00010000L, copy.getSfntVersion());
        // Reading back returns each table at its stored length, without the padding, and a tag not
        // present gives null.
        assertArrayEquals(POST_DATA, (byte[]) copy.getTable(POST));
        assertArrayEquals(GDEF_DATA, (byte[]) copy.getTable(GDEF));
        assertArrayEquals(CVT_DATA, (byte[]) copy.getTable(CVT));
        assertNull(copy.getTable(0x676C7966));
    }

    @Test
    void truncatedFontDataIsRejected() {
        byte[] data = font(new int[] {CVT}, new byte[][] {CVT_DATA});
        // Dropping the last byte leaves a table running past the end. 20 bytes cuts into the 28
        // bytes of header plus entry, and 11 bytes is shorter than the header.
        assertThrows(IllegalArgumentException.class, () -> new FontFile(java.util.Arrays.copyOf(data, data.length - 1)));
        assertThrows(IllegalArgumentException.class, () -> new FontFile(java.util.Arrays.copyOf(data, 20)));
        assertThrows(IllegalArgumentException.class, () -> new FontFile(new byte[11]));
    }
}
