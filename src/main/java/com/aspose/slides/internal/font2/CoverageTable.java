/*
 * Reads a coverage table that maps each covered glyph to its coverage index, using format loaders
 * installed in the base GlyphIndexTable. contains tests membership, getIndex returns the index or
 * -1 for a glyph that is not covered, and size3 counts the covered glyphs.
 */
package com.aspose.slides.internal.font2;

public class CoverageTable extends GlyphIndexTable
{
    public CoverageTable(long offset, long length)
    {
        super(offset, length, "Coverage");
        // Both constructors install the loaders, because the base read calls only loaders that are
        // set; without them the map would stay empty.
        initLoaders();
    }

    public CoverageTable(long offset)
    {
        super(offset, "Coverage");
        initLoaders();
    }

    public final boolean contains(Descriptor id)
    {
        return glyphIndexes.containsKey(id);
    }

    public final int getIndex(Descriptor id)
    {
        return getGlyphValue(id);
    }

    public final int size3()
    {
        // Counts distinct keys. Duplicates dropped in non-strict mode do not count, so this can be
        // smaller than the number of glyphs read.
        return glyphIndexes.getKeys().size();
    }

    private void initLoaders()
    {
        setFormat1Loader(new GlyphIndexTable.Format1Loader()
        {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFCoverageTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
                }

                @Override
                public void load(BinaryReader p1)
                {
                    loadFormat1(p1);
                }
        });
        setFormat2Loader(new GlyphIndexTable.Format2Loader()
        {
            @Override
            public String getDelegateId() { return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFCoverageTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)"; }
            @Override
            public void load(BinaryReader p1)
            {
                loadFormat2(p1);
            }
        });
    }

    private void loadFormat1(BinaryReader reader)
    {
        int glyphCount = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < glyphCount; i++)
        {
            int tag = reader.readUInt16();
            // In format 1 the coverage index is the glyph's position in the list, so the third
            // glyph read gets index 2.
            putGlyph(new GlyphIndex(tag & 0xFFFF), i);
        }
    }

    private void loadFormat2(BinaryReader reader)
    {
        int rangesCount = reader.readUInt16() & 0xFFFF;

        for (int i = 0; i < rangesCount; i++)
        {
            int start = reader.readUInt16() & 0xFFFF;
            int end = reader.readUInt16() & 0xFFFF;
            int startCoverage = reader.readUInt16() & 0xFFFF;
            for (int g = start; g < end + 1; g++)
                putGlyph(new GlyphIndex(g), startCoverage + g - start);
        }
    }
}
