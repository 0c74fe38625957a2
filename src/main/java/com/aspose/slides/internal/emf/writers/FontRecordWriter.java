/*
 * Writes a record as the common header, then a bounds value from the kind, two 32-bit fields, an
 * index array and the items in compact form. It requires a ShortKeyedRangedFinalsVariant: for any
 * other type, the header is already written when the cast throws ClassCastException.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.arraywriters.IndexArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedRangedFinalsVariant;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class FontRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ShortKeyedRangedFinalsVariant rec = (ShortKeyedRangedFinalsVariant) record;
        new BoundsWriter().write(writer, rec.getKind());

        // The data offset and length are masked to 32 bits, so negative ints are written as
        // unsigned values.
        writer.writeUInt32(rec.getDataOffset() & 0xFFFFFFFFL);
        writer.writeUInt32(rec.getLength() & 0xFFFFFFFFL);
        IndexArrayWriter.writeIndices(writer, rec.getIndices());
        EntryArrayWriter.writeCompactEntries(writer, rec.getItems());

        return true;
    }
}
