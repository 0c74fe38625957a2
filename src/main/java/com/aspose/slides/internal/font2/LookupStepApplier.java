/*
 * Applies one context rule at a glyph position. The glyph must be in the subtable's coverage, and
 * its class selects a rule set; the first rule whose class sequence matches from there supplies
 * lookup records. Each record runs a nested lookup, obtained from the LookupFactory, over part of
 * the matched sequence. location is a one-element array that the caller reads back as the new
 * position.
 */
package com.aspose.slides.internal.font2;

public class LookupStepApplier implements RuleMatcher {
    private ContextSubstitutionFormat2 lookupTable;
    private LookupTable subtable;
    private LookupFactory lookupSet;
    private int lookupIndex;
    public LookupStepApplier(ContextSubstitutionFormat2 table, LookupTable subtable, int index, LookupFactory set) {
        lookupTable = table;
        this.subtable = subtable;
        lookupSet = set;
        lookupIndex = index;
    }
    @Override
    public final boolean matchAt(GlyphSequence glyphs, int[] location) {
        // A glyph outside the coverage fails the match and leaves location unchanged.
        if (!lookupTable.getCoverage().contains(glyphs.getGlyph(location[0]).getGlyphId())) {
            return false;
        }
        int classId;
        classId = (lookupTable.getClassDef().getClassValue(glyphs.getGlyph(location[0]).getGlyphId()));
        SequenceRuleTable tableRecord;
        tableRecord = findRecord(glyphs, location[0], classId);
        if (tableRecord == null) {
            return false;
        }
        boolean isBacktracking;
        isBacktracking = false;
        for (int i = 0; i < tableRecord.getRecordCount(); i++) {
            int startAt;
            if (isBacktracking) {
                startAt = location[0] - ((tableRecord.getRecord(i).getSequenceIndex() & 0xffff));
                if (startAt < 0) {
                    throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Incorrect sequence index in Lookup record #{0} in " + "lookup {1}", i, lookupIndex));
                }
            } else {
                // Each record starts at the match start plus its sequence index, so location 5
                // with index 1 starts at 6. A start equal to the glyph count still passes this
                // check.
                startAt = location[0] + ((tableRecord.getRecord(i).getSequenceIndex() & 0xffff));
                if (startAt > glyphs.getCount()) {
                    throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Incorrect sequence index in Lookup record #{0} in " + "lookup {1}", i, lookupIndex));
                }
            }
            int[] start;
            start = new int[] { startAt };
            // The nested matcher works on its own one-element array, so location is not moved by
            // it. Its range ends at the end of the matched sequence, which is 8 for a three-glyph
            // match starting at 5.
            lookupSet.createMatcher(lookupIndex, tableRecord.getRecord(i).getLookupListIndex() & 0xffff).matchRange(glyphs, start, location[0] + tableRecord.getSequenceLength());
            startAt = start[0];
        }
        if (!isBacktracking) {
            // On success, location moves past the matched sequence, as LookupMatcher's loops
            // require. For example, a length of 3 starting at 5 leaves 8.
            location[0] += tableRecord.getSequenceLength();
        }
        return true;
    }
    private SequenceRuleTable findRecord(GlyphSequence glyphs, int i, int classId) {
        RuleTableSet<SequenceRuleTable> tableSet;
        tableSet = lookupTable.getRuleSet(classId);
        if (tableSet == null) {
            return null;
        }
        boolean isFirstGlyph;
        isFirstGlyph = false;
        for (SequenceRuleTable tbl : tableSet.toArray()) {
            if (OpenTypeLayoutHelper.matchesClassSequence(glyphs, i, tbl.getInputGlyphIds(), lookupTable.getClassDef(), !isFirstGlyph)) {
                return tbl;
            }
        }
        return null;
    }
}
