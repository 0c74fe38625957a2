/*
 * Collects the records of a binary slide-list container into one flat list and splits it into
 * groups, each opened by a SlidePersistAtom. readRecords keeps only persist atoms, TextCharsAtom
 * and CStringRecord entries, plus empty CStringRecord placeholders. For every atom it notes where
 * the atom sits in the list and maps the atom's slide id to the group number. getGroup builds a
 * RecordTextExtractor for a group on first use and caches it. The cache is sized only after
 * reading, so groups must not be requested during construction.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.CStringRecord;
import com.aspose.slides.internal.ole2.TextCharsAtom;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordReader;
import com.aspose.slides.internal.ole2.SlidePersistAtom;

class RecordList {
    public final RecordTextExtractor findGroupByKey(long key) {
        // An unknown slide id returns null rather than throwing.
        if (!indexByKey.containsKey(key))
            return null;

        return getGroup(indexByKey.get_Item(key));
    }

    final RecordTextExtractor getGroup(int index) {
        // Extractors are built lazily, so a group that is never asked for costs nothing.
        if (cache[index] == null) {
            int text = groupIndexes.get_Item(index);
            final SlidePersistAtom rec = (SlidePersistAtom) records.get_Item(text);
            RecordTextExtractor ext = new RecordTextExtractor(rec, this);
            final int n = getRecords().size();

            // Collects the records after the atom up to the next record of the atom's type or the
            // end of the list, e.g. records [A0, T, C, A1, T] give group 0 = A0 with T and C.
            for (int i = text + 1;
                 i < n && TypeCasts.castToUInt16(Integer.valueOf(getRecords().get_Item(i).getRecordType()), 8)
                         != TypeCasts.castToUInt16(Integer.valueOf(rec.getRecordType()), 8);
                 ++i) {
                ext.addRecord(getRecords().get_Item(i));
            }
            cache[index] = ext;
        }

        return cache[index];
    }

    RecordList(RecordReader container, PowerPointDocumentReader reader) {
        this.reader = reader;
        // This extra atom goes to records before reading but is added to neither groupIndexes nor
        // indexByKey, so it opens no group of its own.
        if (container.getVersion() == 2) {
            if (TypeCasts.castToUInt32(reader.getVolatileRecord().getNotesMasterId(), 10) > 0) {
                SlidePersistAtom atom = new SlidePersistAtom(null);
                atom.setSlideId(reader.getVolatileRecord().getNotesMasterId());
                atom.setPersistId(0L);
                records.addItem(atom);
            }
        }
        readRecords(container);
        // One cache slot per group, filled by getGroup.
        cache = new RecordTextExtractor[getGroupCount()];
    }

    final void readRecords(RecordReader container) {
        com.aspose.slides.internal.io2.BinaryReader stream = reader.getDocStreamReader();
        com.aspose.slides.RecordReader re = new com.aspose.slides.RecordReader(container, stream);

        try {
            com.aspose.slides.internal.ole2.RecordReader rec = re.readNext();
            // a 0x0F9F record not followed by a text record yields an empty CStringRecord
            boolean infoFour = false;
            for (; rec != null; rec = re.readNext()) {
                switch (rec.getRecordType()) {
                    // Each 0x03F3 atom opens a group: its slide id (by which a slide names its master
                    // and notes) maps to the group number, and groupIndexes holds its position in
                    // records.
                    case 0x03F3: {
                        // A pending 0x0F9F gets its placeholder before the new atom, so the
                        // placeholder stays in the previous group.
                        if (infoFour)
                            records.addItem(new CStringRecord(null));
                        infoFour = false;
                        SlidePersistAtom atom = new SlidePersistAtom(null);
                        atom.read(stream, rec);
                        indexByKey.addItem(atom.getSlideId(), groupIndexes.size());
                        groupIndexes.addItem(records.size());
                        records.addItem(atom);
                    }

                    break;
                    case 0x0000F9F:
                        // Two 0x0F9F records in a row give the first its placeholder at once; the
                        // second stays pending.
                        if (infoFour) {
                            records.addItem(new CStringRecord(null));
                        }
                        infoFour = true;
                        break;
                    case 0x0000FA0:
                        TextCharsAtom header = new TextCharsAtom(null);
                        header.read(stream, rec);
                        records.addItem(header);
                        infoFour = false;
                        break;
                    case 0x0000FA8:
                        CStringRecord cs = new CStringRecord(null);
                        cs.read(stream, rec);
                        records.addItem(cs);
                        infoFour = false;
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Disposing in finally releases the reader even when a record read throws.
            if (re != null) {
                re.dispose();
            }
        }
    }

    final PowerPointDocumentReader getReader() {
        return reader;
    }

    final com.aspose.slides.internal.io2.BinaryReader getStream() {
        return reader.getDocStreamReader();
    }

    private PowerPointDocumentReader reader;
    /**
     * Position in records of each group's opening atom, in group order.
     */
    private List<Integer> groupIndexes = new List<Integer>();
    /**
     * Lazily built extractor per group, indexed like groupIndexes.
     */
    private RecordTextExtractor[] cache;
    /**
     * Slide id to group number; a SortedList lookup keyed by the atom's slide id.
     */
    private SortedList<java.lang.Long, Integer> indexByKey = new SortedList<java.lang.Long, Integer>();

    final int getGroupCount() {
        return groupIndexes.size();
    }

    /**
     * Flat list of every kept record, in stream order, with placeholders inserted.
     */
    private List<com.aspose.slides.internal.ole2.Node2> records = new List<Node2>();

    final List<com.aspose.slides.internal.ole2.Node2> getRecords() {
        return records;
    }

    final boolean hasData() {
        return reader.isUnicodeText();
    }
}
