/*
 * Reads a font's character map into a code-to-glyph dictionary, and writes a new one from the
 * glyph entries of a FontContext. Reading scores every encoding record, follows the best one to
 * its subtable, decodes it into a sorted map and then drops codes that land on glyph 0. Writing
 * collects the codes of each glyph and groups them into runs of consecutive codes on consecutive
 * glyphs. It emits those runs as format 4 segments and, if needed, format 12 groups. measure
 * repeats the layout arithmetic of write.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The 'cmap' table: character codes to glyph indices. Read, it gives the Unicode mapping of the
 * best Unicode subtable as code (decimal string) to glyph index (Long). Written, it holds a
 * Windows Unicode BMP subtable (format 4) built from the Unicode indices of the glyphs, and a full
 * repertoire subtable (format 12) when a code lies beyond the BMP.
 */
public class CmapTable extends FontTable {
    public CmapTable(long offset, long length, long checksum) {
        super("cmap", offset, length, checksum);
    }

    public CmapTable(Dictionary<String, Object> fieldValues) {
        super("cmap");
        this.fieldValues = fieldValues;
    }

    @Override
    public Dictionary<String, Object> read(FontDataReader reader, FontContext context) {
        reader.seek(offset);
        reader.readUShort(); // version
        int numTables = reader.readUShort();

        long bestOffset = -1;
        // Because the count starts at 0, a record scoring 0 is never picked. The strict comparison
        // below keeps the first of several equally scored records, and when no record scores above
        // 0, bestOffset stays -1.
        int bestScore = 0;
        for (int i = 0; i < numTables; i++) {
            int platformId = reader.readUShort();
            int encodingId = reader.readUShort();
            long subtableOffset = reader.readUInt32();
            int score = scoreOf(platformId, encodingId);
            if (score > bestScore) {
                bestScore = score;
                bestOffset = subtableOffset;
            }
        }
        if (bestOffset < 0) {
            throw new com.aspose.slides.exceptions.Exception("No Unicode cmap subtable.");
        }

        // A TreeMap keeps codes ascending, so the result comes out sorted, and a later put for the
        // same code replaces an earlier one, for example where segments overlap.
        TreeMap<Integer, Long> map = new TreeMap<Integer, Long>();
        // The offsets in encoding records count from the start of the cmap table, so the table's
        // own offset is added to reach the subtable.
        long start = offset + bestOffset;
        reader.seek(start);
        int format = reader.readUShort();
        switch (format) {
            case 0:
                readFormat0(reader, map);
                break;
            case 4:
                readFormat4(reader, start, map);
                break;
            case 6:
                readFormat6(reader, map);
                break;
            case 12:
                readFormat12(reader, map);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception("Unsupported cmap subtable format.");
        }

        Dictionary<String, Object> result = new Dictionary<String, Object>();
        for (Map.Entry<Integer, Long> entry : map.entrySet()) {
            // Glyph 0 is the missing glyph; codes that map to it are not mapped.
            if (entry.getValue() != 0) {
                result.addItem(Integer.toString(entry.getKey()), entry.getValue());
            }
        }
        return result;
    }

    /** Windows full repertoire first, then Unicode platform, Windows BMP and Windows symbol. */
    private static int scoreOf(int platformId, int encodingId) {
        // Example: a Unicode-platform record with encoding 3 scores 2, while a Windows record with
        // encoding 1 scores 3 and wins. A Macintosh record (platform 1) or Unicode encoding 5
        // scores 0 and is never chosen.
        if (platformId == 3 && encodingId == 10) {
            return 5;
        }
        if (platformId == 0 && encodingId >= 4 && encodingId != 5) {
            return 4;
        }
        if (platformId == 3 && encodingId == 1) {
            return 3;
        }
        if (platformId == 0 && encodingId != 5) {
            return 2;
        }
        if (platformId == 3 && encodingId == 0) {
            return 1;
        }
        return 0;
    }

    private static void readFormat0(FontDataReader reader, TreeMap<Integer, Long> map) {
        reader.readUShort(); // length
        reader.readUShort(); // language
        for (int code = 0; code < 256; code++) {
            // The mask turns the signed byte into 0 to 255, so a stored 0xF0 reads as glyph 240,
            // not -16.
            map.put(code, (long) (reader.readByte() & 0xFF));
        }
    }

