/*
 * Replaces the current glyph with the glyph id stored at its coverage index, keeping the original
 * glyph's flags, then advances the index.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

public class SingleSubstMatcher implements RuleMatcher {
    private SingleSubstitutionFormat2 coverage;
    private LookupTable lookup;

    public SingleSubstMatcher(SingleSubstitutionFormat2 coverage, LookupTable lookup) {
        this.coverage = coverage;
        this.lookup = lookup;
    }

    @Override
    public final boolean matchAt(GlyphSequence context, int[] index) {
        ShapedGlyph glyph = context.getGlyph(index[0]);
        int subtableIndex = coverage.getCoverage().getIndex(glyph.getGlyphId());
        if (subtableIndex == -1) {
            return false;
        }
        return applySingleSubst(context, index, subtableIndex);
    }

    private boolean applySingleSubst(GlyphSequence context, int[] index, int subtableIndex) {
        // A coverage index beyond either the declared glyph count or the stored id array throws
        // FontTableException instead of reading out of range.
        if (subtableIndex > coverage.getGlyphCount() - 1 || subtableIndex >= coverage.getGlyphIds().length) {
            throw new FontTableException(StringHelper.format("Incorrect coverage index for lookup {0}", lookup.getLookupType()));
        }
        List<ShapedGlyph> glyphs = context.getGlyphs();
        ShapedGlyph originalGlyph = glyphs.get_Item(index[0]);
        // With coverage index 2 and ids [10, 11, 12], the glyph becomes id 12; the id is masked to
        // 16 bits.
        ShapedGlyph newGlyph = new ShapedGlyph(new GlyphIndex(coverage.getGlyphIds()[subtableIndex].intValue() & 0xFFFF), originalGlyph.getFlags());
        glyphs.set_Item(index[0], newGlyph);
        context.advance(index);
        return true;
    }
}
