package com.aspose.slides.internal.bv;

public class PolyPolygonRecord2Writer extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        // This is the position before writeHeader. The seek below is measured from it.
        final long start = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.PolyPolygonRecord2 rec = (com.aspose.slides.internal.metafile2.PolyPolygonRecord2) record;

        writer.writeUInt32(rec.getFirstOffset() & 0xffffffffL);
        writer.writeUInt32(rec.getSecondOffset() & 0xffffffffL);

        // The writer jumps to start plus the second offset only when the first is nonzero, e.g. start
        // 200 and offset 40 gives 240. The payload is written there.
        if ((rec.getFirstOffset() & 0xffffffffL) > 0) {
            writer.getBaseStream().seek(
                    start + (rec.getSecondOffset() & 0xffffffffL),
                    com.aspose.slides.internal.io2.ByteStream.SEEK_BEGIN);

            com.aspose.slides.internal.recordwriters.ColorTableWriter.writeColors(writer, rec.getIndices());
        }

        // This runs whether or not the payload was written, and before the last field.
        com.aspose.slides.internal.wmf.io.ArrayReaders.alignStream(writer.getBaseStream(), 4);

        writer.writeUInt32(rec.getTrailer() & 0xffffffffL);

        return true;
    }

}
