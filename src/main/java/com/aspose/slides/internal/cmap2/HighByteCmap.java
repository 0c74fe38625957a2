/*
 * Decodes and encodes a segmented cmap subtable. Parallel arrays give each segment an end code, a
 * first code, a delta and a range offset, followed by one shared glyph id array. read parses this
 * stored layout, initialize instead builds one single-code segment per mapping, and write emits
 * the arrays in the same order that read expects. getGlyph finds the segment for a code and
 * lookupGlyph resolves it; mapCharacters runs every code of every segment through lookupGlyph.
 */
package com.aspose.slides.internal.cmap2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.binary.SortedIntMap;
import com.aspose.slides.internal.font3.FontTable;
import com.aspose.slides.internal.font3.ShapeItem;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.GlyphTable;
import com.aspose.slides.internal.font3.HmtxTable;
import com.aspose.slides.internal.font3.IndexedOffset;

public class HighByteCmap extends CmapSubtable {

    public HighByteCmap(int platformId, int encodingId, FontTable table) {
        super(platformId, encodingId, table);
    }


    public final int getSubHeaderCount() {
        return subHeaderCount;
    }


    public final int[] getEndCodes() {
        return endCodes;
    }

    public final int[] getFirstCodes() {
        return firstCodes;
    }


    private int subHeaderCount;

    private int[] endCodes;
    private int[] firstCodes;
    private int[] idDeltas;
    private int[] idRangeOffsets;
    private int[] glyphIdArray;
    /**
     * Holds the second 16-bit header value read, which write puts back unchanged.
     */
    private int tableLength;

    public int searchRange;

    public int entrySelector;

    public int rangeShift;

    private SortedList<Integer, Integer> sortedMappings = new SortedList<Integer, Integer>();


    @Override
    public void read(BinaryReader reader) {
        int length = reader.readUInt16();
        this.tableLength = reader.readUInt16() & 0xffff;
        // The stream stores the segment count doubled, so it is halved here: a stored 6 gives
        // three segments.
        this.subHeaderCount = (reader.readUInt16() & 0xffff) / 2 & 0xffff;
        this.searchRange = reader.readUInt16() & 0xffff;
        this.entrySelector = reader.readUInt16() & 0xffff;
        this.rangeShift = reader.readUInt16() & 0xffff;

        this.endCodes = new int[this.subHeaderCount];
        for (int i = 0; i < this.endCodes.length; i++) {
            this.endCodes[i] = reader.readUInt16() & 0xffff;
        }

        reader.readUInt16();

        this.firstCodes = new int[this.subHeaderCount];
        this.idDeltas = new int[this.subHeaderCount];
        this.idRangeOffsets = new int[this.subHeaderCount];
        for (int i = 0; i < this.firstCodes.length; i++) {
            this.firstCodes[i] = reader.readUInt16() & 0xffff;
        }

        for (int i = 0; i < this.idDeltas.length; i++) {
            this.idDeltas[i] = reader.readUInt16() & 0xffff;
        }

        for (int i = 0; i < this.idRangeOffsets.length; i++) {
            this.idRangeOffsets[i] = reader.readUInt16() & 0xffff;
        }

        // After the 16-byte header and the four 2-byte entries per segment, the rest of length is
        // the glyph id array: length 48 with three segments leaves (48 - 40) / 2 = 4 entries.
        int glyphsLength = ((length & 0xffff) - (8 * this.subHeaderCount + 16)) / 2;
        this.glyphIdArray = new int[glyphsLength];
        for (int i = 0; i < glyphsLength; i++) {
            this.glyphIdArray[i] = reader.readUInt16() & 0xffff;
        }

        super.read(reader);
    }

    @Override
    public void write(BinaryWriter writer) {
        writer.writeInt16(4); // Format

        // Length is recomputed from the arrays with the same sizes read assumes: 16 header bytes,
        // 8 per segment and 2 per glyph id.
        writer.writeInt16(16 + getSubHeaderCount() * 8 + glyphIdArray.length * 2); // Length

        writer.writeInt16(tableLength);

        writer.writeInt16(getSubHeaderCount() * 2); // SubHeader Count * 2

        writer.writeInt16(searchRange); // Search Range

        writer.writeInt16(entrySelector); // Entry Selector

        writer.writeInt16(rangeShift); // Range Shift

        writeInts(endCodes, writer);

        writer.writeInt16(0); // Reserved Pad

        writeInts(firstCodes, writer);
        writeInts(idDeltas, writer);
        writeInts(idRangeOffsets, writer);
        writeInts(glyphIdArray, writer);
    }

    private static void writeInts(int[] ints, BinaryWriter writer) {
        for (int value : ints) {
            writer.writeInt16(value);
        }
    }

