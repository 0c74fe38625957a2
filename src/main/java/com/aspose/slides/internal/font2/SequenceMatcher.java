/*
 * Applies one class-based context rule. The current glyph must be covered by getClassDef1, and its
 * class under getClassDef2 picks a rule set. findRecord takes the first rule whose three sequences
 * match around the glyph. matchSequence then runs the nested lookups named by that rule through
 * the factory.
 */
package com.aspose.slides.internal.font2;

public class SequenceMatcher implements RuleMatcher, LookupRule {
    private ClassPairSubtable coverage;
    private LookupTable table;
    private LookupFactory nested;
    /**
     * The table kind given at construction; it is passed back to the factory as the kind of every
     * nested lookup.
     */
    private int index;

    public SequenceMatcher(ClassPairSubtable coverage, LookupTable table, int index, LookupFactory nested) {
        this.coverage = coverage;
        this.table = table;
        this.nested = nested;
        this.index = index;
    }

    @Override
    public final boolean matchAt(GlyphSequence context, int[] index) {
        if (coverage.getClassDef1().getIndex(context.getGlyph(index[0]).getGlyphId()) == -1) {
            return false;
        }
        int id = coverage.getClassDef2().getClassValue(context.getGlyph(index[0]).getGlyphId());
        ArrayIndexTable rule = findRecord(context, index[0], id);
        if (rule == null) {
            return false;
        }
        if (0 != 0) {
            return false;
        }
        return matchSequence(context, index, rule);
    }

    /** As a positioning rule (chained context positioning) the rule applies the same way. */
    @Override
    public final boolean apply(GlyphSequence context, int[] glyphPos) {
        return matchAt(context, glyphPos);
    }

    protected final ArrayIndexTable findRecord(GlyphSequence context, int index, int id) {
        ClassPairSubRule ruleSet = coverage.getSubRule(id);
        if (ruleSet == null) {
            return null;
        }
        for (ArrayIndexTable rule : ruleSet.getRules()) {
            // The classes and the last glyphs are checked against getClassDef2 and getClassDef3
            // with the final argument true, and the start glyphs against getCoverage with false.
            // All three must match.
            if (OpenTypeLayoutHelper.matchesClassSequence(context, index, rule.getClasses(), coverage.getClassDef2(), true))
                if (OpenTypeLayoutHelper.matchesClassSequence(context, index, rule.getStartGlyphs(), coverage.getCoverage(), false))
                    if (OpenTypeLayoutHelper.matchesClassSequence(context, index, rule.getLastGlyphs(), coverage.getClassDef3(), true)) {
                        return rule;
                    }
        }
        return null;
    }

    private boolean matchSequence(GlyphSequence context, int[] index, ArrayIndexTable rule) {
        // Walks the rule's classCount positions. Glyphs ignored by the GDEF table and this lookup
        // are skipped, and reaching the end of the sequence ends the walk. A nested lookup may
        // consume several glyphs, so i moves by the glyphs consumed; on a miss, i and the index
        // each move by one. Every path returns true.
        for (int i = 0; i < rule.getClassCount() && index[0] < context.getCount(); ) {
            while (OpenTypeLayoutHelper.isGlyphIgnored(context.getGlyph(index[0]).getGlyphId(), context.getFontOptions().getFontProgram().getGdefTable(), table)) {
                index[0]++;
                if (index[0] == context.getCount()) {
                    return true;
                }
            }
            int lastIndex = index[0];

            if (nested.createMatcher(this.index, rule.getRange(i).getSequenceIndex() & 0xFFFF).matchRange(context, index, index[0] + rule.getClassCount())) {
                i += index[0] - lastIndex;
            } else {
                index[0]++;
                i++;
            }
        }
        return true;
    }
}
