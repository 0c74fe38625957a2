/*
 * Builds a rectangle record from one record body, seeded by the header in record[0] and handed
 * back by replacing that header in the same slot.
 */
package com.aspose.slides.internal.ba;

public class RectangleRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.RectangleRecord rectangleRecord = new com.aspose.slides.internal.metafile2.RectangleRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        // Four unsigned 32-bit reads in fixed order: left, top, right, bottom.
        rectangleRecord.setLeft(reader.readUInt32());
        rectangleRecord.setTop(reader.readUInt32());
        rectangleRecord.setRight(reader.readUInt32());
        rectangleRecord.setBottom(reader.readUInt32());
        record[0] = rectangleRecord;
        return true;
    }
}
