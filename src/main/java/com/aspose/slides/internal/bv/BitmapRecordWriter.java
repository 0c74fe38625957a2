package com.aspose.slides.internal.bv;

public class BitmapRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.BitmapRecord rec = (com.aspose.slides.internal.metafile2.BitmapRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();

        boundsWriter.write(writer, rec.getSource());
        // These are three unsigned 32-bit fields. The last one also chooses which list follows.
        writer.writeUInt32(rec.getLeft() & 0xffffffffL);
        writer.writeUInt32(rec.getTop() & 0xffffffffL);
        writer.writeUInt32(rec.getExtent() & 0xffffffffL);

        // Every point is written, whatever that field is.
        for (com.aspose.slides.internal.emf.StyleKey sk : rec.getData().getPoints()) {
            new com.aspose.slides.internal.recordwriters.HeaderWriter().write(writer, sk);
        }

        // Values 0 and 1 write the segments and then the payload of the data. Value 2 writes
        // the tags. Any other value writes neither.
        if (rec.getExtent() == 0 || rec.getExtent() == 0x00000001) {
            for (com.aspose.slides.internal.emf.DimensionKey dk : rec.getData().getSegments()) {
                new com.aspose.slides.internal.bw.GradientRectWriter().write(writer, dk);
            }
            writer.write(rec.getData().getPayload());
        } else if (rec.getExtent() == 0x00000002) {
            for (com.aspose.slides.internal.emf.LocationKey lk : rec.getData().getTags()) {
                new com.aspose.slides.internal.bw.GradientTriangleWriter().write(writer, lk);
            }
        }

     return true;
    }

}
