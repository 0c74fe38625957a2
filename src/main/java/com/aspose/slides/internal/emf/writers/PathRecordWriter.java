/*
 * Writes a record as the common header, then a bounds value from the kind, the data offset and
 * length as unsigned 32-bit values, an index array and the items. The items use writeEntries
 * rather than the compact form. A record that is not a ShortKeyedRangedConstsVariant throws
 * ClassCastException after the header is written.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.arraywriters.IndexArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedRangedConstsVariant;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class PathRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ShortKeyedRangedConstsVariant rec = (ShortKeyedRangedConstsVariant) record;
        new BoundsWriter().write(writer, rec.getKind());

        writer.writeUInt32(rec.getDataOffset() & 0xFFFFFFFFL);
        writer.writeUInt32(rec.getLength() & 0xFFFFFFFFL);
        IndexArrayWriter.writeIndices(writer, rec.getIndices());
        EntryArrayWriter.writeEntries(writer, rec.getItems());

        return true;
    }
}
