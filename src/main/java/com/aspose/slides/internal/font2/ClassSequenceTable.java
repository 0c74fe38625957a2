/*
 * Reads a counted list of tagged records from a font table. A 16-bit count sits at the table
 * start, followed by that many headers, each holding a 4-character tag and a 16-bit offset from
 * the table start. Each header then yields one ClassSequenceRecord loaded at its offset, and
 * getRecord returns the records in header order.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class ClassSequenceTable extends SeriesContext {
    private List<ClassSequenceRecord> records = new List<ClassSequenceRecord>();
    public ClassSequenceTable(long offset) {
        super(offset);
    }
    public final ClassSequenceRecord getRecord(int index) {
        return records.get_Item(index);
    }
    @Override
    public void read(BinaryReader reader) {
        reader.seek((offset & 0xffffffffL));
        int count;
        count = reader.readUInt16();
        List<RecordHeader> recs;
        recs = new List<RecordHeader>(count & 0xffff);
        for (int i = 0; i < (count & 0xffff); i++) {
            RecordHeader itm;
            itm = new RecordHeader();
            itm.tag = reader.readString(4);
            itm.index = reader.readUInt16();
            recs.addItem(itm);
        }
        // All headers are read before any record loads, since each load moves the reader away from
        // the header run.
        records.setCapacity(count & 0xffff);
        for (int i = 0; i < (count & 0xffff); i++) {
            records.addItem(SeriesContext.load(new ClassSequenceRecord((offset & 0xffffffffL) + ((recs.get_Item(i).index & 0xffff)) & 0xffffffffL, recs.get_Item(i).tag), reader));
        }
    }
    private static class RecordHeader {
        public RecordHeader() {
            tag = com.aspose.slides.ms.System.StringHelper.EMPTY;
            index = 0;
        }
        public String tag;
        public int index;
    }
}
