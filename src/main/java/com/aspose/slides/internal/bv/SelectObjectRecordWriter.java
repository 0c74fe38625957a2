/*
 * Record handler for a SelectObjectRecord: the caller's writer receives the base class's header
 * and then the record's own fields.
 */
package com.aspose.slides.internal.bv;

public class SelectObjectRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        // A header of any other type makes this cast throw ClassCastException.
        final com.aspose.slides.internal.metafile2.SelectObjectRecord rec = (com.aspose.slides.internal.metafile2.SelectObjectRecord) record;

        // The first field is masked to unsigned 32-bit, and the object definition follows.
        writer.writeUInt32(rec.getObjectIndex() & 0xffffffffL);

        // A new ColorTableWriter writes the definition into the same writer, directly after the
        // index.
        new com.aspose.slides.internal.recordwriters.ColorTableWriter().write(writer, rec.getObjectDefinition());

        return true;
    }

}
