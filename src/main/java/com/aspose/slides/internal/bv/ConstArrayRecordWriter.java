/*
 * Serializes a ConstArrayRecord after the header from writeHeader, reading its bounds from
 * getHeader and its count from getCount; write returns true on every path.
 */
package com.aspose.slides.internal.bv;

public class ConstArrayRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        // Writes the header bounds, then a count, then the entries only when the count is
        // nonzero.
        final com.aspose.slides.internal.metafile2.ConstArrayRecord rec = (com.aspose.slides.internal.metafile2.ConstArrayRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getHeader());
        writer.writeUInt32(rec.getCount() & 0xffffffffL);

        // Because the masked count is compared, a negative int count such as -1 reads as
        // 4294967295 and still writes the entries; only an exact zero skips them.
        if ((rec.getCount() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeEntries(writer, rec.getEntries());
        }

        return true;
    }

}
