/*
 * Compresses a TrueType font into MicroType Express bytes. compress checks that the core tables
 * are present, then passes each table through a rebuilder: 'loca' becomes empty, 'glyf' is
 * rewritten by compactGlyphs, and 'cvt ', 'hdmx' and 'VDMX' are re-encoded, while 'head' goes
 * through the builder's writer and 'DSIG' is left out. While compactGlyphs writes the glyph
 * records, it also fills two more streams, one with push values and one with the remaining
 * instruction bytes. The rebuilt font and those two streams are each packed by lzcompress, which
 * uses a hash-chained match search and Huffman trees, and the three blocks are joined behind a
 * header that gives their sizes and offsets. The three streams are instance fields that each
 * compress call replaces, so calls on one instance must not overlap.
 */
package com.aspose.slides.internal.ds;

import com.aspose.slides.internal.dl.FontFile;
import com.aspose.slides.internal.dl.TableTags;
import com.aspose.slides.internal.dr.ShortTable;
import com.aspose.slides.internal.io2.MemoryStream;

import java.util.Map;

/**
 * Writes a TrueType font as MicroType Express data: a 10-byte header, then three LZCOMP blocks.
 * Block 1 is the font with compact 'glyf', 'cvt ', 'hdmx' and 'VDMX' tables and an empty 'loca',
 * block 2 the push values of the glyph programs and block 3 the rest of the glyph programs.
 */
public class FontCompressor
{
    /**
     * Table tags as 32-bit ints, the same form as the keys of the map that compress looks tables
     * up in.
     */
    private static final int glyfTag = 0x676C7966;
    private static final int locaTag = 0x6C6F6361;
    private static final int maxpTag = 0x6D617870;
    private static final int hheaTag = 0x68686561;
    private static final int hmtxTag = 0x686D7478;
    private static final int cvtTag = 0x63767420;
    private static final int hdmxTag = 0x68646D78;
    private static final int vdmxTag = 0x56444D58;
    private static final int dsigTag = 0x44534947;
    /**
     * Size of the preset window that lzcompress places in front of the data. Copies may reach back
     * into it, and the one-byte copies may look up to 6 bytes back from the first data byte.
     */
    private static final int windowStart = 7 * 1024;
    /**
     * The hash keys three-byte prefixes into 15 bits, which gives 32768 chain heads.
     */
    private static final int hashBits = 15;
    /**
     * Bounds the number of earlier positions tried for each match search.
     */
    private static final int maxChain = 64;
    /**
     * Output streams for one compress call, filled by the glyph helpers: glyph records go to block
     * 1 through the glyf table, push values to block 2 and the other instruction bytes to block 3.
     */
    private MemoryStream glyphStream;
    private MemoryStream pushStream;
    private MemoryStream codeStream;

    public FontCompressor()
    {
    }

    /**
     * Returns null when the font has no TrueType outlines or a table the format cannot rebuild
     * exactly.
     */
    public final byte[] compress(FontFile font)
    {
        // Each table is looked up by its tag, and a missing table comes back as null.
        Map<Integer, byte[]> tables = font.getRawTables();
        byte[] head = tables.get(TableTags.headTag);
        byte[] maxp = tables.get(maxpTag);
        byte[] hhea = tables.get(hheaTag);
        byte[] hmtx = tables.get(hmtxTag);
        byte[] loca = tables.get(locaTag);
        byte[] glyf = tables.get(glyfTag);
        // head must be exactly 54 bytes because readHead reads fields up to offset 52. maxp must
        // reach numGlyphs at offset 4 and hhea must reach numberOfHMetrics at offset 34. 'OS/2'
        // only has to exist; it is passed on as it is.
        if (head == null || head.length != 54 || maxp == null || maxp.length < 6 || hhea == null
                || hhea.length < 36 || hmtx == null || loca == null || glyf == null
                || tables.get(TableTags.os2Tag) == null) {
            return null;
        }
        int numGlyphs = readUShort(maxp, 4);
        int numberOfHMetrics = readUShort(hhea, 34);
        // Fresh streams for this call. compactGlyphs and the glyph helpers append to them, and
        // they are read only after the table loop.
        glyphStream = new MemoryStream();
        pushStream = new MemoryStream();
        codeStream = new MemoryStream();
        TableBuilder builder = new TableBuilder();
        // head is supplied through the writer, which is why the loop below skips it rather than
        // adding it raw.
        readHead(head, builder.getWriter());
        for (Map.Entry<Integer, byte[]> entry : tables.entrySet()) {
            int tag = entry.getKey().intValue();
            byte[] data = entry.getValue();
            // head and DSIG are never added as raw tables.
            if (tag == TableTags.headTag || tag == dsigTag) {
                continue;
            }
            // loca is written as an empty table. The glyph offsets are taken from the original
            // loca when glyf is compacted.
            if (tag == locaTag) {
                data = new byte[0];
            }
            else if (tag == glyfTag) {
                // Offset 50 of head is indexToLocFormat; a nonzero value means loca holds 32-bit
                // offsets.
                data = compactGlyphs(glyf, loca, readShort(head, 50) != 0, numGlyphs);
            }
            else if (tag == cvtTag) {
                data = compactCvt(data);
            }
            else if (tag == hdmxTag) {
                // Offset 18 of head is unitsPerEm, which compactHdmx uses to predict widths.
                data = compactHdmx(data, hmtx, numberOfHMetrics, numGlyphs, readUShort(head, 18));
            }
            else if (tag == vdmxTag) {
                data = compactVdmx(data);
            }
            // If any rebuilder returns null, the whole compression stops, so a font is either
            // fully encoded or not at all.
            if (data == null) {
                return null;
            }
            builder.addRawTable(tag, data);
        }
        // The builder is serialized only after the loop, so by then every glyph program has been
        // split into the push and code streams.
        byte[][] blocks = {
                lzcompress(builder.toByteArray()),
                lzcompress(pushStream.toArray()),
                lzcompress(codeStream.toArray())
        };
        // lzcompress returns null for an input of 16 MiB or more.
        if (blocks[0] == null || blocks[1] == null || blocks[2] == null) {
            return null;
        }
        // Block 2 starts after the 10-byte header and block 1, and block 3 after block 2. For
        // example, blocks of 100, 20 and 30 bytes give offsets 110 and 130 and a result of 160
        // bytes.
        int offset2 = 10 + blocks[0].length;
        int offset3 = offset2 + blocks[1].length;
        byte[] result = new byte[offset3 + blocks[2].length];
        // The header holds sizes and offsets in 24 bits, so the whole result must stay below 16
        // MiB.
        if (result.length >= 1 << 24) {
            return null;
        }
        // Version 3, then the size of block 1 and the offsets of blocks 2 and 3.
        result[0] = 3;
        putInt24(result, 1, blocks[0].length);
        putInt24(result, 4, offset2);
        putInt24(result, 7, offset3);
        System.arraycopy(blocks[0], 0, result, 10, blocks[0].length);
        System.arraycopy(blocks[1], 0, result, offset2, blocks[1].length);
        System.arraycopy(blocks[2], 0, result, offset3, blocks[2].length);
        return result;
    }

