/*
 * Maps character codes to glyph ids for a font that is being written out. Depending on the
 * constructor flags, codeCache is filled in one of two ways. It can fill lazily through
 * getGlyphId, which gives each distinct source glyph a dense new id in the order first seen. Or it
 * is filled up front from the font's cmap with the source glyph ids. glyphIndexCache records the
 * source-to-new mapping, and applyTo and getLookups pass both maps to LookupBuilder, so codes must
 * be resolved before either is called.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.binary.SortedIntMap;
import com.aspose.slides.internal.cmap2.GroupCmap;
import com.aspose.slides.internal.cmap2.HighByteCmap;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CharMapBuilder {

    private final SortedIntMap codeCache;

    private final SortedIntMap glyphIndexCache;

    private final FontFile font;

    private boolean fullLoad;

    public CharMapBuilder(FontFile font, boolean lazy, boolean fullLoad) {
        this.codeCache = new SortedIntMap();
        this.glyphIndexCache = new SortedIntMap();
        this.font = font;
        this.fullLoad = fullLoad;

        // For an eager non-CFF font, resolving 0xFFFF first gives the glyph it maps to (or the
        // host's fallback glyph) new id 0. Otherwise the whole cmap is read at once.
        if (!font.isCff() && !lazy) {
            getGlyphId(0xFFFF);
        } else {
            loadCharMap();
        }
    }

    public CharMapBuilder(FontFile font, boolean lazy) {
        this(font, lazy, false);
    }

    /**
     * A cached code returns its stored id directly. A miss asks the host glyph cache, which
     * returns a fallback glyph for unmapped codes, and that glyph is then resolved.
     */
    public final int getGlyphId(int code) {
        Object cachedValue = this.codeCache.get(code);
        if (cachedValue != null) {
            return TypeCasts.checkNotNull(cachedValue, Integer.TYPE);
        } else {
            ShapeItem item = this.font.getHost().getGlyphOrDefault(code);
            return resolveGlyphId(item, code);
        }
    }

    public final int resolveGlyphId(ShapeItem item, int code) {
        this.codeCache.get(code);

        int newGlyphId;
        // New ids are taken from the current size of glyphIndexCache, so they stay dense: source
        // glyphs 37, 12, 37 resolve to 0, 1, 0. In both branches the code's entry is overwritten
        // or added to point at that id.
        Object cachedValue = this.glyphIndexCache.get(item.getCode());
        if (cachedValue != null) {
            newGlyphId = TypeCasts.checkNotNull(cachedValue, Integer.TYPE);
            if (codeCache.containsKey(code)) {
                this.codeCache.set(code, newGlyphId);
            } else {
                this.codeCache.put(code, newGlyphId);
            }
        } else {
            newGlyphId = this.glyphIndexCache.size();
            this.glyphIndexCache.put(item.getCode(), newGlyphId);
            if (codeCache.containsKey(code)) {
                this.codeCache.set(code, newGlyphId);
            } else {
                this.codeCache.put(code, newGlyphId);
            }
        }

        return newGlyphId;
    }

    public final void applyTo(ByteStream output, boolean proxy, boolean addCmap) {
        LookupBuilder gsubWriter = new LookupBuilder();

        // A fully loaded CFF font skips the remapping maps and is written by buildSimple.
        if (font.isCff() && fullLoad) {
            gsubWriter.buildSimple(font, output);
        } else {
            gsubWriter.build(this.font, this.codeCache, this.glyphIndexCache, output, proxy, addCmap);
        }
    }

    public final Dictionary<Integer, GlyphOutline> getLookups() {
        LookupBuilder lookupCollector = new LookupBuilder();

        return lookupCollector.collectOutlines(font, this.glyphIndexCache, this.font.getAscent());
    }

    public final SortedIntMap getCodeCache() {
        return this.codeCache;
    }

    public final FontFile getFont() {
        return this.font;
    }

    /**
     * Unlike resolveGlyphId, entries here store the source glyph code rather than a dense new id,
     * and glyphIndexCache is left empty.
     */
    private void loadCharMap() {
        HighByteCmap highByteTable = TypeCasts.cast(this.font.getMetrics().getCmap(), HighByteCmap.class);
        if (highByteTable != null) {
            int subHeaders = highByteTable.getSubHeaderCount();
            // Each sub-header adds its inclusive code range; for example, first 0x20 and end 0x7E
            // gives 95 codes.
            for (int s = 0; s < subHeaders; s++) {
                int startCode = (highByteTable.getFirstCodes())[s];
                int endCode = (highByteTable.getEndCodes())[s];
                for (int code = startCode; code <= endCode; ++code) {
                    char ch = (char) code;
                    ShapeItem item = this.font.getHost().getGlyphOrDefault(ch);
                    this.codeCache.put(ch, item.getCode());
                }
            }
        } else {
            GroupCmap groupTable = TypeCasts.cast(this.font.getMetrics().getCmap(), GroupCmap.class);
            if (groupTable != null) {
                // The group form is scanned over codes 0 to 0xFFFE, and every code gets an entry
                // holding whatever getGlyph returns for it.
                for (char letter = 0; letter < 0xFFFF; letter++) {
                    int glyphId = groupTable.getGlyph(letter);
                    this.codeCache.put(letter, glyphId);
                }
            }
        }
    }

}
