/*
 * Serializes an ArrayRecord after the header from writeHeader: bounds read from getKind, an
 * unsigned 32-bit length, then the entry array; write returns true on every path.
 */
package com.aspose.slides.internal.bv;

/**
 * Writes the bounds and a count, then the entries only when the count is nonzero.
 */
public class ArrayRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.ArrayRecord rec = (com.aspose.slides.internal.metafile2.ArrayRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getKind());
        // The mask keeps the low 32 bits, so a negative int length such as -1 goes out as
        // 4294967295, and the check below compares that same masked value.
        writer.writeUInt32(rec.getLength() & 0xffffffffL);

        if ((rec.getLength() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeEntries(writer, rec.getEntries());
        }

        return true;
    }

}
