/*
 * Decodes a cmap subtable made of groups, each mapping a range of 32-bit character codes to
 * consecutive glyph ids that begin at the group's start glyph. read fills the groups array.
 * getGlyph searches that array in order, and mapCharacters walks it range by range, pairing each
 * code's glyph with its horizontal metric.
 */
package com.aspose.slides.internal.cmap2;

public class GroupCmap extends com.aspose.slides.internal.cmap2.CmapSubtable {

    public GroupCmap(int platformId, int encodingId, com.aspose.slides.internal.font3.FontTable table) {
        super(platformId, encodingId, table);
    }

    private Group[] groups;

    @Override
    public void read(com.aspose.slides.internal.binary.BinaryReader reader) {
        int length = reader.readInt32();
        int language = reader.readInt32();
        // These come from readInt32 and are signed; every later use masks them with 0xffffffffL to
        // treat them as unsigned.
        long groupCount = reader.readInt32();

        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // A group count above the number of bytes left in the stream is rejected before the array
        // is allocated, so the array size is bounded by the stream's remaining length.
        if ((groupCount & 0xffffffffL) > remaining) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("Group count exceeds the available table data.");
        }
        groups = new Group[(int) (groupCount & 0xffffffffL)];
        for (int i = 0; i < (groupCount & 0xffffffffL); i++) {
            groups[i] = new Group();
            groups[i].startCode = reader.readInt32();
            groups[i].endCode = reader.readInt32();
            groups[i].startGlyph = reader.readInt32();
        }

        super.read(reader);
    }

    @Override
    public int getGlyph(int charCode) {
        for (int i = 0; i < groups.length; i++) {
            if (charCode >= (groups[i].startCode & 0xffffffffL) && charCode <= (groups[i].endCode & 0xffffffffL)) {
                // The glyph is startGlyph plus the code's offset from startCode: with startCode
                // 0x41, endCode 0x5A and startGlyph 10, code 0x43 gives 12.
                return (int) ((((groups[i].startGlyph & 0xffffffffL) + charCode) & 0xffffffffL) - (groups[i].startCode & 0xffffffffL));
            }
            // A group that starts above charCode ends the scan, so groups are expected in
            // ascending code order; a matching group placed after it would not be reached.
            if ((charCode < (groups[i].endCode & 0xffffffffL)) && (charCode < (groups[i].startCode & 0xffffffffL))) {
                break;
            }
        }

        return 0;
    }

    @Override
    public com.aspose.slides.internal.font3.GlyphCache mapCharacters(com.aspose.slides.internal.font3.HmtxTable hmtx) {
        com.aspose.slides.internal.font3.GlyphCache cache = new com.aspose.slides.internal.font3.GlyphCache(((com.aspose.slides.internal.font3.GlyphTable) getTable()).getGlyphCount());

        for (int i = 0; i < groups.length; i++) {
            // Every code in each range is added to the cache, including codes whose computed glyph
            // id is 0.
            for (long charCode = groups[i].startCode; (charCode & 0xffffffffL) <= (groups[i].endCode & 0xffffffffL); charCode += 1) {
                int glyphId = (int) ((((groups[i].startGlyph & 0xffffffffL) + (charCode & 0xffffffffL)) & 0xffffffffL) - (groups[i].startCode & 0xffffffffL));

                com.aspose.slides.internal.font3.IndexedOffset metric = hmtx.getHMetric(glyphId).copy();
                com.aspose.slides.internal.font3.ShapeItem glyph = new com.aspose.slides.internal.font3.ShapeItem((int) charCode, glyphId, metric.offset & 0xffff, metric.index);

                cache.addGlyph(glyph);

                if (glyph.getKey() == 0) {
                    cache.setDefaultGlyph(glyph);
                }
            }
        }

        return cache;
    }

    private static class Group {
        public long startCode;
        public long endCode;
        public long startGlyph;
    }
}
