/*
 * Applies a ligature substitution at one glyph. The glyph's coverage index selects a ligature set,
 * and the first ligature whose remaining components match the neighbouring glyphs wins. The glyph
 * list is then rewritten in place and the index advanced.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class LigatureSetMatcher implements RuleMatcher {
    private LigatureSubtable coverage;
    private LookupTable lookup;

    public LigatureSetMatcher(LigatureSubtable coverage, LookupTable lookup) {
        this.coverage = coverage;
        this.lookup = lookup;
    }

    @Override
    public final boolean matchAt(GlyphSequence context, int[] index) {
        int subtableIndex = coverage.getCoverage().getIndex(context.getGlyph(index[0]).getGlyphId());
        if (subtableIndex == -1) {
            return false;
        }
        LigatureTable rule = findMatch(context, index[0], subtableIndex);
        if (rule == null) {
            return false;
        }

        List<ShapedGlyph> glyphs = context.getGlyphs();
        // Left to right, the extra components follow the glyph: at index 3 with a component count
        // of 3, glyph 3 becomes the ligature and glyphs 4 and 5 are removed. Right to left they
        // precede it, so the same rule at index 3 removes glyphs 1 and 2; an out-of-range span
        // changes nothing.
        int removeStart = context.isRightToLeft() ? index[0] - (rule.getComponentCount() - 1) : index[0] + 1;
        int removeCount = rule.getComponentCount() - 1;
        if (removeCount < 0 || removeStart < 0 || removeStart + removeCount > glyphs.size()) {
            return false;
        }
        glyphs.set_Item(index[0], new ShapedGlyph(rule.getLigatureGlyph()));
        glyphs.removeRange(removeStart, removeCount);
        context.advance(index);
        return true;
    }

    private LigatureTable findMatch(GlyphSequence context, int index, int subtableIndex) {
        LigatureSet ligatureSet = coverage.getLigatureSet(subtableIndex);
        boolean backward = context.isRightToLeft();
        for (LigatureTable rule : ligatureSet.getLigatures()) {
            if (OpenTypeLayoutHelper.matchesExcludedSequence(context, index, rule.getComponents(), !backward)) {
                return rule;
            }
        }
        return null;
    }
}
