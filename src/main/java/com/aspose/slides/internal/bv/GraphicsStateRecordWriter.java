package com.aspose.slides.internal.bv;

public class GraphicsStateRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        // This is taken before writeHeader, so OffsetTableWriter gets the position where this record
        // started.
        final long start = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.GraphicsStateRecord rec = (com.aspose.slides.internal.metafile2.GraphicsStateRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getBounds());
        writer.writeUInt32(rec.getGraphicsMode() & 0xffffffffL);
        // Both fields pass through toUInt32 with 13 before being written, in this order.
        writer.writeUInt32(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(rec.getExScale(), 13));
        writer.writeUInt32(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(rec.getEyScale(), 13));
        // The true flag and the start position go to OffsetTableWriter along with the text.
        new com.aspose.slides.internal.recordwriters.OffsetTableWriter(start, true)
                .write(writer, rec.getWEmrText());

        return true;
    }

}