    /**
     * Copies the big-endian head fields at their fixed offsets into the writer. The 64-bit created
     * and modified dates are each joined from two 32-bit halves, with the low half masked so that
     * its sign does not spread into the high half. checkSumAdjustment is masked so that it stays
     * unsigned.
     */
    private static void readHead(byte[] head, HeadTableBuilder writer)
    {
        writer.version = readInt(head, 0);
        writer.fontRevision = readInt(head, 4);
        writer.checkSumAdjustment = readInt(head, 8) & 0xFFFFFFFFL;
        writer.flags = readUShort(head, 16);
        writer.unitsPerEm = readUShort(head, 18);
        writer.created = (long) readInt(head, 20) << 32 | readInt(head, 24) & 0xFFFFFFFFL;
        writer.modified = (long) readInt(head, 28) << 32 | readInt(head, 32) & 0xFFFFFFFFL;
        writer.xMin = readShort(head, 36);
        writer.yMin = readShort(head, 38);
        writer.xMax = readShort(head, 40);
        writer.yMax = readShort(head, 42);
        writer.macStyle = readUShort(head, 44);
        writer.lowestRecPPEM = readUShort(head, 46);
        writer.fontDirectionHint = readShort(head, 48);
        writer.indexToLocFormat = readShort(head, 50);
        writer.glyphDataFormat = readShort(head, 52);
    }

    /**
     * Writes each glyph to the glyph stream: empty glyphs as a zero contour count, composite
     * glyphs as they are, simple glyphs as point counts per contour, one flag byte per point and
     * packed coordinate deltas. Their programs go to the push and code streams.
     */
    private byte[] compactGlyphs(byte[] glyf, byte[] loca, boolean longOffsets, int numGlyphs)
    {
        // loca needs numGlyphs + 1 entries, because the last entry gives the end of the final
        // glyph. For example, 100 glyphs with short offsets need 202 bytes.
        if (loca.length < (numGlyphs + 1) * (longOffsets ? 4 : 2)) {
            return null;
        }
        for (int i = 0; i < numGlyphs; i++) {
            // Short loca entries store half the offset, so they are doubled. Long entries are
            // masked so that they stay unsigned.
            long start = longOffsets ? readInt(loca, 4 * i) & 0xFFFFFFFFL : 2L * readUShort(loca, 2 * i);
            long end = longOffsets ? readInt(loca, 4 * i + 4) & 0xFFFFFFFFL : 2L * readUShort(loca, 2 * i + 2);
            // A glyph long enough to hold its 10-byte header must lie inside glyf.
            if (end - start >= 10 && end > glyf.length) {
                return null;
            }
            // A glyph shorter than the header, or one with zero contours, is written as a contour
            // count of 0 and nothing else.
            if (end - start < 10 || readShort(glyf, (int) start) == 0) {
                writeShort(glyphStream, 0);
                continue;
            }
            // The glyph is copied into its own array, so a read past its end throws instead of
            // reading into the next glyph.
            byte[] glyph = new byte[(int) (end - start)];
            System.arraycopy(glyf, (int) start, glyph, 0, glyph.length);
            try {
                // A negative contour count marks a composite glyph.
                if (readShort(glyph, 0) < 0) {
                    writeCompositeGlyph(glyph);
                }
                else {
                    writeSimpleGlyph(glyph);
                }
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // A glyph that runs past its data cannot be rebuilt.
                return null;
            }
        }
        return glyphStream.toArray();
    }

