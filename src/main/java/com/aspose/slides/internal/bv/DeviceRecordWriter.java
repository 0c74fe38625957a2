package com.aspose.slides.internal.bv;

public class DeviceRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        // This is the position before writeHeader, and it becomes the base that ImageDataBlock works
        // from.
        final long start = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.DeviceRecord rec = (com.aspose.slides.internal.metafile2.DeviceRecord) record;

        writer.writeUInt32(rec.getOriginX() & 0xffffffffL);
        writer.writeUInt32(rec.getOriginY() & 0xffffffffL);
        writer.writeUInt32(rec.getExtentX() & 0xffffffffL);
        writer.writeUInt32(rec.getExtentY() & 0xffffffffL);
        writer.writeUInt32(rec.getPixelWidth() & 0xffffffffL);
        writer.writeUInt32(rec.getPixelHeight() & 0xffffffffL);

        // ImageDataBlock gets the last four fields just written plus the low 16 bits of the second
        // field, e.g. 0x10008 gives 8.
        new com.aspose.slides.internal.recordwriter.ImageDataBlock(start, rec.getSize(), rec.getExtentX(),
                rec.getExtentY(),
                rec.getPixelWidth(), rec.getPixelHeight(),
                (int)(rec.getOriginY() & 0xFFFF))
                .write(writer, rec.getImage());

        return true;
    }

}
