package com.aspose.slides.internal.bv;

/**
 * Writes the do__5 value and a count, then the for__3 payload only when that count is nonzero.
 */
public class m extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.FinalArrayRecord rec = (com.aspose.slides.internal.metafile2.FinalArrayRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter vw = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        vw.write(writer, rec.getHeader());
        // The mask reads the count as unsigned 32-bit, so -1 is written as 4294967295 instead of
        // being sign-extended.
        writer.writeUInt32(rec.getSize2() & 0xffffffffL);

        // With a zero count the record ends here and for__3 is not written.
        if ((rec.getSize2() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeCompactEntries(writer, rec.getItems());
        }

        return true;
    }

}
