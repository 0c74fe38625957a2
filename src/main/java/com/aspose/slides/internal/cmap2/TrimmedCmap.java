/*
 * Decodes a cmap subtable with 32-bit header fields that maps one contiguous run of codes,
 * starting at startCode, to 16-bit glyph ids, one per code. read must run before getGlyph and
 * mapCharacters, which index glyphIds by the distance from startCode. mapCharacters skips glyph 0
 * and pairs every other glyph with its horizontal metric.
 */
package com.aspose.slides.internal.cmap2;

public class TrimmedCmap extends com.aspose.slides.internal.cmap2.CmapSubtable {

    public TrimmedCmap(int platformId, int encodingId, com.aspose.slides.internal.font3.FontTable table) {
        super(platformId, encodingId, table);
    }

    private int[] glyphIds;
    private long startCode;
    private long glyphCount;

    @Override
    public void read(com.aspose.slides.internal.binary.BinaryReader reader) {
        int length = reader.readInt32();
        int language = reader.readInt32();
        this.startCode = reader.readInt32();
        this.glyphCount = reader.readInt32();
        long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // A glyph count above the number of bytes left in the stream is rejected before the array
        // is allocated.
        if ((glyphCount & 0xffffffffL) > remaining) {
            throw new com.aspose.slides.exceptions.InvalidOperationException("Glyph count exceeds the available table data.");
        }
        glyphIds = new int[(int) (glyphCount & 0xffffffffL)];
        for (int i = 0; i < (glyphCount & 0xffffffffL); i++) {
            this.glyphIds[i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyph(int charCode) {
        // Codes from startCode up to, but not including, startCode + glyphCount are mapped: start
        // 0x20 with count 2 maps 0x20 and 0x21 to entries 0 and 1, while 0x22 returns 0.
        if ((charCode >= (startCode & 0xffffffffL)) && (charCode < (((startCode & 0xffffffffL) + (glyphCount & 0xffffffffL)) & 0xffffffffL)))
            return this.glyphIds[(int) (charCode - (startCode & 0xffffffffL) & 0xffffffffL)] & 0xffff;

        return 0;
    }

    @Override
    public com.aspose.slides.internal.font3.GlyphCache mapCharacters(com.aspose.slides.internal.font3.HmtxTable hmtx) {
        com.aspose.slides.internal.font3.GlyphCache cache = new com.aspose.slides.internal.font3.GlyphCache(((com.aspose.slides.internal.font3.GlyphTable) getTable()).getGlyphCount());

        // The bound is inclusive, so the loop also visits startCode + glyphCount; getGlyph returns
        // 0 there, and that code is skipped.
        for (long charCode = startCode & 0xffffffffL; charCode <= (((startCode & 0xffffffffL) + (glyphCount & 0xffffffffL)) & 0xffffffffL); charCode++) {
            int glyphId = getGlyph((int) charCode);
            if (glyphId == 0) {
                continue;
            }

            com.aspose.slides.internal.font3.IndexedOffset metric = hmtx.getHMetric(glyphId).copy();
            com.aspose.slides.internal.font3.ShapeItem glyph = new com.aspose.slides.internal.font3.ShapeItem((int) charCode, glyphId, metric.offset & 0xffff, metric.index);

            cache.addGlyph(glyph);

            if (glyph.getKey() == 0) {
                cache.setDefaultGlyph(glyph);
            }
        }

        return cache;
    }
}
