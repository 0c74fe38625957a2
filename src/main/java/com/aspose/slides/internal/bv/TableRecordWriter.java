/*
 * Serializes a TableRecord after the header from writeHeader: bounds taken from getKind, an
 * unsigned 32-bit length, then the entries in compact form followed by the payload bytes.
 */
package com.aspose.slides.internal.bv;

public class TableRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.TableRecord rec = (com.aspose.slides.internal.metafile2.TableRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getKind());
        // The count guards both the entries and the raw bytes after them.
        writer.writeUInt32(rec.getLength() & 0xffffffffL);

        if ((rec.getLength() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeCompactEntries(writer, rec.getEntries());
            // Payload bytes go out one at a time through writeByte after the entries; with a zero
            // length neither is written and getPayload is never read.
            for (byte b : rec.getPayload()) {
                writer.writeByte(b);
            }
        }

        return true;
    }
}
