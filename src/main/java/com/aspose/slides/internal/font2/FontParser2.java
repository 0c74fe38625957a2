/*
 * Drives parsing of a compact font program from a CffStreamReader into a GlyphLookup, using
 * helpers that share one stream. parse reads the header, then the leading index tables, then the
 * top dictionary entry, whose decoded FontInfo offsets position the stream for the charset,
 * encoding and per-glyph character strings. Reads follow the shared stream position, so the order
 * in parse matters: the top entry first, then the charset before the encoding that sizes itself
 * from it. getSubrBias is also called by CharStringLoader and reads the current glyph's paint
 * type, so a current glyph must be set before any entry is loaded.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class FontParser2 {
    private CffStreamReader stream;
    private GlyphLookup font;
    private byte encodingFlag;
    private SubsetTableWriter numberWriter;
    private CharStringLoader charStringLoader;
    private EncodingLoader encodingLoader;
    private EncodingReader defaultsLoader;
    private GlyphDataReader subrLoader;

    public FontParser2(CffStreamReader stream, GlyphLookup font) {
        this.stream = stream;
        this.font = font;
        this.numberWriter = new SubsetTableWriter(this.stream);
        this.charStringLoader = new CharStringLoader(this, this.stream);
        this.encodingLoader = new EncodingLoader(this.font, this.stream);
        this.defaultsLoader = new EncodingReader(this.font, this.stream);
        this.subrLoader = new GlyphDataReader(this.font, this.stream);
    }

    public final GlyphLookup parse(){
        int stride = 0;
        int offset = 0;

        // Of the four header bytes, only the third is kept: it gives the header size, and the
        // stream is moved there before the first table is read.
        stream.readByte();
        stream.readByte();
        encodingFlag = stream.readByte();
        stream.readByteChecked();

        stream.seek(TypeCasts.toInt64(encodingFlag, 6));
        font.getGlyphTable().setHeaderSize(TypeCasts.toInt32(encodingFlag, 6));

        // These four tables sit back to back, so each read starts where the previous one ended.
        numberWriter.write(font.getGlyphTable().getTopDictOffset());
        numberWriter.write(font.getGlyphTable().getOffsets());
        numberWriter.write(font.getGlyphTable().getLength());
        numberWriter.write(font.getGlyphTable().getTable());

        font.setCurrentGlyph(new GlyphEntry(true));
        // One-element arrays act as out parameters, letting computeRange return both the start
        // offset and the length of an entry.
        int[] oa = new int[1];
        oa[0] = offset;
        int[] sa = new int[1];
        sa[0] = stride;
        font.getGlyphTable().getOffsets().computeRange(0, oa, sa);
        offset=oa[0];
        stride=sa[0];

        // The top entry is loaded from the offsets table's raw bytes, filling the FontInfo that
        // the later seeks depend on.
        charStringLoader.loadCharString(font.getCurrentGlyph(), font.getGlyphTable().getOffsets()
                .getRawData(), offset, stride);

        stream.seek(font.getCurrentGlyph().getFontInfo().stdVW);
        numberWriter.write(font.getGlyphTable().getCharset());

        encodingLoader.loadEncoding(font.getGlyphTable().getEncodingIndex());

        // Without the flag only default encoding data is read; with it, every glyph's character
        // string is loaded along with the subroutines.
        if (!font.hasCurrentGlyphFlag()) {
            defaultsLoader.readEncoding(font.getGlyphTable().getDefaults());
        }

        if (font.hasCurrentGlyphFlag()) {
            stream.seek(font.getCurrentGlyph().getFontInfo().hintFlags);
            numberWriter.write(font.getGlyphTable().getCharStrings());

            // One GlyphEntry per character string, each loaded from its own byte range; while they
            // load, the current glyph remains the top entry, which getSubrBias consults.
            font.setGlyphs(new GlyphEntry[font.getGlyphTable().getCharStrings().getGlyphCount()]);
            for (int i = 0; i < font.getGlyphTable().getCharStrings().getGlyphCount(); i++){
                font.getGlyphs()[i] = new GlyphEntry(false);
                oa[0] = offset;
                sa[0] = stride;
                font.getGlyphTable().getCharStrings().computeRange(i, oa, sa);
                offset=oa[0];
                stride=sa[0];

                charStringLoader.loadCharString(font.getGlyphs()[i], font.getGlyphTable().getCharStrings().
                        getRawData(), offset, stride);
            }

            subrLoader.readInto(font.getGlyphTable().getSubrs());
        }

        // The global bias uses the count of the table read at the start of parse.
        font.getGlyphTable().setGlobalSubrBias(getSubrBias(TypeCasts.toUInt16(font.getGlyphTable().getTable().getGlyphCount(),9)));

        return font;
    }

    /**
     * The bias depends on the count read as unsigned 16-bit: 500 gives 107 and 2000 gives 1131,
     * 40000 gives 32768, and a paint type of 1 always gives 0.
     */
    final int getSubrBias(int nSubrs){
        int subrBias = 0;

        if (font.getCurrentGlyph().getFontInfo().paintType == 1) subrBias = 0;
        else if (TypeCasts.toUInt16(nSubrs,8) < 1240) subrBias = 107;
        else if (TypeCasts.toUInt16(nSubrs,8) < 33900) subrBias = 1131;
        else subrBias = 32768;

        return subrBias;
    }

}
