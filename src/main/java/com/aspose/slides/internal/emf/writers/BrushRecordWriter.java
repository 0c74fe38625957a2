/*
 * Serializes a record as the common header, then a bounds value from the record's kind, two 32-bit
 * fields, an index array and the items in compact entry form, in that fixed order. The header is
 * written before the cast, so a record of another type leaves the header in the stream and then
 * throws ClassCastException.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.arraywriters.IndexArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedRangedFinals;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class BrushRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ShortKeyedRangedFinals rec = (ShortKeyedRangedFinals) record;
        new BoundsWriter().write(writer, rec.getKind());
        // Masking with 0xFFFFFFFFL keeps the low 32 bits as a non-negative long, so a negative int
        // is written as its unsigned value.
        writer.writeUInt32(rec.getDataOffset() & 0xFFFFFFFFL);
        writer.writeUInt32(rec.getLength() & 0xFFFFFFFFL);
        IndexArrayWriter.writeIndices(writer, rec.getIndices());
        EntryArrayWriter.writeCompactEntries(writer, rec.getItems());

        return true;
    }
}
