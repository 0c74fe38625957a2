/*
 * Serializes an ObjectArrayRecord after the base header: its header bounds, an unsigned 32-bit
 * item count, then the items in compact form.
 */
package com.aspose.slides.internal.bv;

public class ObjectArrayRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.ObjectArrayRecord rec = (com.aspose.slides.internal.metafile2.ObjectArrayRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getHeader());
        // The mask reads the count as unsigned, e.g. -1 is written as 4294967295.
        writer.writeUInt32(rec.getCount() & 0xffffffffL);

        // A zero count ends the record here. A negative count reads as a large unsigned value, so
        // the items are written.
        if ((rec.getCount() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeCompactEntries(writer, rec.getItems());
        }

     return true;
    }

}