    @Override
    public int getGlyph(int charCode) {
        // Segments are scanned in order, and the first one whose end code reaches charCode decides
        // the result. If that segment's first code is above charCode, the code is unmapped and the
        // scan stops, so end codes must ascend.
        for (int i = 0; i < subHeaderCount; i++) {
            if ((charCode <= endCodes[i]) && (firstCodes[i] <= charCode)) {
                return lookupGlyph(charCode, i);
            }

            if (charCode <= endCodes[i]) {
                break;
            }
        }

        return 0;
    }

    private int lookupGlyph(int charCode, int i) {
        int k;
        // A nonzero range offset counts from this segment's own idRangeOffsets entry; subtracting
        // the number of segments from i to the end turns it into a glyphIdArray index. With three
        // segments, i 1, offset 6, first code 0x41 and code 0x42, k is 3 + 1 - 2 = 2.
        if (idRangeOffsets[i] > 0) {
            k = (idRangeOffsets[i] / 2) + (charCode - firstCodes[i]) - (subHeaderCount - i);
            if (k < glyphIdArray.length) {
                int glyph = glyphIdArray[k];
                return glyph == 0 ? 0 : (glyph + idDeltas[i]) % 65536;
            }
            return 0;
        }

        // Deltas are stored unsigned, so the modulo supplies the wraparound: delta 65533 with code
        // 65 yields (65533 + 65) % 65536 = 62.
        return (idDeltas[i] + charCode) % 65536;
    }

    @Override
    public GlyphCache mapCharacters(HmtxTable hmtx) {
        GlyphCache cache = new GlyphCache(((GlyphTable) getTable()).getGlyphCount());

        for (int i = 0; i < subHeaderCount; i++) {
            for (int charCode = firstCodes[i]; charCode <= endCodes[i]; charCode++) {
                int glyphId;

                // Code 0xFFFF gets glyph 0 without a lookup. Every code is added to the cache,
                // including codes whose glyph is 0.
                if (charCode < 0xFFFF) {
                    glyphId = lookupGlyph((char) charCode, i);
                } else {
                    glyphId = 0;
                }

                IndexedOffset metric = hmtx.getHMetric(glyphId).copy();
                ShapeItem glyph = new ShapeItem((char) charCode, glyphId, metric.offset & 0xffff, metric.index);

                cache.addGlyph(glyph);

                if (glyph.getKey() == 0) {
                    cache.setDefaultGlyph(glyph);
                }
            }
        }

        return cache;
    }

    public final void initialize(SortedIntMap mappings) {
        // The mappings must end with key 0xFFFF mapped to glyph 0; otherwise
        // InvalidOperationException is thrown.
        int missingGlyphKeyIndex = mappings.size() - 1;
        if (mappings.keyAt(missingGlyphKeyIndex) != 0xFFFF) {
            throw new InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(mappings.valueAt(missingGlyphKeyIndex), int.class).intValue() != 0) {
            throw new InvalidOperationException("Glyph index for the missing character is expected to be zero.");
        }

        this.subHeaderCount = mappings.size() & 0xffff;
        // searchRange is twice the largest power of two not above the segment count, entrySelector
        // is log2 of half of it, and rangeShift is the rest of twice the count: five segments give
        // 8, 2 and 2.
        this.searchRange = 2 << com.aspose.slides.internal.xmlnames.TypeCasts.castToInt(com.aspose.slides.ms.System.SystemMath.floor(com.aspose.slides.ms.System.SystemMath.log(this.subHeaderCount) / com.aspose.slides.ms.System.SystemMath.log(2.0)), 14);
        this.entrySelector = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt(com.aspose.slides.ms.System.SystemMath.log(this.searchRange / 2.0) / com.aspose.slides.ms.System.SystemMath.log(2.0), 14);
        this.rangeShift = 2 * this.subHeaderCount - this.searchRange;
        this.endCodes = new int[this.subHeaderCount];
        this.firstCodes = new int[this.subHeaderCount];
        this.idDeltas = new int[this.subHeaderCount];
        this.idRangeOffsets = new int[this.subHeaderCount];
        this.glyphIdArray = new int[]{};

        // Each mapping becomes a one-code segment with a zero range offset and an empty glyph
        // array, so lookupGlyph takes the delta path and returns (glyph - key) + key, which is the
        // mapped glyph.
        for (int mappingIdx = 0; mappingIdx < mappings.size(); mappingIdx++) {
            int key = mappings.keyAt(mappingIdx);
            int glyphIdx = com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(mappings.valueAt(mappingIdx), int.class).intValue();
            this.endCodes[mappingIdx] = key;
            this.firstCodes[mappingIdx] = key;
            this.idDeltas[mappingIdx] = glyphIdx - key;
        }
    }
}
