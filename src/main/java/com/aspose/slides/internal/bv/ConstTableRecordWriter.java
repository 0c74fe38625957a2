/*
 * Serializes a ConstTableRecord after the header from writeHeader, with the bounds read from
 * getHeader and the count from getCount; write returns true on every path.
 */
package com.aspose.slides.internal.bv;

/**
 * Writes the header bounds and a count, then the entries through EntryArrayWriter.writeEntries only
 * when the count is nonzero.
 */
public class ConstTableRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.ConstTableRecord rec = (com.aspose.slides.internal.metafile2.ConstTableRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getHeader());
        // The count is masked to its low 32 bits, e.g. an int -2 is written as 4294967294, and the
        // nonzero test below uses the same masked value.
        writer.writeUInt32(rec.getCount() & 0xffffffffL);

        if ((rec.getCount() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeEntries(writer, rec.getEntries());
        }

        return true;
    }

}
