/*
 * Decodes a cmap subtable that maps one contiguous run of codes, starting at firstCode, to 16-bit
 * glyph ids, one per code. read fills the fields that getGlyph and mapCharacters depend on.
 * mapCharacters asks getGlyph for each code and pairs each nonzero glyph with its horizontal
 * metric.
 */
package com.aspose.slides.internal.cmap2;

public class ArrayCmap extends com.aspose.slides.internal.cmap2.CmapSubtable {

    public ArrayCmap(int platformId, int encodingId, com.aspose.slides.internal.font3.FontTable table) {
        super(platformId, encodingId, table);
    }

    private int firstCode;
    private int glyphCount;
    private int[] glyphIds;

    @Override
    public void read(com.aspose.slides.internal.binary.BinaryReader reader) {
        // Length and language are read only to advance the stream; neither is kept.
        int length = reader.readUInt16();
        int language = reader.readUInt16();

        this.firstCode = reader.readUInt16();
        this.glyphCount = reader.readUInt16();
        this.glyphIds = new int[this.glyphCount & 0xffff];
        for (int i = 0; i < (this.glyphCount & 0xffff); i++) {
            this.glyphIds[i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyph(int charCode) {
        // Codes index glyphIds by their distance from firstCode: with firstCode 32 and glyphCount
        // 3, codes 32 to 34 read entries 0 to 2 and code 35 returns 0.
        if ((charCode >= (this.firstCode & 0xffff)) && (charCode < (this.firstCode & 0xffff) + (this.glyphCount & 0xffff)))
            return this.glyphIds[charCode - (this.firstCode & 0xffff)] & 0xffff;
        else
            return 0;
    }

    @Override
    public com.aspose.slides.internal.font3.GlyphCache mapCharacters(com.aspose.slides.internal.font3.HmtxTable hmtx) {
        com.aspose.slides.internal.font3.GlyphCache cache = new com.aspose.slides.internal.font3.GlyphCache(((com.aspose.slides.internal.font3.GlyphTable) getTable()).getGlyphCount());

        // The inclusive bound also visits firstCode + glyphCount, which getGlyph maps to 0, so
        // that code is skipped like any unmapped one.
        for (int charCode = this.firstCode & 0xffff; charCode <= (this.firstCode & 0xffff) + (this.glyphCount & 0xffff); charCode++) {
            int glyphId = getGlyph(charCode);

            if (glyphId == 0) {
                continue;
            }

            com.aspose.slides.internal.font3.IndexedOffset metric = hmtx.getHMetric(glyphId).copy();
            com.aspose.slides.internal.font3.ShapeItem glyph = new com.aspose.slides.internal.font3.ShapeItem((char) charCode, glyphId, metric.offset & 0xffff, metric.index);

            cache.addGlyph(glyph);
            if (glyph.getKey() == 0) {
                cache.setDefaultGlyph(glyph);
            }
        }

        return cache;
    }
}
