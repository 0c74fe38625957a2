/*
 * Adapts a font's metrics object to the glyph-source interface. Glyph lookups and presence checks
 * go to the font's host. Each vertical metric, and each glyph width, is multiplied by the passed
 * value or font size and divided by the units-per-em factor set in the constructor. It reports no
 * kerning, an empty prefix, and the family name as its content.
 */
package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class FontGlyphSource extends GlyphSource {
    private com.aspose.slides.internal.drawingtext.FontMetrics2 font;
    private float scale;
    private String label;

    public FontGlyphSource(com.aspose.slides.internal.drawingtext.FontMetrics2 font, String label) {
        this.font = font;

        // Turns units-per-em into a per-1000 factor. With 2048 units per em, scale is 2.048, so an
        // ascender of 1800 at value 12 gives 1800 * 12 / 2.048 = 10546.875 before the int
        // conversion.
        this.scale = this.font.getFont().getUnitsPerEm() / 1000f;

        this.label = label;
    }

    @Override
    public String getPrefix() {
        return "";
    }


    /**
     * The character code the char map keys the glyph by (the fallback glyph's for a missing
     * character), the value getGlyphWidth looks up again.
     */
    @Override
    public int getGlyphIndex(int index) {
        return font.getFont().getHost().getGlyphOrDefault(index).getKey();
    }

    @Override
    public boolean containsChar(char c) {
        return font.getFont().getHost().getGlyph(c) != null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getContent() {
        return font.getFont().getFamilyName();
    }

    @Override
    public int scaleAscent(int value) {
        return TypeCasts.toInt32(((font.getFont().getAscender() * value) / scale), 13);
    }

    @Override
    public int scaleDescent(int value) {
        return TypeCasts.toInt32(font.getFont().getDescender() * value / scale, 13);
    }

    @Override
    public int scaleSlant(int value) {
        // Slant is negated before scaling, so a positive font slant yields a negative result.
        return TypeCasts.toInt32(-font.getFont().getSlant() * value / scale, 13);
    }

    @Override
    public int scaleCapHeight(int value) {
        return TypeCasts.toInt32((font.getFont().getCapHeight() * value) / scale, 13);
    }

    @Override
    public int getGlyphWidth(int glyphIndex, int fontSize) {
        // The glyph index is cast back to a char and looked up with the same fallback as
        // getGlyphIndex, so both resolve to the same glyph entry.
        return TypeCasts.toInt32((font.getFont().getHost().getGlyphOrDefault((char) glyphIndex).getAdvanceWidth() * fontSize) / scale, 13);
    }

    /**
     * The line gap scaled like the ascent; the font file keeps the line gap under getCapHeight.
     */
    @Override
    public int getLeading(int value) {
        return TypeCasts.toInt32((font.getFont().getCapHeight() * value) / scale, 13);
    }

    @Override
    public boolean hasKerningInfo() {
        return false;
    }

    @Override
    public boolean isSynthetic() {
        return false;
    }

    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        // hasKerningInfo returns false here, so callers should check it before asking for pairs,
        // because this call throws.
        throw new NotImplementedException();
    }
}
