/*
 * Reads a glyph class definition table by installing two format loaders in GlyphIndexTable. The
 * base read picks one loader by the format field, and that loader fills the shared sorted map with
 * glyph-to-class entries. getClassValue then looks up classes, treating any glyph missing from the
 * map as class 0.
 */
package com.aspose.slides.internal.font2;

public class ClassDefTable extends GlyphIndexTable
{
    public ClassDefTable(long offset, long length)
    {
        super(offset, length, "ClassDef");
        setFormat1Loader(new GlyphIndexTable.Format1Loader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFClassDefTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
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
            public String getDelegateId()
            {
                return "Aspose.Fonts.TTF.Advanced_Typographic_Tables.TTFClassDefTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void load(BinaryReader p1)
            {
                loadFormat2(p1);
            }
        });
    }

    public final int getClassValue(Descriptor id)
    {
        int res = getGlyphValue(id);
        // getGlyphValue gives -1 for a glyph that is not in the map, and that becomes class 0.
        return (res == -1) ? 0 : res;
    }

    private void loadFormat1(BinaryReader reader)
    {
        int startGlyphId = reader.readUInt16();
        int glyphCount = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < glyphCount; i++)
        {
            // Format 1 numbers glyphs one after another from the start id. The sum is masked to 16
            // bits, so it wraps: start 0xFFFF with i = 1 gives glyph 0.
            int glyphId = (startGlyphId & 0xFFFF) + i & 0xFFFF;
            int classValue = reader.readUInt16() & 0xFFFF;
            putGlyph(new GlyphIndex(glyphId & 0xFFFF), classValue);
        }
    }

    private void loadFormat2(BinaryReader reader)
    {
        int rangesCount = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < rangesCount; i++)
        {
            int start = reader.readUInt16() & 0xFFFF;
            int end = reader.readUInt16() & 0xFFFF;
            int classValue = reader.readUInt16() & 0xFFFF;
            // Format 2 ranges hold start, end and class, with end inclusive. Start 10 and end 12
            // give glyphs 10, 11 and 12 the same class; an end below the start adds nothing.
            // Glyphs repeated across ranges keep their first class unless strict mode is on.
            for (int g = start; g < end + 1; g++)
                putGlyph(new GlyphIndex(g), classValue);
        }
    }
}
