/*
 * Writes an array record as the common header, then a bounds value from the kind, an unsigned
 * 32-bit length and the entries. A record that is not an ArrayRecord throws ClassCastException
 * after the header is written.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.arraywriters.EntryArrayWriter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.metafile2.ArrayRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class TextRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ArrayRecord rec = (ArrayRecord) record;
        new BoundsWriter().write(writer, rec.getKind());
        writer.writeUInt32(rec.getLength() & 0xFFFFFFFFL);

        // With a length of zero, the entries are not written at all, even if the array holds some.
        // Otherwise writeEntries writes the whole array.
        if ((rec.getLength() & 0xFFFFFFFFL) > 0 )
        {
            EntryArrayWriter.writeEntries(writer, rec.getEntries());
        }

        return true;
    }
}
