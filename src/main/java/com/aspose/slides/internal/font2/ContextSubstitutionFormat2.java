package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/** Context substitution format 2. */
public class ContextSubstitutionFormat2 extends LookupSubtable {
    /** Coverage table. */
    private CoverageTable coverage;

    /** Class definition table. */
    private ClassDefTable classDef;

    /** Rule sets. */
    private List<RuleTableSet<SequenceRuleTable>> ruleSets;

    /**
     * Initializes a new instance of the {@link ContextSubstitutionFormat2}
     * class.
     *
     * @param offset The offset.
     * @param format The format.
     */
    public ContextSubstitutionFormat2(long offset, int format) {
        super(offset, format);
    }

    /** Gets the coverage table. */
    public final CoverageTable getCoverage() {
        return coverage;
    }

    /** Gets the class definition table. */
    public final ClassDefTable getClassDef() {
        return classDef;
    }

    /**
     * Gets a rule set table from the <paramref name="index"/> position.
     *
     * @param index Rule set list position.
     * @return The {@link RuleTableSet}.
     */
    public final RuleTableSet<SequenceRuleTable> getRuleSet(int index) {
        return ruleSets.get_Item(index);
    }

    /**
     * Gets a string representing current format subtable.
     *
     * @return The string.
     */
    public String getFormatName() {
        return "Context substitution Format2";
    }

    /**
     * Read passed {@link BinaryReader}.
     *
     * @param reader The reader.
     */
    @Override
    public void read(BinaryReader reader) {
        // The caller has already read the 2-byte format field at the subtable start, so reading
        // resumes at offset + 2; the seek is needed only when the reader sits elsewhere.
        if (reader.getPosition() != (((offset & 0xffffffffL) + 2) & 0xffffffffL)) {
            reader.seek(((offset & 0xffffffffL) + 2) & 0xffffffffL);
        }

        // Both offsets are relative to the subtable start and are read before the rule set list,
        // which follows them in the data.
        int coverageOffset = reader.readUInt16() & 0xffff;
        int classDefOffset = reader.readUInt16() & 0xffff;

        // Reads the rule set count and offsets from the current position; rule sets are indexed by
        // the glyph class taken from classDef.
        ruleSets = RuleTableSet.readRuleTableList(SequenceRuleTable.class, offset & 0xffffffffL, reader, true);

        // Coverage and class definition tables sit at their own offsets, so they are loaded only
        // after the sequential fields are consumed.
        coverage = SeriesContext.load(new CoverageTable(offset & 0xffffffffL, coverageOffset), reader);
        classDef = SeriesContext.load(new ClassDefTable(offset & 0xffffffffL, classDefOffset), reader);
    }
}