    /**
     * Walks the component records to find where they end, writes the header and all components
     * unchanged, and then splits off the instructions if they are present.
     */
    private void writeCompositeGlyph(byte[] glyph)
    {
        int offset = 10;
        int flags;
        do {
            flags = readUShort(glyph, offset);
            // Each component starts with flags and a glyph index, followed by two arguments that
            // take 2 bytes each when bit 0 is set and 1 byte each otherwise.
            offset += (flags & 1) != 0 ? 8 : 6;
            // Next comes the transform: one scale (bit 3), separate x and y scales (0x40) or a 2x2
            // matrix (0x80), each value 2 bytes long.
            if ((flags & 8) != 0) {
                offset += 2;
            }
            else if ((flags & 0x40) != 0) {
                offset += 4;
            }
            else if ((flags & 0x80) != 0) {
                offset += 8;
            }
        }
        while ((flags & 0x20) != 0);
        // Everything up to the end of the last component, header included, goes to the glyph
        // stream unchanged.
        glyphStream.write(glyph, 0, offset);
        // The loop leaves the last component's flags in flags. Bit 0x100 there says that an
        // instruction length and the instructions follow.
        if ((flags & 0x100) != 0) {
            int length = readUShort(glyph, offset);
            writeProgram(glyph, offset + 2, length);
        }
    }

    /**
     * Reads the contour end points, the instructions, the flags and the coordinate deltas, then
     * writes the contour count (or the escape and the header), the contour sizes, one triplet code
     * per point, the triplet data, and finally the split program.
     */
    private void writeSimpleGlyph(byte[] glyph)
    {
        int contours = readShort(glyph, 0);
        // There is one end-point index per contour after the 10-byte header, and the last one plus
        // one is the point count. For example, with 2 contours the end points sit at offsets 10
        // and 12 and the instruction length at 14.
        int offset = 10 + 2 * contours;
        int points = readUShort(glyph, offset - 2) + 1;
        int programLength = readUShort(glyph, offset);
        int programOffset = offset + 2;
        // The flag bytes follow directly after the instructions.
        offset = programOffset + programLength;
        byte[] flags = new byte[points];
        for (int i = 0; i < points; i++) {
            flags[i] = glyph[offset++];
            // When bit 3 is set, the next byte says how many more times this flag repeats. The
            // copies fill the following slots, and i moves past them.
            if ((flags[i] & 8) != 0) {
                for (int repeat = glyph[offset++] & 0xFF; repeat > 0; repeat--) {
                    flags[i + 1] = flags[i];
                    i++;
                }
            }
        }
        short[] dx = new short[points];
        short[] dy = new short[points];
        // x deltas use flag bits 1 (one byte) and 4 (sign or same); y deltas use bits 2 and 5. A
        // delta left at zero belongs to a point whose coordinate repeats the previous one.
        offset = readDeltas(glyph, offset, flags, dx, 2, 16);
        readDeltas(glyph, offset, flags, dy, 4, 32);
        // x and y are shorts, so the running sums wrap at 16 bits, the same way the stored
        // coordinates do.
        short x = 0;
        short y = 0;
        int xMin = Short.MAX_VALUE;
        int yMin = Short.MAX_VALUE;
        int xMax = Short.MIN_VALUE;
        int yMax = Short.MIN_VALUE;
        for (int i = 0; i < points; i++) {
            x += dx[i];
            y += dy[i];
            xMin = Math.min(xMin, x);
            yMin = Math.min(yMin, y);
            xMax = Math.max(xMax, x);
            yMax = Math.max(yMax, y);
        }
        // The reader computes the bounding box from the points unless the escape count gives it.
        if (xMin == readShort(glyph, 2) && yMin == readShort(glyph, 4) && xMax == readShort(glyph, 6)
                && yMax == readShort(glyph, 8)) {
            // The bounding box matches the points, so the contour count is enough. Otherwise
            // 0x7FFF and the full 10-byte header follow, which costs 12 bytes instead of 2.
            writeShort(glyphStream, contours);
        }
        else {
            writeShort(glyphStream, 0x7FFF);
            glyphStream.write(glyph, 0, 10);
        }
        // Each end point is written as its difference to the previous end point, in the 255UShort
        // form. For example, end points 5 and 12 are written as 5 and 7.
        int last = 0;
        for (int k = 0; k < contours; k++) {
            int endPoint = readUShort(glyph, 10 + 2 * k);
            writeUShort255(glyphStream, endPoint - last & 0xFFFF);
            last = endPoint;
        }
        // All triplet codes come first, one byte per point, and the triplet data bytes gathered in
        // deltas come after them. Bit 0x80 marks a point whose original on-curve bit is clear.
        MemoryStream deltas = new MemoryStream();
        for (int i = 0; i < points; i++) {
            glyphStream.writeByte((byte) (writeTriplet(deltas, dx[i], dy[i]) | ((flags[i] & 1) == 0 ? 0x80 : 0)));
        }
        deltas.writeTo(glyphStream);
        writeProgram(glyph, programOffset, programLength);
    }

