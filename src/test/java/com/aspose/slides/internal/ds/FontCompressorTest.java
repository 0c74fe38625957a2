/*
 * Tests that font compression emits data a separate decoder turns back into the same font, and
 * that a font without a glyf table is not compressed. The tests build input with the helpers:
 * tables splits a TrueType file into a sorted tag-to-bytes map, and font packs such a map back
 * into a file. roundTrip runs HeaderWriter and then the font2 reader, which saves the result as
 * TrueType. assertSameFont then compares the two fonts table by table, and glyph by glyph through
 * the text that outlines produces.
 */
package com.aspose.slides.internal.ds;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.aspose.slides.internal.dl.FontFile;
import com.aspose.slides.internal.dm.WritableDataBuffer;
import com.aspose.slides.internal.io2.MemoryStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class FontCompressorTest {

    /**
     * Fixed system path; every test that reads it first calls assumeTrue, so the test is skipped,
     * not failed, on machines without this font.
     */
    private static final Path FONT = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    @Test
    void lzcompRoundTripThroughTheDecompressor() throws Exception {
        // Each 700-byte period holds 350 bytes of the repeating 13-byte pattern i % 13, then 350
        // bytes of (i * 7919 >> 5) cut to a byte. For example, i = 350 gives 86614, and its low
        // byte is 86.
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i % 700 < 350 ? i % 13 : i * 7919 >> 5);
        }
        byte[] packed = FontCompressor.lzcompress(data);
        // Under half the input size is reachable only if the repeated pattern runs are coded as
        // back-references.
        assertTrue(packed.length < data.length / 2, "repeats are copied");
        // The decompressor is reached by reflection, and setAccessible makes the constructor and
        // method callable from this package even if they are not public.
        Class<?> type = Class.forName("com.aspose.slides.internal.font2.MtxDecompressor");
        Constructor<?> create = type.getDeclaredConstructor();
        create.setAccessible(true);
        Method decompress = type.getDeclaredMethod("decompress", byte[].class);
        decompress.setAccessible(true);
        assertArrayEquals(data, (byte[]) decompress.invoke(create.newInstance(), (Object) packed));
        // Empty input must also compress to something that decodes back to an empty array.
        assertArrayEquals(new byte[0], (byte[]) decompress.invoke(create.newInstance(), (Object) FontCompressor.lzcompress(new byte[0])));
    }

    @Test
    void trueTypeFontSurvivesCompressedEot() throws Exception {
        assumeTrue(Files.isReadable(FONT), "needs a TrueType font on the machine");
        byte[] ttf = Files.readAllBytes(FONT);
        // One-element array used as an out parameter; buildFontData stores the header info in slot
        // 0.
        HeaderInfo[] info = {null};
        byte[] rebuilt = roundTrip(ttf, info);
        // Bit 4 of flagsExtra marks the data as MicroType Express compressed.
        assertEquals(4, info[0].flagsExtra & 4, "MicroType Express flag");
        assertTrue(info[0].dataSize < ttf.length / 2, "compressed " + info[0].dataSize + " of " + ttf.length);
        assertSameFont(tables(ttf), tables(rebuilt));
    }

    @Test
    void hdmxAndVdmxSurvive() throws Exception {
        assumeTrue(Files.isReadable(FONT), "needs a TrueType font on the machine");
        Map<String, byte[]> original = tables(Files.readAllBytes(FONT));
        ByteBuffer head = ByteBuffer.wrap(original.get("head"));
        ByteBuffer hmtx = ByteBuffer.wrap(original.get("hmtx"));
        // numGlyphs sits at offset 4 of maxp, numberOfHMetrics at offset 34 of hhea and unitsPerEm
        // at offset 18 of head.
        int glyphs = ByteBuffer.wrap(original.get("maxp")).getShort(4) & 0xFFFF;
        int metrics = ByteBuffer.wrap(original.get("hhea")).getShort(34) & 0xFFFF;
        int unitsPerEm = head.getShort(18);
        // Each record is 2 header bytes plus one width per glyph, rounded up to 4. + binds before
        // &, so 10 glyphs give 15 & ~3 = 12.
        int recordSize = glyphs + 5 & ~3;
        ByteBuffer hdmx = ByteBuffer.allocate(8 + 2 * recordSize);
        // hdmx header: version 0, two records, then the record size.
        hdmx.putShort((short) 0).putShort((short) 2).putInt(recordSize);
        for (int ppem : new int[] {12, 17}) {
            // Skip the ppem and max-width bytes; they are filled in once the widths are known.
            hdmx.position(hdmx.position() + 2);
            int maxWidth = 0;
            for (int i = 0; i < glyphs; i++) {
                // Glyphs past the last long metric reuse its advance. The width is scaled to twice
                // its size and then halved with rounding: advance 1229 at ppem 12 on 2048 units
                // gives 14, then (14 + 1) / 2 = 7.
                int width = (hmtx.getShort(4 * Math.min(i, metrics - 1)) & 0xFFFF) * ppem * 2 / unitsPerEm;
                // The +1 on every 7th glyph and -2 on every 11th give widths that scaled advances
                // alone do not. Glyph 0 gets both, ending 1 lower.
                width = (width + 1) / 2 + (i % 7 == 0 ? 1 : 0) - (i % 11 == 0 ? 2 : 0);
                maxWidth = Math.max(maxWidth, width);
                hdmx.put((byte) width);
            }
            // Step over the zero padding to the end of the record.
            hdmx.position(hdmx.position() + recordSize - glyphs - 2);
            // Absolute puts write ppem and the max width at the record's first two bytes,
            // recordSize back from the current position.
            hdmx.put(hdmx.position() - recordSize, (byte) ppem).put(hdmx.position() - recordSize + 1, (byte) maxWidth);
        }
        // 6 header bytes, one 4-byte ratio record, one 2-byte group offset (12, just past them), a
        // 4-byte group header, then 13 six-byte entries: 94 bytes.
        ByteBuffer vdmx = ByteBuffer.allocate(6 + 6 + 4 + 6 * 13);
        vdmx.putShort((short) 1).putShort((short) 1).putShort((short) 1).putInt(0x01010101).putShort((short) 12);
        vdmx.putShort((short) 13).put((byte) 8).put((byte) 21);
        // Height 15 is skipped, so heights 8 to 14 and 16 to 21 make the 13 entries the group
        // header declares.
        for (int height = 8; height <= 21; height += height == 14 ? 2 : 1) {
            // Each entry is a height, a yMax and a yMin. Height 8 gives yMax 744 / 100 + 2 / 2 = 8
            // and yMin -(192 / 100) = -1.
            vdmx.putShort((short) height).putShort((short) (height * 93 / 100 + height % 3 / 2)).putShort((short) -(height * 24 / 100));
        }
        original.put("hdmx", hdmx.array());
        original.put("VDMX", vdmx.array());
        // The header info is not checked here, so a fresh slot is passed and ignored.
        Map<String, byte[]> rebuilt = tables(roundTrip(font(original), new HeaderInfo[1]));
        assertArrayEquals(original.get("hdmx"), rebuilt.get("hdmx"));
        assertArrayEquals(original.get("VDMX"), rebuilt.get("VDMX"));
        assertSameFont(original, rebuilt);
    }

    @Test
    void fontWithoutGlyfTableIsNotCompressed() {
        Map<String, byte[]> tables = new TreeMap<String, byte[]>();
        byte[] head = new byte[54];
        // The smallest head the reader accepts here: version 1.0 at offset 0 and the magic number
        // at offset 12.
        ByteBuffer.wrap(head).putInt(0, 0x00010000).putInt(12, 0x5F0F3CF5);
        tables.put("head", head);
        tables.put("CFF ", new byte[] {1, 0, 4, 2});
        assertNull(new FontCompressor().compress(new FontFile(font(tables))));
    }

    private static byte[] roundTrip(byte[] ttf, HeaderInfo[] info) {
        // Compressed font data is built into a buffer, copied out, parsed by the font2 reader and
        // saved again as a plain TrueType file.
        WritableDataBuffer eot = new HeaderWriter(true).buildFontData(new FontFile(ttf), info);
        byte[] data = new byte[eot.getLength()];
        eot.copyTo(0, data, 0, data.length);
        MemoryStream output = new MemoryStream();
        new com.aspose.slides.internal.font2.FontFile(new MemoryStream(data)).save(output);
        return output.toArray();
    }

    /**
     * Every table but DSIG comes back; glyph outlines and programs are equal, and other tables are
     * equal but for the fields the decoder recomputes.
     */
    private static void assertSameFont(Map<String, byte[]> original, Map<String, byte[]> rebuilt) {
        // DSIG is not expected back. This removes it from the caller's map.
        original.remove("DSIG");
        assertEquals(original.keySet(), rebuilt.keySet());
        for (Map.Entry<String, byte[]> entry : original.entrySet()) {
            String tag = entry.getKey();
            byte[] expected = entry.getValue().clone();
            byte[] actual = rebuilt.get(tag).clone();
            // Zeroed fields: checkSumAdjustment, flags and indexToLocFormat.
            if (tag.equals("head")) {
                clear(expected, actual, 8, 12);
                clear(expected, actual, 16, 18);
                clear(expected, actual, 50, 52);
            }
            else if (tag.equals("hhea")) {
                // Zeroed fields: ascender and descender, then advanceWidthMax through xMaxExtent.
                clear(expected, actual, 4, 8);
                clear(expected, actual, 10, 18);
            }
            else if (tag.equals("maxp")) {
                // Zeroed fields: maxComponentElements and maxComponentDepth.
                clear(expected, actual, 28, 32);
            }
            else if (tag.equals("loca") || tag.equals("glyf")) {
                // Offsets and glyph byte layout may change, so these two are compared through
                // outlines below.
                continue;
            }
            assertArrayEquals(expected, actual, tag);
        }
        List<String> expected = outlines(original);
        List<String> actual = outlines(rebuilt);
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), actual.get(i), "glyph " + i);
        }
    }

    private static void clear(byte[] a, byte[] b, int from, int to) {
        Arrays.fill(a, from, to, (byte) 0);
        Arrays.fill(b, from, to, (byte) 0);
    }

    /**
     * Each glyph as text: bounding box, contour ends, absolute points with their on-curve bit and
     * the program; or the component records and program of a composite glyph.
     */
    private static List<String> outlines(Map<String, byte[]> tables) {
        // A nonzero indexToLocFormat means 32-bit loca entries; short entries store half the
        // offset, hence the doubling below.
        boolean longOffsets = ByteBuffer.wrap(tables.get("head")).getShort(50) != 0;
        ByteBuffer loca = ByteBuffer.wrap(tables.get("loca"));
        ByteBuffer glyf = ByteBuffer.wrap(tables.get("glyf"));
        int glyphs = ByteBuffer.wrap(tables.get("maxp")).getShort(4) & 0xFFFF;
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < glyphs; i++) {
            int start = longOffsets ? loca.getInt(4 * i) : 2 * (loca.getShort(2 * i) & 0xFFFF);
            int end = longOffsets ? loca.getInt(4 * i + 4) : 2 * (loca.getShort(2 * i + 2) & 0xFFFF);
            StringBuilder text = new StringBuilder();
            // A glyph under 10 bytes is taken as empty, so no header is read and its text stays
            // empty.
            int contours = end - start < 10 ? 0 : glyf.getShort(start);
            if (contours != 0) {
                for (int k = 2; k < 10; k += 2) {
                    text.append(glyf.getShort(start + k)).append(' ');
                }
            }
            int offset = start + 10;
            int program = -1;
            if (contours > 0) {
                // The point count is the last contour's end index plus one.
                int points = (glyf.getShort(offset + 2 * contours - 2) & 0xFFFF) + 1;
                for (int k = 0; k < contours; k++) {
                    text.append('e').append(glyf.getShort(offset + 2 * k)).append(' ');
                }
                program = offset + 2 * contours;
                // Skip the instruction length and the instructions to reach the flags.
                offset = program + 2 + (glyf.getShort(program) & 0xFFFF);
                int[] flags = new int[points];
                for (int p = 0; p < points; p++) {
                    flags[p] = glyf.get(offset++);
                    // Flag bit 8 means the next byte is a repeat count. In flags[++p] = flags[p -
                    // 1], the index ++p is evaluated first, so each repeat copies the flag just
                    // before it.
                    if ((flags[p] & 8) != 0) {
                        for (int r = glyf.get(offset++) & 0xFF; r > 0; r--) {
                            flags[++p] = flags[p - 1];
                        }
                    }
                }
                int[] xs = new int[points];
                int[] ys = new int[points];
                // x deltas use short bit 2 and same/positive bit 16; y deltas follow the x data
                // and use bits 4 and 32.
                offset = coordinates(glyf, offset, flags, xs, 2, 16);
                coordinates(glyf, offset, flags, ys, 4, 32);
                for (int p = 0; p < points; p++) {
                    text.append(xs[p]).append(',').append(ys[p]).append(flags[p] & 1).append(' ');
                }
            }
            else if (contours < 0) {
                int flags;
                do {
                    // Each component has 2 flag bytes and 2 index bytes, plus arguments of 4 bytes
                    // (bit 1 set) or 2 bytes. A scale adds 2 (bit 8), 4 (bit 0x40) or 8 (bit
                    // 0x80). Reading continues while bit 0x20 says more components follow.
                    flags = glyf.getShort(offset) & 0xFFFF;
                    int size = ((flags & 1) != 0 ? 8 : 6) + ((flags & 8) != 0 ? 2 : (flags & 0x40) != 0 ? 4 : (flags & 0x80) != 0 ? 8 : 0);
                    for (int k = 0; k < size; k++) {
                        text.append(glyf.get(offset++)).append(' ');
                    }
                }
                while ((flags & 0x20) != 0);
                // Only the last component's bit 0x100 says that instructions follow the records.
                program = (flags & 0x100) != 0 ? offset : -1;
            }
            if (program >= 0) {
                text.append("| ");
                for (int k = 0; k < (glyf.getShort(program) & 0xFFFF); k++) {
                    text.append(glyf.get(program + 2 + k)).append(' ');
                }
            }
            result.add(text.toString());
        }
        return result;
    }

    /**
     * Decodes one axis of delta-coded coordinates into absolute values and returns the offset just
     * past them. A short flag reads one unsigned byte whose sign comes from sameBit (set means
     * positive). With both bits clear, a signed 16-bit delta is read. With only sameBit set, the
     * point repeats the previous value and reads no bytes.
     */
    private static int coordinates(ByteBuffer glyf, int offset, int[] flags, int[] values, int shortBit, int sameBit) {
        int value = 0;
        for (int p = 0; p < flags.length; p++) {
            if ((flags[p] & shortBit) != 0) {
                int delta = glyf.get(offset++) & 0xFF;
                value += (flags[p] & sameBit) != 0 ? delta : -delta;
            }
            else if ((flags[p] & sameBit) == 0) {
                value += glyf.getShort(offset);
                offset += 2;
            }
            values[p] = (short) value;
        }
        return offset;
    }

    private static Map<String, byte[]> tables(byte[] font) {
        // Reads the table directory: numTables at offset 4, then 16-byte records from offset 12
        // holding tag, checksum, offset and length. A repeated tag keeps only the last table.
        ByteBuffer data = ByteBuffer.wrap(font);
        Map<String, byte[]> tables = new TreeMap<String, byte[]>();
        for (int i = 0; i < (data.getShort(4) & 0xFFFF); i++) {
            int record = 12 + 16 * i;
            byte[] table = Arrays.copyOfRange(font, data.getInt(record + 8), data.getInt(record + 8) + data.getInt(record + 12));
            tables.put(new String(font, record, 4, java.nio.charset.StandardCharsets.ISO_8859_1), table);
        }
        return tables;
    }

    private static byte[] font(Map<String, byte[]> tables) {
        // Writes a minimal file: version 1.0, with the search fields and every checksum left zero.
        // Tables are laid out in the map's key order, each padded to 4 bytes. Tables of 5 and 2
        // bytes get offsets 44 and 52.
        int size = 12 + 16 * tables.size();
        for (byte[] table : tables.values()) {
            // + binds before &, so 5 rounds to 8 and 8 stays 8.
            size += table.length + 3 & ~3;
        }
        ByteBuffer data = ByteBuffer.allocate(size);
        data.putInt(0x00010000).putShort((short) tables.size()).putShort((short) 0).putInt(0);
        int offset = 12 + 16 * tables.size();
        for (Map.Entry<String, byte[]> entry : tables.entrySet()) {
            data.put(entry.getKey().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)).putInt(0).putInt(offset).putInt(entry.getValue().length);
            data.put(offset, entry.getValue());
            offset += entry.getValue().length + 3 & ~3;
        }
        return data.array();
    }
}
