package com.aspose.slides.internal.bv;

public class ExtCreatePenRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        // This is the position before writeHeader, passed to ImageDataBlock as its base.
        final long start = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.ExtCreatePenRecord rec = (com.aspose.slides.internal.metafile2.ExtCreatePenRecord) record;

        writer.writeUInt32(rec.getStyle() & 0xffffffffL);
        writer.writeUInt32(rec.getWidth() & 0xffffffffL);
        writer.writeUInt32(rec.getHeight() & 0xffffffffL);
        writer.writeUInt32(rec.getColor() & 0xffffffffL);
        writer.writeUInt32(rec.getBrushStyle() & 0xffffffffL);
        writer.writeUInt32(rec.getHatch() & 0xffffffffL);

        // Here ImageDataBlock writes the whole record rather than one field of it. It gets the last
        // four values written above and the low 16 bits of the second one.
        new com.aspose.slides.internal.recordwriter.ImageDataBlock(start, rec.getSize(), rec.getHeight(),
                rec.getColor(), rec.getBrushStyle(), rec.getHatch(),
                (int)(rec.getWidth() & 0xFFFF))
                .write(writer, record);

        return true;
    }

}