    /**
     * Reads one coordinate delta per point. With shortBit set, it reads one byte whose sign comes
     * from sameBit (set means positive). Otherwise, a set sameBit means the delta is 0 and is left
     * at the array default, and a clear one means a signed 16-bit value. Returns the offset just
     * past the last byte read.
     */
    private static int readDeltas(byte[] glyph, int offset, byte[] flags, short[] deltas, int shortBit, int sameBit)
    {
        for (int i = 0; i < flags.length; i++) {
            if ((flags[i] & shortBit) != 0) {
                int value = glyph[offset++] & 0xFF;
                deltas[i] = (short) ((flags[i] & sameBit) != 0 ? value : -value);
            }
            else if ((flags[i] & sameBit) == 0) {
                deltas[i] = readShort(glyph, offset);
                offset += 2;
            }
        }
        return offset;
    }

    /**
     * Writes the data bytes of the smallest code that holds the delta pair and returns the code
     * (0..127), as the reader's code table lays them out.
     */
    private static int writeTriplet(MemoryStream output, int dx, int dy)
    {
        int ax = Math.abs(dx);
        int ay = Math.abs(dy);
        // Sign bits for the four-way bands: bit 0 keeps x positive, bit 1 keeps y positive.
        int signs = (dx > 0 ? 1 : 0) | (dy > 0 ? 2 : 0);
        // Vertical-only moves use codes 0..9: five bands of 256 in magnitude, times two signs, and
        // the data byte is the magnitude modulo 256. For example, dy = -300 writes 44 and returns
        // 2. A zero pair also lands here, as code 1 with byte 0.
        if (dx == 0 && ay < 1280) {
            output.writeByte((byte) ay);
            return 2 * (ay >> 8) + (dy < 0 ? 0 : 1);
        }
        // Horizontal-only moves use codes 10..19, banded in the same way.
        if (dy == 0 && ax < 1280) {
            output.writeByte((byte) ax);
            return 10 + 2 * (ax >> 8) + (dx < 0 ? 0 : 1);
        }
        // When both magnitudes are 1..64, a single byte holds ax-1 and ay-1 modulo 16 in its two
        // halves, and the code picks the 16-wide bands and the signs. For example, (5, -3) writes
        // 0x42 and returns 21.
        if (ax <= 64 && ay <= 64) {
            output.writeByte((byte) ((ax - 1 & 15) << 4 | ay - 1 & 15));
            return 20 + 16 * ((ax - 1) >> 4) + 4 * ((ay - 1) >> 4) + signs;
        }
        // When both magnitudes are up to 768, there is one byte each for ax-1 and ay-1, and the
        // code selects the 256-wide bands, giving codes 84..119.
        if (ax <= 768 && ay <= 768) {
            output.writeByte((byte) (ax - 1));
            output.writeByte((byte) (ay - 1));
            return 84 + 12 * ((ax - 1) >> 8) + 4 * ((ay - 1) >> 8) + signs;
        }
        // When both magnitudes are below 4096, they take 12 bits each, packed into three bytes,
        // with codes 120..123. Anything larger falls through to two 16-bit words with codes
        // 124..127.
        if (ax < 4096 && ay < 4096) {
            output.writeByte((byte) (ax >> 4));
            output.writeByte((byte) (ax << 4 | ay >> 8));
            output.writeByte((byte) ay);
            return 120 + signs;
        }
        writeShort(output, ax);
        writeShort(output, ay);
        return 124 + signs;
    }

    /**
     * Splits a glyph program into its leading push values and the rest. Only as many leading push
     * instructions are split off as the reader writes back byte for byte.
     */
    private void writeProgram(byte[] glyph, int offset, int length)
    {
        // A push instruction takes at least one byte per value, so the number of values read can
        // never exceed the program length.
        byte[] program = new byte[length];
        System.arraycopy(glyph, offset, program, 0, length);
        short[] values = new short[length];
        int count = 0;
        int position = 0;
        int pushed = 0;
        int split = 0;
        // Decodes the leading push instructions. NPUSHB (0x40) and NPUSHW (0x41) take a count
        // byte, while PUSHB and PUSHW (0xB0..0xBF) hold the count minus one in their low three
        // bits. Decoding stops at the first other opcode or at a push that runs past the program.
        while (position < length) {
            int opcode = program[position] & 0xFF;
            boolean words = opcode == 0x41 || opcode >= 0xB8 && opcode <= 0xBF;
            int n;
            int start;
            if (opcode == 0x40 || opcode == 0x41) {
                // A value of -1 marks a count byte that lies past the end, and it stops the loop.
                n = position + 1 < length ? program[position + 1] & 0xFF : -1;
                start = position + 2;
            }
            else if (opcode >= 0xB0 && opcode <= 0xBF) {
                n = (opcode & 7) + 1;
                start = position + 1;
            }
            else {
                break;
            }
            int end = start + (words ? 2 * n : n);
            if (n < 0 || end > length) {
                break;
            }
            for (int i = 0; i < n; i++) {
                // Byte values are read as unsigned and word values as signed.
                values[count++] = words ? readShort(program, start + 2 * i) : (short) (program[start + i] & 0xFF);
            }
            position = end;
            // The split moves here only if re-encoding every value read so far gives back exactly
            // these bytes. For example, B1 05 07 matches. NPUSHB 2 5 7 does not, because two byte
            // values would be re-encoded as B1.
            if (matchesPushes(values, count, program, position)) {
                pushed = count;
                split = position;
            }
        }
        // The glyph record gets the push count and the remaining code length. The values go to
        // block 2 and the rest of the program to block 3.
        writeUShort255(glyphStream, pushed);
        writeUShort255(glyphStream, length - split);
        for (int i = 0; i < pushed; i++) {
            writePushValue(pushStream, values[i]);
        }
        codeStream.write(program, split, length - split);
    }

