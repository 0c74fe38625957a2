/*
 * Writes a record as the common header, then a bounds value from the kind, a count and a length as
 * unsigned 32-bit values, an index array and the items in non-compact form. A record that is not a
 * ShortKeyedRangedConsts throws ClassCastException once the header is already in the stream.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.arraywriters.IndexArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedRangedConsts;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class PenRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ShortKeyedRangedConsts rec = (ShortKeyedRangedConsts) record;
        new BoundsWriter().write(writer, rec.getKind());

        // Here the first 32-bit field after the bounds is the count, where the similar writers put
        // a data offset.
        writer.writeUInt32(rec.getCount() & 0xFFFFFFFFL);
        writer.writeUInt32(rec.getLength() & 0xFFFFFFFFL);
        IndexArrayWriter.writeIndices(writer, rec.getIndices());
        EntryArrayWriter.writeEntries(writer, rec.getItems());

        return true;
    }
}
