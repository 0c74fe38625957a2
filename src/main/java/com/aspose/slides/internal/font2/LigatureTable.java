/*
 * Reads one ligature entry: the resulting glyph, the component count and the component glyph ids.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class LigatureTable extends SeriesContext {
    private Descriptor ligatureGlyph;

    public final Descriptor getLigatureGlyph() {
        return ligatureGlyph;
    }

    private int componentCount;

    public final int getComponentCount() {
        return componentCount & 0xFFFF;
    }

    private List<Integer> components = new List<Integer>();

    public final int[] getComponents() {
        return ByteConverter.toIntArray(components);
    }

    public LigatureTable(long offset, long length) {
        super(offset, length);

    }

    @Override
    public void read(BinaryReader reader) {
        reader.seek(offset & 0xFFFFFFFFL);
        ligatureGlyph = new GlyphIndex(reader.readUInt16() & 0xFFFF);
        componentCount = reader.readUInt16();
        // The count includes the first glyph, which is matched through the coverage, so only count
        // - 1 ids follow. A count of 3 reads 2 ids, and a count of 0 or 1 reads none.
        for (int i = 0; i < (componentCount & 0xFFFF) - 1; i++) {
            components.addItem(reader.readUInt16());
        }
    }
}
