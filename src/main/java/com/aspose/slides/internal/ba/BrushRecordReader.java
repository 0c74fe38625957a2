/*
 * Parses a record holding a counted list of ScaleKey entries followed by trailing bytes. A 32-bit
 * value stored through setFlags sizes the entry array, and ScaleKeyReader fills the array in order
 * from the stream. A final readBytesUpTo(8) supplies the data field. The record then replaces the
 * header in record[0].
 */
package com.aspose.slides.internal.ba;

public class BrushRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.BrushRecord brushRecord = new com.aspose.slides.internal.metafile2.BrushRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        brushRecord.setFlags(reader.readUInt32());
        // The value stored as flags is also the entry count. A count of 0 gives an empty array and
        // no entries are read.
        com.aspose.slides.internal.emf.ScaleKey[] entries = new com.aspose.slides.internal.emf.ScaleKey[(int) brushRecord.getFlags()];
        com.aspose.slides.internal.bb.ScaleKeyReader reader2 = new com.aspose.slides.internal.bb.ScaleKeyReader();
        for (int k = 0; k < entries.length; ++k) {
            entries[k] = (com.aspose.slides.internal.emf.ScaleKey) reader2.parse(reader);
        }
        brushRecord.setEntries(entries);
        brushRecord.setData(reader.readBytesUpTo(8));
        record[0] = brushRecord;
        return true;
    }
}