    /**
     * Whether the reader's push instructions for the first count values are the program's first
     * length bytes: runs of byte values (0..255) or of word values, each as PUSHB/PUSHW for up to
     * 8 values and NPUSHB/NPUSHW otherwise.
     */
    private static boolean matchesPushes(short[] values, int count, byte[] program, int length)
    {
        // Splits the values into runs that fit a byte and runs that do not, and encodes each run
        // in turn.
        MemoryStream pushes = new MemoryStream();
        int i = 0;
        while (i < count) {
            int start = i;
            boolean words = values[i] < 0 || values[i] > 255;
            while (i < count && (values[i] < 0 || values[i] > 255) == words) {
                i++;
            }
            int n = i - start;
            // Runs of up to 8 values take PUSHB or PUSHW with the count minus one in the opcode;
            // other runs take NPUSHB or NPUSHW with a count byte.
            if ((n & 255) <= 8) {
                pushes.writeByte((byte) ((words ? 0xB8 : 0xB0) + n - 1));
            }
            else {
                pushes.writeByte((byte) (words ? 0x41 : 0x40));
                pushes.writeByte((byte) n);
            }
            for (int k = start; k < i; k++) {
                if (words) {
                    writeShort(pushes, values[k]);
                }
                else {
                    pushes.writeByte((byte) values[k]);
                }
            }
        }
        byte[] encoded = pushes.toArray();
        // Both the length and the bytes must match, so any prefix that would be re-encoded
        // differently is not split off.
        return encoded.length == length
                && java.util.Arrays.equals(encoded, java.util.Arrays.copyOf(program, length));
    }

    // A byte below 250, or 0xFF/0xFE and a byte for 250..755, each after 0xFA when negative;
    // 0xFD and a big-endian word otherwise.
    private static void writePushValue(MemoryStream output, short value)
    {
        // The value is widened before Math.abs, so that -32768 gives 32768. For example, -300
        // writes FA FF 32, 600 writes FE 64 and 1000 writes FD 03 E8.
        int magnitude = Math.abs((int) value);
        if (magnitude >= 756) {
            output.writeByte((byte) 0xFD);
            writeShort(output, value);
            return;
        }
        if (value < 0) {
            output.writeByte((byte) 0xFA);
        }
        if (magnitude < 250) {
            output.writeByte((byte) magnitude);
        }
        else if (magnitude < 506) {
            output.writeByte((byte) 0xFF);
            output.writeByte((byte) (magnitude - 250));
        }
        else {
            output.writeByte((byte) 0xFE);
            output.writeByte((byte) (magnitude - 500));
        }
    }

    // A byte below 253, or 0xFF/0xFE and a byte for 253..761, or 0xFD and a big-endian word.
    private static void writeUShort255(MemoryStream output, int value)
    {
        // For example, 300 writes FF 2F, 600 writes FE 5E and 1000 writes FD 03 E8.
        if (value < 253) {
            output.writeByte((byte) value);
        }
        else if (value < 506) {
            output.writeByte((byte) 0xFF);
            output.writeByte((byte) (value - 253));
        }
        else if (value < 762) {
            output.writeByte((byte) 0xFE);
            output.writeByte((byte) (value - 506));
        }
        else {
            output.writeByte((byte) 0xFD);
            writeShort(output, value);
        }
    }

    private static byte[] compactCvt(byte[] cvt)
    {
        // cvt holds 16-bit values, so a table of odd length cannot be encoded.
        if (cvt.length % 2 != 0) {
            return null;
        }
        // ShortTable reads little-endian values, the table holds big-endian ones.
        byte[] values = new byte[cvt.length];
        for (int i = 0; i < cvt.length; i += 2) {
            values[i] = cvt[i + 1];
            values[i + 1] = cvt[i];
        }
        // The encoder's output replaces the table in block 1.
        CodeLengthEncoder encoder = new CodeLengthEncoder();
        encoder.encode(new ShortTable(values));
        return encoder.toByteArray();
    }

    /**
     * Keeps the header and each record's pixel size and maximum width, and stores each width as
     * its difference to the rounded scaled advance width.
     */
    private static byte[] compactHdmx(byte[] hdmx, byte[] hmtx, int numberOfHMetrics, int numGlyphs, int unitsPerEm)
    {
        // The 8-byte header holds the version, the record count and the record size.
        if (hdmx.length < 8) {
            return null;
        }
        int records = readUShort(hdmx, 2);
        // Each record holds a pixel size, a maximum width and one width per glyph, padded to a
        // multiple of 4. For example, 10 glyphs give 12 bytes and 11 glyphs give 16.
        int recordSize = numGlyphs + 2 + 3 & ~3;
        // A different stored record size, or data too short for all the records, rejects the
        // table.
        if (readInt(hdmx, 4) != recordSize || hdmx.length < 8 + records * recordSize) {
            return null;
        }
        MemoryStream output = new MemoryStream();
        // The header and the first two bytes of each record are copied as they are. Padding bytes
        // are not kept.
        output.write(hdmx, 0, 8);
        for (int r = 0; r < records; r++) {
            output.write(hdmx, 8 + r * recordSize, 2);
        }
        BitWriter bits = new BitWriter();
        for (int r = 0; r < records; r++) {
            int record = 8 + r * recordSize;
            int pixelSize = hdmx[record] & 0xFF;
            for (int i = 0; i < numGlyphs; i++) {
                // Scales the advance width to the pixel size in 1/64 pixels, then rounds to whole
                // pixels. For example, advance 1000, unitsPerEm 2048 and pixel size 16 give 500.5,
                // then 532.5 after adding 32, then 8.32 after dividing by 64, which truncates to
                // 8.
                int predicted = (int) (((64.0 * pixelSize * advanceWidth(hmtx, numberOfHMetrics, i)
                        + unitsPerEm / 2.0) / unitsPerEm + 32.0) / 64.0);
                // The difference, wrapped to a signed byte, is bit-coded. For example, a width of
                // 9 against a prediction of 8 writes the bits 1 0 1.
                writeSignedCount(bits, (byte) (hdmx[record + 2 + i] - predicted));
            }
        }
        // Pads the last byte so that all the bits are in the array.
        bits.flush();
        output.write(bits.toByteArray());
        return output.toArray();
    }

