package com.aspose.slides.internal.bv;

/**
 * Writes the header bounds and a count, then the items only when that count is nonzero.
 */
public class FinalArrayRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.FinalArrayRecord rec = (com.aspose.slides.internal.metafile2.FinalArrayRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getHeader());
        // The mask reads the count as unsigned 32-bit, so -1 is written as 4294967295 instead of
        // being sign-extended.
        writer.writeUInt32(rec.getSize2() & 0xffffffffL);

        // With a zero count the record ends here and the items are not written.
        if ((rec.getSize2() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeCompactEntries(writer, rec.getItems());
        }

        return true;
    }

}
