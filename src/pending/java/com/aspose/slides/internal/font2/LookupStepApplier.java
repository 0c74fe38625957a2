package com.aspose.slides.internal.font2;

/**
 * Applies the nested lookups of the first class-sequence rule that matches at the current glyph.
 */
public class LookupStepApplier implements LookupStep {
    private ClassContextSubtable lookupTable;
    private LookupTable subtable;
    private LookupList lookupSet;
    private int lookupIndex;
    public LookupStepApplier(ClassContextSubtable table, LookupTable subtable, int index, LookupList set) {
        lookupTable = table;
        this.subtable = subtable;
        lookupSet = set;
        lookupIndex = index;
    }
    @Override
    public final boolean apply(GlyphRun glyphs, int[] location) {
        if (!lookupTable.getCoverage().contains(glyphs.glyphAt(location[0]).getId())) {
            return false;
        }
        int classId;
        classId = (lookupTable.getClassDef().getClassValue(glyphs.glyphAt(location[0]).getId()));
        SequenceRuleTable tableRecord;
        tableRecord = findRecord(glyphs, location[0], classId);
        if (tableRecord == null) {
            return false;
        }
        boolean isBacktracking;
        isBacktracking = false;
        // Each record runs a nested lookup starting at location + sequence index, limited to
        // location + sequence length. A start equal to the run length is accepted.
        for (int i = 0; i < tableRecord.getRecordCount(); i++) {
            int startAt;
            if (isBacktracking) {
                startAt = location[0] - ((tableRecord.getRecord(i).getSequenceIndex() & 0xffff));
                if (startAt < 0) {
                    throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Incorrect sequence index in Lookup record #{0} in " + "lookup {1}", i, lookupTable.getLookupIndex()));
                }
            } else {
                startAt = location[0] + ((tableRecord.getRecord(i).getSequenceIndex() & 0xffff));
                if (startAt > glyphs.getLength()) {
                    throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Incorrect sequence index in Lookup record #{0} in " + "lookup {1}", i, lookupTable.getLookupIndex()));
                }
            }
            int[] start;
            start = new int[] { startAt };
            lookupSet.getStep(lookupIndex, tableRecord.getRecord(i).getLookupListIndex() & 0xffff).applyAt(glyphs, start, location[0] + tableRecord.getSequenceLength());
            startAt = start[0];
        }
        if (!isBacktracking) {
            // On success, location ends on the last glyph of the matched sequence. For example, a
            // length of 3 starting at 5 leaves 7.
            location[0] += (tableRecord.getSequenceLength() - 1);
        }
        return true;
    }
    private SequenceRuleTable findRecord(GlyphRun glyphs, int i, int classId) {
        RuleTableSet tableSet;
        tableSet = lookupTable.getRuleTableSet(classId);
        if (tableSet == null) {
            return null;
        }
        boolean isFirstGlyph;
        isFirstGlyph = false;
        // Rules are tried in set order, and the first match wins.
        for (SequenceRuleTable tbl : tableSet.toArray()) {
            if (OpenTypeLayoutHelper.matchesClassSequence(glyphs, i, tbl.getInputGlyphIds(), lookupTable.getClassDef(), !isFirstGlyph)) {
                return tbl;
            }
        }
        return null;
    }
}
