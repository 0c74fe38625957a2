package com.aspose.slides.internal.bv;

/**
 * After the header, this record writes the two origin coordinates back to back with writeInt and
 * nothing else.
 */
public class OriginRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.OriginRecord rec = (com.aspose.slides.internal.metafile2.OriginRecord) record;

        writer.writeInt(rec.getOrigin().getX());
        writer.writeInt(rec.getOrigin().getY());

        return true;
    }

}
