/*
 * Serializes a PenRecord: after the header come five unsigned 32-bit fields, then the elp payload
 * through ObjectRecordWriter, and last the bitmap buffer through ImageDataBlock.
 */
package com.aspose.slides.internal.bv;

public class PenRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        // This is the position before writeHeader, used by ImageDataBlock as its base.
        final long start = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.PenRecord rec = (com.aspose.slides.internal.metafile2.PenRecord) record;

        writer.writeUInt32(rec.getIhPen() & 0xffffffffL);
        writer.writeUInt32(rec.getPenStyle() & 0xffffffffL);
        writer.writeUInt32(rec.getWidth() & 0xffffffffL);
        writer.writeUInt32(rec.getHeight() & 0xffffffffL);
        writer.writeUInt32(rec.getColorRef() & 0xffffffffL);

        // The elp payload comes before ImageDataBlock writes the bitmap buffer.
        new com.aspose.slides.internal.recordwriters.ObjectRecordWriter().write(writer, rec.getElp());
        // ImageDataBlock gets the start, the record size and the style, width, height and color
        // just written, but not ihPen; its last argument is a fixed 0, where BitBltRecord3Writer
        // and DeviceRecordWriter pass the low 16 bits of a field.
        new com.aspose.slides.internal.recordwriter.ImageDataBlock(start, rec.getSize(), rec.getPenStyle(),
                rec.getWidth(),
                rec.getHeight(), rec.getColorRef(), 0)
                .write(writer, rec.getBitmapBuffer());

        return true;
    }

}
