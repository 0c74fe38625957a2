/*
 * Serializes a ConstByteRecord after the header from writeHeader: bounds from getHeader, an
 * unsigned 32-bit count, then the entries followed by the raw data bytes.
 */
package com.aspose.slides.internal.bv;

public class ConstByteRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.ConstByteRecord rec = (com.aspose.slides.internal.metafile2.ConstByteRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getHeader());
        writer.writeUInt32(rec.getCount() & 0xffffffffL);

        // A zero count leaves out both the entries and the data bytes, so the record ends right
        // after the count and getData is never read.
        if ((rec.getCount() & 0xffffffffL) > 0L) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeEntries(writer, rec.getEntries());
            for (byte b : rec.getData()) {
                writer.writeByte(b);
            }
        }

        return true;
    }

}
