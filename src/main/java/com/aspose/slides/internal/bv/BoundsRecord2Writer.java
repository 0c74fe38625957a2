/*
 * Record handler that serializes a BoundsRecord2 into the caller's BinaryWriter, with the base
 * class's header first and the record's box right after it.
 */
package com.aspose.slides.internal.bv;

/**
 * After the header, only the box bounds are written, through BoundsWriter. Nothing else follows.
 */
public class BoundsRecord2Writer extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        // A header of any other type makes this cast throw ClassCastException.
        final com.aspose.slides.internal.metafile2.BoundsRecord2 rec = (com.aspose.slides.internal.metafile2.BoundsRecord2) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getBox());

        // The result is true on every path, so it never reports a failure.
        return true;
    }

}
