/*
 * Builds a font's encoding as two arrays. The codes array maps each glyph index to a code, read
 * from the stream or taken from built-in tables. The index array maps each code back to a glyph
 * index. The glyph count comes from the charset, so the charset must already be loaded. The
 * blueFuzz field of the current glyph's FontInfo chooses between a stream offset and a predefined
 * table.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class EncodingLoader {

    private CffStreamReader stream;
    private GlyphLookup font;

    public EncodingLoader(GlyphLookup font, CffStreamReader stream) {
        this.stream = stream;
        this.font = font;
    }
    
    public final void loadEncoding(IndexTable encodingIndex) {
        byte format = 0;
        int sid = 0;
        int nCodes = 0;
        int nRanges = 0;
        int code = 0;
        int i = 0;
        int j = 0;

        // One code slot per charset glyph; slot 0 stays 0 in the stream formats, because their
        // loops start at glyph 1.
        nCodes = this.font.getGlyphTable().getCharset().getGlyphCount();
        encodingIndex.setCodes(new int[nCodes]);

        // Values above 2 are treated as a stream offset to the encoding data; 0, 1 and 2 select
        // built-in tables below.
        if (this.font.getCurrentGlyph().getFontInfo().blueFuzz > 2) {
            this.stream.seek(this.font.getCurrentGlyph().getFontInfo().blueFuzz);
            format = this.stream.readByte();

            switch (format) {
               case 0:
                  // Format 0 lists one 16-bit code per glyph after glyph 0.
                  for (i = 1; i < nCodes; i++) {
                     encodingIndex.getCodes()[i] = this.stream.readUInt16();
                  }
                  break;
               case 1:
               case 2:
                  // Formats 1 and 2 are runs: a first code followed by a count of extra entries,
                  // one byte in format 1 and two bytes in format 2.
                  for (i = 1; i < nCodes; ) {
                     sid = this.stream.readUInt16();

                     if (TypeCasts.toInt32(Byte.valueOf(format),6) == 1)
                        nRanges = TypeCasts.toInt32(this.stream.readByte() ,6);
                     else
                        nRanges = TypeCasts.toInt32(this.stream.readUInt16(),8);

                     // A run covers count+1 glyphs with consecutive codes: first code 10 with
                     // count 2 assigns 10, 11 and 12, stopping early if glyphs run out.
                     for (j = 0; i < nCodes && j <= nRanges; j++, i++, sid++) {
                        encodingIndex.getCodes()[i] = sid;
                     }
                  }
                  break;
            }

        } else {
            // small values select one of the predefined tables
            switch ((int) this.font.getCurrentGlyph().getFontInfo().blueFuzz) {
               case 0:
                  for (i = 0; i < nCodes; i++) {
                      int[] codes = encodingIndex.getCodes();
                      // The loop index is narrowed to a byte before the lookup, so glyph indexes
                      // of 128 and above wrap around.
                      int value = FontRegistry.getInstance().getMetricsCache().lookup((byte)i);
                      codes[i] =  value;
                  }
                  break;
               case 1:
                  for (i = 0; i < nCodes; i++) {
                     encodingIndex.getCodes()[i] = FontRegistry.getInstance().getHeaderCache().lookup((byte)i);
                  }
                  break;
               case 2:
                  for (i = 0; i < nCodes; i++) {
                     encodingIndex.getCodes()[i] = FontRegistry.getInstance().getNameCache().lookup((byte)i);
                  }
                  break;
            }
         }

        // nRanges is reused to hold the largest code, with values compared as unsigned 16-bit
        // numbers.
        for (i = 0, nRanges = 0; i < nCodes; i++) {
            if ((TypeCasts.toUInt16(code = encodingIndex.getCodes()[i],8)) > TypeCasts.toUInt16(nRanges,8)) nRanges = code;
        }
        // The reverse table needs max+1 slots so the largest code is itself a valid index; codes
        // {0, 5, 3} give a table of 6 slots.
        nRanges++;

        encodingIndex.setIndex(new int[TypeCasts.toUInt16(nRanges,8)]);
        for (i = 0; i < TypeCasts.toUInt16(nRanges,8); i++)
            encodingIndex.getIndex()[i] = 0;

        // Later glyphs overwrite earlier ones that share a code, and codes that no glyph uses keep
        // 0; for codes {0, 5, 3}, index[5] = 1, index[3] = 2 and the rest stay 0.
        for (i = 0; i < nCodes; i++) {
            encodingIndex.getIndex()[TypeCasts.toInt32(encodingIndex.getCodes()[i],8)] =TypeCasts.toUInt16(i,9);
        }
    }

}