    /**
     * hmtx holds 4-byte entries for the first numberOfHMetrics glyphs, and later glyphs reuse the
     * last advance. An advance that lies outside the data reads as 0.
     */
    private static int advanceWidth(byte[] hmtx, int numberOfHMetrics, int glyph)
    {
        if (numberOfHMetrics <= 0) {
            return 0;
        }
        int offset = 4 * Math.min(glyph, numberOfHMetrics - 1);
        return offset + 1 < hmtx.length ? readUShort(hmtx, offset) : 0;
    }

    /**
     * Keeps the header, ratios and offsets, and stores each group's entries as bit-coded
     * differences: the height to one past the previous height (8 at first), and yMax and yMin to
     * the height scaled by two factors that follow the entry count.
     */
    private static byte[] compactVdmx(byte[] vdmx)
    {
        // Only versions 0 and 1 are accepted. The header holds the version, the group count and
        // the ratio count, followed by 4-byte ratio records and 2-byte group offsets, which is 6
        // bytes per ratio.
        if (vdmx.length < 6 || readUShort(vdmx, 0) > 1) {
            return null;
        }
        int groups = readUShort(vdmx, 2);
        int ratios = readUShort(vdmx, 4);
        int offset = 6 + 6 * ratios;
        MemoryStream output = new MemoryStream();
        // The header, the ratios and the offsets are copied unchanged.
        output.write(vdmx, 0, Math.min(offset, vdmx.length));
        try {
            // Marks every byte position where a group begins, so that the offsets table can be
            // checked afterwards.
            boolean[] groupStart = new boolean[vdmx.length + 1];
            for (int g = 0; g < groups; g++) {
                groupStart[offset] = true;
                // A group holds an entry count, the first and last height bytes, and then 6-byte
                // entries of height, yMax and yMin.
                int entries = readUShort(vdmx, offset);
                long sumHeight = 0;
                long sumMax = 0;
                long sumMin = 0;
                for (int j = 0; j < entries; j++) {
                    int entry = offset + 4 + 6 * j;
                    sumHeight += readUShort(vdmx, entry);
                    sumMax += readShort(vdmx, entry + 2);
                    sumMin += readShort(vdmx, entry + 4);
                }
                // The factors are average yMax and yMin per unit of height, in 1/2048 units. For
                // example, heights 10 and 20 with a yMax sum of 24 give 2048 * 24 / 30 = 1638.4,
                // which rounds to 1638.
                int maxRatio = sumHeight == 0 ? 0 : clampShort(Math.round(2048.0 * sumMax / sumHeight));
                int minRatio = sumHeight == 0 ? 0 : clampShort(Math.round(-2048.0 * sumMin / sumHeight));
                writeShort(output, entries);
                writeShort(output, maxRatio);
                writeShort(output, minRatio);
                BitWriter bits = new BitWriter();
                int previous = 8;
                for (int j = 0; j < entries; j++) {
                    int entry = offset + 4 + 6 * j;
                    int height = readUShort(vdmx, entry);
                    // The prediction rounds to the nearest value. For example, height 10 with
                    // factor 1638 gives 17404 / 2048 = 8.49, which becomes 8.
                    int scaledMax = (int) ((height * (double) maxRatio + 1024.0) / 2048.0);
                    int scaledMin = (int) (-(height * (double) minRatio + 1024.0) / 2048.0);
                    int[] deltas = {
                            height - previous,
                            readShort(vdmx, entry + 2) - scaledMax,
                            readShort(vdmx, entry + 4) - scaledMin
                    };
                    for (int delta : deltas) {
                        // Each difference must fit in a signed byte, or the table is not encoded.
                        if (delta != (byte) delta) {
                            return null;
                        }
                        writeSignedCount(bits, delta);
                    }
                    // The next height is predicted as one above this one. For example, heights 8,
                    // 9 and 11 are coded as 0, 0 and 1.
                    previous = height + 1;
                }
                // The reader keeps the first and last heights as the group's bounds.
                int first = entries > 0 ? readUShort(vdmx, offset + 4) : 0;
                int last = entries > 0 ? readUShort(vdmx, offset + 4 + 6 * (entries - 1)) : 0;
                if (vdmx[offset + 2] != (byte) first || vdmx[offset + 3] != (byte) last) {
                    return null;
                }
                bits.flush();
                output.write(bits.toByteArray());
                // Groups are read back to back, starting at the end of the offsets table.
                offset += 4 + 6 * entries;
            }
            // The offsets pass as they are, so the groups must lie one after another as written.
            for (int r = 0; r < ratios; r++) {
                // An offset beyond the end of the data throws, and the catch below turns that into
                // null.
                if (!groupStart[readUShort(vdmx, 6 + 4 * ratios + 2 * r)]) {
                    return null;
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // Any read past the end of the table, whether in the counts, the entries or the
            // offsets, rejects it.
            return null;
        }
        // Trailing bytes after the last group are not carried over, so they reject the table.
        return offset == vdmx.length ? output.toArray() : null;
    }

    private static int clampShort(long value)
    {
        // Keeps a factor within the 16-bit range that writeShort stores.
        return (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }

    // The magnitude as that many 1 bits and a 0 bit, then for nonzero values 1 for plus, 0 for minus.
    private static void writeSignedCount(BitWriter bits, int value)
    {
        // For example, -2 writes 1 1 0 0, and 0 writes a single 0.
        for (int i = Math.abs(value); i > 0; i--) {
            bits.writeBit(1);
        }
        bits.writeBit(0);
        if (value != 0) {
            bits.writeBit(value > 0 ? 1 : 0);
        }
    }

    /**
     * LZCOMP: a flag bit (0: no run-length pass), the 24-bit size, then adaptive Huffman codes of
     * literals, one-byte copies from 2, 4 or 6 bytes back, and copies from the data after a
     * 7168-byte preset window. A copy symbol carries the number of 3-bit offset groups and the
     * first 2-bit length group; further length groups and the offset groups follow in their own
     * trees.
     */
    static byte[] lzcompress(byte[] data)
    {
        // The size field is 24 bits, which limits the input to less than 16 MiB.
        if (data.length >= 1 << 24) {
            return null;
        }
        // The data goes after the preset window, so matches can start in the window's bytes.
        byte[] window = new byte[windowStart + data.length];
        fillWindow(window);
        System.arraycopy(data, 0, window, windowStart, data.length);
        // ranges is the smallest number of 3-bit groups whose span reaches the data length. For
        // example, 1000 bytes need 4, because 8^3 = 512 < 1000 <= 4096.
        int ranges = 1;
        while (1L << 3 * ranges < data.length) {
            ++ranges;
        }
        long maxOffset = 1L << 3 * ranges;
        // Copy symbols follow the 256 literals, 8 for each possible count of offset groups, and
        // after them come three one-byte copy symbols.
        int copy2Symbol = 256 + 8 * ranges;
        BitWriter bits = new BitWriter();
        bits.writeBit(0);
        bits.writeBits(data.length, 24);
        // The offset and length trees have 8 symbols each, one 3-bit or 2-bit group plus its
        // continuation bit. All three trees write into bits.
        HuffmanTree offsetTree = new HuffmanTree(bits, 8);
        HuffmanTree lengthTree = new HuffmanTree(bits, 8);
        HuffmanTree symbolTree = new HuffmanTree(bits, copy2Symbol + 3);
        // heads holds the latest position for each hash, and chain links each position to the
        // previous one with the same hash. The value -1 ends a chain.
        int[] heads = new int[1 << hashBits];
        java.util.Arrays.fill(heads, -1);
        int[] chain = new int[window.length];
        int hashed = 0;
        int position = windowStart;
        while (position < window.length) {
            // Positions are hashed lazily up to the current one. This covers the whole preset
            // window on the first pass and the bytes a copy skipped over. The last two bytes have
            // no three-byte prefix and are never hashed.
            for (; hashed < position && hashed + 2 < window.length; hashed++) {
                int hash = hash(window, hashed);
                chain[hashed] = heads[hash];
                heads[hash] = hashed;
            }
            int remaining = window.length - position;
            int bestLength = 0;
            int bestDistance = 0;
            if (remaining >= 3) {
                int steps = 0;
                // Follows the chain from the nearest candidate backwards, trying at most maxChain
                // of them.
                for (int source = heads[hash(window, position)]; source >= 0 && steps < maxChain; source = chain[source]) {
                    steps++;
                    int distance = position - source;
                    // A match cannot run past the distance, so the source never overlaps the
                    // output, and it cannot run past the end of the data either.
                    int limit = Math.min(distance, remaining);
                    // Copies may not overlap their output: the offset coded is distance - length + 1.
                    if (distance - limit + 1 > maxOffset) {
                        // The chain only moves to older positions, so once even the longest
                        // allowed copy is out of range, no later candidate can fit.
                        break;
                    }
                    int length = 0;
                    while (length < limit && window[source + length] == window[position + length]) {
                        length++;
                    }
                    // Matches shorter than 3 bytes are ignored. A match that reaches the end of
                    // the data cannot be beaten, so it ends the search.
                    if (length >= 3 && length > bestLength && distance - length + 1 <= maxOffset) {
                        bestLength = length;
                        bestDistance = distance;
                        if (length == remaining) {
                            break;
                        }
                    }
                }
            }
            if (bestLength > 0) {
                // A call with null bits only measures the cost. The copy is used only if it costs
                // less than sending the same bytes as literals, and the literal sum stops as soon
                // as it exceeds that cost.
                int copyCost = writeCopy(null, symbolTree, lengthTree, offsetTree, bestLength, bestDistance);
                int literalCost = 0;
                for (int i = 0; i < bestLength && literalCost <= copyCost; i++) {
                    literalCost += symbolTree.codeLength(window[position + i] & 0xFF);
                }
                if (literalCost > copyCost) {
                    writeCopy(bits, symbolTree, lengthTree, offsetTree, bestLength, bestDistance);
                    position += bestLength;
                    continue;
                }
            }
            int symbol = window[position] & 0xFF;
            // A byte that equals the one 2, 4 or 6 back can be sent as a one-byte copy symbol when
            // that symbol has a shorter code. The window puts at least 7168 bytes before position,
            // so position - 6 is always in range.
            for (int back = 2; back <= 6; back += 2) {
                int copySymbol = copy2Symbol + back / 2 - 1;
                if (window[position - back] == window[position]
                        && symbolTree.codeLength(copySymbol) < symbolTree.codeLength(symbol)) {
                    symbol = copySymbol;
                }
            }
            symbolTree.writeCode(symbol);
            position++;
        }
        bits.flush();
        return bits.toByteArray();
    }

    /**
     * Writes the copy when bits is not null; returns its cost in code lengths as
     * HuffmanTree.codeLength gives them.
     */
    private static int writeCopy(BitWriter bits, HuffmanTree symbolTree, HuffmanTree lengthTree, HuffmanTree offsetTree,
            int length, int distance)
    {
        // For example, length 5 at distance 105 gives offset 100 and length code 3. That is one
        // length group, so the copy symbol is 256 + 16 + 3 = 275, followed by the offset groups 1,
        // 4 and 4 (64 + 32 + 4 = 100).
        int offset = distance - length;
        // The length is coded minus 2, and minus 1 more when the offset is 511 or larger.
        int lengthCode = length - 2 - (offset + 1 >= 512 ? 1 : 0);
        int lengthGroups = 1;
        while (lengthCode >> 2 * lengthGroups != 0) {
            ++lengthGroups;
        }
        int offsetGroups = 1;
        while (offset >> 3 * offsetGroups != 0) {
            ++offsetGroups;
        }
        int[] symbols = new int[lengthGroups + offsetGroups];
        for (int g = lengthGroups - 1; g >= 0; g--) {
            // Length groups go most significant first, 2 bits each, and every group except the
            // last sets bit 2 to show that more follow.
            symbols[lengthGroups - 1 - g] = lengthCode >> 2 * g & 3 | (g > 0 ? 4 : 0);
        }
        // The first length group is folded into the copy symbol, which also carries the offset
        // group count.
        symbols[0] += 256 + 8 * (offsetGroups - 1);
        for (int g = offsetGroups - 1; g >= 0; g--) {
            symbols[lengthGroups + offsetGroups - 1 - g] = offset >> 3 * g & 7;
        }
        int cost = 0;
        for (int i = 0; i < symbols.length; i++) {
            // The first symbol goes to the symbol tree, the other length groups to the length tree
            // and the offset groups to the offset tree.
            HuffmanTree tree = i == 0 ? symbolTree : i < lengthGroups ? lengthTree : offsetTree;
            if (bits == null) {
                cost += tree.codeLength(symbols[i]);
            }
            else {
                tree.writeCode(symbols[i]);
            }
        }
        return cost;
    }

    // The reader's preset window: pairs (i, j) for i < 32 and j < 96, then each byte value four times.
    private static void fillWindow(byte[] window)
    {
        // The pairs fill 2 * 32 * 96 = 6144 bytes, and the 256 values written four times each add
        // 1024 more, for 7168 bytes in all.
        int i = 0;
        for (int high = 0; high < 32; high++) {
            for (int low = 0; low < 96; low++) {
                window[i++] = (byte) high;
                window[i++] = (byte) low;
            }
        }
        for (int value = 0; i < windowStart; value++) {
            for (int k = 0; k < 4; k++) {
                window[i++] = (byte) value;
            }
        }
    }

    private static int hash(byte[] window, int position)
    {
        // For example, bytes 1, 2 and 3 give 1024 ^ 64 ^ 3 = 1091.
        return ((window[position] & 0xFF) << 10 ^ (window[position + 1] & 0xFF) << 5 ^ window[position + 2] & 0xFF)
                & (1 << hashBits) - 1;
    }

    private static void putInt24(byte[] data, int offset, int value)
    {
        // Big-endian, keeping only the low 24 bits.
        data[offset] = (byte) (value >> 16);
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) value;
    }

    private static void writeShort(MemoryStream output, int value)
    {
        // Big-endian, keeping only the low 16 bits.
        output.writeByte((byte) (value >> 8));
        output.writeByte((byte) value);
    }

    private static int readUShort(byte[] data, int offset)
    {
        // Big-endian and unsigned, from 0 to 65535.
        return (data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF;
    }

    private static short readShort(byte[] data, int offset)
    {
        // The same two bytes, read as a signed value.
        return (short) readUShort(data, offset);
    }

    private static int readInt(byte[] data, int offset)
    {
        // Big-endian, built from two unsigned halves.
        return readUShort(data, offset) << 16 | readUShort(data, offset + 2);
    }
}
