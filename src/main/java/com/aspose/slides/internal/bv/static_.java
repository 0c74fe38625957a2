package com.aspose.slides.internal.bv;

/**
 * After do__4, only the do__5 value is written, through class_. Nothing else follows.
 */
public class static_ extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.BoundsRecord2 rec = (com.aspose.slides.internal.metafile2.BoundsRecord2) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter vw = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        vw.write(writer, rec.getBox());

        return true;
    }

}
