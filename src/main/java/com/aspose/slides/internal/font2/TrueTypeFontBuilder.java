/*
 * Assembles a complete sfnt font file from three byte blocks taken from an MtxFontParser. build
 * reads a table directory from the first block. loadTables decodes or rebuilds individual tables
 * and updates fields in the head, maxp, hhea and OS/2 tables from the rebuilt glyph data.
 * sortTables puts the tables in a fixed order. serialize then lays them out with four-byte
 * padding, writes the offset table and directory, and stores the checksum adjustment.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class TrueTypeFontBuilder {
    private byte[] glyphTable;
    private byte[] locaTable;
    private byte[] headTable;

    public TrueTypeFontBuilder(MtxFontParser parser) {
        glyphTable = com.aspose.slides.internal.io3.ArrayCopies.cloneBytes(parser.codeBlock);
        locaTable = com.aspose.slides.internal.io3.ArrayCopies.cloneBytes(parser.dataBlock);
        headTable = com.aspose.slides.internal.io3.ArrayCopies.cloneBytes(parser.tailBlock);
    }

    public final byte[] build() {
        return serialize(loadTables(new TableDirectory(glyphTable)));
    }

    /**
     * Requires head and OS/2 tables, which are used without a null check. maxp is also needed when
     * hdmx or glyf is present, and hhea when hmtx or glyf is. The loca, hdmx, hmtx and glyf tables
     * are first stored raw with only their positions remembered, because rebuilding them needs
     * tables that may come later in the directory.
     */
    private TableWriter[] loadTables(TableDirectory tableDirectory) {
        MaxpTable maxp = null;
        HeadTable head = null;
        HorizontalHeaderTable hhea = null;
        Os2Table os2 = null;
        int index1 = 0;
        int index2 = 0;
        boolean hdmx = false;
        int index3 = 0;
        int index4 = 0;
        int index = 0;
        int hasGlyf = 0;
        int hasHmtx = 0;

        TableWriter[] result = new TableWriter[tableDirectory.tableCount];

        for (TableRecord e : tableDirectory.entries) {
            // Rejects entries that reach outside the data. The length is compared with the space
            // left after the offset, so the sum cannot overflow. With 100 bytes of data, offset 90
            // with length 20 fails because 20 exceeds 10.
            if (e.offset < 0 || e.length < 0 || e.offset > glyphTable.length
                    || e.length > glyphTable.length - e.offset) {
                throw new IndexOutOfBoundsException("Font table " + e.tag + " lies outside the font data.");
            }
            byte[] tableData = new byte[(int) e.length];
            ArrayCopier.copyArrays(SystemArray2.wrap(glyphTable), (int) e.offset,
                    SystemArray2.wrap(tableData), 0, tableData.length);

            if (StringHelper.equalsOrdinal(e.tag, "head")) {
                head = new HeadTable(tableData);
                result[index] = head;
            } else if (StringHelper.equalsOrdinal(e.tag, "loca")) {
                index1 = index;
            } else if (StringHelper.equalsOrdinal(e.tag, "cvt ")) {
                result[index] = new TableWriter(e.tag, DeltaDecoder.decodeDeltas(tableData));
            } else if (StringHelper.equalsOrdinal(e.tag, "maxp")) {
                maxp = new MaxpTable(tableData);
                result[index] = maxp;
            } else if (StringHelper.equalsOrdinal(e.tag, "hdmx")) {
                index2 = index;
                hdmx = true;
            } else if (StringHelper.equalsOrdinal(e.tag, "hhea")) {
                hhea = new HorizontalHeaderTable(tableData);
                result[index] = hhea;
            } else if (StringHelper.equalsOrdinal(e.tag, "hmtx")) {
                index3 = index;
                hasHmtx = 1;
            } else if (StringHelper.equalsOrdinal(e.tag, "glyf")) {
                hasGlyf = 1;
                index4 = index;
            } else if (StringHelper.equalsOrdinal(e.tag, "VDMX")) {
                result[index] = new TableWriter(e.tag, VdmxTable.decodeVdmx(tableData));
            } else if (StringHelper.equalsOrdinal(e.tag, "OS/2")) {
                os2 = new Os2Table(tableData);
                result[index] = os2;
            }

            // Any table without a dedicated writer, including those only marked for later, is
            // first kept as a plain TableWriter over its raw bytes.
            if (result[index] == null) {
                result[index] = new TableWriter(e.tag, tableData);
            }

            index++;
        }

        // hmtx is wrapped in a GlyphSource that is given the number of full metric records
        // declared in hhea. The hdmx and glyf steps below read hmtx through this wrapper, so this
        // step must come first.
        if (hasHmtx != 0) {
            result[index3] = new GlyphSource(hhea.numberOfHMetrics & 0xFFFF, result[index3].data);
        }

        // hdmx is decoded using the wrapped metrics, the glyph count from maxp and the units per
        // em from head.
        if (hdmx) {
            result[index2] = new TableWriter("hdmx",
                    HdmxTableDecoder.decode(
                            (GlyphSource) result[index3],
                            result[index2].data,
                            maxp.numGlyphs,
                            head.unitsPerEm
                    )
            );
        }

        // The head flag follows whether an hdmx table was found.
        head.setInstructionsAlterAdvance(hdmx);

        // glyf and loca are rebuilt together, and the results overwrite fields in head, maxp and
        // hhea with values measured from the new glyph data. head's index-to-location format
        // becomes 1 when long offsets are needed and 0 otherwise.
        if (hasGlyf != 0) {
            GlyphTable.GlyphTableInfo info = new GlyphTable(result[index4].data, locaTable, headTable).build(maxp.numGlyphs & 0xFFFF, (GlyphSource) result[index3]);

            result[index1] = new TableWriter("loca", info.locaBytes);
            result[index4] = new TableWriter("glyf", info.glyfBytes);

            head.setIndexToLocFormat(info.longOffsets ? (short) 1 : (short) 0);
            head.setXMax(info.maxPoints);
            head.setYMax(info.maxContours);
            head.setXMin(info.maxComponents);
            head.setYMin(info.minY);
            maxp.setMaxComponentDepth(info.maxInstructionLength);
            maxp.setMaxComponentElements(info.pointCount);
            hhea.setAdvanceWidthMax(info.maxAdvance);
            hhea.setMinLeftSideBearing(info.minLsb);
            hhea.setMinRightSideBearing(info.minRsb);
            hhea.setXMaxExtent(info.maxExtent);

            // The ascender and descender are only ever pulled in toward the yMax and yMin values
            // just written, never pushed outward.
            if (hhea.getAscender() > info.maxContours) {
                hhea.setAscender(info.maxContours);
            }

            if (hhea.getDescender() < info.minY) {
                hhea.setDescender(info.minY);
            }
        }

        // A positive typo descender in OS/2 is replaced by head's yMin.
        if (os2.getSTypoDescender() > 0) {
            os2.setSTypoDescender(head.getYMin());
        }

        return sortTables(result);
    }

    // Known tables come first in this order, the rest follow in their original order.
    private static TableWriter[] sortTables(TableWriter[] tables) {
        // There are eighteen tags. In this first pass, only the first table carrying each tag is
        // taken.
        String[] ordering = new String[]{ "head", "hhea", "maxp", "OS/2", "hmtx", "LTSH", "VDMX", "hdmx", "cmap", "fpgm", "prep", "cvt ", "loca", "glyf", "kern", "name", "post", "gasp" };
        TableWriter[] sorted = new TableWriter[tables.length];
        int index = 0;

        for (int i = 0; i < ordering.length; i++) {
            String a = ordering[i];
            for (int j = 0; j < tables.length; j++) {
                if (StringHelper.equalsOrdinal(tables[j].header.tag, a)) {
                    sorted[index] = tables[j];
                    index++;
                    break;
                }
            }
        }

        // The second pass appends every table whose tag is not yet placed, keeping input order.
        // The output has the input's length, so with no duplicate tags every slot is filled.
        for (int i = 0; i < tables.length; i++) {
            String a = tables[i].header.tag;
            boolean found = false;

            for (int j = 0; j < index; j++) {
                if (StringHelper.equalsOrdinal(a, sorted[j].header.tag)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                sorted[index] = tables[i];
                index++;
            }
        }

        return sorted;
    }

    /**
     * Lays out the 12-byte offset table, then a 16-byte directory record per table, then the table
     * bodies in sorted order. Each header's offset and checksum are filled in as its body is
     * copied.
     */
    private byte[] serialize(TableWriter[] tables) {
        boolean hasCff = false;
        int total = 12 + 16 * tables.length;

        // Each table is padded to a multiple of four bytes.
        for (TableWriter table : tables) {
            // Rounds each length up: 13 becomes 16, and 16 stays 16.
            total += (int)(((table.header.length & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL & ~3L & 0xFFFFFFFFL);
        }

        byte[] result = new byte[total];
        // Bodies start right after the directory. With 10 tables that is byte 172.
        int offset = 12 + 16 * tables.length;

        FontDataReader reader = new FontDataReader(result);

        for (TableWriter table : tables) {
            if (StringHelper.equalsOrdinal(table.header.tag, "CFF ")) {
                hasCff = true;
            }

            table.header.offset = (long) offset & 0xFFFFFFFFL;
            reader.setPosition(offset);

            ArrayCopier.copyArrays(SystemArray2.wrap(table.data), 0, SystemArray2.wrap(result), offset, table.data.length);

            // The reader sits at the body start, so the checksum covers this table only. It reads
            // whole words, so a 13-byte table is summed over 16 bytes, including three zero
            // padding bytes from the freshly allocated array.
            table.header.checksum = checksum(reader, (int) table.header.length);
            offset += (int)(((table.header.length & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL & ~3L & 0xFFFFFFFFL);
        }

        // log is the base-2 logarithm of the table count converted to an integer, and uintPow is
        // two to that power. For 10 tables, 3.32 gives 3 and 8, so the header gets search range
        // 128, entry selector 3 and range shift 32.
        int log = com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16((SystemMath.log10(tables.length)) / (SystemMath.log10(2)), 14);
        int uintPow = com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16((SystemMath.pow(2, log & 0xFFFF)), 14);

        FontDataWriter writer = new FontDataWriter(result);
        // The version field is one of two fixed values, chosen by whether a CFF table was seen.
        writer.writeInt32(hasCff ? 1330926671 : 65536);
        writer.writeUInt16((short) tables.length & 0xFFFF);
        writer.writeUInt16(((uintPow & 0xFFFF) * 16) & 0xFFFF);
        writer.writeUInt16(log);
        writer.writeUInt16(((tables.length - (uintPow & 0xFFFF)) * 16) & 0xFFFF);

        // Stays null unless a table tagged head is present, and the adjustment step below needs
        // it.
        HeadTable head = null;
        // Directory records are written in ascending order of the tag hash, independent of the
        // body order set by sortTables.
        SortedList<Long, TableWriter> sorted = new SortedList<Long, TableWriter>();

        for (TableWriter table1 : tables) {
            sorted.addItem(TagHasher.hash(table1.header.tag), table1);
        }

        Iterator iterator = sorted.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                TableWriter table = sorted.get_Item(TypeCasts.unbox(iterator.next(), long.class).longValue());

                writer.writeInt64(TagHasher.hash(table.header.tag));
                writer.writeInt64(table.header.checksum);
                writer.writeInt64(table.header.offset);
                writer.writeInt64(table.header.length);

                if (StringHelper.equalsOrdinal(table.header.tag, "head")) {
                    head = (HeadTable) table;
                }
            }
        } finally {
            // Releases the key iterator if it is disposable, even when writing fails.
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The checksum adjustment sits eight bytes into the head table.
        writer.setPosition((int) ((head.header.offset & 0xFFFFFFFFL) + 8L));
        // The whole file is summed, directory included. The adjustment is the fixed constant minus
        // that sum, modulo 2 to the 32.
        reader.setPosition(0);

        writer.writeInt64(2981146554L - (checksum(reader, reader.getLength()) & 0xFFFFFFFFL) & 0xFFFFFFFFL);

        return result;
    }

    /**
     * Sums length bytes, rounded up to whole 32-bit words, starting at the reader's current
     * position, and keeps the sum modulo 2 to the 32. For example, the words 0xFFFFFFFF and 2 sum
     * to 1.
     */
    private static long checksum(FontDataReader reader, int length) {
        long result = 0L;

        for (int i = 0; i < length; i += 4) {
            result = ((result & 0xFFFFFFFFL) + (reader.readUInt32Long() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }

        return result;
    }
}
