package com.aspose.slides.internal.bv;

/**
 * After do__4, this record writes the two do__5 parts back to back with if__5 and nothing else.
 */
public class synchronized_ extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.OriginRecord rec = (com.aspose.slides.internal.metafile2.OriginRecord) record;

        writer.writeInt(rec.getOrigin().getX());
        writer.writeInt(rec.getOrigin().getY());

        return true;
    }

}
