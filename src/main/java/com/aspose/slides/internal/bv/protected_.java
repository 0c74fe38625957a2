package com.aspose.slides.internal.bv;

public class protected_ extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.BitmapRecord rec = (com.aspose.slides.internal.metafile2.BitmapRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter vw = new com.aspose.slides.internal.fieldwriters.BoundsWriter();

        vw.write(writer, rec.getSource());
        // These are three unsigned 32-bit fields. int__2 also chooses which list follows.
        writer.writeUInt32(rec.getLeft() & 0xffffffffL);
        writer.writeUInt32(rec.getTop() & 0xffffffffL);
        writer.writeUInt32(rec.getExtent() & 0xffffffffL);

        // Every throw_ entry is written, whatever int__2 is.
        for (com.aspose.slides.internal.emf.StyleKey sk : rec.getData().getPoints()) {
            new com.aspose.slides.internal.recordwriters.HeaderWriter().write(writer, sk);
        }

        // Values 0 and 1 write the new_ list and then the int__2 value of try__2. Value 2 writes
        // the try_ list. Any other value writes neither.
        if (rec.getExtent() == 0 || rec.getExtent() == 0x00000001) {
            for (com.aspose.slides.internal.emf.DimensionKey dk : rec.getData().getSegments()) {
                new com.aspose.slides.internal.bw.for_().do__4(writer, dk);
            }
            writer.write(rec.getData().getPayload());
        } else if (rec.getExtent() == 0x00000002) {
            for (com.aspose.slides.internal.emf.LocationKey lk : rec.getData().getTags()) {
                new com.aspose.slides.internal.bw.int_().do__4(writer, lk);
            }
        }

     return true;
    }

}
