/*
 * Fills an EncodingTable's per-byte-code arrays of codes and glyph indices for the current font.
 * The data comes either from an encoding stored in the font or from one of two built-in code
 * tables. A stored encoding is read through the shared CffStreamReader at the offset held in the
 * font info, and its codes pick glyphs by position. A built-in table supplies codes first, and
 * these are then matched against the glyph codes of the glyph table's encoding index. The
 * charset's glyph count bounds every glyph index written.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class EncodingReader
{
    private CffStreamReader reader;
    private GlyphLookup font;

    public EncodingReader(GlyphLookup font, CffStreamReader reader)
    {
        this.reader = reader;
        this.font = font;
    }

    public final void readEncoding(EncodingTable encoding)
    {
        int glyphCount = font.getGlyphTable().getCharset().getGlyphCount();

        // values above 1 are the offset of an encoding embedded in the font
        if (font.getCurrentGlyph().getFontInfo().stdHW > 1)
        {
            reader.seek(font.getCurrentGlyph().getFontInfo().stdHW);
            // The low seven bits of this byte pick the layout, and the high bit flags a supplement
            // list read after it.
            byte format = reader.readByte();

            switch (TypeCasts.toInt32(format, 6) & 0x7F)
            {
                case 0:
                    byte nCodes = reader.readByte();
                    // Format 0 lists one code per glyph starting at glyph 1, so the i-th code byte
                    // maps to glyph i; codes at or past the glyph count are still read, which
                    // keeps the stream in step, but are dropped.
                    for (int i = 1; i <= TypeCasts.toInt32(nCodes, 6); i++)
                    {
                        byte code = reader.readByte();
                        if (i < glyphCount)
                        {
                            encoding.glyphIndices[TypeCasts.toInt32(code, 6)] = TypeCasts.toUInt16(i, 8);
                            encoding.codes[TypeCasts.toInt32(code, 6)] = font.getGlyphTable().getEncodingIndex().getCodes()[TypeCasts.toInt32(i, 8)];
                        }
                    }

                    break;

                case 1:
                    byte nRanges = reader.readByte();

                    int startIndex = 1;

                    for (int i = 0; i < TypeCasts.toInt32(nRanges, 6); i++)
                    {
                        byte firstCode = reader.readByte();
                        byte nLeft = reader.readByte();
                        // Each range covers nLeft + 1 consecutive codes: firstCode 65 with nLeft 2
                        // maps codes 65, 66 and 67 to the next three glyphs.
                        for (int j = 0; j < TypeCasts.toInt32(nLeft, 6) + 1; j++)
                        {
                            int codeIndex = TypeCasts.toInt32(firstCode, 6) + j;
                            if (codeIndex < encoding.glyphIndices.length && codeIndex < encoding.codes.length
                                    && startIndex < glyphCount)
                            {
                                encoding.glyphIndices[codeIndex] = startIndex;
                                encoding.codes[codeIndex] = font.getGlyphTable().getEncodingIndex().getCodes()[TypeCasts.toInt32(startIndex, 8)];
                            }
                            // The counter advances even for skipped codes, so glyph numbering
                            // stays tied to the position in the range list.
                            startIndex++;

                        }
                    }

                    break;
            }

            if ((TypeCasts.toInt32(format, 6) & 0x80) != 0)
            {
                byte nSups = reader.readByte();
                for (int i = 0; i < TypeCasts.toInt32(nSups, 6); i++)
                {
                    byte code = reader.readByte();
                    int sid = reader.readUInt16();
                    // A supplement gives a code's SID directly. The glyph is the first one,
                    // counting from 0, whose charset code equals that SID; if none matches, that
                    // code's glyph index is left as it was.
                    encoding.codes[TypeCasts.toInt32(code, 6)] = sid;

                    for (int j = 0; TypeCasts.toUInt16(j, 8) < glyphCount; j++)
                    {
                        if (TypeCasts.toUInt16(font.getGlyphTable().getEncodingIndex().getCodes()[TypeCasts.toInt32(j, 8)], 8) == TypeCasts.toUInt16(sid, 8))
                        {
                            encoding.glyphIndices[TypeCasts.toInt32(code, 6)] = j;
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            // Values 0 and 1 select built-in code tables instead of stored data; any other value
            // at or below 1 leaves the codes array as it was before the matching pass below.
            switch ((int) font.getCurrentGlyph().getFontInfo().stdHW)
            {
                case 0:

                    for (int i = 0; i <= 0xFF; i++)
                    {
                        encoding.codes[i] = FontRegistry.getInstance().getLocaCache()
                                .lookup(((byte) i));

                    }

                    break;
                case 1:

                    for (int i = 0; i <= 0xFF; i++)
                    {
                        encoding.codes[i] = FontRegistry.getInstance().getHmtxCache()
                                .lookup(((byte) i));

                    }

                    break;
            }

            // replace each code by the index of the glyph carrying it;
            // codes without such a glyph are cleared.
            for (int i = 0; i <= 0xFF; i++)
            {
                if (TypeCasts.toUInt16(encoding.codes[i], 8) != 0)
                {
                    boolean found = false;
                    // Glyph 0 is never matched, so a code found only there is cleared like an
                    // unknown one.
                    for (int j = 1; TypeCasts.toUInt16(j, 8) < glyphCount; j++)
                    {
                        if (TypeCasts.toUInt16(font.getGlyphTable().getEncodingIndex().getCodes()[TypeCasts.toInt32(j, 8)], 8) == TypeCasts.toUInt16(encoding.codes[i], 8))
                        {
                            encoding.glyphIndices[i] = j;
                            found = true;
                            break;
                        }
                    }

                    if (!found)
                    {
                        encoding.glyphIndices[i] = 0;
                        encoding.codes[i] = 0;
                    }
                }
            }
        }
    }
}
