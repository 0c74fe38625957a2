/*
 * Serializes a PolyPolygonRecord after the header from writeHeader: bounds from getBounds, a
 * 32-bit count, then the aPoints array; write returns true whenever it completes.
 */
package com.aspose.slides.internal.bv;

/**
 * Writes the bounds and a count, then the points through EntryArrayWriter.writeCompactEntries only
 * when the count is nonzero.
 */
public class PolyPolygonRecordWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.PolyPolygonRecord rec = (com.aspose.slides.internal.metafile2.PolyPolygonRecord) record;
        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        boundsWriter.write(writer, rec.getBounds());
        writer.writeUInt32(rec.getCount() & 0xffffffffL);

        // Only an exact zero skips the points; the masked comparison treats a negative int count
        // like -1 as 4294967295, which is nonzero.
        if ((rec.getCount() & 0xffffffffL) > 0) {
            com.aspose.slides.internal.arraywriters.EntryArrayWriter.writeCompactEntries(writer, rec.getAPoints());
        }

        return true;
    }

}
