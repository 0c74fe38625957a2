/*
 * Reads a chained context subtable in two passes. The first pass reads the header: three 16-bit
 * offset lists (backtrack, input, lookahead) and then the count-prefixed list of sequence records.
 * The second pass loads one coverage table for each offset. The getters return the same lists that
 * read fills.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ChainedRuleSet extends LookupSubtable {
    private List<CoverageTable> firstRules = new List<CoverageTable>();
    private List<CoverageTable> secondRules = new List<CoverageTable>();
    private List<CoverageTable> thirdRules = new List<CoverageTable>();
    private List<SequenceRecord> records = new List<SequenceRecord>();

    public ChainedRuleSet(long offset, int format) {
        super(offset, format);

    }

    /** The backtrack coverages: the first for the glyph just before the input, and so on back. */
    public final List<CoverageTable> getBacktrackCoverages() {
        return firstRules;
    }

    /** The input coverages, one per input glyph. */
    public final List<CoverageTable> getInputCoverages() {
        return secondRules;
    }

    /** The lookahead coverages, one per glyph after the input. */
    public final List<CoverageTable> getLookaheadCoverages() {
        return thirdRules;
    }

    /** The lookups to apply at input positions when the context matches. */
    public final List<SequenceRecord> getRecords() {
        return records;
    }

    @Override
    public void read(BinaryReader reader) {
        // Skips the first two bytes of the subtable, seeking only when the reader is not already
        // there. The offset is masked to 32 unsigned bits, so an offset of 0x1000 gives position
        // 0x1002.
        if (reader.getPosition() != ((offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL)) {
            reader.seek((offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }
        List<Integer> backIndex = SeriesContext.readOffsetList(reader);
        List<Integer> inputIndex = SeriesContext.readOffsetList(reader);
        List<Integer> lookAheadIndex = SeriesContext.readOffsetList(reader);
        // Each record is two 16-bit values, an input position and a lookup index, read straight
        // after the lookahead list. A count of zero leaves records empty.
        int recordCount = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < recordCount; i++) {
            int sequenceIndex = reader.readUInt16();
            int lookupIndex = reader.readUInt16();
            records.addItem(new SequenceRecord(sequenceIndex, lookupIndex));
        }
        // Coverage tables are loaded only after the whole header has been read in sequence. The
        // three loops keep list order, so the n-th coverage belongs to the n-th offset.
        Iterator<Integer> backIterator = backIndex.iterator();
        try {
            while (backIterator.hasNext()) {
                int j = TypeCasts.unbox(backIterator.next(), int.class).intValue();
                // Each coverage gets this subtable's offset together with the entry masked to 16
                // bits, so an entry read as a negative int still counts as a value from 0 to
                // 65535.
                CoverageTable record = new CoverageTable(offset & 0xFFFFFFFFL, j & 0xFFFF);
                SeriesContext.load(record, reader);
                firstRules.addItem(record);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable; the input and
            // lookahead loops close the same way.
            if (TypeCasts.isInstance(backIterator, IDisposable.class)) {
                ((IDisposable) backIterator).dispose();
            }
        }
        Iterator<Integer> inputIterator = inputIndex.iterator();
        try {
            while (inputIterator.hasNext()) {
                int j = TypeCasts.unbox(inputIterator.next(), int.class).intValue();
                CoverageTable record = new CoverageTable(offset & 0xFFFFFFFFL, j & 0xFFFF);
                SeriesContext.load(record, reader);
                secondRules.addItem(record);
            }
        } finally {
            if (TypeCasts.isInstance(inputIterator, IDisposable.class)) {
                ((IDisposable) inputIterator).dispose();
            }
        }
        Iterator<Integer> lookAheadIterator = lookAheadIndex.iterator();
        try {
            while (lookAheadIterator.hasNext()) {
                int j = TypeCasts.unbox(lookAheadIterator.next(), int.class).intValue();
                CoverageTable record = new CoverageTable(offset & 0xFFFFFFFFL, j & 0xFFFF);
                SeriesContext.load(record, reader);
                thirdRules.addItem(record);
            }
        } finally {
            if (TypeCasts.isInstance(lookAheadIterator, IDisposable.class)) {
                ((IDisposable) lookAheadIterator).dispose();
            }
        }
    }
}
