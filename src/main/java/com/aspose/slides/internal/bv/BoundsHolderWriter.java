package com.aspose.slides.internal.bv;

/**
 * After the header, only the bounds are written. No count or payload follows.
 */
public class BoundsHolderWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.BoundsHolder rec = (com.aspose.slides.internal.metafile2.BoundsHolder) record;

        new com.aspose.slides.internal.fieldwriters.BoundsWriter().write(writer, rec.getBounds());

        return true;
    }

}
