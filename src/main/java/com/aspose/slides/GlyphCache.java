/*
 * Maps characters of one font file to glyph ids through a CharMapBuilder and returns outlines from
 * the builder's lookup table. measureChar scales those outline bounds by font size over the font's
 * ascent.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.font3.CharMapBuilder;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.GlyphOutline;

class GlyphCache {

    Dictionary<Integer, GlyphOutline> glyphCache;
    private FontFile fontSource;
    private CharMapBuilder glyphMapper;

    public GlyphCache(com.aspose.slides.internal.font3.FontFile fontSource) {
        this.fontSource = fontSource;
        this.glyphMapper = new CharMapBuilder(this.fontSource, false);
    }

    public final void registerChars(String unicode) {
        for (int i = 0; i < unicode.length(); i++) {
            // The returned ids are discarded; each call only runs the mapper's lookup for that
            // character.
            this.glyphMapper.getGlyphId(unicode.charAt(i));
        }
    }

    public final com.aspose.slides.internal.font3.GlyphOutline getGlyph(char code) {
        int glyphID = this.glyphMapper.getGlyphId(code);

        // The field is reassigned from the mapper on every call, after the id lookup.
        this.glyphCache = this.glyphMapper.getLookups();

        return this.glyphCache.get_Item(glyphID);
    }

    public final com.aspose.slides.internal.drawing2.SizeF measureChar(char code, float fontSize) {
        GlyphOutline go = this.getGlyph(code);
        // Example: an outline 1000 wide and 800 high with fontSize 12 and ascent 2000 gives 6 by
        // 4.8 + 1.2 = 6.0.
        SizeF size =
                new SizeF((go.xMax() - go.xMin()) * fontSize / fontSource.getAscent(),
                          (go.yMax() - go.yMin()) * fontSize / fontSource.getAscent() + fontSize / 10);
        return size;
    }
}