    private static void readFormat4(FontDataReader reader, long start, TreeMap<Integer, Long> map) {
        reader.readUShort(); // length
        reader.readUShort(); // language
        // The field holds twice the segment count, so a stored 10 gives 5 segments.
        int segCount = reader.readUShort() / 2;
        reader.readUShort(); // searchRange
        reader.readUShort(); // entrySelector
        reader.readUShort(); // rangeShift
        int[] endCodes = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            endCodes[i] = reader.readUShort();
        }
        reader.readUShort(); // reservedPad
        int[] startCodes = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            startCodes[i] = reader.readUShort();
        }
        int[] idDeltas = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            idDeltas[i] = reader.readInt16();
        }
        long idRangeOffsetsStart = reader.getOffset();
        int[] idRangeOffsets = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            idRangeOffsets[i] = reader.readUShort();
        }
        for (int i = 0; i < segCount; i++) {
            // Code 0xFFFF is never mapped, which skips the closing segment. A segment whose start
            // code exceeds its end code maps nothing.
            for (int code = startCodes[i]; code <= endCodes[i] && code != 0xFFFF; code++) {
                int glyph;
                if (idRangeOffsets[i] == 0) {
                    // The sum is taken modulo 65536: code 65 with delta -29 gives glyph 36, and
                    // code 0xFFF0 with delta 0x20 gives 0x10010, which is masked to 0x10.
                    glyph = (code + idDeltas[i]) & 0xFFFF;
                } else {
                    // The offset counts from the idRangeOffset entry itself.
                    long at = idRangeOffsetsStart + 2L * i + idRangeOffsets[i] + 2L * (code - startCodes[i]);
                    // Example: with i = 1, idRangeOffset 6 and the third code of the segment, the
                    // address is idRangeOffsetsStart + 2 + 6 + 4. If the two bytes at that address
                    // would pass the reader's length, the code is left unmapped instead of being
                    // read out of range.
                    if (at + 2 > reader.getLength()) {
                        continue;
                    }
                    glyph = reader.readUShortAt(new com.aspose.slides.ms.System.Nullable<Long>(at));
                    // A glyph 0 read from the array stays 0, so the code still means the missing
                    // glyph; only other glyphs get the delta.
                    if (glyph != 0) {
                        glyph = (glyph + idDeltas[i]) & 0xFFFF;
                    }
                }
                map.put(code, (long) glyph);
            }
        }
    }

    private static void readFormat6(FontDataReader reader, TreeMap<Integer, Long> map) {
        reader.readUShort(); // length
        reader.readUShort(); // language
        int firstCode = reader.readUShort();
        int entryCount = reader.readUShort();
        for (int i = 0; i < entryCount; i++) {
            // Codes run on from firstCode: firstCode 32 with 3 entries maps codes 32, 33 and 34 to
            // the three glyphs in order.
            map.put(firstCode + i, (long) reader.readUShort());
        }
    }

    private static void readFormat12(FontDataReader reader, TreeMap<Integer, Long> map) {
        reader.readUShort(); // reserved
        reader.readUInt32(); // length
        reader.readUInt32(); // language
        long numGroups = reader.readUInt32();
        for (long g = 0; g < numGroups; g++) {
            long startCode = reader.readUInt32();
            long endCode = reader.readUInt32();
            long startGlyph = reader.readUInt32();
            // The 0x10FFFF cap bounds the loop and keeps the int cast exact. Example: a group from
            // 0x1F600 to 0x1F602 with startGlyph 100 maps those codes to glyphs 100, 101 and 102.
            for (long code = startCode; code <= endCode && code <= 0x10FFFF; code++) {
                map.put((int) code, startGlyph + (code - startCode));
            }
        }
    }

    @Override
    public void write(BufferWriter writer, FontContext context) {
        TreeMap<Integer, Integer> map = collectMapping(context);
        ArrayList<int[]> bmpRuns = runsOf(map, true);
        ArrayList<int[]> allRuns = runsOf(map, false);
        // lastKey is the largest code, so a single code past 0xFFFF adds the format 12 subtable;
        // an empty map gives format 4 only.
        boolean full = !map.isEmpty() && map.lastKey() > 0xFFFF;
        int numTables = full ? 2 : 1;
        // Four header bytes plus 8 per encoding record: 12 with one subtable, 20 with two.
        long format4Offset = 4 + 8L * numTables;
        // Sixteen fixed bytes plus four 2-byte arrays with one entry per segment. No glyphIdArray
        // is needed because every idRangeOffset written is 0. Three runs give 16 + 8 × 4 = 48.
        long format4Length = 16 + 8L * (bmpRuns.size() + 1);

        writer.writeUInt16(0);
        writer.writeUInt16(numTables);
        writer.writeUInt16(3);
        writer.writeUInt16(1);
        writer.writeUInt32(format4Offset);
        if (full) {
            writer.writeUInt16(3);
            writer.writeUInt16(10);
            writer.writeUInt32(format4Offset + format4Length);
        }

        // Format 4: one segment per run of codes with consecutive glyphs, then the closing 0xFFFF
        // segment.
        int segCount = bmpRuns.size() + 1;
        // entrySelector ends as floor(log2 segCount), and searchRange as twice the largest power
        // of two not above segCount. For segCount 5 that gives 2 and 8, and a rangeShift of 10 - 8
        // = 2. A single segment gives 0, 2 and 0.
        int entrySelector = 0;
        while ((2 << entrySelector) <= segCount) {
            entrySelector++;
        }
        int searchRange = 2 << entrySelector;
        writer.writeUInt16(4);
        writer.writeUInt16((int) format4Length);
        writer.writeUInt16(0);
        writer.writeUInt16(segCount * 2);
        writer.writeUInt16(searchRange);
        writer.writeUInt16(entrySelector);
        writer.writeUInt16(segCount * 2 - searchRange);
        for (int[] run : bmpRuns) {
            writer.writeUInt16(run[1]);
        }
        writer.writeUInt16(0xFFFF);
        writer.writeUInt16(0);
        for (int[] run : bmpRuns) {
            writer.writeUInt16(run[0]);
        }
        writer.writeUInt16(0xFFFF);
        for (int[] run : bmpRuns) {
            // idDelta is the first glyph minus the first code, kept in 16 bits. Codes 65 to 90 on
            // glyphs 36 to 61 give 0xFFE3, and a reader that adds it to 65 modulo 65536 gets 36.
            writer.writeUInt16((run[2] - run[0]) & 0xFFFF);
        }
        // A delta of 1 maps the closing code 0xFFFF to (0xFFFF + 1) & 0xFFFF, which is glyph 0.
        writer.writeUInt16(1);
        for (int i = 0; i < segCount; i++) {
            writer.writeUInt16(0);
        }

        if (full) {
            writer.writeUInt16(12);
            writer.writeUInt16(0);
            // Sixteen header bytes plus 12 per group. allRuns also holds the BMP codes, so this
            // subtable covers the whole map.
            writer.writeUInt32(16 + 12L * allRuns.size());
            writer.writeUInt32(0);
            writer.writeUInt32(allRuns.size());
            for (int[] run : allRuns) {
                writer.writeUInt32(run[0]);
                writer.writeUInt32(run[1]);
                writer.writeUInt32(run[2]);
            }
        }
    }

    @Override
    public long measure(FontContext context) {
        TreeMap<Integer, Integer> map = collectMapping(context);
        boolean full = !map.isEmpty() && map.lastKey() > 0xFFFF;
        // This must equal the byte count write emits and uses the same runs, so a change to either
        // layout needs the matching change here. The context must stay the same between measure
        // and write.
        long size = 4 + 8L * (full ? 2 : 1) + 16 + 8L * (runsOf(map, true).size() + 1);
        if (full) {
            size += 16 + 12L * runsOf(map, false).size();
        }
        return size;
    }

    /** Unicode code to glyph index, from the Unicode indices of the glyphs; 0xFFFF is left out. */
    private static TreeMap<Integer, Integer> collectMapping(FontContext context) {
        TreeMap<Integer, Integer> map = new TreeMap<Integer, Integer>();
        GlyphInfo[] glyphs = context.getGlyphEntries();
        for (int glyph = 0; glyph < glyphs.length; glyph++) {
            for (int i = 0; i < glyphs[glyph].getIndices().size(); i++) {
                int code = glyphs[glyph].getIndices().get_Item(i);
                // Glyphs are scanned in index order and a code already present is kept, so a code
                // claimed by two glyphs maps to the lower index. 0xFFFF is skipped because the
                // closing format 4 segment uses it.
                if (code >= 0 && code != 0xFFFF && !map.containsKey(code)) {
                    map.put(code, glyph);
                }
            }
        }
        return map;
    }

    /**
     * Runs of consecutive codes mapped to consecutive glyphs, as {first code, last code, first
     * glyph}; bmpOnly keeps codes below 0xFFFF only.
     */
    private static ArrayList<int[]> runsOf(TreeMap<Integer, Integer> map, boolean bmpOnly) {
        ArrayList<int[]> runs = new ArrayList<int[]>();
        int[] run = null;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int code = entry.getKey();
            int glyph = entry.getValue();
            if (bmpOnly && code > 0xFFFF) {
                break;
            }
            // A run grows only when the code follows the run's last code and the glyph keeps the
            // same offset from the code. For example, 65→36, 66→37 and 68→39 give {65, 66, 36} and
            // {68, 68, 39}.
            if (run != null && code == run[1] + 1 && glyph == run[2] + (code - run[0])) {
                run[1] = code;
            } else {
                run = new int[] { code, code, glyph };
                runs.add(run);
            }
        }
        return runs;
    }
}
