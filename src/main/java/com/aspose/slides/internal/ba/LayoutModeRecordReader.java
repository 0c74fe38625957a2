/*
 * Parses a record with one unsigned 32-bit layout mode, masked so it stays non-negative as a long.
 * The mode is stored in a LayoutModeRecord built on the header in record[0], which then replaces
 * the header, and true is always returned.
 */
package com.aspose.slides.internal.ba;

public class LayoutModeRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.LayoutModeRecord layoutModeRecord = new com.aspose.slides.internal.metafile2.LayoutModeRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        layoutModeRecord.setLayoutMode(reader.readUInt32() & 0xffffffffL);
        record[0] = layoutModeRecord;
        return true;
    }
}
